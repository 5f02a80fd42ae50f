/*
 * A bomb button whose touch-down, while a bomb is available and none is in flight, pulses the
 * button, lowers the shared bomb count, and swings a child bomb animation into place. When that
 * swing ends the bomb animates once and may play a sound; its frame 1 resets every pumpkin in the
 * scene, and the last frame parks the bomb and allows the next tap. The isBombReleased flag is
 * what links tap and animation end.
 */
package com.cyrilin.game.engine.custom.sprites;

import com.cyrilin.game.engine.scene.GameScene;

import come.halloween.game.utils.GameUtils;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.RotationAtModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.entity.text.TextOptions;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.util.HorizontalAlign;

public class BombSprite extends Sprite {

	private AnimatedSprite mBombAnimatedSprite;
	/**
	 * Starts true so the first tap works; set back to true only by the animation listener.
	 */
	private boolean isBombReleased = true;
	private Text mText;
	private GameScene mGameScene;

	public BombSprite(float pX, float pY, GameScene mGameScene) {
		super(pX, pY, mGameScene.getResource().getBombTilledTextureRegion(),
				mGameScene.getVertexBufferObjectManager());
		this.mGameScene = mGameScene;
		// Flipped upside down; the count text copies this rotation in addCountText, so this must
		// run first.
		setRotation(-180);
		addCountText();
		addBombSprite();
	}

	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
			float pTouchAreaLocalX, float pTouchAreaLocalY) {

		if (pSceneTouchEvent.isActionDown()) {

			// isBombReleased is false from the tap until the bomb has landed, so taps then do
			// nothing. The touch-down is still consumed.
			if (isBombReleased && GameUtils.NUMBER_OF_BOMB > 0) {
				isBombReleased = false;
				registerEntityModifier(new ScaleModifier(0.1f, 1, 1.4f) {

					@Override
					protected void onModifierFinished(IEntity pItem) {
						pItem.registerEntityModifier(new ScaleModifier(0.1f,
								1.4f, 1) {

							@Override
							protected void onModifierFinished(IEntity pItem) {

								// The count drops only after both 0.1s pulses end, 0.2s after the tap.
								GameUtils.NUMBER_OF_BOMB--;
								mText.setText("" + GameUtils.NUMBER_OF_BOMB);
								// Local (0, 0) of the button; it was parked at (-2000, -2000) by
								// addBombSprite and onAnimationFinished.
								mBombAnimatedSprite.setPosition(0, 0);
								mBombAnimatedSprite
										.registerEntityModifier(getAnimation());

							}

						});

					}

				});
			}

			return true;
		} else {

			return false;
		}

	}

	private void addCountText() {
		Font mFont = mGameScene.getResource().getGameFont();
		// The 22-character placeholder sets how many characters the Text can hold; it is replaced
		// right away by the count.
		mText = new Text(20, 50, mFont, "**********************",
				new TextOptions(HorizontalAlign.CENTER),
				getVertexBufferObjectManager());
		mText.setTag(333);
		mText.setText("" + GameUtils.NUMBER_OF_BOMB);
		mText.setRotation(getRotation());
		attachChild(mText);

	}

	private void addBombSprite() {
		// Starts at (-2000, -2000), far off screen, until a tap moves it in.
		mBombAnimatedSprite = new AnimatedSprite(-2000, -2000,
				(ITiledTextureRegion) mGameScene.getResource()
						.getBombTilledTextureRegion(),
				getVertexBufferObjectManager());
		attachChild(mBombAnimatedSprite);
	}

	private RotationAtModifier getAnimation() {

		// Over 1s rotates from 0 to -60 degrees around local point (-400, 2), so the bomb swings
		// along a wide arc.
		return new RotationAtModifier(1f, 0, -60, -400, 2) {

			@Override
			protected void onModifierStarted(IEntity pItem) {
				super.onModifierStarted(pItem);
			}

			@Override
			protected void onModifierFinished(IEntity pItem) {
				super.onModifierFinished(pItem);
				AnimatedSprite anim = (AnimatedSprite) pItem;

				// Plays every frame once at 200ms each without looping; listner handles the
				// frames.
				anim.animate(200, false, listner);
				if (GameUtils.IS_SOUND_ENABLE) {
					mGameScene.getResource().getBombSoundList().get(1).play();
				}

			}
		};

	}

	AnimatedSprite.IAnimationListener listner = new AnimatedSprite.IAnimationListener() {

		@Override
		public void onAnimationStarted(AnimatedSprite pAnimatedSprite,
				int pInitialLoopCount) {

		}

		@Override
		public void onAnimationLoopFinished(AnimatedSprite pAnimatedSprite,
				int pRemainingLoopCount, int pInitialLoopCount) {

		}

		@Override
		public void onAnimationFrameChanged(AnimatedSprite pAnimatedSprite,
				int pOldFrameIndex, int pNewFrameIndex) {

			// the explosion frame clears all pumpkins
			if (pNewFrameIndex == 1) {
				resetAll();
			}
		}

		@Override
		public void onAnimationFinished(AnimatedSprite pAnimatedSprite) {
			// Parking and rewinding to tile 0 makes the next throw start from the first frame;
			// only then are taps accepted again.
			pAnimatedSprite.setPosition(-2000, -2000);
			pAnimatedSprite.setCurrentTileIndex(0);
			isBombReleased = true;
		}
	};

	private void resetAll() {
		

		for (int i = 0; i < mGameScene.getPumpkinList().size(); i++) {

			// The list is read again each pass, so its size is taken at every step.
			mGameScene.getPumpkinList().get(i).resetPumpkin(true);
		}

	}
}
