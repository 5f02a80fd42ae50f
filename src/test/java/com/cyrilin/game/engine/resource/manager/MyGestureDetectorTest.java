/*
 * Feeds MyGestureDetector.onFling pairs of down and up events and records which ISwipeListener
 * callback fires. Only the left callback records its coordinates, so the test also checks they are
 * passed on unchanged.
 */
package com.cyrilin.game.engine.resource.manager;

import static org.junit.Assert.*;

import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MyGestureDetectorTest {
	private final List<String> swipes = new ArrayList<String>();

	private final MyGestureDetector detector = new MyGestureDetector(new ISwipeListener() {
		public void onSwipeLeft(float x1, float y1, float x2, float y2) {
			swipes.add("left " + x1 + " " + y1 + " " + x2 + " " + y2);
		}

		public void onSwipeRight(float x1, float y1, float x2, float y2) {
			swipes.add("right");
		}

		public void onSwipeUp(float x1, float y1, float x2, float y2) {
			swipes.add("up");
		}

		public void onSwipeDown(float x1, float y1, float x2, float y2) {
			swipes.add("down");
		}
	});

	/**
	 * The up event comes 100 ms after the down. As asserted below, onFling returns false when it
	 * passes a swipe on and true when it does not.
	 */
	private boolean fling(float x1, float y1, float x2, float y2, float vx, float vy) {
		MotionEvent start = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x1, y1, 0);
		MotionEvent end = MotionEvent.obtain(0, 100, MotionEvent.ACTION_UP, x2, y2, 0);
		return detector.onFling(start, end, vx, vy);
	}

	@Test
	public void flingsBecomeSwipesPastTheirThresholds() {
		// A 10 px vertical drift under a fast horizontal speed still counts as a left swipe.
		assertFalse(fling(300, 100, 200, 110, -3000, 100));
		// 81 px to the right passes, while the same fling over 80 px in the next test does not.
		assertFalse(fling(100, 100, 181, 100, 3000, 0));
		assertFalse(fling(100, 300, 100, 200, 0, -3000));
		assertEquals(List.of("left 300.0 100.0 200.0 110.0", "right", "up"), swipes);
	}

	@Test
	public void shortFlingsAndSlowDownSwipesAreNotPassedOn() {
		assertTrue(fling(100, 100, 180, 100, 3000, 0));
		// The axis comes from the speeds: this one is horizontal and short.
		assertTrue(fling(100, 100, 150, 400, 3000, 1000));
		// A downward speed of exactly 4000 is not passed on; 4001 is, so a down swipe needs more
		// than 4000.
		assertFalse(fling(100, 100, 100, 300, 0, 4000));
		assertTrue(swipes.isEmpty());
		assertTrue(fling(100, 100, 100, 300, 0, 4001));
		assertEquals(List.of("down"), swipes);
	}
}
