package com.cyrilin.game.core.views;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.cyrilin.game.core.views.custom.adaptors.ItemPageAdaptor;
import com.cyrilin.game.core.views.custom.adaptors.LocationPageAdaptor;
import com.cyrilin.game.database.retrivers.ItemProperties;
import com.cyrilin.game.database.retrivers.LocationProperty;
import com.cyrilin.game.engine.resource.manager.ResourceManager;
import com.cyrilin.game.engine.scene.GameScene;
import com.cyrilin.game.engine.scene.HomeScreenScene;
import com.cyrilin.host.ninja.thanksgiving.game.R;

import come.halloween.game.utils.GameUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The view laid over the game for the backgrounds (tag 9) and the item shop (tag 10): the best
 * score and the coins, a pager of backgrounds or of shop items, a shop button and a play button.
 */
public class GalleryView {

	/** The price of each background, game/0.jpg to game/4.jpg. */
	private static final int[] BACKGROUND_PRICES = { 0, 100, 200, 300, 400 };
	private static final int BOMB_PRICE = 50;
	private static final int GIFT_PRICE = 100;
	private static final int LIFE_PRICE = 150;

	private ResourceManager mResourceManager;
	private View mView;
	private TextView mTxtHighScore, mTxtCoins;
	private ViewPager mLocationPager, mItemPager;
	/** Each background decoded once, when the pager is first filled. */
	private Bitmap[] mBackgrounds = new Bitmap[BACKGROUND_PRICES.length];

	public GalleryView(ResourceManager resourceManager) {
		this.mResourceManager = resourceManager;
		mView = LayoutInflater.from(resourceManager.getGameActivity()).inflate(R.layout.gallery_view, null, false);
		mTxtHighScore = mView.findViewById(R.id.txt_high_score);
		mTxtCoins = mView.findViewById(R.id.txt_coins);
		mLocationPager = mView.findViewById(R.id.pager_location);
		mItemPager = mView.findViewById(R.id.pager_item);
		TextView shop = mView.findViewById(R.id.btn_shop);
		TextView play = mView.findViewById(R.id.btn_play);
		for (TextView text : new TextView[] { mTxtHighScore, mTxtCoins, shop, play }) {
			text.setTypeface(resourceManager.getStyleFace());
		}
		shop.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showShop(true);
			}
		});
		play.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				play();
			}
		});
	}

	public View getView() {
		return mView;
	}

	/**
	 * Called as the gallery opens on tag 9, which shows the backgrounds.
	 */
	public void updateScore(int score) {
		mTxtHighScore.setText("High Score : " + score);
		showPager(false);
	}

	/**
	 * Shows the coins and stores them, so that what was spent stays spent.
	 */
	public void updateCoin() {
		mTxtCoins.setText("Coins : " + GameUtils.NUMBER_OF_COIN + " $");
		mResourceManager.getGamePrefrence().updateCoin(GameUtils.NUMBER_OF_COIN);
	}

	/**
	 * Refills the backgrounds and the shop from the current counts and unlock flags.
	 */
	public void updateAdaprotes() {
		List<LocationProperty> locations = new ArrayList<LocationProperty>();
		int[] unlocked = getUnlocked();
		for (int i = 0; i < unlocked.length; i++) {
			if (mBackgrounds[i] == null) {
				mBackgrounds[i] = getBitmap("game/" + i + ".jpg");
			}
			locations.add(new LocationProperty("Background " + i, BACKGROUND_PRICES[i], unlocked[i], mBackgrounds[i]));
		}
		mLocationPager.setAdapter(new LocationPageAdaptor(mResourceManager, locations, mResourceManager.getGameActivity(), this));
		updateItemAdaptor();
	}

	/**
	 * Refills the shop in the order ItemPageAdaptor numbers its pages: bombs, a gift, lives. The
	 * page shown stays.
	 */
	public void updateItemAdaptor() {
		List<ItemProperties> items = new ArrayList<ItemProperties>();
		items.add(new ItemProperties(GameUtils.NUMBER_OF_BOMB, BOMB_PRICE, R.drawable.bomb, "Bombs"));
		items.add(new ItemProperties(0, GIFT_PRICE, R.drawable.icon, "Gift"));
		items.add(new ItemProperties(GameUtils.NUMBER_OF_LIFE, LIFE_PRICE, R.drawable.life, "Lifes"));
		int current = mItemPager.getCurrentItem();
		mItemPager.setAdapter(new ItemPageAdaptor(mResourceManager, items, this));
		mItemPager.setCurrentItem(current);
	}

	/**
	 * In the shop, back to the backgrounds; at the backgrounds, the home scene.
	 */
	public void handleback() {
		if (mResourceManager.getGamePrefrence().getTag() == GameUtils.OTHER_ITEM_VIEW_TAG) {
			showShop(false);
		} else {
			mResourceManager.getGameActivity().getEngine().setScene(new HomeScreenScene(mResourceManager).getScene());
		}
	}

	private void showShop(boolean isShop) {
		showPager(isShop);
		mResourceManager.getGamePrefrence().setTag(isShop ? GameUtils.OTHER_ITEM_VIEW_TAG : GameUtils.LOCATION_VIEW_TAG);
	}

	private void showPager(boolean isShop) {
		mLocationPager.setVisibility(isShop ? View.GONE : View.VISIBLE);
		mItemPager.setVisibility(isShop ? View.VISIBLE : View.GONE);
	}

	/**
	 * Starts the game on the background shown, when it is unlocked; GameScene's tag 5 takes this
	 * view away.
	 */
	private void play() {
		int id = mLocationPager.getCurrentItem();
		if (getUnlocked()[id] == 1) {
			mResourceManager.getGamePrefrence().setBackgroundId(id);
			mResourceManager.getGameActivity().getEngine().setScene(new GameScene(mResourceManager).getScene());
		}
	}

	/**
	 * 1 for each unlocked background; the first is always unlocked.
	 */
	private int[] getUnlocked() {
		return new int[] { 1, GameUtils.IS_BG_ONE_UNLOCK, GameUtils.IS_BG_TWO_UNLOCK, GameUtils.IS_BG_THREE_UNLOCK, GameUtils.IS_BG_FOUR_UNLOCK };
	}

	private Bitmap getBitmap(String path) {
		try (InputStream in = mResourceManager.getGameActivity().getAssets().open(path)) {
			return BitmapFactory.decodeStream(in);
		} catch (IOException e) {
			return null;
		}
	}
}
