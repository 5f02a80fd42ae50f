/* Stand-in for the AndEngine GLES2 engine (stubs/): no GL, nothing is drawn. */
package org.andengine.engine.camera;

public class Camera {
	private final float mXMin, mYMin, mWidth, mHeight;

	public Camera(final float pX, final float pY, final float pWidth, final float pHeight) {
		this.mXMin = pX;
		this.mYMin = pY;
		this.mWidth = pWidth;
		this.mHeight = pHeight;
	}

	public float getWidth() {
		return this.mWidth;
	}

	public float getHeight() {
		return this.mHeight;
	}

	/**
	 * Converts a point on a surface of the given size to scene coordinates.
	 */
	public float[] convertSurfaceToSceneCoordinates(final float pX, final float pY, final int pSurfaceWidth, final int pSurfaceHeight) {
		return new float[] { this.mXMin + pX * this.mWidth / pSurfaceWidth, this.mYMin + pY * this.mHeight / pSurfaceHeight };
	}
}
