/*
 * Watches a WebView page load off the main thread and stops it if progress hasn't reached 100
 * within one minute. onPreExecute records the start time and resets the shared static progress,
 * which other code must update; doInBackground polls that progress, and onPostExecute stops
 * loading and notifies the listener on timeout.
 */
package com.syrarex.whatsappgroups.network;

import android.content.Context;
import android.os.AsyncTask;
import android.text.format.Time;
import android.webkit.WebView;

import com.syrarex.whatsappgroups.listner.OnTimeOut;

public class ConnectionTimeoutHandler extends AsyncTask<Void, Void, String> {
	private static final String CONNECTION_TIMEOUT = "CONNECTION_TIMEOUT";
	private static final String PAGE_LOADED = "PAGE_LOADED";
	private static final long CONNECTION_TIMEOUT_UNIT = 1000 * 60;

	/**
	 * Volatile so the polling background thread sees writes made elsewhere; only a value of
	 * exactly 100 ends the wait.
	 */
	public static volatile int PAGE_LOAD_PROGRESS = 0;
	private Context mContext = null;
	private Time startTime = new Time();
	private Time currentTime = new Time();
	private Boolean loaded = false;
	private WebView webView;
	OnTimeOut listner;

	public ConnectionTimeoutHandler(Context context, WebView webView, OnTimeOut listner) {
		mContext = context;
		this.webView = webView;
		this.listner = listner;
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		startTime.setToNow();
		PAGE_LOAD_PROGRESS = 0;
	}

	@Override
	protected void onPostExecute(String result) {
		// Any result other than PAGE_LOADED, namely CONNECTION_TIMEOUT, means the minute passed
		// before the page finished.
		if (!PAGE_LOADED.equalsIgnoreCase(result)) {
			webView.stopLoading();
			listner.onTimeOut();
		}
	}

	@Override
	protected String doInBackground(Void... params) {
		// Poll until the page reports full progress or the timeout elapses
		while (!loaded) {
			currentTime.setToNow();
			if (PAGE_LOAD_PROGRESS != 100) {
				if (currentTime.toMillis(true) - startTime.toMillis(true) > CONNECTION_TIMEOUT_UNIT) {
					return CONNECTION_TIMEOUT;
				}
			}
			if (PAGE_LOAD_PROGRESS == 100) {
				loaded = true;
			}
		}
		return PAGE_LOADED;
	}
}
