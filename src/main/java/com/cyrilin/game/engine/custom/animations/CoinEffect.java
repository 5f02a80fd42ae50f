/*
 * Spawns a pool coin at a point and animates it. Over one second it falls straight down to y = 395
 * while a sequence of scale steps flips it vertically; after one more second it is parked at
 * (-500, -500) and recycled into the same pool. The pool is held in a field so the finishing
 * callback can reach it.
 */
package com.cyrilin.game.engine.custom.animations;

import com.cyrilin.game.engine.spritepool.SpritePoolCoins;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.DelayModifier;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.modifier.ParallelEntityModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;

public class CoinEffect {

	SpritePoolCoins pool ;

	/**
	 * Scale used by the flip steps; it replaces the 0.3 set at spawn once the first step starts.
	 */
	float commn_scale = 0.5f;

	public CoinEffect(float pX, float pY,SpritePoolCoins sprtPool,Scene mScene){
		this.pool = sprtPool;
		
		setCut(pX,pY,mScene);
	}
	
	
	
	private void setCut(float pX, float pY, Scene mScene) {

		Sprite  sprt = pool.obtainPoolItem();

		// Only a first-time sprite is attached and registered as a touch area; a recycled one,
		// parked at -500, already is, so registering again would add it twice.
		if (sprt.getX() == -500) {
			sprt.setVisible(true);

		} else {

			mScene.attachChild(sprt);
			mScene.registerTouchArea(sprt); 
		}
		
			sprt.setPosition(pX, pY);
			sprt.setScale(0.3f);

			sprt.registerEntityModifier(getCoinAnimation(pX,pY));
			
	
		
			
	}
	
	private SequenceEntityModifier getCoinAnimation(float pX, float pY){
		// The move keeps x fixed and runs 1s, the same as the five 0.2s flip steps, so both end
		// together before the 1s delay.
		return new SequenceEntityModifier(new ParallelEntityModifier(new MoveModifier(1, pX, pX, pY, 395),getSequenceAnimation()), new DelayModifier(1)){
			
			protected void onModifierFinished(IEntity pItem) {
				super.onModifierFinished(pItem);
				pItem.setPosition(-500,-500);

				pool.recyclePoolItem((Sprite) pItem);

			}
			
		};
	}
	
	public DelayModifier getDelayModifier(){

		 return new DelayModifier(0.5f){

			protected void onModifierFinished(IEntity pItem) {
				super.onModifierFinished(pItem);
			}

			 
			 
		 };
	 }
	 public SequenceEntityModifier getSequenceAnimation(){
		 
		
		// Each step keeps x at 0.5 and swings y between 0.5 and -0.5, mirroring the coin
		// vertically; the last step holds 0.5 so it ends upright.
		return new SequenceEntityModifier(
			new ScaleModifier(0.2f,commn_scale, commn_scale,commn_scale, -commn_scale), 
			new ScaleModifier(0.2f,commn_scale, commn_scale,-commn_scale, commn_scale),
			new ScaleModifier(0.2f,commn_scale, commn_scale,commn_scale, -commn_scale),
			new ScaleModifier(0.2f,commn_scale, commn_scale,-commn_scale, commn_scale),
			new ScaleModifier(0.2f,commn_scale, commn_scale,commn_scale, commn_scale));

	 }
	 
}
