package com.cyrilin.host.ninja.thanksgiving.game;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.preference.PreferenceManager;

import org.andengine.entity.scene.Scene;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
	@Test
	public void start() throws Exception {
		MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
		for (int i = 0; i < 500 && PreferenceManager.getDefaultSharedPreferences(a).getInt("tag", 0) != 1; i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		Scene s = a.getEngine().getScene();
		System.out.println("children " + s.getChildCount());
		assertEquals(1, PreferenceManager.getDefaultSharedPreferences(a).getInt("tag", 0));
	}
}
