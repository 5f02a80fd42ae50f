package com.cyrilin.host.ninja.thanksgiving.game;

import static org.robolectric.Shadows.shadowOf;

import org.andengine.entity.Entity;
import org.andengine.entity.text.Text;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Starts the game as Android does and prints what it shows until loading has ended. Run by the
 * README's start command, not by the test suite.
 */
public class GameLauncher extends GameTestBase {

	private void print(String screen) {
		System.out.println(screen + " (tag " + tag() + "):");
		printTexts(scene());
	}

	private static void printTexts(Entity entity) {
		if (entity instanceof Text) {
			System.out.println("  text \"" + ((Text) entity).getText() + "\" at " + entity.getX() + ", " + entity.getY());
		}
		for (int i = 0; i < entity.getChildCount(); i++) {
			printTexts(entity.getChildByIndex(i));
		}
	}

	@Test
	public void launch() throws Exception {
		launchOnSplash();
		System.out.println("Dialog: " + shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
		print("Splash scene");
		finishLoading();
		print("Home scene");
		for (int i = 0; i < frame().getChildCount(); i++) {
			System.out.println("  view: " + frame().getChildAt(i).getClass().getSimpleName());
		}
	}
}
