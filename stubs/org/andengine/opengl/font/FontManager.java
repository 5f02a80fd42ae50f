/* Stand-in for the AndEngine GLES2 engine (stubs/): no GL, nothing is drawn. */
package org.andengine.opengl.font;

/**
 * There are no glyph textures to manage without GL.
 */
public class FontManager {
}
