/*
 * Receives a callback for each of four swipe directions, each given the gesture's start point (x1,
 * y1) and end point (x2, y2); MyGestureDetector.onFling picks which one to call.
 */
package com.cyrilin.game.engine.resource.manager;

public interface ISwipeListener {
	public void onSwipeLeft(float x1, float y1, float x2, float y2);

	public void onSwipeRight(float x1, float y1, float x2, float y2);

	public void onSwipeUp(float x1, float y1, float x2, float y2);

	public void onSwipeDown(float x1, float y1, float x2, float y2);
}
