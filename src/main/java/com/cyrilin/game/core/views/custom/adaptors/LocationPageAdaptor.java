/*
 * Builds one swipeable page per purchasable background, showing its bitmap, price, lock icon and
 * buy button. A purchase goes through only when the coin count is strictly above the price. It
 * then hides the buy controls and calls updatePurchase, which sets the static unlock flag for that
 * index, deducts coins, marks the entry unlocked, passes the index to the preference object and
 * refreshes the coin display. Entries already marked unlocked have their controls hidden as soon
 * as their page is built.
 */
package com.cyrilin.game.core.views.custom.adaptors;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyrilin.game.core.view.dialogs.SorryDialog;
import com.cyrilin.game.core.views.GalleryView;
import com.cyrilin.game.database.retrivers.LocationProperty;
import com.cyrilin.game.engine.resource.manager.ResourceManager;
import com.ninja.puzzlegame.slayer.vegitable.R;

import come.halloween.game.utils.GameUtils;

import java.util.List;

public class LocationPageAdaptor extends PagerAdapter{

	private List<LocationProperty> propertYlist;
	private Context mContext;
	private ResourceManager mResourceManager;
	private GalleryView mGalleryView;
	
	
	public LocationPageAdaptor(ResourceManager resourceManager,List<LocationProperty> list, Context context, GalleryView galleryView)
	{
		this.propertYlist = list;
		this.mResourceManager = resourceManager;
		this.mContext = context;
		this.mGalleryView = galleryView;
	}
	
	@Override
	public int getCount() {
		return propertYlist.size();
	}
	
	
	@Override
	public View instantiateItem(ViewGroup container, final int position)
	{
		 // The typeface is loaded from assets again each time a page is created.
		 Typeface typeStyle = Typeface.createFromAsset(mContext.getAssets(), "fonts/zincboom.ttf"); 

		 LayoutInflater inflater = (LayoutInflater)mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		 
		 View row = inflater.inflate(R.layout.gallry_row, null, false);
		 
		 final Button btn_buy;
		 final TextView txt_price;
		 
		 btn_buy = (Button)row.findViewById(R.id.btn_buy_gallery_row);
		 txt_price = (TextView)row.findViewById(R.id.txt_price_gallery);
		 
		 btn_buy.setTypeface(typeStyle);
		 txt_price.setTypeface(typeStyle);
		 
		 txt_price.setText(propertYlist.get(position).price+" $");
		 
		 ImageView imgView;
		 final ImageView imgView_lock;
		 
		 imgView = (ImageView)row.findViewById(R.id.img_main_view);
		 imgView_lock = (ImageView)row.findViewById(R.id.img_lock_gallery_row);
	
		 
		 // Without a bitmap, the image view keeps whatever the layout provides.
		 if (propertYlist.get(position).bitmap != null)
		 {
		 	 imgView.setImageBitmap(propertYlist.get(position).bitmap);
		 	 imgView.setScaleType(ImageView.ScaleType.FIT_XY);
		 }
		 if (position != 0)
		{
			row.setPadding(0, 30, 0, 30);
		}
		container.addView(row);
		
		// position is final in the signature, so the listener charges and unlocks the page it was
		// built for.
		btn_buy.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if (GameUtils.IS_SOUND_ENABLE)
				{
					mResourceManager.getGameSound().play();
				}
				// On success the buy controls are hidden before the purchase is recorded.
				if (isUnderPrice(position))
				{
					btn_buy.setVisibility(View.GONE);
					txt_price.setVisibility(View.GONE);
					imgView_lock.setVisibility(View.GONE);
					updatePurchase(position);
					if (GameUtils.IS_SOUND_ENABLE)
					{
						mResourceManager.getUnLockedSound().play();
					}
				}
				else
				{
					SorryDialog dialog = new SorryDialog(mResourceManager);
					dialog.show();
				}
			}
		});
		 // Only the value 1 counts as bought; updatePurchase sets it, so a page rebuilt after a
		 // purchase stays unlocked.
		 if (propertYlist.get(position).isUnloked == 1){
			 btn_buy.setVisibility(View.GONE);
			 txt_price.setVisibility(View.GONE);
			 imgView_lock.setVisibility(View.GONE);
		 }
		return  row;
	}
	
	@Override
	public void destroyItem(ViewGroup container, int position, Object object)
	{
		container.removeView((View)object);
	}
	
	
	@Override
	public boolean isViewFromObject(View view, Object object)
	{
		return view == object;
	}
	
	public boolean isUnderPrice(int index)
	{
		boolean isUnder = false;
		// Strict comparison: 200 coins against a price of 200 returns false.
		if (GameUtils.NUMBER_OF_COIN > propertYlist.get(index).price)
		{
			isUnder = true;
		}
		return isUnder;
	}

	public void updatePurchase(int index)
	{
		// Indexes 1 to 4 map to four static flags; any other index sets no flag but is still
		// charged, marked and passed to unlockBg.
		switch (index) {
		case 1:
			GameUtils.IS_BG_ONE_UNLOCK = 1;
			break;
		case 2:
			GameUtils.IS_BG_TWO_UNLOCK =1;
			break;
		case 3:
			GameUtils.IS_BG_THREE_UNLOCK = 1;
			break;
		case 4:
			GameUtils.IS_BG_FOUR_UNLOCK = 1;
			break;

		default:
			break;
		}
		
		// For example, 500 coins and a price of 300 leave 200.
		GameUtils.NUMBER_OF_COIN = GameUtils.NUMBER_OF_COIN - propertYlist.get(index).price;
		propertYlist.get(index).isUnloked = 1;
		mResourceManager.getGamePrefrence().unlockBg(index);
		mGalleryView.updateCoin();
	}

}
