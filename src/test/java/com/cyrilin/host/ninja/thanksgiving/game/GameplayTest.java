/*
 * Plays Quick Play through the touch and looper helpers of GameTestBase and checks cutting, coins,
 * misses, lives, bombs, pausing and the sound buttons. Game state is read from the static
 * GameUtils counters, the "tag" preference and scene children, which are picked out by texture
 * region, X position or type. JUnit runs the base class's @Before before watchPlayers, so the game
 * state is reset and then each MediaPlayer is recorded before start() creates any. Helpers such as
 * quickPlay and missFifty bring the game to a known screen before each test acts on it.
 */
package com.cyrilin.host.ninja.thanksgiving.game;

import static org.junit.Assert.*;

import android.media.MediaPlayer;
import android.view.MotionEvent;

import com.cyrilin.game.engine.custom.sprites.BombSprite;
import com.cyrilin.game.engine.custom.sprites.PumpkinAnimatedSprite;
import com.cyrilin.game.engine.ninjapath.Polygon;
import com.cyrilin.game.engine.resource.manager.ResourceManager;

import come.halloween.game.utils.GameUtils;

import java.util.ArrayList;
import java.util.List;

import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer;

public class GameplayTest extends GameTestBase {
	/**
	 * Every MediaPlayer created during the test, in creation order; musicPlaying takes the newest
	 * one as the game music.
	 */
	private final List<MediaPlayer> players = new ArrayList<MediaPlayer>();

	@Before
	public void watchPlayers() {
		ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
	}

	private ResourceManager resources() {
		return activity.getGameResource();
	}

	private boolean musicPlaying() {
		// Throws if no player has been created yet, so call it only after start().
		return players.get(players.size() - 1).isPlaying();
	}

	private void quickPlay() throws Exception {
		start();
		tapText("Quick Play");
		assertEquals(GameUtils.PLAY_SCREEN_TAG, tag());
	}

	/**
	 * Pumpkins above the bottom of the 480-high camera. A cut pumpkin is parked at exactly Y 480,
	 * so it doesn't count.
	 */
	private List<PumpkinAnimatedSprite> flying() {
		return children(scene(), PumpkinAnimatedSprite.class, p -> p.getY() < 480);
	}

	/** Lets time pass until a pumpkin flies fully on screen, and gives it. */
	private PumpkinAnimatedSprite waitForPumpkinOnScreen() {
		// Runs up to 500 steps of 0.02 s, which is 10 s of game time. The band of Y above 50 with
		// the bottom edge under 400 keeps the whole sprite clear of both edges, so a swipe through
		// its middle lies on screen.
		for (int i = 0; i < 500; i++) {
			pass(0.02);
			List<PumpkinAnimatedSprite> shown = children(scene(), PumpkinAnimatedSprite.class, p -> p.getY() > 50 && p.getY() + p.getHeight() < 400);
			if (!shown.isEmpty()) {
				return shown.get(0);
			}
		}
		throw new AssertionError("no pumpkin flew on screen");
	}

	private void swipeAcross(float x1, float x2, float y) {
		touch(MotionEvent.ACTION_DOWN, x1, y);
		// Moves in steps of 10 from x1; the last step can stop short of x2, which is why the UP is
		// sent at x2. For example, 100 to 260 sends 17 moves.
		for (float x = x1; x <= x2; x += 10) {
			touch(MotionEvent.ACTION_MOVE, x, y);
		}
		touch(MotionEvent.ACTION_UP, x2, y);
	}

	@Test
	public void quickPlayShowsTheGame() throws Exception {
		start();
		assertNull(findText(scene(), "Coins"));
		tapText("Quick Play");
		assertEquals(GameUtils.PLAY_SCREEN_TAG, tag());
		// All five pumpkins and the bomb button are attached when play opens, before any has been
		// thrown.
		assertEquals(5, children(scene(), PumpkinAnimatedSprite.class, p -> true).size());
		assertEquals(1, children(scene(), BombSprite.class, b -> true).size());
		assertEquals("Coins : 0 $", findText(scene(), "Coins").getText().toString());
		assertNotNull(findText(scene(), "Score : 0"));
		assertNotNull(findText(scene(), "Missed : 0"));
		// Background 0 is the chosen one by default, not the menu background.
		assertNotSame(resources().getBackgroundRegion(), ((org.andengine.entity.scene.background.SpriteBackground) scene().getBackground()).getSprite().getTextureRegion());
		// Only the render view is there: no banner is laid over play, while the home screen has
		// two.
		assertEquals(1, frame().getChildCount());
		assertTrue(musicPlaying());
		// Each waits at most 2.5 s before its first throw.
		for (int i = 0; i < 26 && flying().isEmpty(); i++) {
			pass(0.1);
		}
		// 26 steps of 0.1 s reach 2.6 s, just past the longest wait before a first throw.
		assertFalse(flying().isEmpty());
	}

	@Test
	public void swipeCutsAPumpkinAndItsCoinIsCollected() throws Exception {
		quickPlay();
		PumpkinAnimatedSprite pumpkin = waitForPumpkinOnScreen();
		// The swipe may cut more than this pumpkin, so the cut count is taken as how many leave
		// flight. Touches pass no time, so no pumpkin enters flight between the two counts.
		int before = flying().size();
		// The swipe runs through the middle of the pumpkin and 40 units past each side of it.
		float y = pumpkin.getY() + pumpkin.getHeight() / 2;
		swipeAcross(pumpkin.getX() - 40, pumpkin.getX() + pumpkin.getWidth() + 40, y);

		// Others on the swipe's line are cut too; a cut one waits below the screen.
		assertEquals(480, pumpkin.getY(), 0);
		int cut = before - flying().size();
		assertEquals(cut, GameUtils.CURRENT_SCORE);
		assertNotNull(findText(scene(), "Score : " + cut));
		Scene game = scene();
		// Layers: four blood spots a cut, then the first layer with the white path and two halves a cut.
		assertEquals(4 * cut, game.getChildByIndex(0).getChildCount());
		List<Polygon> path = children(game.getChildByIndex(1), Polygon.class, p -> true);
		assertFalse(path.isEmpty());
		// Colour parts run from 0 to 1, so their product is 1 only when all three are 1, which is
		// white.
		assertEquals(1, path.get(0).getColor().getRed() * path.get(0).getColor().getGreen() * path.get(0).getColor().getBlue(), 0);
		assertEquals(2 * cut, children(game.getChildByIndex(1), Sprite.class, p -> true).size());

		pass(0.5);
		// The first sprite using the coin region. Tapping one coin adds exactly one coin, whatever
		// the number of cuts.
		Sprite coin = children(game, Sprite.class, c -> c.getTextureRegion() == resources().getCoinRegion()).get(0);
		tap(coin);
		assertEquals(1, GameUtils.NUMBER_OF_COIN);
		assertEquals("Coins : 1 $", findText(game, "Coins").getText().toString());
		// The score is already stored under "lastscore" while play goes on, with no finish screen
		// involved.
		assertEquals(cut, android.preference.PreferenceManager.getDefaultSharedPreferences(activity).getInt("lastscore", 0));
	}

	/** Lets pumpkins fall uncut until the finish dialog opens at 50 misses. */
	private Scene missFifty() {
		// One second a step, up to 150 s. The check at each step fails the test if any other
		// screen opens before the finish dialog.
		for (int i = 0; i < 150 && tag() != GameUtils.FINISH_SCREEN_TAG; i++) {
			assertEquals(GameUtils.PLAY_SCREEN_TAG, tag());
			pass(1);
		}
		// Two pumpkins may fall out in the same frame; each miss from 50 on opens the dialog again.
		assertTrue(GameUtils.MISSED_COUNT >= 50);
		assertNotNull(findText(scene(), "Missed : " + GameUtils.MISSED_COUNT + "/50"));
		// Opening the finish dialog stops the music.
		assertFalse(musicPlaying());
		// The finish dialog is the child scene of the game scene.
		return scene().getChildScene();
	}

	@Test
	public void aLifeAtFiftyMissesGoesOnWithTheGame() throws Exception {
		quickPlay();
		// Set after play starts, so the dialog's "2 Lifes" text comes from this value.
		GameUtils.NUMBER_OF_LIFE = 2;
		Scene finish = missFifty();
		assertNotNull(findText(finish, "You have 2 Lifes"));
		// Tapping the life sprite spends one life (2 to 1), closes the dialog and restarts the
		// miss count.
		tap(children(finish, Sprite.class, s -> s.getTextureRegion() == resources().getLife()).get(0));
		assertEquals(GameUtils.PLAY_SCREEN_TAG, tag());
		assertNull(scene().getChildScene());
		// Counted again from 0: the game has run a moment since.
		assertTrue(GameUtils.MISSED_COUNT < 3);
		assertEquals(1, GameUtils.NUMBER_OF_LIFE);
		assertNotNull(findText(scene(), "Missed : " + GameUtils.MISSED_COUNT + "/50"));
		assertTrue(musicPlaying());
		// Five more seconds stay on the play screen, so the count did restart rather than reopen
		// the dialog at 50.
		pass(5);
		assertEquals(GameUtils.PLAY_SCREEN_TAG, tag());
	}

	@Test
	public void withoutLivesTheCountdownEndsOnTheScoreDialog() throws Exception {
		quickPlay();
		// Known numbers, so the score dialog and the saved values can be compared with them.
		GameUtils.CURRENT_SCORE = 12;
		GameUtils.NUMBER_OF_COIN = 7;
		GameUtils.NUMBER_OF_BOMB = 3;
		Scene finish = missFifty();
		// With no life left, the tap leaves this same dialog open while its countdown runs.
		tap(children(finish, Sprite.class, s -> s.getTextureRegion() == resources().getLife()).get(0));
		assertSame(finish, scene().getChildScene());
		// The countdown text is found by its X of 385.
		Text countdown = children(finish, Text.class, t -> t.getX() == 385).get(0);
		int counted = Integer.parseInt(countdown.getText().toString());
		// 1.1 s is enough for at least one one-second step of the countdown.
		pass(1.1);
		assertTrue(Integer.parseInt(countdown.getText().toString()) < counted);
		// Five more seconds end the countdown and put the score dialog in place of the finish
		// dialog.
		pass(5);
		Scene score = scene().getChildScene();
		assertNotSame(finish, score);
		assertNotNull(findText(score, "Score    12"));
		assertNotNull(findText(score, "Coins    7 $"));
		tap(children(score, Sprite.class, s -> s.getTextureRegion() == resources().getMenuButtonRegion()).get(0));
		assertEquals(GameUtils.MENU_SCREEN_TAG, tag());
		// Coins 7 come first and bombs 3 last, with 0 lives between them.
		assertEquals(java.util.Arrays.asList(7, 0, 3), resources().getDbOperation().getAll());
		assertEquals(12, resources().getDbOperation().getScore());
	}

	/** The bomb button, and the bomb it throws. */
	private BombSprite bomb() {
		// The bomb button is the only BombSprite; the bomb it throws is the button's
		// AnimatedSprite child, and the count text is also a child of the button.
		return children(scene(), BombSprite.class, b -> true).get(0);
	}

	@Test
	public void theBombCutsEveryPumpkinInFlight() throws Exception {
		quickPlay();
		GameUtils.NUMBER_OF_BOMB = 2;
		while (flying().size() < 4) {
			pass(0.1);
		}
		// A second tap within the first one's bounce throws no second bomb.
		press(bomb());
		tap(bomb());
		// The count falls from 2 to 1, so the press and the tap together threw exactly one bomb.
		assertEquals(1, GameUtils.NUMBER_OF_BOMB);
		assertNotNull(findText(bomb(), "1"));
		AnimatedSprite thrown = children(bomb(), AnimatedSprite.class, a -> true).get(0);
		List<PumpkinAnimatedSprite> inFlight = flying();
		// Each step keeps the snapshot taken before it, so when the score first rises, inFlight
		// holds the pumpkins the bomb hit. There are at most 100 steps of 0.02 s, which is 2 s.
		for (int i = 0; i < 100 && GameUtils.CURRENT_SCORE == 0; i++) {
			inFlight = flying();
			pass(0.02);
		}
		assertTrue(GameUtils.CURRENT_SCORE > 0);
		for (PumpkinAnimatedSprite pumpkin : inFlight) {
			assertEquals(480, pumpkin.getY(), 0);
		}
		assertEquals(1, thrown.getCurrentTileIndex());
		pass(1);
		// Back out of sight on its first frame, ready for the next tap.
		assertEquals(-2000, thrown.getX(), 0);
		assertEquals(0, thrown.getCurrentTileIndex());
	}

	@Test
	public void withoutBombsTheButtonDoesNothing() throws Exception {
		quickPlay();
		tap(bomb());
		pass(2);
		assertEquals(0, GameUtils.NUMBER_OF_BOMB);
		assertEquals(0, GameUtils.CURRENT_SCORE);
		// Without bombs the thrown sprite stays parked at X -2000.
		assertEquals(-2000, children(bomb(), AnimatedSprite.class, a -> true).get(0).getX(), 0);
	}

	private Sprite pauseButton() {
		return children(scene(), Sprite.class, s -> s.getTextureRegion() == resources().getPauseButtonRegion()).get(0);
	}

	@Test
	public void soundAndMusicButtonsToggle() throws Exception {
		quickPlay();
		// The sound and music buttons are told apart only by their X of 660 and 730; tile 1 shows
		// the off state.
		AnimatedSprite sound = children(scene(), AnimatedSprite.class, a -> a.getX() == 660).get(0);
		AnimatedSprite music = children(scene(), AnimatedSprite.class, a -> a.getX() == 730).get(0);
		tap(sound);
		assertEquals(1, sound.getCurrentTileIndex());
		assertFalse(GameUtils.IS_SOUND_ENABLE);
		tap(music);
		assertEquals(1, music.getCurrentTileIndex());
		assertFalse(GameUtils.IS_MUSIC_ENABLE);
		// Turning music off stops the player, and turning it on again plays it.
		assertFalse(musicPlaying());
		tap(music);
		assertTrue(GameUtils.IS_MUSIC_ENABLE);
		assertTrue(musicPlaying());
		tap(sound);
		assertEquals(0, sound.getCurrentTileIndex());
		assertTrue(GameUtils.IS_SOUND_ENABLE);
	}

	private Sprite dialogButton(Scene dialog, org.andengine.opengl.texture.region.ITextureRegion region) {
		return children(dialog, Sprite.class, s -> s.getTextureRegion() == region).get(0);
	}

	@Test
	public void pauseDialogPlayPauseAndMenu() throws Exception {
		quickPlay();
		tap(pauseButton());
		assertEquals(GameUtils.PLAY_SCREEN_DIALOG_TAG, tag());
		assertFalse(musicPlaying());
		Scene dialog = scene().getChildScene();
		// The first pumpkin's Y; three paused seconds must leave it unchanged.
		float[] before = { children(scene(), PumpkinAnimatedSprite.class, p -> true).get(0).getY() };
		pass(3);
		assertEquals(before[0], children(scene(), PumpkinAnimatedSprite.class, p -> true).get(0).getY(), 0);
		tap(dialogButton(dialog, resources().getPlayButtonRegion()));
		assertEquals(GameUtils.PLAY_SCREEN_TAG, tag());
		assertNull(scene().getChildScene());

		tap(pauseButton());
		// Inside the dialog the pause region marks a second button. It opens an overlay with one
		// child, whose play button resumes the game.
		tap(dialogButton(scene().getChildScene(), resources().getPauseButtonRegion()));
		Scene overlay = scene().getChildScene();
		assertEquals(1, overlay.getChildCount());
		tap(dialogButton(overlay, resources().getPlayButtonRegion()));
		assertEquals(GameUtils.PLAY_SCREEN_TAG, tag());
		assertNull(scene().getChildScene());

		GameUtils.NUMBER_OF_COIN = 4;
		tap(pauseButton());
		tap(dialogButton(scene().getChildScene(), resources().getMenuButtonRegion()));
		assertEquals(GameUtils.MENU_SCREEN_TAG, tag());
		// Leaving to the menu stores the coins, which sit first in getAll.
		assertEquals(4, (int) resources().getDbOperation().getAll().get(0));
		// The ad manager stub logs each call, so this shows that showAdds was reached.
		assertTrue(org.robolectric.shadows.ShadowLog.getLogsForTag("AddManagerOffline").stream().anyMatch(l -> l.msg.startsWith("showAdds")));
	}

	@Test
	public void backAndLeavingTheAppPauseTheGame() throws Exception {
		quickPlay();
		// A swipe is left open when Back opens the pause dialog, and its UP arrives under the
		// dialog.
		touch(MotionEvent.ACTION_DOWN, 100, 100);
		touch(MotionEvent.ACTION_MOVE, 110, 100);
		touch(MotionEvent.ACTION_MOVE, 120, 100);
		activity.onBackPressed();
		assertEquals(GameUtils.PLAY_SCREEN_DIALOG_TAG, tag());
		assertNotNull(scene().getChildScene());
		touch(MotionEvent.ACTION_UP, 130, 100);
		activity.onBackPressed();
		assertEquals(GameUtils.PLAY_SCREEN_TAG, tag());
		assertNull(scene().getChildScene());
		assertTrue(musicPlaying());
		// The swipe ended under the dialog: the next one draws nothing from its old points.
		touch(MotionEvent.ACTION_DOWN, 700, 400);
		touch(MotionEvent.ACTION_MOVE, 700, 400);
		assertTrue(children(scene().getChildByIndex(1), Polygon.class, p -> p.getVertexX()[2] == 700).isEmpty());

		// Pausing the activity opens the pause dialog, and resuming restarts the engine.
		controller.pause();
		assertEquals(GameUtils.PLAY_SCREEN_DIALOG_TAG, tag());
		assertNotNull(scene().getChildScene());
		controller.resume();
		assertTrue(activity.getEngine().isRunning());
	}

	@Test
	public void pathCutsOnlyWithAVertexInsideThePumpkin() throws Exception {
		start();
		// A fresh GameScene is built and set directly, without the menu.
		com.cyrilin.game.engine.scene.GameScene game = new com.cyrilin.game.engine.scene.GameScene(resources());
		activity.getEngine().setScene(game.getScene());
		PumpkinAnimatedSprite pumpkin = game.getPumpkinList().get(0);
		// Waits until the first pumpkin leaves its start Y of 480, then pins it at (300, 200) so
		// the path's vertices fall at known places.
		while (pumpkin.getY() == 480) {
			pass(0.1);
		}
		pumpkin.setPosition(300, 200);
		com.cyrilin.game.engine.ninjapath.NinjaPathSprite path = new com.cyrilin.game.engine.ninjapath.NinjaPathSprite(game);
		java.util.List<PumpkinAnimatedSprite> only = java.util.Collections.singletonList(pumpkin);
		path.drawPath(250, 260, 250, 250, only);
		// Up to the left edge: the vertex on it does not cut.
		path.drawPath(260, 300, 250, 250, only);
		assertEquals(0, GameUtils.CURRENT_SCORE);
		// X 301 is one unit inside the left edge at 300, so this vertex cuts: score 1 and the
		// pumpkin parked at Y 480.
		path.drawPath(300, 301, 250, 250, only);
		assertEquals(1, GameUtils.CURRENT_SCORE);
		assertEquals(480, pumpkin.getY(), 0);
	}
}
