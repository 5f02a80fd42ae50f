/*
 * Pools touchable coin sprites built from the scene's coin region and vertex buffer manager. A
 * touched coin recycles itself into this pool, which hides it off screen until it is obtained and
 * reset again.
 */
package com.cyrilin.game.engine.spritepool;

import com.cyrilin.game.engine.scene.GameScene;

import come.halloween.game.utils.GameUtils;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.util.adt.pool.GenericPool;

public class SpritePoolCoins extends GenericPool<Sprite> {
	private GameScene mGameScene;

	public SpritePoolCoins(GameScene mGameScene) {
		this.mGameScene = mGameScene;
	}

	@Override
	protected Sprite onAllocatePoolItem() {
		return new Sprite(-100, -100, mGameScene.getResource()
				.getCoinRegion(), mGameScene.getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX,
					final float pTouchAreaLocalY) {
				// Only the press counts. It plays the coin sound when sound is on, adds one to the
				// global coin count, refreshes the scene score and returns this sprite to the
				// pool, and it consumes the touch by returning true.
				if (pSceneTouchEvent.isActionDown()) {
					if (GameUtils.IS_SOUND_ENABLE) {
						mGameScene.getResource().getCoinSound().play();
					}
					GameUtils.NUMBER_OF_COIN = GameUtils.NUMBER_OF_COIN + 1;
					mGameScene.setScore();
					recyclePoolItem(this);
					return true;
				}
				return false;
			}
		};
	}

	@Override
	protected void onHandleObtainItem(final Sprite pItem) {
		pItem.reset();
	}

	@Override
	protected void onHandleRecycleItem(final Sprite pItem) {
		pItem.setX(-500);
		pItem.setVisible(false);
		pItem.setIgnoreUpdate(true);
	}
}
