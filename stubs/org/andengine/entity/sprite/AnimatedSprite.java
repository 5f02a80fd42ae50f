/* Stand-in for the AndEngine GLES2 engine (stubs/): no GL, nothing is drawn. */
package org.andengine.entity.sprite;

import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * A sprite showing one tile of its tiled region at a time. animate steps through the tiles
 * frame by frame on updates and tells its listener.
 */
public class AnimatedSprite extends Sprite {
	private final int mTileCount;
	private int mCurrentTileIndex;
	private long mFrameDuration;
	private boolean mLoop, mAnimationRunning, mAnimationStarted;
	private float mAnimationMillis;
	private IAnimationListener mAnimationListener;

	public AnimatedSprite(final float pX, final float pY, final ITiledTextureRegion pTiledTextureRegion, final VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pTiledTextureRegion, pVertexBufferObjectManager);
		this.mTileCount = pTiledTextureRegion.getTileCount();
	}

	public int getCurrentTileIndex() {
		return this.mCurrentTileIndex;
	}

	public void setCurrentTileIndex(final int pCurrentTileIndex) {
		this.mCurrentTileIndex = pCurrentTileIndex;
	}

	/**
	 * This stub calls the listener on every step without checking it, so animating with a null
	 * listener throws NullPointerException on the next update, whereas AndEngine's AnimatedSprite
	 * accepts null and skips the callbacks.
	 */
	public void animate(final long pFrameDurationEach, final boolean pLoop, final IAnimationListener pAnimationListener) {
		this.mFrameDuration = pFrameDurationEach;
		this.mLoop = pLoop;
		this.mAnimationListener = pAnimationListener;
		this.mAnimationMillis = 0;
		this.mAnimationStarted = false;
		this.mAnimationRunning = true;
	}

	@Override
	protected void onManagedUpdate(final float pSecondsElapsed) {
		super.onManagedUpdate(pSecondsElapsed);
		if (!this.mAnimationRunning) {
			return;
		}
		if (!this.mAnimationStarted) {
			this.mAnimationStarted = true;
			this.mAnimationListener.onAnimationStarted(this, this.mLoop ? -1 : 1);
			changeFrame(0);
			return;
		}
		this.mAnimationMillis += pSecondsElapsed * 1000;
		int frame = (int) (this.mAnimationMillis / this.mFrameDuration);
		if (frame >= this.mTileCount) {
			this.mAnimationListener.onAnimationLoopFinished(this, this.mLoop ? -1 : 0, this.mLoop ? -1 : 1);
			if (!this.mLoop) {
				this.mAnimationRunning = false;
				this.mAnimationListener.onAnimationFinished(this);
				return;
			}
			this.mAnimationMillis %= this.mFrameDuration * this.mTileCount;
			frame = (int) (this.mAnimationMillis / this.mFrameDuration);
		}
		changeFrame(frame);
	}

	private void changeFrame(final int pFrame) {
		final int old = this.mCurrentTileIndex;
		if (old != pFrame) {
			this.mCurrentTileIndex = pFrame;
			this.mAnimationListener.onAnimationFrameChanged(this, old, pFrame);
		}
	}

	public interface IAnimationListener {
		void onAnimationStarted(AnimatedSprite pAnimatedSprite, int pInitialLoopCount);

		void onAnimationFrameChanged(AnimatedSprite pAnimatedSprite, int pOldFrameIndex, int pNewFrameIndex);

		void onAnimationLoopFinished(AnimatedSprite pAnimatedSprite, int pRemainingLoopCount, int pInitialLoopCount);

		void onAnimationFinished(AnimatedSprite pAnimatedSprite);
	}
}
