/*
 * Keeps the WebView of an ad view from following links itself. URLs with the custom scheme prefix
 * are absorbed without further action. Any other URL is handed to the system as an ACTION_VIEW
 * intent started from the ad view's context. Either way shouldOverrideUrlLoading returns true, so
 * the WebView never navigates to a link it is asked about.
 */
package org.brivinia.inneractive.android.html.internal;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.brivinia.inneractive.android.html.InnerActiveView;

public class QWebViewClient extends WebViewClient {

	private InnerActiveView qview;

	public QWebViewClient(InnerActiveView qv) {
		qview = qv;
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		Log.e("caltetor", "load url: " + url);
		if (url.startsWith("caltetor://")) {
			if (url.equals("caltetor://finishLoad")
					|| url.equals("caltetor://close")) {
			} else if (url.equals("caltetor://failLoad")) {
			}
			return true;
		} else {
			// A failure to start an activity, such as when no installed app handles the URL, is
			// only printed, and the URL still counts as handled.
			try {
				qview.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
			} catch (Exception e) {
				e.printStackTrace();
			}
			return true;
		}
	}
}
