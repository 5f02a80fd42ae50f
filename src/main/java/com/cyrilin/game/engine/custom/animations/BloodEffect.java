package com.cyrilin.game.engine.custom.animations;

import com.cyrilin.game.engine.ninjapath.Polygon;
import com.cyrilin.game.engine.spritepool.SpritePoolPolygon;

import org.andengine.entity.Entity;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.DelayModifier;

public class BloodEffect {
	 Polygon sprite1;

	private SpritePoolPolygon spritePool;
	
	public BloodEffect(SpritePoolPolygon spritePool){
		this.spritePool=spritePool;
	}
	

	/**
	 * Takes a polygon from the pool and shows it. The field sprite1 keeps only the latest one.
	 * With isClearByTime it goes back to the pool on its own after 0.05s.
	 */
	public Polygon getPolygon(Entity myScene,boolean isClearByTime) {
		sprite1 = spritePool.obtainPoolItem();

		// a recycled polygon is parked at x = -1000 and is already attached
		if (sprite1.getX() == -1000) {
			sprite1.setVisible(true);

		} else {

			myScene.attachChild(sprite1);

		}

		if (isClearByTime) {
			sprite1.registerEntityModifier(getDelayModifier());

		}
		return sprite1;
	}

	/**
	 * Parks the polygon at x = -1000 before recycling, which is the mark getPolygon checks for.
	 */
	private DelayModifier getDelayModifier() {

		DelayModifier alpha = new DelayModifier(0.05f) {

			@Override
			protected void onModifierFinished(IEntity pItem) {
				pItem.setX(-1000);
				spritePool.recyclePoolItem((Polygon) pItem);

			}

		};

		return alpha;

	}
	 /**
	  * Acts only on the polygon from the last getPolygon call, so call getPolygon first.
	  */
	 public void resetCycle(){
		sprite1.setX(-1000);
		spritePool.recyclePoolItem(sprite1); 
	 }
}
