/*
 * Shows the intent's data URL in a full-screen WebView and starts ConnectionTimeoutHandler before
 * the load begins, with this activity as its OnTimeOut listener; onTimeOut answers with a long
 * toast.
 */
package com.syrarex.whatsappgroups;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.Toast;

import com.syrarex.whatsappgroups.listner.OnTimeOut;
import com.syrarex.whatsappgroups.network.ConnectionTimeoutHandler;

public class MainActivity extends Activity implements OnTimeOut {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		WebView webView = new WebView(this);
		setContentView(webView);
		webView.setWebChromeClient(new WebChromeClient() {
			@Override
			public void onProgressChanged(WebView view, int newProgress) {
				// Static, so one value is shared by every instance; the handler reads the page
				// progress, 0 to 100, from here.
				ConnectionTimeoutHandler.PAGE_LOAD_PROGRESS = newProgress;
			}
		});
		new ConnectionTimeoutHandler(this, webView, this).execute();
		webView.loadUrl(getIntent().getDataString());
	}

	@Override
	public void onTimeOut() {
		Toast.makeText(this, "Connection timed out", Toast.LENGTH_LONG).show();
	}
}
