package com.cyrilin.game.engine.custom.animations;

import com.cyrilin.game.engine.ninjapath.Polygon;
import com.cyrilin.game.engine.spritepool.SpritePoolPolygon;

import org.andengine.entity.Entity;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.DelayModifier;

public class BloodEffect {
	 Polygon polygon;

	private SpritePoolPolygon spritePool;
	
	public BloodEffect(SpritePoolPolygon spritePool){
		this.spritePool=spritePool;
	}
	

	/**
	 * Takes a polygon from the pool and shows it. The field polygon keeps only the latest one.
	 * With isClearByTime it goes back to the pool on its own after 0.05s.
	 */
	public Polygon getPolygon(Entity myScene,boolean isClearByTime) {
		polygon = spritePool.obtainPoolItem();

		// a recycled polygon is parked at x = -1000 and is already attached
		if (polygon.getX() == -1000) {
			polygon.setVisible(true);

		} else {

			myScene.attachChild(polygon);

		}

		if (isClearByTime) {
			polygon.registerEntityModifier(getDelayModifier());

		}
		return polygon;
	}

	/**
	 * Parks the polygon at x = -1000 before recycling, which is the mark getPolygon checks for.
	 */
	private DelayModifier getDelayModifier() {

		return new DelayModifier(0.05f) {

			@Override
			protected void onModifierFinished(IEntity pItem) {
				pItem.setX(-1000);
				spritePool.recyclePoolItem((Polygon) pItem);

			}

		};

	}
	 /**
	  * Acts only on the polygon from the last getPolygon call, so call getPolygon first.
	  */
	 public void resetCycle(){
		polygon.setX(-1000);
		spritePool.recyclePoolItem(polygon); 
	 }
}
