package com.caltetor.client.android.html.internal;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.caltetor.client.android.html.CaltetorView;

public class QWebViewClient extends WebViewClient
{
	private CaltetorView qview;
	
	public QWebViewClient(CaltetorView qview)
	{
		this.qview = qview;
	}
	
	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url)
	{
		Log.i("caltetor", "load url: " + url);
		if (url.startsWith("caltetor://")) {
			if (url.equals("caltetor://finishLoad")) {
				
			} else if (url.equals("caltetor://close")) {
				
			} else if (url.equals("caltetor://failLoad")) {
				
			}
		} else {
			// Any other link is opened outside the web view
			try {
				Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
				intent.addCategory(Intent.CATEGORY_BROWSABLE);
				// A null component leaves the choice of target app to the system's intent
				// resolution.
				intent.setComponent(null);
				// Both the holder and the object it refers to are checked, so a cleared reference
				// skips the launch without an error.
				if (qview.aRef != null && qview.aRef.get() != null) {
					qview.aRef.get().startActivity(intent);
				}
			} catch (Exception e) {
				// A missing handler app is logged and ignored.
				e.printStackTrace();
			}
		}
		// Returning true on every path means the WebView itself never loads any URL.
		return true;
	}
	
	@Override
	public void onPageStarted(WebView webView, String url, Bitmap bitmap)
    {
		
    }
}
