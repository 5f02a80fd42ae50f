/*
 * Drives LoadingText with the test base's clock and checks that it adds one Text per letter of
 * "Loading" at y 400, then flashes them from black back to white one after another.
 */
package com.cyrilin.game.engine.custom.sprites;

import static org.junit.Assert.*;

import com.cyrilin.host.ninja.thanksgiving.game.GameTestBase;

import org.andengine.entity.scene.Scene;
import org.andengine.entity.text.Text;
import org.junit.Test;

public class LoadingTextTest extends GameTestBase {

	@Test
	public void lettersFlashBlackToWhiteInTurnWithoutEnd() throws Exception {
		start();
		Scene scene = scene();
		int before = scene.getChildCount();
		new LoadingText(100, 400, activity.getGameResource(), scene);
		java.util.List<Text> letters = children(scene, Text.class, t -> t.getY() == 400);
		assertEquals(before + 7, scene.getChildCount());
		assertEquals("Loading", letters.stream().map(t -> t.getText().toString()).reduce("", String::concat));
		// Letters start 20 px right of the given x and sit 20 px apart, so x 100 gives 120 for the
		// first letter and 120 + 6 × 20 = 240 for the seventh.
		assertEquals(120, letters.get(0).getX(), 0);
		assertEquals(240, letters.get(6).getX(), 0);

		// After 0.1 s the first letter is part way between black and white, while the second is
		// still plain white.
		pass(0.1);
		float grey = letters.get(0).getColor().getRed();
		assertTrue(grey > 0 && grey < 1);
		assertEquals(1, letters.get(1).getColor().getRed(), 0);
		// By 0.3 s the first letter is white again and the second has begun its flash.
		pass(0.2);
		assertEquals(1, letters.get(0).getColor().getRed(), 0);
		assertTrue(letters.get(1).getColor().getRed() < 1);
		// After a round of seven the first letter flashes again.
		pass(1.2);
		assertTrue(letters.get(0).getColor().getRed() < 1);
	}
}
