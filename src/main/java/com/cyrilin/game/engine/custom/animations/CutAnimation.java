/*
 * Splits a pumpkin into two halves taken from two separate pools. The halves are placed half the
 * pumpkin's height above and below its position, then spin in opposite directions around a point
 * (2, 400) for one second; each is then parked at (-500, -500) and recycled into its own pool.
 */
package com.cyrilin.game.engine.custom.animations;

import com.cyrilin.game.engine.custom.sprites.PumpkinAnimatedSprite;
import com.cyrilin.game.engine.resource.manager.ResourceManager;
import com.cyrilin.game.engine.spritepool.SpritePoolPumkins;

import org.andengine.entity.Entity;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.RotationAtModifier;
import org.andengine.entity.sprite.Sprite;

public class CutAnimation {

	/**
	 * Kept only so setCut can read the pumpkin's height.
	 */
	PumpkinAnimatedSprite mPumpkinAnimation;

	public CutAnimation(SpritePoolPumkins sprPool1, SpritePoolPumkins sprPool2,PumpkinAnimatedSprite mPumpkinAnimation, ResourceManager mResourceManager,
			Entity mScene) {
		this.mPumpkinAnimation = mPumpkinAnimation;
		 setCut(sprPool1,sprPool2,mScene,mPumpkinAnimation.getX(), mPumpkinAnimation.getY());

	}

	private void setCut(SpritePoolPumkins sprtPool,SpritePoolPumkins sprtPool2, Entity myScene,float pX, float pY) {

		Sprite sprt = sprtPool.obtainPoolItem();
		Sprite sprt2 = sprtPool2.obtainPoolItem();

		// A half parked at x = -500 is recycled and still attached; otherwise it is attached for
		// the first time.
		if (sprt.getX() == -500) {
			sprt.setVisible(true);

		} else {

			myScene.attachChild(sprt);

		}
if (sprt2.getX() == -500) {
	sprt2.setVisible(true);

		} else {

			myScene.attachChild(sprt2);

		}

				// With a height of 100 at pY = 300, the halves sit at y = 250 and y = 350.
				sprt.setPosition(pX, pY  - mPumpkinAnimation.getHeight()/2);
				sprt2.setPosition(pX, pY  + mPumpkinAnimation.getHeight()/2);
				sprt.registerEntityModifier(getFirstHalfAnimation(sprtPool));
				sprt2.registerEntityModifier(getSecondHalfAnimation(sprtPool2));
			

			}

		

	private RotationAtModifier getFirstHalfAnimation(final SpritePoolPumkins spritePool) {

		// Rotates from 0 to 200 degrees over 1s around the sprite-local point (2, 400).
		return new RotationAtModifier(1, 0, 200, 2, 400) {

			@Override
			protected void onModifierFinished(IEntity pItem) {
				pItem.setPosition(-500, -500);
				spritePool.recyclePoolItem((Sprite) pItem);

			}

		};

	}

	
	/**
	 * Same as getFirstHalfAnimation but turning -200 degrees, so the second half swings the other way.
	 */
	private RotationAtModifier getSecondHalfAnimation(final SpritePoolPumkins spritePool) {

		return new RotationAtModifier(1, 0, -200, 2, 400) {

			@Override
			protected void onModifierFinished(IEntity pItem) {
				pItem.setPosition(-500, -500);
				spritePool.recyclePoolItem((Sprite) pItem);

			}

		};

	}
}
