/* Stand-in for the ad manager library com.ad.manager.updated (stubs/): one instance that logs each call; no ad is fetched or shown. */
package com.ad.manager.updated;

import android.content.Context;
import android.util.Log;

public class AddManagerOffline {
	private static AddManagerOffline sInstance;

	public static synchronized AddManagerOffline getInstance(final Context pContext) {
		if (sInstance == null) {
			sInstance = new AddManagerOffline();
		}
		return sInstance;
	}

	private void log(final String pCall) {
		Log.i("AddManagerOffline", pCall + ": no ad is shown");
	}

	public void showMoreApps() {
		log("showMoreApps");
	}

	public void showAdds() {
		log("showAdds");
	}

	public void resume() {
		log("resume");
	}

	public void pause() {
		log("pause");
	}

	public void destroy() {
		log("destroy");
	}
}
