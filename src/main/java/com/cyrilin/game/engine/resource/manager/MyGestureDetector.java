/*
 * Turns Android fling gestures into directional swipe calls. onFling picks the dominant axis from
 * the fling velocities and checks the distance travelled against a threshold. It forwards the
 * start and end coordinates to the ISwipeListener given to the constructor or setSwipeListener,
 * then calls the matching no-argument hook, whose result becomes the return value. Subclasses can
 * override the hooks to change that result.
 */
package com.cyrilin.game.engine.resource.manager;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.cyrilin.game.engine.custom.sprites.PumpkinAnimatedSprite;

import java.util.ArrayList;

public class MyGestureDetector extends GestureDetector.SimpleOnGestureListener {

	public MyGestureDetector() {

	}

	ArrayList<PumpkinAnimatedSprite> mAnimationsPList;

	public MyGestureDetector(final ISwipeListener mSwipeListener) {
		this.mSwipeListener = mSwipeListener;
	}

	public void setSwipeListener(final ISwipeListener mSwipeListener2) {
		this.mSwipeListener = mSwipeListener2;
	}

	ISwipeListener mSwipeListener;

	@Override
	public boolean onDoubleTap(MotionEvent e) {
		return super.onDoubleTap(e);
	}

	@Override
	public boolean onSingleTapConfirmed(MotionEvent e) {
		return super.onSingleTapConfirmed(e);
	}

	/**
	 * Hooks run after the listener for a recognised swipe; each returns false here, and onFling
	 * returns that value.
	 */
	public boolean onSwipeRight() {
		return false;
	};

	public boolean onSwipeLeft() {
		return false;
	};

	public boolean onSwipeUp() {
		return false;
	};

	public boolean onSwipeDown() {
		return false;
	};

	/**
	 * Used for a fast downward swipe, where onFling passes true, so that case returns true unless
	 * overridden.
	 */
	public boolean onSwipeDown(boolean pFling) {
		return pFling;
	};

	@Override
	public boolean onFling(final MotionEvent pMotionEventStart,
			final MotionEvent pMotionEventEnd, final float pVelocityX,
			final float pVelocityY) {
		// Stays true when the fling clears no distance threshold; a recognised swipe replaces it
		// with the hook's result.
		boolean isRegisteredAction = true;
		try {
			final float SWIPE_DIST_THRESHOLD = 80;
			final float SWIPE_VELOCITY_THRESHOLD = 4000;

			// The axis is chosen by speed, not distance: vx = -5000 and vy = 200 count as
			// horizontal even if the finger also moved far vertically.
			final boolean isHorizontalFling = Math.abs(pVelocityX) > Math
					.abs(pVelocityY);
			if (isHorizontalFling) {
				// Example: start x 300 and end x 150 give 150 > 80, a left swipe; the reverse
				// order gives a right swipe; 80 px or less matches nothing.
				if (pMotionEventStart.getX() - pMotionEventEnd.getX() > SWIPE_DIST_THRESHOLD) {
					mSwipeListener.onSwipeLeft(pMotionEventStart.getX(),
							pMotionEventStart.getY(), pMotionEventEnd.getX(),
							pMotionEventEnd.getY());
					isRegisteredAction = onSwipeLeft();
				} else if (pMotionEventEnd.getX() - pMotionEventStart.getX() > SWIPE_DIST_THRESHOLD) {
					mSwipeListener.onSwipeRight(pMotionEventStart.getX(),
							pMotionEventStart.getY(), pMotionEventEnd.getX(),
							pMotionEventEnd.getY());
					isRegisteredAction = onSwipeRight();
				}
			} else {
				if (pMotionEventStart.getY() - pMotionEventEnd.getY() > SWIPE_DIST_THRESHOLD) {
					mSwipeListener.onSwipeUp(pMotionEventStart.getX(),
							pMotionEventStart.getY(), pMotionEventEnd.getX(),
							pMotionEventEnd.getY());
					isRegisteredAction = onSwipeUp();
				} else if (pMotionEventEnd.getY() - pMotionEventStart.getY() > SWIPE_DIST_THRESHOLD) {
					// Only downward swipes also need speed: start y 100, end y 300 at vy 2000
					// clears the distance but not 4000, so the listener is skipped and
					// onSwipeDown() decides the result.
					if (pVelocityY > SWIPE_VELOCITY_THRESHOLD) {
						mSwipeListener.onSwipeDown(pMotionEventStart.getX(),
								pMotionEventStart.getY(), pMotionEventEnd.getX(),
								pMotionEventEnd.getY());
						isRegisteredAction = onSwipeDown(true);
					} else {
						isRegisteredAction = onSwipeDown();
					}
				}
			}
			
			
			
		} catch (final Exception pException) {
			// Any exception here, including one from the listener, is printed and swallowed, and
			// the current isRegisteredAction is returned.
			pException.printStackTrace();
		}

		return isRegisteredAction;
	}
}
