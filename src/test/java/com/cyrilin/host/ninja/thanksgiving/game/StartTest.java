/*
 * Launches the game and checks the engine options, the splash and its "other apps" dialog, then
 * the home screen with its banners. Holding back the loading task keeps the splash up until
 * finishLoading runs it. A second test stores progress, tears the activity down and starts it
 * again to show that the values come back from storage.
 */
package com.cyrilin.host.ninja.thanksgiving.game;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.view.WindowManager;


import come.halloween.game.utils.GameUtils;

import org.andengine.engine.options.EngineOptions;
import org.andengine.opengl.view.RenderSurfaceView;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

public class StartTest extends GameTestBase {

	@Test
	public void startShowsTheDialogTheSplashAndThenHome() throws Exception {
		// Loading is held back, so the splash tag and the dialog can be checked before home opens.
		launchOnSplash();
		EngineOptions options = activity.getEngine().getEngineOptions();
		assertEquals(800, options.getCamera().getWidth(), 0);
		assertEquals(480, options.getCamera().getHeight(), 0);
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
		assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
		assertTrue(frame().getChildAt(0) instanceof RenderSurfaceView);
		// The menu background's size is read from game/menu.jpg.
		assertEquals(800, activity.getGameResource().getBackgroundRegion().getWidth(), 0);
		assertEquals(480, activity.getGameResource().getBackgroundRegion().getHeight(), 0);

		// The splash: tag 0 with the app name, until loading ends.
		assertEquals(GameUtils.SPLASH_SCREEN_TAG, tag());
		assertNotNull(findText(scene(), activity.getString(R.string.app_name)));

		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		assertEquals("Try other free apps?", shadowOf(dialog).getTitle().toString());
		// The positive button reaches showMoreApps, which the ad stub logs; 0.1 s of looper time
		// lets the dialog close.
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		pass(0.1);
		assertFalse(dialog.isShowing());
		assertTrue(ShadowLog.getLogsForTag("AddManagerOffline").stream().anyMatch(l -> l.msg.startsWith("showMoreApps")));

		finishLoading();
		assertNotNull(findText(scene(), "Play"));
		assertNotNull(findText(scene(), "Quick Play"));
		assertNotNull(findText(scene(), "Score"));
		// Home lays two banners over the game.
		assertEquals(2, banners());
	}

	@Test
	public void progressIsReadBackAtTheNextStart() throws Exception {
		start();
		GameUtils.NUMBER_OF_COIN = 21;
		GameUtils.NUMBER_OF_LIFE = 2;
		GameUtils.NUMBER_OF_BOMB = 3;
		GameUtils.IS_SOUND_ENABLE = false;
		// Writes the changed values to storage before the activity is torn down.
		activity.getGameResource().getGamePrefrence().putPrefrences();
		controller.pause().stop().destroy();
		// The lifecycle calls reach the ad manager's resume, pause and destroy, each logged by the
		// stub.
		for (String call : new String[] { "resume", "pause", "destroy" }) {
			assertTrue(ShadowLog.getLogsForTag("AddManagerOffline").stream().anyMatch(l -> l.msg.startsWith(call)));
		}

		// Clears the static values, so after this start they can only come from storage. Music was
		// never turned off, so it reads back true.
		resetGameState();
		start();
		assertEquals(21, GameUtils.NUMBER_OF_COIN);
		assertEquals(2, GameUtils.NUMBER_OF_LIFE);
		assertEquals(3, GameUtils.NUMBER_OF_BOMB);
		assertFalse(GameUtils.IS_SOUND_ENABLE);
		assertTrue(GameUtils.IS_MUSIC_ENABLE);
	}
}
