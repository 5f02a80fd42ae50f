/*
 * Builds the in-game pause dialog as a transparent scene: a dialog sprite centred on (400, 240)
 * with play, pause and menu buttons spaced evenly across it and captions below them. Each button
 * answers a down touch with an optional click sound and a two-step scale pulse, and acts only once
 * the pulse ends. Play clears the engine scene's child scene. Pause swaps in the one-button
 * overlay from getChildScenePause. Menu saves preferences, pauses music, shows ads and switches to
 * a new home scene.
 */
package com.cyrilin.game.engine.scene;

import com.ad.manager.updated.AddManagerOffline;
import com.cyrilin.game.engine.resource.manager.ResourceManager;

import come.halloween.game.utils.GameUtils;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.entity.text.TextOptions;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.Font;
import org.andengine.util.HorizontalAlign;

public class PauseScreenScene extends GameUtils {

	private ResourceManager mResourceManager;

	public PauseScreenScene(ResourceManager pResource) {
		this.mResourceManager = pResource;
	}

	/**
	 * The preference tag becomes PLAY_SCREEN_DIALOG_TAG before building, and the background is
	 * disabled so only the sprites draw and anything behind the scene shows through.
	 */
	public Scene getScene() {
		mResourceManager.getGamePrefrence().setTag(PLAY_SCREEN_DIALOG_TAG);
		Scene mScene = new Scene();
		mScene.setBackgroundEnabled(false);
		// Subtracting half the region size from (400, 240) puts the dialog's centre on that point.
		final Sprite Back = new Sprite(400 - mResourceManager.getDialogRegion()
				.getWidth() / 2, 240 - mResourceManager.getDialogRegion()
				.getHeight() / 2, mResourceManager.getDialogRegion(),
				mResourceManager.getVertexBufferObjectManager());
		mScene.attachChild(Back);
		addButtons(mScene);
		return mScene;
	}

	private void addButtons(final Scene mScene) {
		// The width left after the three buttons is split into four equal gaps, one before each
		// button and one after the last. For a 500-wide dialog and three 100-wide buttons,
		// gap_length = (500 - 300) / 4 = 50, giving x = 200, 350 and 500 and a last right edge of
		// 600, 50 short of the dialog's edge at 650.
		float gap_length = (mResourceManager.getDialogRegion().getWidth() 
				- (mResourceManager.getPauseButtonRegion().getWidth() 
						+ mResourceManager.getPlayButtonRegion().getWidth() + mResourceManager
						.getMenuButtonRegion().getWidth())) / 4;

		// The dialog terms cancel, so commonY = 240 - pause button height / 2, which centres the
		// pause button vertically on the dialog; all three buttons share this top edge.
		float commonY = 240 - mResourceManager.getDialogRegion().getHeight()/ 2 + mResourceManager.getDialogRegion().getHeight() / 2
				- mResourceManager.getPauseButtonRegion().getHeight() / 2;

		final Sprite playButton = new Sprite(400 - mResourceManager.getDialogRegion().getWidth() / 2 + gap_length, commonY,
				mResourceManager.getPlayButtonRegion(),
				mResourceManager.getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX,
					final float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {
					if (IS_SOUND_ENABLE) {
						mResourceManager.getGameSound().play();
					}
					// Scales from 1.0 to 1.4 over 0.1 s, then the nested modifier scales back over
					// another 0.1 s; the action waits for the second one, about 0.2 s after the
					// touch.
					this.registerEntityModifier(new ScaleModifier(0.1f, 1.0f,
							1.4f) {
						@Override
						protected void onModifierFinished(
								IEntity pItem) {
							pItem.registerEntityModifier(new ScaleModifier(
									0.1f, 1.4f, 1.0f) {
								@Override
								protected void onModifierFinished(
										IEntity pItem) {
									// The tag is set back to PLAY_SCREEN_TAG before the child scene is
									// cleared.
									mResourceManager.getGamePrefrence().setTag(PLAY_SCREEN_TAG);
									// Removes the child scene from the engine's current scene, so
									// the scene beneath it is shown alone again.
									mResourceManager.getGameActivity().getEngine().getScene().clearChildScene();
								}
							});
						}
					});
					return true;
				}
				return false;
			}
		};

		final Sprite pauseButton = new Sprite(playButton.getX() + playButton.getWidth() + gap_length, commonY,
				mResourceManager.getPauseButtonRegion(),
				mResourceManager.getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX,
					final float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {
					if (IS_SOUND_ENABLE) {
						mResourceManager.getGameSound().play();
					}
					this.registerEntityModifier(new ScaleModifier(0.1f, 1.0f,
							1.4f) {
						@Override
						protected void onModifierFinished(
								IEntity pItem) {
							pItem.registerEntityModifier(new ScaleModifier(
									0.1f, 1.4f, 1.0f) {
								@Override
								protected void onModifierFinished(
										IEntity pItem) {
									// Replaces the current child scene with the pause overlay; the
									// flags keep the parent drawn but stop its updates and touches
									// while the overlay is up.
									mResourceManager.getGameActivity().getEngine().getScene()
									.setChildScene(getChildScenePause(), false, true, true);
								}
							});
						}
					});
					return true;
				}
				return false;
			}

		};

		final Sprite menuButton = new Sprite(pauseButton.getX()	+ pauseButton.getWidth() + gap_length, commonY,
				mResourceManager.getMenuButtonRegion(),
				mResourceManager.getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX,
					final float pTouchAreaLocalY) {
				gameFinish();
				if (pSceneTouchEvent.isActionDown()) {
					if (IS_SOUND_ENABLE) {
						mResourceManager.getGameSound().play();
					}
					// Ads are requested at touch time, before the pulse, while the scene change
					// below waits for the pulse to end.
					AddManagerOffline.getInstance(mResourceManager.getGameActivity()).showAdds();
					this.registerEntityModifier(new ScaleModifier(0.1f, 1.0f,1.4f) {
						@Override
						protected void onModifierFinished(IEntity pItem) {
							pItem.registerEntityModifier(new ScaleModifier(0.1f, 1.4f, 1.0f) {
								@Override
								protected void onModifierFinished(IEntity pItem) {

									HomeScreenScene home = new HomeScreenScene(mResourceManager);
									// Replaces the engine's whole scene with a newly built home
									// scene rather than clearing a child scene.
									mResourceManager.getGameActivity().getEngine().setScene(home.getScene());
				
								}
							});
						}
					});
					return true;
				}
				return false;
			}
		};

		// Captions start at each button's left x and sit just below it; all three use the play
		// button's height for the offset.
		Text play_text = getText(playButton.getX(),playButton.getY() + playButton.getHeight(),"PLAY");
		Text pause_text = getText(pauseButton.getX(),pauseButton.getY() + playButton.getHeight(),"PAUSE");
		Text menu_text = getText(menuButton.getX(),menuButton.getY() + playButton.getHeight(),"MENU");
		// Only registered touch areas receive onAreaTouched, so each button is registered as well
		// as attached.
		mScene.registerTouchArea(pauseButton);
		mScene.registerTouchArea(menuButton);
		mScene.registerTouchArea(playButton);
		
		mScene.attachChild(play_text);
		mScene.attachChild(pause_text);
		mScene.attachChild(menu_text);
		mScene.attachChild(pauseButton);
		mScene.attachChild(menuButton);
		mScene.attachChild(playButton);

	}
	
	/**
	 * Builds an overlay with one play button at the screen centre. Tapping it resets the tag to
	 * PLAY_SCREEN_TAG and clears the child scene, but plays no sound.
	 */
	private Scene getChildScenePause(){
		Scene mScene = new Scene();
		mScene.setBackgroundEnabled(false);
		final Sprite playButton = new Sprite(400 - mResourceManager.getPlayButtonRegion().getWidth() / 2, 
				240 - mResourceManager.getPlayButtonRegion().getHeight() / 2,
				mResourceManager.getPlayButtonRegion(),
				mResourceManager.getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX,
					final float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {
					this.registerEntityModifier(new ScaleModifier(0.1f, 1.0f,1.4f) {
						@Override
						protected void onModifierFinished(IEntity pItem) {
							pItem.registerEntityModifier(new ScaleModifier(0.1f, 1.4f, 1.0f) {
								@Override
								protected void onModifierFinished(IEntity pItem) {
									mResourceManager.getGamePrefrence().setTag(PLAY_SCREEN_TAG);
									mResourceManager.getGameActivity().getEngine().getScene().clearChildScene();
								}
							});
						}
					});
					return true;
				}
				return false;
			}
		};
		mScene.registerTouchArea(playButton);
		mScene.attachChild(playButton);
		return mScene;
	}

	/**
	 * Persists the game preferences before pausing music; the menu button calls it when leaving
	 * for the home screen.
	 */
	public void gameFinish() {
		mResourceManager.getGamePrefrence().putPrefrences();
		mResourceManager.pauseMusic();
	}

	private Text getText(float pX, float pY, String text) {
		Font mFont = mResourceManager.getDialogFont();
		// The asterisk padding makes the Text reserve more characters than the caption needs, then
		// setText shows just the caption; later setText calls fit while they stay within that
		// padded length.
		final Text textSprite = new Text(pX, pY, mFont,"****************************" + text, new TextOptions(
				HorizontalAlign.CENTER),mResourceManager.getVertexBufferObjectManager());
		textSprite.setText(text);
		return textSprite;
	}

}
