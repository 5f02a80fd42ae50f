/* Stand-in for the AndEngine GLES2 engine (stubs/): no GL, nothing is drawn. */
package org.andengine.opengl.vbo;

/**
 * There are no vertex buffers to manage without GL.
 */
public class VertexBufferObjectManager {
}
