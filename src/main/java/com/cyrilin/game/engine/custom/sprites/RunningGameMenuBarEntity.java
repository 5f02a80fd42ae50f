/*
 * Builds the in-game top bar: a pause button, a sound toggle and a music toggle placed left to
 * right 10 px apart, all added to the given scene. Every button reacts to touch-down with a 0.1s
 * grow to 1.4 and a 0.1s shrink back, and acts only when the shrink ends. Pause stops the music
 * and opens the pause screen over the running scene; the toggles flip the shared IS_SOUND_ENABLE
 * and IS_MUSIC_ENABLE flags, which are read unqualified through the GameUtils superclass. Tile 0
 * shows enabled and tile 1 disabled, and the tiles are synced with the flags when the bar is
 * built.
 */
package com.cyrilin.game.engine.custom.sprites;

import com.cyrilin.game.engine.resource.manager.ResourceManager;
import com.cyrilin.game.engine.scene.GameScene;
import com.cyrilin.game.engine.scene.PauseScreenScene;

import come.halloween.game.utils.GameUtils;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.ui.activity.BaseGameActivity;

public class RunningGameMenuBarEntity extends GameUtils {

	private BaseGameActivity mActivity;

	public RunningGameMenuBarEntity(float pX, float pY, final GameScene mGameScene,Scene mScene) {
		
		final ResourceManager mResourceManager = mGameScene.getResource();
		
		Sprite mPauseButton = new Sprite(pX, pY,
				mResourceManager.getPauseButtonRegion(),
				mResourceManager.getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {

				if (pSceneTouchEvent.isActionDown()) {
					// A new pause scene is built on every touch-down, before the pulse runs.
					final PauseScreenScene mPause = new PauseScreenScene(
							mResourceManager);

					registerEntityModifier(new ScaleModifier(0.1f, 1, 1.4f) {

						@Override
						protected void onModifierFinished(IEntity pItem) {
							pItem.registerEntityModifier(new ScaleModifier(
									0.1f, 1.4f, 1) {

								@Override
								protected void onModifierFinished(IEntity pItem) {

									mResourceManager.pauseMusic();
									// The arguments are modal draw, update and touch: the game
									// scene keeps drawing behind the pause screen, but stops
									// updating and receives no touches.
									mResourceManager
											.getGameActivity()
											.getEngine()
											.getScene()
											.setChildScene(mPause.getScene(),
													false, true, true);
								}

							});

						}

					});
					return true;
				} else {

					return false;
				}

			}
		};
		
		
		
		// Placed right of the pause button: at x = 20 with width 64 it starts at x = 94.
		final AnimatedSprite mPauseSoundButton = new AnimatedSprite(mPauseButton.getX()+mPauseButton.getWidth()+10, mPauseButton.getY(),
				mResourceManager.getSoundTilledTextureRegion(),
				mResourceManager.getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {

				if (pSceneTouchEvent.isActionDown()) {
					registerEntityModifier(new ScaleModifier(0.1f, 1, 1.4f) {

						@Override
						protected void onModifierFinished(IEntity pItem) {
							pItem.registerEntityModifier(new ScaleModifier(
									0.1f, 1.4f, 1) {

								@Override
								protected void onModifierFinished(IEntity pItem) {
									// Each touch-down starts its own pulse, so two quick taps
									// toggle twice.
									if (getCurrentTileIndex() == 0) {

										setCurrentTileIndex(1);
										IS_SOUND_ENABLE = false;

									} else {
										setCurrentTileIndex(0);
										IS_SOUND_ENABLE = true;
									}
								}

							});

						}

					});
					return true;
				} else {

					return false;
				}

			}
		};
		
		final AnimatedSprite mMusicPauseButton = new AnimatedSprite((mPauseSoundButton.getX() + mPauseSoundButton.getWidth())+10, mPauseSoundButton.getY(),
				mResourceManager.getMusicTilledTextureRegion(),
				mResourceManager.getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {

				if (pSceneTouchEvent.isActionDown()) {
					registerEntityModifier(new ScaleModifier(0.1f, 1, 1.4f) {

						@Override
						protected void onModifierFinished(IEntity pItem) {
							pItem.registerEntityModifier(new ScaleModifier(
									0.1f, 1.4f, 1) {

								@Override
								protected void onModifierFinished(IEntity pItem) {
									if (getCurrentTileIndex() == 0) {

										setCurrentTileIndex(1);
										IS_MUSIC_ENABLE = false;
										// Music follows the flag right away; sound is only read
										// where effects are played.
										mResourceManager.pauseMusic();

									} else {
										setCurrentTileIndex(0);
										IS_MUSIC_ENABLE = true;
										mResourceManager.playMusic();
									}
								}

							});

						}

					});
					return true;
				} else {

					return false;
				}

			}
		};

		// Sets the tiles from the current flags so the icons match states left by an earlier bar.
		if (IS_MUSIC_ENABLE)
			mMusicPauseButton.setCurrentTileIndex(0);
		else
			mMusicPauseButton.setCurrentTileIndex(1);

		if (IS_SOUND_ENABLE)
			mPauseSoundButton.setCurrentTileIndex(0);
		else
			mPauseSoundButton.setCurrentTileIndex(1);
		
		// Registration is what lets onAreaTouched run on each button; without it taps would be
		// ignored.
		mScene.registerTouchArea(mMusicPauseButton);
		mScene.registerTouchArea(mPauseSoundButton);
		mScene.registerTouchArea(mPauseButton);
		mScene.attachChild(mMusicPauseButton);
		mScene.attachChild(mPauseSoundButton);
		mScene.attachChild(mPauseButton);
	}
}
