/*
 * Builds a swipeable shop with one page per ItemProperties entry, showing its count, name, price,
 * image and a buy button. A purchase deducts the price from the shared static coin count in
 * GameUtils, raises the item's count, refreshes the gallery's coin display, and then applies an
 * effect chosen by page position through handleClick. Position 1 leads to getGift, which rolls one
 * of three random rewards, shows it in a GiftsDialog and adds it to the shared counters. getGift
 * writes into list entries 0 and 2, so the list must hold at least three entries in the order
 * bombs, gift, lives.
 */
package com.cyrilin.game.core.views.custom.adaptors;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyrilin.game.core.view.dialogs.GiftsDialog;
import com.cyrilin.game.core.view.dialogs.SorryDialog;
import com.cyrilin.game.core.views.GalleryView;
import com.cyrilin.game.database.retrivers.ItemProperties;
import com.cyrilin.game.engine.resource.manager.ResourceManager;
import com.ninja.puzzlegame.slayer.vegitable.R;

import come.halloween.game.utils.GameUtils;

import java.util.List;

public class ItemPageAdaptor extends PagerAdapter{

	/**
	 * Shared with the caller; counts are changed in place here, both on purchase and by getGift,
	 * so the caller's list sees every change.
	 */
	private List<ItemProperties> mItemProperties;
	private ResourceManager mResourceManager;
	private Context mContext;
	private GalleryView mGalleryView;
	
	public ItemPageAdaptor(ResourceManager resourceManager ,List<ItemProperties> property, GalleryView galleryView)
	{
		this.mItemProperties = property;
		this.mGalleryView = galleryView;
		this.mResourceManager = resourceManager;
		// The game activity doubles as the context used to reach the layout inflater.
		this.mContext = resourceManager.getGameActivity();
	}
	
	@Override
	public int getCount() {
		return mItemProperties.size();
	}
	
	@Override
	public View instantiateItem(ViewGroup container, int position)
	{
		// Copied into a final local so the click listener can pass the page position to
		// handleClick.
		final int key = position;
		View row = null;
		final ItemProperties property = mItemProperties.get(key);
		if (property != null)
		{
			
			LayoutInflater inflater = (LayoutInflater)mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// Inflated without a parent and added to the container explicitly below; the returned
			// view is the key that isViewFromObject later compares.
			row = inflater.inflate(R.layout.sword_item, null, false);
			
			TextView txt_number_of_item;
			TextView txt_price_of_item;
			TextView txt_name_of_item;
			Button btn_buy_item;
			ImageView img_image_of_item;
			
			txt_number_of_item = (TextView)row.findViewById(R.id.txt_numbers_of_item);
			txt_price_of_item = (TextView)row.findViewById(R.id.txt_price_of_item);
			txt_name_of_item = (TextView)row.findViewById(R.id.txt_name_of_item);
			btn_buy_item = (Button)row.findViewById(R.id.btn_buy_item);
			img_image_of_item = (ImageView)row.findViewById(R.id.img_image_of_item);
			
			txt_number_of_item.setTypeface(mResourceManager.getStyleFace());
			txt_price_of_item.setTypeface(mResourceManager.getStyleFace());
			txt_name_of_item.setTypeface(mResourceManager.getStyleFace());
			btn_buy_item.setTypeface(mResourceManager.getStyleFace());
			
			txt_number_of_item.setText("Available :"+property.number_of_item );
			txt_name_of_item.setText(""+property.name_of_item);
			txt_price_of_item.setText("Price :"+property.price_of_item + "$");
			img_image_of_item.setImageResource(property.resource_id);
			
			btn_buy_item.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					if (GameUtils.IS_SOUND_ENABLE)
					{
						mResourceManager.getGameSound().play();
					}
					// The price must be strictly below the coin count: with 100 coins, a price of
					// 100 opens the SorryDialog, while a price of 40 leaves 60 coins and one more
					// item.
					if (property.price_of_item < GameUtils.NUMBER_OF_COIN)
					{
						if (GameUtils.IS_SOUND_ENABLE)
						{
							mResourceManager.getUnLockedSound().play();
						}
						// The shared entry and the label are updated directly, so the page shows
						// the new count without being rebuilt.
						property.number_of_item ++;
						txt_number_of_item.setText("Available :"+property.number_of_item );
						GameUtils.NUMBER_OF_COIN = GameUtils.NUMBER_OF_COIN - property.price_of_item;
						
						mGalleryView.updateCoin();
						handleClick(key);
					}
					else
					{
						SorryDialog sorryDialog = new SorryDialog(mResourceManager);
						sorryDialog.setImage(property.resource_id);
						sorryDialog.show();
					}
				}
			});
			
			// Every page except the first gets 30 pixels of padding above and below.
			if (key != 0)
			{
				row.setPadding(0, 30, 0, 30);
			}
			container.addView(row);
		}
		// If the entry is null, nothing is added and null is returned.
		return  row;
	}
	
	@Override
	public void destroyItem(ViewGroup container, int position, Object object)
	{
		// The object is the page view that instantiateItem returned.
		container.removeView((View)object);
	}
	
	
	@Override
	public boolean isViewFromObject(View view, Object object)
	{
		return view == object;
	}
	
	// Page 0 is bombs, page 1 a random gift, page 2 lives
	private void handleClick(int position)
	{
		// Positions above 2 fall through with no extra effect, so only the count and coins change.
		switch (position) {
		case 0:
			
			GameUtils.NUMBER_OF_BOMB ++;

			break;
		case 1:
			getGift();
			 
			break;
		case 2:
			GameUtils.NUMBER_OF_LIFE ++;

			break;

		default:
			break;
		}
	}
	private void getGift()
	{
		int key = 0;
		// Math.random is in [0, 1), so scaling by 3 and truncating gives 0, 1 or 2 with equal
		// odds.
		key = (int) (0 + (Math.random() * 3));
		int id_array[] ={R.drawable.life,R.drawable.bomb,R.drawable.coin};
		// All three amounts are rolled on every call, though only one is used: always 1 life, 1 to
		// 4 bombs, or 50 to 499 coins.
		int number_of_gift[] ={1,(int)(1 +( Math.random() * 4)),(int)(50 +( Math.random() * 450))};
		String gift_name[] ={"Life","Bombs","Coins"};
		if (key < id_array.length)
		{
			// The dialog shows the name, drawable and amount at the chosen index; the arrays share
			// one order: life, bombs, coins.
			new GiftsDialog(mResourceManager, gift_name[key], id_array[key], number_of_gift[key]).show();
			switch (key) {
			case 0:
				GameUtils.NUMBER_OF_LIFE = GameUtils.NUMBER_OF_LIFE + number_of_gift[key];
				// A life gift also raises the count on page 2, and a bomb gift raises the count on
				// page 0, keeping the page labels in step with the global counters.
				mItemProperties.get(2).number_of_item = mItemProperties.get(2).number_of_item + number_of_gift[key];

				break;
			case 1:
				GameUtils.NUMBER_OF_BOMB = GameUtils.NUMBER_OF_BOMB + number_of_gift[key];
				mItemProperties.get(0).number_of_item = mItemProperties.get(0).number_of_item + number_of_gift[key];
				
				
				break;
			case 2:
				GameUtils.NUMBER_OF_COIN = GameUtils.NUMBER_OF_COIN + number_of_gift[key];
				mGalleryView.updateCoin();
				break;

			default:
				break;
			}
		}
		else 
		{
			GameUtils.NUMBER_OF_COIN = GameUtils.NUMBER_OF_COIN + number_of_gift[key];
			mGalleryView.updateCoin();
		}
		// Called after every reward, including coin rewards.
		mGalleryView.updateItemAdaptor();
	}

}
