/*
 * Mutable pair of float coordinates, both set by the constructor.
 */
package com.cyrilin.game.engine.resource.manager;

public class Points {
	public float x = 0;
	public float y = 0;
	
	public Points(float x, float y) {
		this.x = x;
		this.y = y;
	}
}
