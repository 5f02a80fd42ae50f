/* Stand-in for the TexturePacker extension of AndEngine GLES2 (stubs/): no GL, nothing is drawn. */
package org.andengine.extension.texturepacker.opengl.texture.util.texturepacker;

import android.content.res.AssetManager;

import java.io.InputStream;

import javax.xml.parsers.SAXParserFactory;

import org.andengine.extension.texturepacker.opengl.texture.util.texturepacker.exception.TexturePackParseException;
import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Reads a pack's XML: a texture element naming its image file and size, and one textureregion
 * element for each region with its id, place and size. The image lies beside the XML.
 */
public class TexturePackLoader {
	private final TextureManager mTextureManager;

	public TexturePackLoader(final TextureManager pTextureManager) {
		this.mTextureManager = pTextureManager;
	}

	public TexturePack loadFromAsset(final AssetManager pAssetManager, final String pAssetPath) throws TexturePackParseException {
		final String directory = pAssetPath.substring(0, pAssetPath.lastIndexOf('/') + 1);
		final TexturePackTextureRegionLibrary library = new TexturePackTextureRegionLibrary();
		final ITexture[] texture = new ITexture[1];
		try (InputStream in = pAssetManager.open(pAssetPath)) {
			SAXParserFactory.newInstance().newSAXParser().parse(in, new DefaultHandler() {
				@Override
				public void startElement(final String pUri, final String pLocalName, final String pQualifiedName, final Attributes pAttributes) throws SAXException {
					if (pQualifiedName.equals("texture")) {
						try {
							// Opening and closing the image only proves that it exists; no pixels
							// are read. The extension's loader instead builds the pack's texture
							// from that image.
							pAssetManager.open(directory + pAttributes.getValue("file")).close();
						} catch (final Exception e) {
							throw new SAXException(e);
						}
						texture[0] = new BitmapTextureAtlas(TexturePackLoader.this.mTextureManager, number(pAttributes, "width"), number(pAttributes, "height"));
					} else if (pQualifiedName.equals("textureregion")) {
						// Only id, x, y, width and height are read here; the region's rotated and
						// trimmed attributes, which the extension's regions keep, are ignored.
						library.put(new TexturePackerTextureRegion(texture[0], number(pAttributes, "x"), number(pAttributes, "y"), number(pAttributes, "width"), number(pAttributes, "height"), number(pAttributes, "id")));
					}
				}
			});
		} catch (final Exception e) {
			throw new TexturePackParseException(e);
		}
		return new TexturePack(texture[0], library);
	}

	private static int number(final Attributes pAttributes, final String pName) throws SAXException {
		try {
			return Integer.parseInt(pAttributes.getValue(pName));
		} catch (final NumberFormatException e) {
			throw new SAXException("Bad " + pName + ": " + pAttributes.getValue(pName));
		}
	}
}
