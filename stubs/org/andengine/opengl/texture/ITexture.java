/* Stand-in for the AndEngine GLES2 engine (stubs/): no GL, nothing is drawn. */
package org.andengine.opengl.texture;

public interface ITexture {
	void load();
}
