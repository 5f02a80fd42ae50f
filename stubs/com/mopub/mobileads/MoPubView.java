/* Stand-in for the MoPub banner view (stubs/): it can be inflated and takes its calls; it fetches and shows no ad. */
package com.mopub.mobileads;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.FrameLayout;

public class MoPubView extends FrameLayout {
	private String mAdUnitId;

	public MoPubView(final Context pContext, final AttributeSet pAttributeSet) {
		super(pContext, pAttributeSet);
	}

	public void setAdUnitId(final String pAdUnitId) {
		this.mAdUnitId = pAdUnitId;
	}

	public void loadAd() {
		Log.i("MoPubView", "loadAd " + this.mAdUnitId + ": no ad is fetched");
	}

	public void destroy() {
		Log.i("MoPubView", "destroy " + this.mAdUnitId);
	}
}
