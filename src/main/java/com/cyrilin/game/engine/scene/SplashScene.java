/*
 * Shows a splash scene with the background and app name while heavy loading runs through
 * AsyncTaskLoader, then replaces it with the home scene. The callback's workToDo loads the
 * remaining sprites and copies sound, music, item counts and background unlock flags into shared
 * static fields. onComplete builds and sets the home scene after that work.
 */
package com.cyrilin.game.engine.scene;

import com.ad.manager.updated.R;
import com.cyrilin.game.engine.loader.supports.AsyncTaskLoader;
import com.cyrilin.game.engine.loader.supports.IAsyncCallback;
import com.cyrilin.game.engine.resource.manager.ResourceManager;

import come.halloween.game.utils.GameUtils;

import java.util.List;

import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.SpriteBackground;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.entity.text.TextOptions;
import org.andengine.opengl.font.Font;
import org.andengine.util.HorizontalAlign;

public class SplashScene extends GameUtils {
	
	ResourceManager mResourceManager;
	
	public SplashScene(ResourceManager mResourceManager){
		this.mResourceManager = mResourceManager;
	}
	
	public Scene getScene(){
		mResourceManager.getGamePrefrence().setTag(SPLASH_SCREEN_TAG);
		Scene splashScene = new Scene();
		splashScene.setBackground(getSpriteBackgroud());
		splashScene.attachChild(getAppName());
		final IAsyncCallback callback = new IAsyncCallback() {
			//this is method for heavy work
			public void workToDo() {
				mResourceManager.loadOtherGraphicalSpites();
				IS_SOUND_ENABLE  = mResourceManager.getGamePrefrence().isSoundEnabled();
				IS_MUSIC_ENABLE  = mResourceManager.getGamePrefrence().isMusicEnabled();
				List<Integer> list = mResourceManager.getDbOperation().getAll();
				// getAll is read as coins, lives and bombs at indexes 0, 1 and 2; when it is null
				// or empty the counters keep their existing values.
				if(list!=null&& list.size()>0){
				    NUMBER_OF_BOMB = list.get(2);
				    NUMBER_OF_LIFE = list.get(1);
				    NUMBER_OF_COIN = list.get(0);
				}
				// Unlock flags for backgrounds 1 to 4, read by number from the preferences.
				IS_BG_ONE_UNLOCK   = mResourceManager.getGamePrefrence().getBgStatus(1);
				IS_BG_TWO_UNLOCK   = mResourceManager.getGamePrefrence().getBgStatus(2);
				IS_BG_THREE_UNLOCK = mResourceManager.getGamePrefrence().getBgStatus(3);
				IS_BG_FOUR_UNLOCK  = mResourceManager.getGamePrefrence().getBgStatus(4);
			}
			
			//here the callback is for work after the heavy work is done.
			public void onComplete() {
				Scene homeScene = new HomeScreenScene(mResourceManager).getScene();
				mResourceManager.getGameActivity().getEngine().setScene(homeScene);
			}
		};
		// The loader is started on the UI thread, and getScene returns the splash scene at once
		// without waiting for the work.
		mResourceManager.getGameActivity().runOnUiThread(new Runnable() {
			public void run() {
				new AsyncTaskLoader().execute(callback);
			}
		});
		return splashScene;
	}
	
	private SpriteBackground getSpriteBackgroud() {
		return new SpriteBackground(new Sprite(0, 0,
						mResourceManager.getBackgroundRegion(),
						mResourceManager.getVertexBufferObjectManager()));
	}
	
	private Text getAppName(){
		Font font = mResourceManager.getSplashScreenFont();
		return new Text(120, 350, font, mResourceManager.getGameActivity().getResources().getString(R.string.app_name),new TextOptions(HorizontalAlign.CENTER),mResourceManager.getVertexBufferObjectManager());
	}
}
