/* Stand-in for the AndEngine GLES2 engine (stubs/): no GL, nothing is drawn. */
package org.andengine.opengl.texture;

/**
 * There is no GL memory to manage; textures only count as loaded.
 */
public class TextureManager {
}
