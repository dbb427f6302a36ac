/*
 * Shows server-provided HTML in a WebView inside a fixed-size frame and keeps it refreshed.
 * requestFreshAd either displays a response cached earlier or, at most once per 45-second cycle,
 * starts a LoadUrlTask that fetches createURL() off the main thread. handleNetResponse then runs
 * on the main thread, treating a JSON body as a status report and any other body as HTML to show.
 * When the view is not visible, the HTML is cached and the listener is told through
 * onQuestionAvailable, so a later requestFreshAd call shows it. Refresh timing lives in the shared
 * Handler: window visibility, loadFailed and loadSuccess post refreshTask, and detaching from the
 * window cancels it.
 */
package com.caltetor.client.android.html;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.caltetor.client.android.html.internal.QWebViewClient;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.ref.WeakReference;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.util.Locale;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.json.JSONObject;

public class CaltetorView extends FrameLayout {

	private static final String BASE_DOMAIN = "https://serve.caltetor.com/v1/request?dt=4&pv=3";
	/**
	 * Base URL given to the WebView for loaded HTML, so the page's relative links and same-origin
	 * checks resolve against the serving host.
	 */
	private static final String XSS_DOMAIN = "https://serve.caltetor.com";
	
	/**
	 * Compared against the response_code and response_type fields of a JSON reply in
	 * handleNetResponse; some are also passed on as error codes to onNoFill.
	 */
	public static final int RESPONSE_ERROR = 2;
	public static final int RESPONSE_OK = 1;
	public static final int RESPONSE_TYPE_AD_IMPRESSION = 1;
	public static final int RESPONSE_TYPE_AD_INTERACTION = 2;
	public static final int RESPONSE_TYPE_AD_NONE_AVAILABLE = 3;
	public static final int RESPONSE_TYPE_AD_APPLICATION_DISABLED = 4;
	public static final int RESPONSE_TYPE_ERROR_MSG = 5;
	
	/**
	 * Minimum gap in milliseconds between two network requests, enforced in requestFreshAd, and
	 * also the delay before each scheduled refresh.
	 */
	public static final long REFRESH_CYCLE_TIME = 45000;
	
	private static int HTTP_CONNECTION_TIMEOUT = 4000;
	private static int HTTP_SOCKET_TIMEOUT = 4000;
	
	protected WebView webView;
	/**
	 * True from the start of a network request until loadFailed or loadSuccess runs;
	 * requestFreshAd refuses to start another request while it is set.
	 */
	private boolean isLoading;
	private CaltetorStatusListener listener;
	/**
	 * HTML fetched while the view was not visible; the next requestFreshAd call consumes it and
	 * sets it back to null.
	 */
	private String cachedRequest;
	private Handler handler;
	/**
	 * Wall-clock start time of the last network request. It is zero until the first request, so
	 * the first call always passes the throttle.
	 */
	private long lastRequest;
	private boolean autorefresh;
	private boolean testMode;
	public WeakReference<Activity> aRef;
	
	private String CALTETOR_APP_ID;
	private String ANDROID_VERSION;
	private String MODEL;
	private String LANGUAGE;
	private String ANDROID_ID;
	
	public CaltetorView(Activity context, String appId, boolean testMode) {
		super(context);
		
		aRef = new WeakReference<Activity>(context);
		webView = null;
		isLoading = false;
		listener = null;
		cachedRequest = null;
		handler = new Handler();
		lastRequest = 0;
		autorefresh = true;
		this.testMode = testMode;
		
		CALTETOR_APP_ID = appId;
		
		ANDROID_VERSION = Build.VERSION.SDK;
		MODEL = Build.BRAND + ":" + Build.MODEL + ":" + Build.DEVICE + ":" + Build.PRODUCT;
		// Encoded once here so the colon-joined build fields can be appended to the query string
		// unchanged.
		MODEL = URLEncoder.encode(MODEL);
		LANGUAGE = "eng";
		
		try 
		{
			// The device id sent is the hex MD5 of the platform ANDROID_ID plus a fixed suffix,
			// which is 32 hex characters. Any failure, including a null ANDROID_ID making the
			// StringBuilder constructor throw, falls back to a constant of the same length.
			MessageDigest md = MessageDigest.getInstance("MD5");
			StringBuilder deviceIDString = new StringBuilder(Settings.Secure.getString(getContext().getContentResolver(), Settings.Secure.ANDROID_ID));
			deviceIDString.append("Caltetor");
			ANDROID_ID = convertToHex(md.digest(deviceIDString.toString().getBytes()));
		} catch(Exception e) {
			ANDROID_ID = "00000000000000000000000000000000";
		}

		// The three-letter ISO code of the current locale replaces the default when a locale is
		// present.
		Locale locale = getResources().getConfiguration().locale;
		if(locale != null)
		{
			LANGUAGE = locale.getISO3Language();
		}
		
		webView = new WebView(getContext());
	    webView.clearCache(true);
	    webView.setWebViewClient(new QWebViewClient(this));
	    // The WebView is created once and reused for every response; it becomes a child of this
	    // frame only when content is first shown.
	    webView.getSettings().setJavaScriptEnabled(true);
	    webView.getSettings().setPluginsEnabled(true);
	    LayoutParams flp = new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT); 
	    flp.setMargins(0,0,0,0);
	    webView.setLayoutParams(flp);
	    webView.setPadding(0, 0, 0, 0);
	    webView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
	    webView.setScrollContainer(false);
	    webView.setBackgroundColor(Color.TRANSPARENT);
	}
	
	public void setListener(CaltetorStatusListener listener) {
		this.listener = listener;
	}
	
	@Override
	protected void onWindowVisibilityChanged(int visibility) {
		if(autorefresh){
			if ( visibility == View.VISIBLE ){
				scheduleRefresh();
			} else {
				cancelRefresh();
			}
		}
	}
	
	private void scheduleRefresh() {
		// Removing first keeps at most one refreshTask pending. The extra millisecond puts the run
		// past REFRESH_CYCLE_TIME since the last request, so the throttle in requestFreshAd lets
		// it through.
		handler.removeCallbacks(refreshTask);
		handler.postDelayed(refreshTask, REFRESH_CYCLE_TIME+1);
	}
	
	private void cancelRefresh() {
		handler.removeCallbacks(refreshTask);
	}
	
	/**
	 * Clears the loading flag and reports to the listener. It schedules a retry if the view is
	 * visible, even with autorefresh off, and removes the WebView so stale content is not left on
	 * screen.
	 */
	private void loadFailed(int errorCode, String msg) {
		isLoading = false;
		if(listener != null) {
			listener.onNoFill(errorCode, msg);
		}
		
		if(isVisible()) {
			scheduleRefresh();
		}
		removeAllViews();
	}
	
	private void loadSuccess() {
		isLoading = false;
		if(isAutorefresh()) {
			scheduleRefresh();
		}
	}
	
	private Runnable refreshTask = new Runnable() {
		public void run() {
			requestFreshAd();
		}
	};
	
	/**
	 * Has three outcomes: show or drop a cached response; start a network load if at least
	 * REFRESH_CYCLE_TIME has passed since the last one; or, inside that window with autorefresh
	 * off, report onNewAdReceived without loading anything. Inside the window with autorefresh on,
	 * the call does nothing.
	 */
	public void requestFreshAd() {
		if(isLoading) {
			Log.e("Caltetor", "cannot request fresh question while old one is still loading");
			return;
		}
		
		if(cachedRequest != null) {
			if(isVisible()) {
				if(getChildCount() == 0) {
					addView(webView);
				}
				webView.loadDataWithBaseURL(XSS_DOMAIN, cachedRequest, "text/html", "utf-8", null);
				cachedRequest = null;
				// Listener exceptions are caught and logged here, so a throwing callback cannot
				// break the display path.
				try {
					if(listener != null) {
						listener.onNewAdReceived();
					}
				} catch (Exception e) {
					Log.e("Caltetor", "You have an error in your onNewAdReceived() method: " + e);
				}
			} else {
				// A cached response is discarded when the view is hidden, and the listener gets
				// onNoFill instead.
				try {
					if(listener != null) {
						listener.onNoFill(RESPONSE_TYPE_ERROR_MSG, "requesting impressions, but CaltetorView is not visible");
					}
				} catch (Exception e) {
					Log.e("Caltetor", "You have an error in your onNoFill() method: " + e);
				}
				cachedRequest = null;
			}
		} else {
			long now = System.currentTimeMillis();
			// Example: with lastRequest at 100000 and now at 130000 the gap is 30000, below 45000,
			// so no request is made.
			if(now - lastRequest >= REFRESH_CYCLE_TIME) {
				isLoading = true;
				lastRequest = now;
				
				LoadUrlTask load = new LoadUrlTask();
				load.execute(new String[]{createURL()});
			} else if(!autorefresh) {
				if (listener != null) {
					try {
						listener.onNewAdReceived();
					} catch (Exception e) {
						Log.e("Caltetor", "You have an error in your onNewAdReceived() method: " + e);
					}
				}

			}
		}
	}
	
	private class LoadUrlTask extends AsyncTask<String, Void, HttpResponse>
	{
		@Override
		protected HttpResponse doInBackground(String... urls) {
			// Runs off the main thread. onPostExecute passes the result, which may be null, to
			// handleNetResponse on the main thread, where view changes are allowed.
			return loadUrlFromNet(urls[0]);
		}

		@Override
		protected void onPostExecute(HttpResponse response) {
			handleNetResponse(response);
		} 
	}
	
	/**
	 * Returns null on any failure, including a 4000 ms connect or read timeout; the caller treats
	 * null the same as a non-200 status.
	 */
	private HttpResponse loadUrlFromNet(String url) {
		HttpParams httpParameters = new BasicHttpParams();
		HttpConnectionParams.setConnectionTimeout(httpParameters, HTTP_CONNECTION_TIMEOUT);
		HttpConnectionParams.setSoTimeout(httpParameters, HTTP_SOCKET_TIMEOUT);
		
		HttpGet httpget = new HttpGet(url);
		// Sends the WebView's own user agent string, so the server sees the same client as the
		// pages the WebView loads.
		httpget.addHeader("User-Agent", webView.getSettings().getUserAgentString());
		
		DefaultHttpClient httpclient = new DefaultHttpClient(httpParameters);
		
		HttpResponse response = null;
		try {
			response = httpclient.execute(httpget);
		} catch (Exception e) {  }
		
		return response;
	}
	
	/**
	 * Only a 200 status with a non-empty body can succeed. A content length of -1, meaning
	 * unknown, is not treated as empty, so the body is still read.
	 */
	private void handleNetResponse(HttpResponse response) {
		if(response != null && response.getStatusLine().getStatusCode() == 200) {
			HttpEntity entity = response.getEntity();
			if(entity == null || entity.getContentLength() == 0) {
				loadFailed(RESPONSE_ERROR, "Network error while fetching (empty response)");
				return;
			}
			
			StringBuilder sb = new StringBuilder();
			BufferedReader reader;
			String line;
			
			InputStream is;
			try {
				is = entity.getContent();
			} catch (Exception e) {
				loadFailed(RESPONSE_ERROR, "Network error while fetching: " + e);
				return;
			}
			reader = new BufferedReader(new InputStreamReader(is));
			try {
				// Lines are joined again with a newline, so every original line ending becomes a
				// single newline.
				while((line = reader.readLine()) != null) {
					sb.append(line).append("\n");
				}
			} catch (Exception e) {
				loadFailed(RESPONSE_ERROR, "Network error while fetching: " + e);
				return;
			} finally {
				try {
					is.close();
				} catch (IOException e) {
					// DO NOTHING
				}
			}
			
			String responseData = sb.toString();
			if(responseData == null) {
				loadFailed(RESPONSE_ERROR, "Network error while fetching (no result)");
				return;
			}
			
			try {
				// A body that parses as a JSON object is a status reply, and every branch below
				// ends in loadFailed and a return. A body that fails to parse, or lacks either
				// integer field, throws and falls through to be shown as HTML.
				JSONObject json = new JSONObject(responseData);
				if(json != null) {
					int responseCode = json.getInt("response_code");
					int responseType = json.getInt("response_type");
					
					String msg = null;
					// For example, response_code 1 with response_type 3 reports onNoFill with code
					// 5 and the no-ad message. Any other response_code reads content.message; if
					// that is missing, the exception also falls through to the HTML path.
					switch (responseCode) {
					case RESPONSE_OK:
						switch(responseType) {
						case RESPONSE_TYPE_AD_APPLICATION_DISABLED:
							msg = "This application is not enabled for serving. Change this in the caltetor Dashboard.";
							loadFailed(1, msg);
							break;
						case RESPONSE_TYPE_AD_NONE_AVAILABLE:
							msg = "There is no ad available at the moment";
							loadFailed(RESPONSE_TYPE_ERROR_MSG, msg);
							break;
						default:
							msg = "The server responded with something different than an ad impression. This should not happen.";
							loadFailed(RESPONSE_TYPE_AD_NONE_AVAILABLE, msg);
							break;
						}
						break;
					case RESPONSE_ERROR:
					default:
						msg = json.getJSONObject("content").getString("message");
						loadFailed(RESPONSE_TYPE_AD_NONE_AVAILABLE, "The server reported a problem with this request: " + msg);
						break;
					}
					return;
				}
			} catch (Exception e) { /* do nothing; if it's not a json we know there is a successful question response */ }

			// Called before display so the loading flag is cleared and the next refresh is
			// scheduled whether the HTML is shown or cached.
			loadSuccess();
			
			// The view is hidden: the HTML is kept for the next requestFreshAd call, which shows
			// it if the view is visible by then.
			if(!isVisible()) {
				cachedRequest = responseData;
				try {
					if(listener != null) {
						listener.onQuestionAvailable();
					}
				} catch (Exception e) {
					Log.e("View", "You have an error in your onQuestionAvailable() method: " + e);
				}
				return;
			}
			
			// The WebView is attached on first display, and again after loadFailed has removed it.
			if(getChildCount() == 0) {
				addView(webView);
			}
			webView.loadDataWithBaseURL(XSS_DOMAIN, responseData, "text/html", "utf-8", null);
			try {
				if(listener != null) {
					listener.onNewAdReceived();
				}
			} catch (Exception e) {
				Log.e("Caltetor", "You have an error in your onNewAdReceived() method: " + e);
			}
		} else {
			loadFailed(RESPONSE_ERROR, "Network error while fetching request");
		}
	}
	
	@Override
	protected void onDetachedFromWindow() {
		// Stops the pending refresh so the Handler does not run requestFreshAd for a view that is
		// no longer in a window.
		cancelRefresh();
		super.onDetachedFromWindow();
	}
	
	/**
	 * Checks this view and its direct parent only. A view with no parent counts as not visible,
	 * and hidden ancestors higher up are not checked.
	 */
	private boolean isVisible() {
		boolean visible = true;
		
		if(super.getVisibility() != VISIBLE) visible = false;
		
		if(getParent() == null) {
			visible = false;
		} else if(getParent() instanceof View) {
			if(((View)getParent()).getVisibility() != VISIBLE) visible = false;
		}
		
		return visible;
	}
	
	/**
	 * Latitude and longitude are added only when a last-known location exists, and testmode only
	 * when testMode is set; the app id is appended without encoding.
	 */
	private String createURL() {
		StringBuilder toReturn = new StringBuilder();
						
		toReturn.append(BASE_DOMAIN);
		toReturn.append("&type=get");
		
		toReturn.append("&appid=");
		toReturn.append(CALTETOR_APP_ID);
		
		toReturn.append("&uid=");
		toReturn.append(ANDROID_ID);
		
		toReturn.append("&av=");
		toReturn.append(ANDROID_VERSION);
		
		toReturn.append("&am=");
		toReturn.append(MODEL);
		
		toReturn.append("&lang=");
		toReturn.append(LANGUAGE);
		
		Location location = getLocation();		
		if(location != null) {
			toReturn.append("&lat=");
			toReturn.append(location.getLatitude());
			
			toReturn.append("&long=");
			toReturn.append(location.getLongitude());
		}
		
		if(testMode) {
			toReturn.append("&testmode=true");
		}
		
		return toReturn.toString();
	}

	/**
	 * Each byte becomes two lowercase hex digits, high half first, and the do-while runs exactly
	 * twice per byte. The mask after the unsigned shift drops sign bits, so byte -1 gives 15 and
	 * then 15, producing "ff".
	 */
	public static String convertToHex(byte[] data) {
	    StringBuffer buf = new StringBuffer();
	    for (int i = 0; i < data.length; i++) {
	        int halfbyte = (data[i] >>> 4) & 0x0F;
	        int two_halfs = 0;
	        do {
	            buf.append((0 <= halfbyte) && (halfbyte <= 9) ? (char) ('0' + halfbyte) : (char) ('a' + (halfbyte - 10)));
	            halfbyte = data[i] & 0x0F;
	        } while(two_halfs++ < 1);
	    }
	    return buf.toString();
	}
	
	private Location getLocation() {
		Location location = null;
		// Fine permission tries the GPS fix and then the network last-known fix; coarse permission
		// tries only the network fix. With neither permission the result is null and no location
		// is sent.
		if(getContext().checkCallingOrSelfPermission(android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
			LocationManager lm = (LocationManager)getContext().getSystemService(Context.LOCATION_SERVICE);
			location = lm.getLastKnownLocation(LocationManager.GPS_PROVIDER);
			if(location == null) {
				location = lm.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
			}
		} else if(getContext().checkCallingOrSelfPermission(android.Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
			LocationManager lm = (LocationManager)getContext().getSystemService(Context.LOCATION_SERVICE);
			location = lm.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
		}
		return location;
	}
	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Width and height are forced with EXACTLY specs built from a 300 by 50 dp base. With
		// density 2 the base is 600 by 100 and tempW is 30. A parent offering 1080 gives min(1080,
		// 660) = 660, while a parent offering 480 gives 480, which is raised to the floor of 570.
		// Height is always the scaled 50.
		float density = 1;
		
		int standardWidth = 300;
		int standardHeight = 50;

		try {
			density = getContext().getResources().getDisplayMetrics().density;
			
			standardWidth = (int) (300 * density + 0.5f);
			standardHeight = (int) (50 * density + 0.5f);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		int tempW = (int) (standardWidth / 20f);
		int maxWidth = Math.min(MeasureSpec.getSize(widthMeasureSpec), standardWidth + tempW * 2);
		int minWidth = Math.max(maxWidth, standardWidth - tempW);
		
		super.onMeasure(MeasureSpec.makeMeasureSpec(minWidth, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(standardHeight, MeasureSpec.EXACTLY));
	}

	public boolean isAutorefresh() {
		return autorefresh;
	}

	public void setAutorefresh(boolean autorefresh) {
		this.autorefresh = autorefresh;
	}

}
