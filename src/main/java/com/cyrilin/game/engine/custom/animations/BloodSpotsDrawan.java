/*
 * Drops one blood splash per pool around the pumpkin's current position as soon as it is
 * constructed; nothing is kept afterwards. Each splash gets a random tilt and a fixed offset from
 * the pointX/pointY tables, fades out over two seconds, and is then parked at (-500, -500) and
 * returned to the pool it came from.
 */
package com.cyrilin.game.engine.custom.animations;

import com.cyrilin.game.engine.custom.sprites.PumpkinAnimatedSprite;
import com.cyrilin.game.engine.spritepool.SpritePoolBlood;

import java.util.List;

import org.andengine.entity.Entity;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.sprite.Sprite;

public class BloodSpotsDrawan {

	/**
	 * Offsets are paired by index with pointY, so pool i is drawn at (pX + pointX[i], pY +
	 * pointY[i]); pool 1, for example, lands 70 left and 70 above.
	 */
	float pointX[] = {0,-70,-70,60};
	float pointY[] = {0,-70,50,-40};

	public BloodSpotsDrawan(PumpkinAnimatedSprite mPumpkinAnimation,
			List <SpritePoolBlood> sprtPool, Entity mScene) {

		setCut(mPumpkinAnimation.getX(), mPumpkinAnimation.getY(),sprtPool, mScene);

	}

	private void setCut(float pX, float pY,List <SpritePoolBlood> sprtPool, Entity myScene) {

		Sprite sprt;
		// Pool i uses offset i, so the list is expected to hold at most four pools.
		for (int i = 0; i < sprtPool.size(); i++) {
			
			sprt = sprtPool.get(i).obtainPoolItem();

			// A recycled sprite was parked at x = -500 and is still attached, so it only needs
			// showing again.
			if (sprt.getX() == -500) {
				sprt.setVisible(true);

			} else {

				myScene.attachChild(sprt);

			}
			// Random tilt in [-45, 45) degrees: 0.5 from Math.random() gives 0.
			float angle = (float) (-45+(Math.random()*90));
			 sprt.setRotation(angle);
			sprt.setPosition(pointX[i]+pX,pointY[i]+pY);

			sprt.registerEntityModifier(getFadeAnimation(sprtPool.get(i)));

		}
		

	}

	private AlphaModifier getFadeAnimation(final SpritePoolBlood spritePool) {

		return new AlphaModifier(2f, 1, 0) {

			@Override
			protected void onModifierFinished(IEntity pItem) {
				pItem.setPosition(-500, -500);
				spritePool.recyclePoolItem((Sprite) pItem);

			}

		};

	}
}
