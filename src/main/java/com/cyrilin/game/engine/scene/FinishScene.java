/*
 * Builds the overlay shown over the running game once misses reach their limit, with a life button
 * and a countdown. getScene pauses music and returns a child scene. The life button, after a scale
 * pulse, spends one life to remove the overlay and reset misses. Meanwhile the countdown label
 * ticks every half second and, at zero, swaps the overlay for a score-and-coins scene whose menu
 * button returns to a new home screen and saves preferences.
 */
package com.cyrilin.game.engine.scene;

import com.cyrilin.game.engine.resource.manager.ResourceManager;

import come.halloween.game.utils.GameUtils;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.DelayModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.entity.text.TextOptions;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.Font;
import org.andengine.util.HorizontalAlign;

/**
 * The Class FinishScene used to show the scene which is displayed when the
 * missed count reaches 50.
 */
public class FinishScene extends GameUtils {

	/** The m resource manager. */
	private ResourceManager mResourceManager;
	
	/** The wait_index. */
	private int wait_index=10;
	
	/** The m game scene. */
	private GameScene mGameScene;

	/**
	 * Instantiates a new finish scene.
	 *
	 * @param mGameScene the game scene
	 */
	public FinishScene(GameScene mGameScene) {
		this.mGameScene = mGameScene;
		// Uses the game scene's own resource manager, so both read and change the same shared
		// preferences, sounds and music.
		this.mResourceManager = mGameScene.getResource();
	}

	/**
	 * Gets the scene.
	 *
	 * @return the scene
	 */
	public Scene getScene() {
		mResourceManager.pauseMusic();
		// FINISH_SCREEN_TAG marks this dialog; the life button later sets PLAY_SCREEN_TAG.
		mResourceManager.getGamePrefrence().setTag(FINISH_SCREEN_TAG);
		Scene mScene = new Scene();
		// With its background disabled, the frozen game scene stays visible behind the dialog.
		mScene.setBackgroundEnabled(false);
		// Centres the dialog on point (400, 240); for example, a region 300 wide gives x = 400 -
		// 150 = 250.
		Sprite Back = new Sprite(400.0f-mResourceManager
				.getDialogRegion().getWidth()/2, 240.0f
				-mResourceManager.getDialogRegion().getHeight()/2, mResourceManager.getDialogRegion(),
				mResourceManager.getVertexBufferObjectManager());
		mScene.attachChild(Back);
		// Added after the dialog sprite, so the button, life text and countdown draw on top of it.
		addlifeButton(mScene);
		return mScene;
	}

	/**
	 * Addlife button.
	 *
	 * @param scene the scene
	 */
	private void addlifeButton(Scene scene) {
		Sprite mSprite = new Sprite(400.0f-mResourceManager.getLife().getWidth()/2,
				260.0f
				-mResourceManager.getLife().getHeight()/2,mResourceManager.getLife(),
				mResourceManager.getVertexBufferObjectManager()) {
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX,
					float pTouchAreaLocalY) {
				boolean touch = false;
				if (pSceneTouchEvent.isActionDown()) {
					if(GameUtils.IS_SOUND_ENABLE){
						mResourceManager.getGameSound().play();
					}
					// Pulse: scale goes from 1 to 1.4 in 0.1 s, then back in 0.1 s, and the action
					// runs only when the second step finishes, about 0.2 s after the touch.
					registerEntityModifier(new ScaleModifier(0.1f, 1, 1.4f) {
						protected void onModifierFinished(IEntity pItem) {
							pItem.registerEntityModifier(new ScaleModifier(0.1f,
									1.4f, 1f) {
								protected void onModifierFinished(
										IEntity pItem) {
									// With no lives left the pulse still plays but the overlay
									// stays, so the countdown carries on to the finish scene.
									if(NUMBER_OF_LIFE>0) {
										if(GameUtils.IS_SOUND_ENABLE){
											mResourceManager.getUnLockedSound().play();
										}
										mResourceManager.getGamePrefrence().setTag(PLAY_SCREEN_TAG);
										// This must be zeroed before setMissedCount, because
										// setMissedCount opens another FinishScene whenever
										// MISSED_COUNT is 50 or more.
										MISSED_COUNT = 0;
										// Removing the child scene gives updates and touches back
										// to the game scene.
										mResourceManager.getGameActivity().
												getEngine().getScene().clearChildScene();
										mGameScene.setMissedCount(MISSED_COUNT);
										NUMBER_OF_LIFE-=1;
										mResourceManager.playMusic();
									}
								}
							});
						}
					});
					touch = true;
				}
				return touch;
			}
		};
		// Built once, so it shows the life count at the moment the dialog is created.
		Text mLifeText = getText(mSprite.getX()-mSprite.getWidth()/2,
				mSprite.getY() -25+2, "You have "+NUMBER_OF_LIFE+" Lifes");
		// Countdown label. It shows "0" until the first tick sets it to 9.
		Text text = getText(385.0f, mSprite.getHeight()+mSprite
				.getY()+20, 0+"");
		// Starts the countdown. With wait_index 10 and 0.5 s per tick, the finish scene opens
		// after ten ticks, about 5 seconds.
		addWait(text);
		scene.registerTouchArea(mSprite);
		scene.attachChild(text);
		scene.attachChild(mLifeText);
		scene.attachChild(mSprite);
	}

	/**
	 * Gets the text.
	 *
	 * @param pX the p x
	 * @param pY the p y
	 * @param text the text
	 * @return the text
	 */
	private Text getText(float pX,float pY,String text) {
		Font mFont = mGameScene.getResource().getDialogFont();
		// In AndEngine the first string's length fixes how many characters a Text can hold. The
		// 28-asterisk prefix reserves room, and the real string is then set, since longer text
		// cannot be set later.
		Text mText = new Text(pX, pY, mFont, "****************************"+text,
				new TextOptions(HorizontalAlign.CENTER),
				mGameScene.getVertexBufferObjectManager());
		mText.setText(text);
		return mText;
	}

	/**
	 * Adds the wait.
	 *
	 * @param txt the txt
	 */
	private void addWait(Text txt) {
		// Each finished delay decrements wait_index and calls back here, so the chain stops only
		// when the index reaches zero.
		if(wait_index>0) {
			txt.registerEntityModifier(getDelay());
		}else{
			// The flags keep the game scene drawn but stop its updates and touches, and the new
			// child replaces the life overlay.
			mResourceManager.getGameActivity().getEngine().getScene().
			setChildScene(getSceneFinish(), false, true, true);
		}
	}

	/**
	 * Gets the delay.
	 *
	 * @return the delay
	 */
	private DelayModifier getDelay() {
		return new DelayModifier(.5f){
			@Override
			protected void onModifierFinished(IEntity pItem) {
				super.onModifierFinished(pItem);
				Text txt = (Text)pItem;
				// Decrementing before setText makes the label count 9, 8, ... 0.
				wait_index-=1;
				txt.setText(wait_index+"");
				addWait(txt);

			}
		};
	}

	/**
	 * Gets the scene finish.
	 *
	 * @return the scene finish
	 */
	private Scene getSceneFinish() {
		Scene mScene = new Scene();
		mScene.setBackgroundEnabled(false);
		float pX = 400.0f-mResourceManager.getDialogRegion()
				.getWidth()/2;
		float pY = 240.0f-mResourceManager.getDialogRegion()
				.getHeight()/2;
		Sprite Back = new Sprite(pX, pY, mResourceManager.getDialogRegion(),
				mResourceManager.getVertexBufferObjectManager());
		// Offsets are measured from the dialog's top-left corner, and the coins line sits 60 below
		// the score line.
		Text mtext = getText(Back.getX()+100, Back.getY()+90, "Score "+"   "+CURRENT_SCORE);
		Text ctext = getText(Back.getX()+100, mtext.getY()+60, "Coins "+"   "+NUMBER_OF_COIN+" $");
		// The menu button is centred horizontally, below the coins text by twice that text's
		// height.
		Sprite mMenuSprite = new Sprite(400.0f-mResourceManager
				.getMenuButtonRegion().getWidth()/2, ctext.getY()+ctext.getHeight()*2, 
				mResourceManager.getMenuButtonRegion(), mResourceManager.getVertexBufferObjectManager()){
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX,
					float pTouchAreaLocalY) {
				boolean touch = false;
				if (pSceneTouchEvent.isActionDown()) {
					if(GameUtils.IS_SOUND_ENABLE){
						mResourceManager.getGameSound().play();
					}
					registerEntityModifier(new ScaleModifier(0.1f, 1, 1.4f) {
						protected void onModifierFinished(IEntity pItem) {
							pItem.registerEntityModifier(new ScaleModifier(0.1f,
									1.4f, 1f) {
								protected void onModifierFinished(
										IEntity pItem) {
									HomeScreenScene mHomeScreenScene = new HomeScreenScene(mResourceManager);
									// The child scene is cleared on the old game scene before the
									// engine switches to the home scene.
									mResourceManager.getGameActivity().getEngine().getScene().clearChildScene();
									mResourceManager.getGameActivity().getEngine().setScene(mHomeScreenScene.
											getScene());
									// Preferences are saved and music paused only after the home
									// scene is in place.
									gameFinish();
								}
							});
						}
					});
					touch = true;
				}
				return touch;
			}
		};
		mScene.registerTouchArea(mMenuSprite);
		mScene.attachChild(Back);
		mScene.attachChild(mtext);
		mScene.attachChild(ctext);
		mScene.attachChild(mMenuSprite);
		return mScene;
	}

	/**
	 * Game finish.
	 */
	public void gameFinish(){
		// Writes the preference values held in memory to storage.
		mResourceManager.getGamePrefrence().putPrefrences();
		mResourceManager.pauseMusic();
	}
}
