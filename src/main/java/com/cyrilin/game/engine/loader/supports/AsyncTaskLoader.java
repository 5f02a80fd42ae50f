package com.cyrilin.game.engine.loader.supports;

import android.os.AsyncTask;

/**
 * Runs each callback's workToDo off the main thread, then each onComplete on it.
 */
public class AsyncTaskLoader extends AsyncTask<IAsyncCallback, Integer, Boolean> {

	private IAsyncCallback[] mCallbacks;

	@Override
	protected Boolean doInBackground(IAsyncCallback... params) {
		mCallbacks = params;
		for (IAsyncCallback callback : params) {
			callback.workToDo();
		}
		return true;
	}

	@Override
	protected void onPostExecute(Boolean result) {
		for (IAsyncCallback callback : mCallbacks) {
			callback.onComplete();
		}
	}
}
