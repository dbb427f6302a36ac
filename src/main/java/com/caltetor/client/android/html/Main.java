/*
 * Sample activity showing two ways to host CaltetorView. onCreate adds a view with autorefresh off
 * to the ad_layout frame, requests content at once, and requests again on each tap of the test
 * label. startWithAdwhirl instead places an AdWhirlLayout whose custom callback builds a test-mode
 * view lazily and ties its listener callbacks to the layout's rotation.
 */
package com.caltetor.client.android.html;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.adwhirl.AdWhirlLayout;
import com.mobfox.R;

public class Main extends Activity
{
	private FrameLayout adLayout;
	private Handler handler;
	private CaltetorView caltetorViewHtml;
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
	    setContentView(R.layout.ad_sample);
	    
	    handler = new Handler();
	    
	    String appId = "YOUR_CALTETOR_APP_ID";
	    // The false flag is passed as the testMode argument, so requests carry no testmode
	    // parameter.
	    boolean waterfall = false;
	    
	    final CaltetorView qv = new CaltetorView(this, appId, waterfall);
	    // With autorefresh off, nothing is requested on a timer. Content loads only on explicit
	    // requestFreshAd calls, and a second call within 45 seconds only reports onNewAdReceived.
	    qv.setAutorefresh(false);
	    FrameLayout adLaoyut = findViewById(com.caltetor.android.sdk.R.id.ad_layout);
	    adLaoyut.addView(qv);
	    
	    qv.setListener(new CaltetorStatusListener() {
			public void onQuestionAvailable() {
				Log.e("qriosuly", "on question available");
			}
			public void onNoFill(int responseCode, String message) {
				Log.e("qriosuly", "on no fill: " + message);
			}
			public void onNewAdReceived() {
				Log.e("qriosuly", "on new ad received");
			}
		});	
	    qv.requestFreshAd();
	    
	    View v = findViewById(com.caltetor.android.sdk.R.id.testlabel);
	    v.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				qv.requestFreshAd();
			}
		});
	}

	private void startWithAdwhirl()
	{
		AdWhirlLayout adWhirlLayout = new AdWhirlLayout(this, "YOUR_ADWHIRL_KEY");
		
		final Activity main = this;
		final AdWhirlLayout adWhirlLayoutTemp = adWhirlLayout;		
		adWhirlLayout.setAdWhirlInterface(new AdWhirlLayout.AdWhirlInterface() {
			boolean nativeShown = false;
			
			public void adWhirlGeneric() {
			}
			
			// Lazily creates the html Caltetor view and requests a question for it
			public void showCaltetorHtml() {
				if (caltetorViewHtml == null) {
				String appId = "YOUR_CALTETOR_HTML_APP_ID";
				boolean testMode = true;
				caltetorViewHtml = new CaltetorView(main, appId, testMode);
			  		caltetorViewHtml.setAutorefresh(false);
			  		caltetorViewHtml.setListener(new CaltetorStatusListener() {
						// Fires when content arrived while the view was not visible and was
						// cached. The view is handed to the layout to show, and 500 ms later
						// requestFreshAd displays the cached HTML if the view is visible by then.
						public void onQuestionAvailable() {
							Log.e("main", "on question available");
							adWhirlLayoutTemp.handler.post(new AdWhirlLayout.ViewAdRunnable(adWhirlLayoutTemp, caltetorViewHtml));
							adWhirlLayoutTemp.handler.postDelayed(new Runnable(){
								public void run() {
									caltetorViewHtml.requestFreshAd();
								}			    			
					    	}, 500);
						}
						public void onNoFill(int responseCode, String message) {
							Log.i("RetroCamera", "Caltetor: " + message);
							// A no-fill tells the layout to roll over. Received content resets the
							// manager's rollover and restarts delayed rotation.
							adWhirlLayoutTemp.rollover();
						}
						public void onNewAdReceived() {
							Log.e("main", "on ad received");
							adWhirlLayoutTemp.adWhirlManager.resetRollover();
							adWhirlLayoutTemp.rotateThreadedDelayed();
						}
					});
				}
				// Every call after the first reuses the same view and listener, so only a new
				// request is issued.
				caltetorViewHtml.requestFreshAd();

			}

		});
		
	    LinearLayout.LayoutParams adWhirlLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT);
	    adLayout.addView(adWhirlLayout, adWhirlLayoutParams);
	}

}
