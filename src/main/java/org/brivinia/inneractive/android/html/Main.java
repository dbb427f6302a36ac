/*
 * Creates an ad view for one app id and places it inside the ad_layout frame of the ad_sample
 * layout. It then attaches a listener that only logs each callback and asks the view for a fresh
 * ad. The listener is attached before that request is made.
 */
package org.brivinia.inneractive.android.html;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.widget.FrameLayout;

import com.mobfox.R;

public class Main extends Activity {

	private FrameLayout adLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ad_sample);

		String appId = "YOUR_APP_ID";

		InnerActiveView v = new InnerActiveView(this, appId);

		adLayout = findViewById(com.caltetor.android.sdk.R.id.ad_layout);
		adLayout.addView(v);

		v.setListener(new InnerActiveStatusListener() {
			@Override
			public void onQuestionAvailable() {
				Log.e("inneractive", "on question available");
			}

			@Override
			public void onNewAdReceived() {
				Log.e("inneractive", "on new ad received");
			}

			@Override
			public void onNoFill(String reason) {
				Log.e("inneractive", "on no fill: " + reason);
			}
		});

		v.requestFreshAd();
	}
}
