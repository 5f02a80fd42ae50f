/*
 * Starts PolygonExample as an activity under Robolectric and checks the scene it sets. It expects
 * three polygons then a rectangle, the first being a red shape with eight vertices, and a
 * background whose green is 0.6274. It also expects an FPS line in the AndEngine log.
 */
package com.cyrilin.game.engine.ninjapath;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;

import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.Scene;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class PolygonExampleTest {

	@Test
	public void holdsThreePolygonsAndARectangleAndLogsFps() {
		PolygonExample example = Robolectric.buildActivity(PolygonExample.class).setup().get();
		Scene scene = example.getEngine().getScene();
		assertEquals(4, scene.getChildCount());
		// Children are read by index, so the order in which the example attaches them is part of
		// what is checked.
		Polygon cross = (Polygon) scene.getChildByIndex(0);
		assertEquals(8, cross.getVertexX().length);
		assertEquals(1, cross.getColor().getRed(), 0);
		assertEquals(0, cross.getColor().getGreen(), 0);
		assertTrue(scene.getChildByIndex(1) instanceof Polygon);
		assertTrue(scene.getChildByIndex(2) instanceof Polygon);
		assertTrue(scene.getChildByIndex(3) instanceof Rectangle);
		assertEquals(0.6274f, scene.getBackground().getColor().getGreen(), 0);
		// Advances the main looper by 1.1 s so that the FPS entry the test looks for has time to
		// be logged.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
		assertTrue(ShadowLog.getLogsForTag("AndEngine").stream().anyMatch(l -> l.msg.startsWith("FPS")));
	}
}
