/* Stand-in for the AndEngine GLES2 engine (stubs/): no GL, nothing is drawn. */
package org.andengine.entity.primitive;

public enum DrawMode {
	TRIANGLES, TRIANGLE_FAN
}
