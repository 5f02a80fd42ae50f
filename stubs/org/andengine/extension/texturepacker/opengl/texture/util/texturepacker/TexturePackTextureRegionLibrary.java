/* Stand-in for the TexturePacker extension of AndEngine GLES2 (stubs/): no GL, nothing is drawn. */
package org.andengine.extension.texturepacker.opengl.texture.util.texturepacker;

import java.util.HashMap;
import java.util.Map;

/**
 * The regions of one pack by their ids.
 */
public class TexturePackTextureRegionLibrary {
	private final Map<Integer, TexturePackerTextureRegion> mRegions = new HashMap<Integer, TexturePackerTextureRegion>();

	public void put(final TexturePackerTextureRegion pRegion) {
		this.mRegions.put(pRegion.getID(), pRegion);
	}

	public TexturePackerTextureRegion get(final int pID) {
		return this.mRegions.get(pID);
	}
}
