package com.cyrilin.host.ninja.thanksgiving.game;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.mopub.mobileads.MoPubView;

import come.halloween.game.utils.GameUtils;

import java.time.Duration;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.shape.Shape;
import org.andengine.entity.text.Text;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * Starts MainActivity as Android does and plays it as a player: touches on the render view, time
 * passing on the main looper.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTestBase {
	protected ActivityController<MainActivity> controller;
	protected MainActivity activity;

	@Before
	public void resetGameState() {
		GameUtils.MISSED_COUNT = GameUtils.CURRENT_SCORE = 0;
		GameUtils.NUMBER_OF_BOMB = GameUtils.NUMBER_OF_COIN = GameUtils.NUMBER_OF_LIFE = 0;
		GameUtils.IS_BG_ONE_UNLOCK = GameUtils.IS_BG_TWO_UNLOCK = GameUtils.IS_BG_THREE_UNLOCK = GameUtils.IS_BG_FOUR_UNLOCK = 0;
		GameUtils.IS_SOUND_ENABLE = GameUtils.IS_MUSIC_ENABLE = true;
		// The music asset is a real file, but Robolectric's player needs to be told it can play.
		ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(60000, 0));
	}

	/** Launches the game and waits until loading has ended on the home scene. */
	protected void start() throws InterruptedException {
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		activity = controller.get();
		waitForTag(GameUtils.MENU_SCREEN_TAG);
	}

	private final java.util.List<Runnable> heldLoading = new java.util.ArrayList<Runnable>();

	/** Launches the game with its loading held back, so that the splash stays. */
	protected void launchOnSplash() {
		org.robolectric.shadows.ShadowPausedAsyncTask.overrideExecutor(heldLoading::add);
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		activity = controller.get();
	}

	/** Runs the held loading off the main thread and waits for the home scene. */
	protected void finishLoading() throws InterruptedException {
		Thread loader = new Thread(heldLoading.remove(0));
		loader.start();
		loader.join();
		waitForTag(GameUtils.MENU_SCREEN_TAG);
	}

	protected int tag() {
		return PreferenceManager.getDefaultSharedPreferences(activity).getInt("tag", 0);
	}

	protected void waitForTag(int tag) throws InterruptedException {
		for (int i = 0; i < 3000 && tag() != tag; i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	protected void pass(double seconds) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (seconds * 1000)));
	}

	protected Scene scene() {
		return activity.getEngine().getScene();
	}

	protected FrameLayout frame() {
		return (FrameLayout) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
	}

	/** The ad banners laid over the game. */
	protected int banners() {
		int banners = 0;
		for (int i = 0; i < frame().getChildCount(); i++) {
			banners += frame().getChildAt(i) instanceof MoPubView ? 1 : 0;
		}
		return banners;
	}

	/** Sends a touch at a point of the 800x480 camera to the render view. */
	protected void touch(int action, float x, float y) {
		View view = frame().getChildAt(0);
		long now = SystemClock.uptimeMillis();
		MotionEvent event = MotionEvent.obtain(now, now, action, x * view.getWidth() / 800f, y * view.getHeight() / 480f, 0);
		view.dispatchTouchEvent(event);
		event.recycle();
	}

	/** Taps the middle of a shape and lets its click effect end. */
	protected void tap(Shape shape) {
		press(shape);
		pass(0.5);
	}

	/** Touches the middle of a shape down and up, with no time passing. */
	protected void press(Shape shape) {
		float[] origin = shape.convertLocalToSceneCoordinates(0, 0);
		float x = origin[0] + shape.getWidth() / 2, y = origin[1] + shape.getHeight() / 2;
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
	}

	protected void tapText(String text) {
		tap(findText(scene(), text));
	}

	/** The scene's children of the given type that pass the test, in attach order. */
	public <T> java.util.List<T> children(Entity parent, Class<T> type, java.util.function.Predicate<T> test) {
		java.util.List<T> found = new java.util.ArrayList<T>();
		for (int i = 0; i < parent.getChildCount(); i++) {
			Entity child = parent.getChildByIndex(i);
			if (type.isInstance(child) && test.test(type.cast(child))) {
				found.add(type.cast(child));
			}
		}
		return found;
	}

	/** The first Text under the entity whose text starts with the given one, or null. */
	protected static Text findText(Entity entity, String text) {
		if (entity instanceof Text && ((Text) entity).getText().toString().startsWith(text)) {
			return (Text) entity;
		}
		for (int i = 0; i < entity.getChildCount(); i++) {
			Text found = findText(entity.getChildByIndex(i), text);
			if (found != null) {
				return found;
			}
		}
		return null;
	}
}
