/*
 * Builds the score screen: a full-background scene showing the last score from shared preferences,
 * the highest score from the database and the shared coin count. Both getScene overloads set the
 * preference tag and share getSceneFinish. The static helpers read and write int values in the
 * default shared preferences.
 */
package com.cyrilin.game.engine.scene;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.cyrilin.game.core.views.GalleryView;
import com.cyrilin.game.engine.resource.manager.ResourceManager;
import com.cyrilin.host.ninja.thanksgiving.game.MainActivity;

import come.halloween.game.utils.GameUtils;

import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.SpriteBackground;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.entity.text.TextOptions;
import org.andengine.opengl.font.Font;
import org.andengine.util.HorizontalAlign;

public class ScoreScene extends GameUtils{
	
	/**
	 * Overwritten from the database on every getSceneFinish call.
	 */
	private int mHighestScore = 0; 
	 public static final String MY_PREFS_NAME = "MyPrefsFile";
	 public int j,lastScore;
	 private Font mFont;
	 private ResourceManager mResourceManager;
	 private GalleryView mGallaryView;
	 
	 /**
	  * Taken once, when the object is constructed, and used for the preference lookup.
	  */
	 private Context applicationContext = MainActivity.getContextOfApplication();
	public ScoreScene(ResourceManager pResource){
		this.mResourceManager 	= pResource;
	}
	
	public Scene getScene(){
		// This overload pauses the music and uses FINISH_SCREEN_TAG. The tagged overload leaves the
		// music playing.
		mResourceManager.pauseMusic();
		mResourceManager.getGamePrefrence().setTag(FINISH_SCREEN_TAG);
		Scene mScene = new Scene();
		mScene.setBackground(getSpriteBackgroud());
		
		getSceneFinish(mScene);
		return mScene;
	}
	
	
	/**
	 * Stores the caller's tag instead of FINISH_SCREEN_TAG.
	 */
	public Scene getScene(int tag){
		mResourceManager.getGamePrefrence().setTag(tag);
		Scene mScene = new Scene();
		mScene.setBackground(getSpriteBackgroud());
		getSceneFinish(mScene);
		return mScene;
	}
	
	private SpriteBackground getSpriteBackgroud() {
		return new SpriteBackground(new Sprite(0, 0,
						mResourceManager.getBackgroundRegion(),
						mResourceManager.getVertexBufferObjectManager()));
	}
	
	private Scene getSceneFinish(Scene mScene){
		
		mHighestScore = mResourceManager.getDbOperation().getScore();
		// Reads "lastscore" as an int, giving 0 when nothing has been stored under that key yet.
		lastScore = getStringFromPreferences(applicationContext, 0, "lastscore", MY_PREFS_NAME);
		final Text lastscore = getText(300,150,"lastScore    "+ lastScore);
		final Text highscore = getText(300,200,"highScore    "+ mHighestScore);
		final Text coins     = getText(300,250,"Coins    "+ NUMBER_OF_COIN + " $");
		mScene.attachChild(highscore);
		mScene.attachChild(lastscore);
		mScene.attachChild(coins);
		return mScene;
	}

	/**
	 * Stores value as an int under key in the application's default shared preferences, and commit
	 * writes it synchronously; getStringFromPreferences with the same key reads it back.
	 */
	public static void putStringInPreferences(Context context, int value, String key, String pKey) {
		SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.putInt(String.valueOf( key) , value);
		editor.commit();
	}

	/**
	 * Returns defaultValue when key is absent; getInt throws ClassCastException if the value
	 * stored under key is not an int.
	 */
	public static int getStringFromPreferences(Context context,int defaultValue, String key, String pKey) {
		SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
		return sharedPreferences.getInt(String.valueOf(key),defaultValue);
	}

	private Text getText(float pX, float pY, String text){
		mFont = mResourceManager.getHomeScreenFont();
		// Padding with asterisks makes the Text's character capacity larger than the caption
		// before setText shows only the caption.
		final Text textSprite = new Text(pX, pY, mFont,"****************************" + text, new TextOptions(
				HorizontalAlign.CENTER),mResourceManager.getVertexBufferObjectManager());
		textSprite.setText(text);
		return textSprite;
	}
}
