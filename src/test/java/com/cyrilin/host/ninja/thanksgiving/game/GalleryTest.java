/*
 * Runs the whole game through GameTestBase and checks the screens reached from home. These are the
 * exit dialog, the score screen, buying and playing backgrounds, the item shop, and where Back
 * leads from each screen tag. Each case is set up by writing GameUtils' static counts, preferences
 * and the database directly. Results are read back from the same places and from the shown views.
 */
package com.cyrilin.host.ninja.thanksgiving.game;

import static org.junit.Assert.*;

import android.app.Dialog;
import android.preference.PreferenceManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.cyrilin.game.database.retrivers.DatabaseOperations;

import come.halloween.game.utils.GameUtils;

import org.andengine.entity.sprite.Sprite;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class GalleryTest extends GameTestBase {

	private View gallery() {
		// While the gallery is open it is the frame's last child.
		return frame().getChildAt(frame().getChildCount() - 1);
	}

	private TextView text(View parent, int id) {
		return (TextView) parent.findViewById(id);
	}

	/** The page of the pager whose text view of the given id shows the text. */
	private View page(int pagerId, int textId, String text) {
		// Pages are matched by their text, not their position, because a ViewPager keeps only the
		// pages near the current one as children. Callers page there with showPage first.
		ViewPager pager = (ViewPager) gallery().findViewById(pagerId);
		for (int i = 0; i < pager.getChildCount(); i++) {
			if (text(pager.getChildAt(i), textId).getText().toString().equals(text)) {
				return pager.getChildAt(i);
			}
		}
		throw new AssertionError("no page shows " + text);
	}

	private void showPage(int pagerId, int position) {
		((ViewPager) gallery().findViewById(pagerId)).setCurrentItem(position, false);
		pass(0.1);
	}

	private void click(View view) {
		view.performClick();
		pass(0.1);
	}

	@Test
	public void backOnHomeAsksBeforeLeaving() throws Exception {
		start();
		activity.onBackPressed();
		Dialog dialog = ShadowDialog.getLatestDialog();
		// The no button only closes the dialog; the activity keeps running.
		click(dialog.findViewById(R.id.btn_dialog_no));
		assertFalse(dialog.isShowing());
		assertFalse(activity.isFinishing());

		GameUtils.NUMBER_OF_COIN = 5;
		activity.onBackPressed();
		click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_yes));
		assertTrue(activity.isFinishing());
		// Yes stores the coins before finishing: index 0 of getAll is the coins, set to 5 above.
		assertEquals(5, (int) activity.getGameResource().getDbOperation().getAll().get(0));
	}

	@Test
	public void scoreScreenShowsLastAndBestScoreAndCoins() throws Exception {
		start();
		// The last score comes from the "lastscore" preference and the best score from the
		// database, each shown after four spaces.
		PreferenceManager.getDefaultSharedPreferences(activity).edit().putInt("lastscore", 8).commit();
		activity.getGameResource().getDbOperation().updateScore(30);
		GameUtils.NUMBER_OF_COIN = 3;
		tapText("Score");
		assertEquals(GameUtils.SCORE_VIEW_TAG, tag());
		assertNotNull(findText(scene(), "lastScore    8"));
		assertNotNull(findText(scene(), "highScore    30"));
		assertNotNull(findText(scene(), "Coins    3 $"));
		// The score screen shows two banners, where the gallery below shows none.
		assertEquals(2, banners());
		activity.onBackPressed();
		assertEquals(GameUtils.MENU_SCREEN_TAG, tag());
		assertNotNull(findText(scene(), "Quick Play"));
	}

	@Test
	public void backgroundsAreBoughtWithMoreCoinsThanThePriceAndPlayed() throws Exception {
		start();
		activity.getGameResource().getDbOperation().updateScore(40);
		// Exactly the price of background 1, which the purchase below requires to be exceeded.
		GameUtils.NUMBER_OF_COIN = 100;
		tapText("Play");
		assertEquals(GameUtils.LOCATION_VIEW_TAG, tag());
		assertEquals(0, banners());
		assertEquals("High Score : 40", text(gallery(), R.id.txt_high_score).getText().toString());
		assertEquals("Coins : 100 $", text(gallery(), R.id.txt_coins).getText().toString());

		// Background 1 costs 100: 100 coins are not enough, 101 buy it for good.
		showPage(R.id.pager_location, 1);
		View first = page(R.id.pager_location, R.id.txt_price_gallery, "100 $");
		click(first.findViewById(R.id.btn_buy_gallery_row));
		// The refusal shows a dialog and leaves the lock image visible.
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		assertEquals(View.VISIBLE, first.findViewById(R.id.img_lock_gallery_row).getVisibility());
		GameUtils.NUMBER_OF_COIN = 101;
		click(first.findViewById(R.id.btn_buy_gallery_row));
		assertEquals(View.GONE, first.findViewById(R.id.img_lock_gallery_row).getVisibility());
		assertEquals(View.GONE, first.findViewById(R.id.btn_buy_gallery_row).getVisibility());
		// 101 coins minus the price of 100 leave 1, and the gallery's coin text follows.
		assertEquals(1, GameUtils.NUMBER_OF_COIN);
		assertEquals("Coins : 1 $", text(gallery(), R.id.txt_coins).getText().toString());
		// Paged away and back, it stays bought.
		showPage(R.id.pager_location, 4);
		showPage(R.id.pager_location, 1);
		assertEquals(View.GONE, page(R.id.pager_location, R.id.txt_price_gallery, "100 $").findViewById(R.id.btn_buy_gallery_row).getVisibility());

		// A locked background is not played.
		showPage(R.id.pager_location, 2);
		click(gallery().findViewById(R.id.btn_play));
		assertEquals(GameUtils.LOCATION_VIEW_TAG, tag());

		showPage(R.id.pager_location, 1);
		click(gallery().findViewById(R.id.btn_play));
		assertEquals(GameUtils.PLAY_SCREEN_TAG, tag());
		// Playing removes the gallery, leaving the frame with one child.
		assertEquals(1, frame().getChildCount());
		// The chosen background's index is stored under "pic_id".
		assertEquals(1, PreferenceManager.getDefaultSharedPreferences(activity).getInt("pic_id", 0));

		// Still unlocked, and the coins still spent, after a new start.
		controller.pause().stop().destroy();
		// The flag is cleared in memory so that the check after start proves it is reloaded from
		// storage.
		GameUtils.IS_BG_ONE_UNLOCK = 0;
		start();
		assertEquals(1, GameUtils.IS_BG_ONE_UNLOCK);
		assertEquals(1, GameUtils.NUMBER_OF_COIN);
	}

	@Test
	public void shopSellsBombsGiftsAndLives() throws Exception {
		start();
		GameUtils.NUMBER_OF_COIN = 1000;
		tapText("Play");
		click(gallery().findViewById(R.id.btn_shop));
		assertEquals(GameUtils.OTHER_ITEM_VIEW_TAG, tag());
		assertEquals(View.VISIBLE, gallery().findViewById(R.id.pager_item).getVisibility());

		View bombs = page(R.id.pager_item, R.id.txt_name_of_item, "Bombs");
		click(bombs.findViewById(R.id.btn_buy_item));
		assertEquals(1, GameUtils.NUMBER_OF_BOMB);
		assertEquals("Available :1", text(bombs, R.id.txt_numbers_of_item).getText().toString());
		// One bomb costs 50, so 1000 coins fall to 950.
		assertEquals(950, GameUtils.NUMBER_OF_COIN);

		// The gift adds either coins or bombs and lives, so the sum of bombs and lives is kept
		// before it is bought.
		int things = GameUtils.NUMBER_OF_BOMB + GameUtils.NUMBER_OF_LIFE;
		click(page(R.id.pager_item, R.id.txt_name_of_item, "Gift").findViewById(R.id.btn_buy_item));
		String told = text(ShadowDialog.getLatestDialog().findViewById(R.id.txt_dialog_message), R.id.txt_dialog_message).getText().toString();
		// The message "Your gift : N name" split on spaces puts N at index 3, after "Your", "gift"
		// and ":".
		int gift = Integer.parseInt(told.split(" ")[3]);
		if (told.endsWith("Coins")) {
			// 950 minus the gift's price of 100 is 850, plus the coins it gave.
			assertEquals(850 + gift, GameUtils.NUMBER_OF_COIN);
		} else {
			assertEquals(things + gift, GameUtils.NUMBER_OF_BOMB + GameUtils.NUMBER_OF_LIFE);
		}

		// Coins equal to the price are not enough.
		GameUtils.NUMBER_OF_COIN = 150;
		// Paging to the lives makes sure their page is a child of the pager before it is looked
		// up.
		showPage(R.id.pager_item, 2);
		View lives = page(R.id.pager_item, R.id.txt_name_of_item, "Lifes");
		int life = GameUtils.NUMBER_OF_LIFE;
		click(lives.findViewById(R.id.btn_buy_item));
		assertEquals(life, GameUtils.NUMBER_OF_LIFE);
		// The refusal dialog for lives shows the item's image.
		assertEquals(View.VISIBLE, ShadowDialog.getLatestDialog().findViewById(R.id.img_dialog).getVisibility());
		GameUtils.NUMBER_OF_COIN = 151;
		click(lives.findViewById(R.id.btn_buy_item));
		assertEquals(life + 1, GameUtils.NUMBER_OF_LIFE);

		activity.onBackPressed();
		// Back from the shop returns to the backgrounds rather than home.
		assertEquals(GameUtils.LOCATION_VIEW_TAG, tag());
		assertEquals(View.VISIBLE, gallery().findViewById(R.id.pager_location).getVisibility());

		// Played from the shop, the gallery opens again on the backgrounds.
		click(gallery().findViewById(R.id.btn_shop));
		click(gallery().findViewById(R.id.btn_play));
		assertEquals(GameUtils.PLAY_SCREEN_TAG, tag());
		activity.onBackPressed();
		// Back during play opens a child scene, and its menu button leads home, from where Play
		// reopens the gallery.
		tap(children(scene().getChildScene(), Sprite.class, s -> s.getTextureRegion() == activity.getGameResource().getMenuButtonRegion()).get(0));
		tapText("Play");
		assertEquals(View.VISIBLE, gallery().findViewById(R.id.pager_location).getVisibility());
		assertEquals(View.GONE, gallery().findViewById(R.id.pager_item).getVisibility());
		activity.onBackPressed();
		assertEquals(GameUtils.MENU_SCREEN_TAG, tag());
	}

	@Test
	public void backGoesHomeFromEveryOtherScreenTag() throws Exception {
		launchOnSplash();
		// Still loading on the splash: Back leaves.
		activity.onBackPressed();
		assertTrue(activity.isFinishing());
		controller.destroy();
		// Resets Robolectric's AsyncTask shadow state left by the destroyed activity before a
		// second start in the same test.
		org.robolectric.shadows.ShadowPausedAsyncTask.reset();

		start();
		// For each of these tags, Back replaces the scene and sets the menu tag.
		for (int screen : new int[] { 2, 3, 4, 11, 12 }) {
			activity.getGameResource().getGamePrefrence().setTag(screen);
			org.andengine.entity.scene.Scene before = scene();
			activity.onBackPressed();
			assertEquals(GameUtils.MENU_SCREEN_TAG, tag());
			assertNotSame(before, scene());
		}
		// Tag 7 is ignored by Back: the tag and the scene stay as they were.
		activity.getGameResource().getGamePrefrence().setTag(7);
		org.andengine.entity.scene.Scene before = scene();
		activity.onBackPressed();
		assertEquals(7, tag());
		assertSame(before, scene());
	}
}
