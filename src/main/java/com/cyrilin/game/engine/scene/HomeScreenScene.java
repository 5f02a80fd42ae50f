/*
 * Builds the start menu: a background and three text buttons, Play, Score and Quick Play, each
 * registered as a touch area. A touch-down plays the click sound if sound is on and builds the
 * target scene at once. The button then runs a two-step scale pulse, and only when the pulse ends
 * does the engine switch to that scene. Building the menu also sets the menu-screen tag in the
 * game preferences.
 */
package com.cyrilin.game.engine.scene;

import android.util.Log;

import com.cyrilin.game.engine.resource.manager.ResourceManager;

import come.halloween.game.utils.GameUtils;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.SpriteBackground;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.entity.text.TextOptions;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.Font;
import org.andengine.util.HorizontalAlign;

/**
 * The Class HomeScreenScene used to show the scene on starting of the game.
 */
public class HomeScreenScene extends GameUtils {
	
	/** The m resource manager. */
	private ResourceManager mResourceManager;

	/**
	 * Instantiates a new home screen scene.
	 *
	 * @param mResourceManager the resource manager
	 */
	public HomeScreenScene(ResourceManager mResourceManager) {
		super();
		this.mResourceManager = mResourceManager;
	}

	/**
	 * Gets the scene.
	 *
	 * @return the scene
	 */
	public Scene getScene() {
		// MENU_SCREEN_TAG is set each time the home screen is built.
		mResourceManager.getGamePrefrence().setTag(MENU_SCREEN_TAG);
		Scene mScene = new Scene();
		mScene.setBackground(getSpriteBackgroud());
		// Buttons are placed at fixed coordinates: Play at y 200, Quick Play at 260 and Score at
		// 320.
		attachPlayButton(mScene);
		attachScoreButton(mScene);
		attachQuickPlay(mScene);
		return mScene;
	}

	/**
	 * Attach play button.
	 *
	 * @param mScene the scene
	 */
	private void attachPlayButton(Scene mScene) {
		Font mFont = mResourceManager.getHomeScreenFont();
		Text mTxt_Play_Button = new Text(340, 200, mFont, "Play",
				new TextOptions(HorizontalAlign.CENTER),
				mResourceManager.getVertexBufferObjectManager()) {
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX,
					float pTouchAreaLocalY) {
				boolean touch = false;
				if (pSceneTouchEvent.isActionDown()) {
					if(GameUtils.IS_SOUND_ENABLE){
						mResourceManager.getGameSound().play();
					}
					// The scene is built on touch-down, while the switch to it waits for the pulse
					// to finish.
					Scene myScene = new ViewScene(mResourceManager).getScene(LOCATION_VIEW_TAG);
					registerEntityModifier(getClickedEffect(myScene));
					touch = true;
				}
				return touch;
			}
		};
		// Registering the touch area is what lets onAreaTouched receive events for this text.
		mScene.registerTouchArea(mTxt_Play_Button);
		mScene.attachChild(mTxt_Play_Button);
	}

	/**
	 * Attach score button.
	 *
	 * @param mScene the scene
	 */
	private void attachScoreButton(Scene mScene) {
		Font mFont = mResourceManager.getHomeScreenFont();
		Text mTxt_Score_Button = new Text(332, 320, mFont, "Score",
				new TextOptions(HorizontalAlign.CENTER),
				mResourceManager.getVertexBufferObjectManager()) {
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, 
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				boolean touch = false;
				if (pSceneTouchEvent.isActionDown()) {
					if(GameUtils.IS_SOUND_ENABLE){
						mResourceManager.getGameSound().play();
					}
					// If building the score scene throws, the error is logged and no pulse is
					// registered, so the menu stays up while the touch is still reported as
					// handled.
					try {						
						final ScoreScene scoreEntity = new ScoreScene(mResourceManager);
						Scene myScene = scoreEntity.getScene(SCORE_VIEW_TAG);
						registerEntityModifier(getClickedEffect(myScene));
					} catch (Exception e) {
						Log.e("Exception on score", " "+e.getMessage());
					}					
					touch =  true;
				}
				return touch;
			}
		};
		mScene.registerTouchArea(mTxt_Score_Button);
		mScene.attachChild(mTxt_Score_Button);
	}

	/**
	 * Attach quick play.
	 *
	 * @param mScene the scene
	 */
	private void attachQuickPlay(Scene mScene) {
		Font mFont = mResourceManager.getHomeScreenFont();
		Text mTxt_Quick_Play_Button = new Text(290, 260, mFont, "Quick Play",
				new TextOptions(HorizontalAlign.CENTER),
				mResourceManager.getVertexBufferObjectManager()) {
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX,
					float pTouchAreaLocalY) {
				boolean touch = false;
				if (pSceneTouchEvent.isActionDown()) {
					if(GameUtils.IS_SOUND_ENABLE){
						mResourceManager.getGameSound().play();
					}		
					// Building the game scene here already resets CURRENT_SCORE and MISSED_COUNT,
					// sets the play tag and may start music, all before the pulse ends.
					GameScene gameEntity = new GameScene(mResourceManager);
					Scene gameScene =gameEntity.getScene();
					registerEntityModifier(getClickedEffect(gameScene));
					touch =  true;
				}
				return touch;
			}
		};
		mScene.registerTouchArea(mTxt_Quick_Play_Button);
		mScene.attachChild(mTxt_Quick_Play_Button);
	}

	/**
	 * Gets the clicked effect.
	 *
	 * @param pScene the scene
	 * @return the clicked effect
	 */	
	private ScaleModifier getClickedEffect(final Scene pScene) {
		// The pulse grows the button to 1.4 over 0.1 s and shrinks it back over 0.1 s, so the
		// switch happens about 0.2 s after the touch.
		return new ScaleModifier(0.1f, 1, 1.4f) {
			protected void onModifierFinished(IEntity pItem) {
				pItem.registerEntityModifier(new ScaleModifier(0.1f,
						1.4f, 1f) {
					protected void onModifierFinished(
							IEntity pItem) {
						// A null scene leaves the menu showing after the pulse.
						if(pScene!=null) {
							mResourceManager.getGameActivity().getEngine().setScene(pScene);
						}
					}
				});
			}
		};
	}

	/**
	 * Gets the sprite backgroud.
	 *
	 * @return the sprite backgroud
	 */
	private SpriteBackground getSpriteBackgroud() {
		// Always uses the default background region, unlike the game scene, which tries a
		// background chosen in preferences first.
		return new SpriteBackground(new Sprite(0, 0, mResourceManager
				.getBackgroundRegion(), mResourceManager
				.getVertexBufferObjectManager()));
	}
}
