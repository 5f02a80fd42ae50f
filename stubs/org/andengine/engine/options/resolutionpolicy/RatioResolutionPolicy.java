/* Stand-in for the AndEngine GLES2 engine (stubs/): no GL, nothing is drawn. */
package org.andengine.engine.options.resolutionpolicy;

/**
 * Keeps the render view at the given width to height ratio inside the space it is given.
 */
public class RatioResolutionPolicy {
	private final float mRatio;

	public RatioResolutionPolicy(final float pWidthRatio, final float pHeightRatio) {
		this.mRatio = pWidthRatio / pHeightRatio;
	}

	public int[] measure(final int pWidth, final int pHeight) {
		if ((float) pWidth / pHeight < this.mRatio) {
			return new int[] { pWidth, Math.round(pWidth / this.mRatio) };
		}
		return new int[] { Math.round(pHeight * this.mRatio), pHeight };
	}
}
