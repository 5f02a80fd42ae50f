/*
 * Mutable holder for one background. isUnloked equal to 1 means bought. Note that the constructor
 * takes isUnloked before bitmap.
 */
package com.cyrilin.game.database.retrivers;

import android.graphics.Bitmap;

public class LocationProperty {
	public String name = "";
	public int price = 0;
	public Bitmap bitmap = null;
	public int isUnloked = 0;

	public LocationProperty(String name, int price, int isUnloked, Bitmap bitmap) {
		this.isUnloked = isUnloked;
		this.name = name;
		this.price = price;
		this.bitmap = bitmap;
	}
}
