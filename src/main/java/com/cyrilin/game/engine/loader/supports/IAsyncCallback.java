/*
 * Contract pairing a unit of work with a completion notification.
 */
package com.cyrilin.game.engine.loader.supports;

public interface IAsyncCallback {

	void workToDo();
	
	void onComplete();
}
