/* Stand-in for the AndEngine GLES2 engine (stubs/): no GL, nothing is drawn. */
package org.andengine.util;

public enum HorizontalAlign {
	CENTER
}
