/*
 * Runs MainActivity under Robolectric with a paused AsyncTask executor, feeds in one progress
 * value, and returns the latest toast text once the timeout work has run.
 */
package com.syrarex.whatsappgroups;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	@Test
	public void stopsOnlyPagesBelowFullProgressAfterAMinute() {
		// Full progress shows no toast, so the latest toast text is null; one short of full times
		// out.
		assertEquals(null, load(100));
		assertEquals("Connection timed out", load(99));
	}

	private String load(int progress) {
		PausedExecutorService executor = new PausedExecutorService();
		// Installed before the activity is built, since onCreate starts the handler.
		ShadowPausedAsyncTask.overrideExecutor(executor);
		MainActivity activity = Robolectric.buildActivity(MainActivity.class,
				new Intent(null, Uri.parse("http://localhost/groups"))).setup().get();
		WebView webView = (WebView) shadowOf(activity).getContentView();
		assertEquals("http://localhost/groups", shadowOf(webView).getLastLoadedUrl());
		shadowOf(webView).getWebChromeClient().onProgressChanged(webView, progress);
		// Advances the clock past one minute before the queued work is released.
		ShadowLooper.idleMainLooper(61, TimeUnit.SECONDS);
		executor.runAll();
		// Delivers results posted back to the main thread, such as the toast.
		ShadowLooper.idleMainLooper();
		return ShadowToast.getTextOfLatestToast();
	}
}
