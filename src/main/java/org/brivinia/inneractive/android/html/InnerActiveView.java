package org.brivinia.inneractive.android.html;

import android.app.Activity;

import com.caltetor.client.android.html.CaltetorStatusListener;
import com.caltetor.client.android.html.CaltetorView;

import org.brivinia.inneractive.android.html.internal.QWebViewClient;

/**
 * The HTML ad view under the InnerActive names: a CaltetorView with its own WebViewClient, whose
 * listener gets the message of a missing fill.
 */
public class InnerActiveView extends CaltetorView {

	public InnerActiveView(Activity context, String appId) {
		super(context, appId, false);
		webView.setWebViewClient(new QWebViewClient(this));
	}

	public void setListener(final InnerActiveStatusListener listener) {
		super.setListener(new CaltetorStatusListener() {
			public void onQuestionAvailable() {
				listener.onQuestionAvailable();
			}
			public void onNoFill(int responseCode, String message) {
				listener.onNoFill(message);
			}
			public void onNewAdReceived() {
				listener.onNewAdReceived();
			}
		});
	}
}
