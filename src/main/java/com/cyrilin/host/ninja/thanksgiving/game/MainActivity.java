/*
 * Runs the game in an AndEngine activity. It builds the engine options, puts the render surface
 * inside a FrameLayout, loads resources, starts on a splash scene and offers other apps in a
 * dialog. A screen tag stored in default shared preferences links the parts.
 * onSharedPreferenceChanged reacts to it by adding or removing the gallery view and two MoPub
 * banners, and onBackPressed reads it to decide where Back leads. Resume, pause and destroy are
 * passed on to AddManagerOffline and the banners.
 */
package com.cyrilin.host.ninja.thanksgiving.game;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.ad.manager.updated.AddManagerOffline;
import com.cyrilin.game.core.view.dialogs.CustomDialogExit;
import com.cyrilin.game.core.views.GalleryView;
import com.cyrilin.game.engine.resource.manager.ResourceManager;
import com.cyrilin.game.engine.scene.HomeScreenScene;
import com.cyrilin.game.engine.scene.PauseScreenScene;
import com.cyrilin.game.engine.scene.ScoreScene;
import com.cyrilin.game.engine.scene.SplashScene;
import com.mopub.mobileads.MoPubView;

import come.halloween.game.utils.EngineProvider;
import come.halloween.game.utils.GameUtils;

import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.view.RenderSurfaceView;
import org.andengine.ui.IGameInterface;
import org.andengine.ui.activity.BaseGameActivity;

public class MainActivity extends BaseGameActivity implements
		SharedPreferences.OnSharedPreferenceChangeListener {

	/**
	 * The camera size is copied from GameUtils when the activity is constructed, so later changes
	 * to GameUtils do not reach it.
	 */
	private int CAMERA_WIDTH = GameUtils.CAMERA_WIDTH;
	private int CAMERA_HEIGHT = GameUtils.CAMERA_HEIGHT;
	/**
	 * Holds the gallery view taken in onCreateScene. It is attached to frameLayout only when the
	 * tag becomes LOCATION_VIEW_TAG.
	 */
	private View mView;
	/**
	 * Set to this in onCreateEngineOptions, the first of these engine callbacks to run, and used
	 * as the Context by the later ones.
	 */
	private BaseGameActivity activity;
	private ResourceManager mResourceManager;
	private ScoreScene mScoreScene;
	private FrameLayout frameLayout;
	/**
	 * Both banners are inflated from the same layout with the same ad unit. They are attached only
	 * by addBanner and addLowerBanner on tag changes.
	 */
	private MoPubView banner;
	private MoPubView lowerbanner;
	private String bannerAdUnit = "YOUR_MOPUB_BANNER_AD_UNIT_ID";
	
	private GalleryView mGallaryView;
	@Override
	public EngineOptions onCreateEngineOptions() {
		activity = this;
		EngineOptions engineOptions = new EngineProvider(activity,
				CAMERA_WIDTH, CAMERA_HEIGHT).getEngineOption();
		engineOptions.getRenderOptions().setDithering(true);
		return engineOptions;

	}

	@Override
	protected void onSetContentView() {
		frameLayout = new FrameLayout(activity);
		FrameLayout.LayoutParams frameLayoutLayoutParams = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.MATCH_PARENT,
				FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER);

		// This override replaces the base one, so it must create mRenderSurfaceView and bind it to
		// mEngine itself, with this activity as the renderer callback.
		this.mRenderSurfaceView = new RenderSurfaceView(this);
		mRenderSurfaceView.setRenderer(mEngine, this);
		AddManagerOffline.getInstance(this);

		final FrameLayout.LayoutParams surfaceViewLayoutParams = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.MATCH_PARENT,
				FrameLayout.LayoutParams.MATCH_PARENT);

		surfaceViewLayoutParams.gravity = Gravity.CENTER;

		LayoutInflater inflater = (LayoutInflater) this
				.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);

		 // Inflated with a null parent, so the banner gets its position from the layout params
		 // that addBanner or addLowerBanner supply.
		 banner = (MoPubView) inflater.inflate(R.layout.banner_add, null, false);
		 banner.setAdUnitId(bannerAdUnit);
		 banner.loadAd();

		 lowerbanner = (MoPubView) inflater.inflate(R.layout.banner_add, null, false);
		 lowerbanner.setAdUnitId(bannerAdUnit);
		 lowerbanner.loadAd();

		// Only the render surface is attached at start. The banners and the gallery view are
		// layered over it later.
		frameLayout.addView(mRenderSurfaceView, surfaceViewLayoutParams);

		setContentView(frameLayout, frameLayoutLayoutParams);

		// This dialog is shown each time the content view is set up. "ok" opens more apps through
		// AddManagerOffline, and "skip" just closes it.
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Try other free apps?");
		builder.setIcon(R.drawable.icon);
		// The positive button click listener.
		builder.setPositiveButton("ok", new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int id) {
				AddManagerOffline.getInstance(MainActivity.this).showMoreApps();

			}

		});
		// This is a negative button click listener.
		builder.setNegativeButton("skip", new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int id) {
				// nothing to do, the dialog closes by itself
			}
		});
		// Create the dialog and show it
		AlertDialog dialog = builder.create();
		dialog.show();

	}

	/**
	 * Static Context assigned in onCreateResources, so it is null before then.
	 */
	public static Context contextOfApplication;

	public static Context getContextOfApplication() {
		return contextOfApplication;
	}

	@Override
	public void onCreateResources(
			IGameInterface.OnCreateResourcesCallback pOnCreateResourcesCallback)
			throws Exception {
		// Listening on the default preferences lets tag writes stored there reach
		// onSharedPreferenceChanged.
		SharedPreferences sharedPref = PreferenceManager
				.getDefaultSharedPreferences(activity);
		sharedPref
		.registerOnSharedPreferenceChangeListener(this);
		mResourceManager = new ResourceManager(activity);
		// GalleryView needs the ResourceManager, so it is built right after it.
		mGallaryView = new GalleryView(mResourceManager);
		pOnCreateResourcesCallback.onCreateResourcesFinished();
		// This is assigned after the engine is told resources are finished, so code run from that
		// callback could still see it null.
		contextOfApplication = getApplicationContext();
	}

	@Override
	public void onCreateScene(
			IGameInterface.OnCreateSceneCallback pOnCreateSceneCallback)
			throws Exception {
			// The gallery view is only taken here, not attached, so the splash scene is shown
			// alone first.
			mView = mGallaryView.getView();

		pOnCreateSceneCallback.onCreateSceneFinished(new SplashScene(
				mResourceManager).getScene());
	}

	@Override
	public void onPopulateScene(Scene pScene,
			IGameInterface.OnPopulateSceneCallback pOnPopulateSceneCallback)
			throws Exception {
		pOnPopulateSceneCallback.onPopulateSceneFinished();

	}
	
	/**
	 * Resume, pause and destroy go to AddManagerOffline after the base class has handled them.
	 */
	@Override
	protected synchronized void onResume() {
		super.onResume();
		AddManagerOffline.getInstance(activity).resume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		AddManagerOffline.getInstance(activity).pause();
	}

	public ResourceManager getGameResource() {
		return mResourceManager;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		PreferenceManager.getDefaultSharedPreferences(activity)
		.unregisterOnSharedPreferenceChangeListener(this);
		AddManagerOffline.getInstance(activity).destroy();
		// Both banners are destroyed whether or not they were ever attached to frameLayout.
		banner.destroy();
		lowerbanner.destroy();
	}

	int counter = 0;
	/**
	 * Counts Back presses for the log line only.
	 */
	int counter_back = 0;
	@Override
	public void onBackPressed() {
		Log.e("back pressed times ->", " "+(++counter_back));
		// The sounds are loaded with the splash, so Back on the splash plays none.
		if (GameUtils.IS_SOUND_ENABLE && mResourceManager.getGameSound() != null) {
			mResourceManager.getGameSound()
					.play();
		}
		// The stored tag picks the action. Splash finishes the activity and the menu asks to exit.
		// Level, setting, finish, score and tag 12 return to a new home scene. Play opens a pause
		// child scene, and the gallery tags hand Back to the gallery.
		int tag = mResourceManager.getGamePrefrence().getTag();

		switch (tag) {
		case GameUtils.SPLASH_SCREEN_TAG:
			// finish() does not end this method, so the ad call after it still runs.
			finish();
			AddManagerOffline.getInstance(this).showAdds();
			break;

		case GameUtils.MENU_SCREEN_TAG:
			new CustomDialogExit(mResourceManager).show();
			break;

		case GameUtils.LEVEL_SCREEN_TAG:
			mEngine.setScene(new HomeScreenScene(mResourceManager).getScene());
			AddManagerOffline.getInstance(this).showAdds();
			break;

		case GameUtils.SETTING_SCREEN_TAG:
			mEngine.setScene(new HomeScreenScene(mResourceManager).getScene());
			AddManagerOffline.getInstance(this).showAdds();
			break;
		case GameUtils.FINISH_SCREEN_TAG:
			mEngine.setScene(new HomeScreenScene(mResourceManager).getScene());
			AddManagerOffline.getInstance(this).showAdds();
			break;

		case GameUtils.PLAY_SCREEN_TAG:
			mResourceManager.pauseMusic();
			// The arguments false, true, true keep the game scene drawn beneath the pause scene
			// but block its updates and touches.
			mEngine.getScene().setChildScene(
					new PauseScreenScene(mResourceManager).getScene(), false,
					true, true);

			break;

		case GameUtils.PLAY_SCREEN_DIALOG_TAG:
			if (GameUtils.IS_MUSIC_ENABLE) {
				mResourceManager.playMusic();
			}
			// The tag returns to PLAY_SCREEN_TAG, so the next Back pauses again.
			mResourceManager.getGamePrefrence().setTag(GameUtils.PLAY_SCREEN_TAG);
			// Clearing the child scene removes the pause overlay, so the game scene updates again.
			mEngine.getScene().clearChildScene();
			AddManagerOffline.getInstance(this).showAdds();
			break;

		case GameUtils.LOCATION_VIEW_TAG:
			mGallaryView.handleback();
			AddManagerOffline.getInstance(this).showAdds();
			break;
		case GameUtils.OTHER_ITEM_VIEW_TAG:
			mGallaryView.handleback();
			AddManagerOffline.getInstance(this).showAdds();
			break;
		case GameUtils.SCORE_VIEW_TAG:
			Log.e("is here on score", "yes");
			mEngine.setScene(new HomeScreenScene(mResourceManager).getScene());
			AddManagerOffline.getInstance(this).showAdds();
			break;
		// Tag 12 is handled exactly like SCORE_VIEW_TAG.
		case 12:
			Log.e("is here on score", "yes");
			mEngine.setScene(new HomeScreenScene(mResourceManager).getScene());
			AddManagerOffline.getInstance(this).showAdds();
			break;
		default:
			break;
		}

	}

	@Override
	public synchronized void onPauseGame() {
		super.onPauseGame();
		if (mEngine != null) {

			try {
				if (mResourceManager != null
						&& mResourceManager.getGamePrefrence() != null  && GameUtils.IS_MUSIC_ENABLE) {
					if (mResourceManager.getGamePrefrence().getTag() == GameUtils.PLAY_SCREEN_TAG) {
						mResourceManager.pauseMusic();
						mEngine.getScene().setChildScene(
								new PauseScreenScene(mResourceManager)
										.getScene(), false, true, true);

					}
				}
			} catch (Exception e) {

			}

		}

	}

	@Override
	public void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
		
		// Only the tag key is handled, and the new tag, which defaults to 0, decides which
		// overlays frameLayout holds.
		if (key.equalsIgnoreCase("tag")) {
			switch (prefs.getInt("tag", 0)) {
			case GameUtils.MENU_SCREEN_TAG:
				// Menu: the gallery adapters are refreshed, the gallery view is dropped and both
				// banners are put back at top and bottom. Each banner is removed first because
				// addView throws if the view already has a parent.
				mGallaryView.updateAdaprotes();
				if (mView != null) {
					frameLayout.removeView(mView);
				}
				if(banner != null && lowerbanner != null){
				frameLayout.removeView(banner);
				frameLayout.removeView(lowerbanner);
				addBanner(banner);
				addLowerBanner(lowerbanner);
				}
				break;
			case GameUtils.PLAY_SCREEN_TAG:
				// Play: music restarts if it is enabled, and the gallery view and both banners
				// come off the game surface.
				if (GameUtils.IS_MUSIC_ENABLE) {
					mResourceManager.playMusic();
				}
				if (mView != null) {
					frameLayout.removeView(mView);
					
				}if(frameLayout.getChildCount()>0){
					frameLayout.removeView(banner);
					}
				frameLayout.removeView(lowerbanner);
				break;
			case GameUtils.PLAY_SCREEN_DIALOG_TAG:
				// pause
				mResourceManager.pauseMusic();
				break;
			case GameUtils.LOCATION_VIEW_TAG:
				// Location view: the gallery shows the larger of this run's score and the stored
				// high score, so 40 against 25 shows 40. The run's score and its miss count are
				// then set back to zero.
				int highscore = mResourceManager.getDbOperation().getScore();
				if (GameUtils.CURRENT_SCORE > highscore) {
					mGallaryView.updateScore(GameUtils.CURRENT_SCORE);
				} else {
					mGallaryView.updateScore(highscore);
				}
				GameUtils.CURRENT_SCORE = 0;
				GameUtils.MISSED_COUNT = 0;
				mGallaryView.updateCoin();
				// The banners come off only when mView is non-null. mView is then added again on
				// top of everything, filling the screen.
				if(mView!=null){
					frameLayout.removeView(mView);
					if(frameLayout.getChildCount()>0){
						frameLayout.removeView(lowerbanner);
						frameLayout.removeView(banner);
					}
				}
				addView(mView);
				break;
			case GameUtils.OTHER_ITEM_VIEW_TAG:
				// Other item view: the layout stays as it is.
				break;
			case GameUtils.SCORE_VIEW_TAG:
				// Score view: the same as the menu case, but without refreshing the adapters.
				if (mView != null) {
					frameLayout.removeView(mView);
				}
				if(banner != null && lowerbanner != null){
					frameLayout.removeView(banner);
					frameLayout.removeView(lowerbanner);
					addBanner(banner);
					addLowerBanner(lowerbanner);
				}
				break;
				
			default:
				// Any other tag: the gallery view and both banners are removed, as in play, but
				// music is left alone.
				if (mView != null) {
					frameLayout.removeView(mView);
					
				}if(frameLayout.getChildCount()>0){
					frameLayout.removeView(banner);
					}
				frameLayout.removeView(lowerbanner);
				break;
			}
		}
	}
	
	 private void addView(View view) {
		 
		 // Failures here are caught and only printed, for example when the view still has a
		 // parent.
		 try {
				FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
						FrameLayout.LayoutParams.MATCH_PARENT,
					
						FrameLayout.LayoutParams.MATCH_PARENT, Gravity.TOP);
				frameLayout.addView(view, layoutParams);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	 
	 private void addBanner(View view) {
		// Top banner: full width, its own height, pinned to the top edge over the render surface.
		FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.MATCH_PARENT,
				FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP);
		frameLayout.addView(view, layoutParams);

    }
	 
	 private void addLowerBanner(View view) {
			// Lower banner: the same as the top one, but pinned to the bottom edge.
			FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
					FrameLayout.LayoutParams.MATCH_PARENT,
					FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
			frameLayout.addView(view, layoutParams);

	    }

}
