package com.caltetor.client.android.network;

import com.caltetor.client.android.banner.AdContent;
import com.caltetor.client.android.banner.RatingInfo;
import com.caltetor.client.android.view.CaltetorView;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

import org.json.JSONObject;

/**
 * Sends the user's answer to a banner (its ad unit, kind code and value) to the ad service and
 * hands the reply to the banner: the share of answers as score, for a promo the link as message.
 */
public final class ImpressionTask implements Runnable {

	private static final String BASE_DOMAIN = "https://serve.caltetor.com/v1/request?dt=4&pv=3";
	private static final int HTTP_TIMEOUT = 4000;

	private final CaltetorView view;
	private final AdContent ad;

	public ImpressionTask(CaltetorView view, AdContent ad) {
		this.view = view;
		this.ad = ad;
	}

	@Override
	public void run() {
		JSONObject content = request("&type=interaction&unit=" + URLEncoder.encode(ad.getAdUnit()) + "&kind="
				+ ad.getKind() + "&value=" + ad.getAnswer(), 2);
		if (content == null) {
			// The answer is lost: state 4 lets a fresh banner replace this one.
			view.setState(4);
			view.requestFreshAd();
			return;
		}
		RatingInfo info = new RatingInfo();
		info.setScore(content.optDouble("score", 0));
		info.setMessage(content.optString("message", null));
		ad.bindData(info);
	}

	/**
	 * Asks the ad service and returns the reply's content object, or null when the service cannot
	 * be reached or answers with anything but a response_code 1 of the given response_type (1 an
	 * impression, 2 an interaction).
	 */
	public static JSONObject request(String query, int type) {
		try {
			HttpURLConnection connection = (HttpURLConnection) new URL(BASE_DOMAIN + query).openConnection();
			connection.setConnectTimeout(HTTP_TIMEOUT);
			connection.setReadTimeout(HTTP_TIMEOUT);
			if (connection.getResponseCode() != 200) {
				return null;
			}
			StringBuilder sb = new StringBuilder();
			BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream(), "UTF-8"));
			try {
				String line;
				while ((line = reader.readLine()) != null) {
					sb.append(line).append("\n");
				}
			} finally {
				reader.close();
			}
			JSONObject json = new JSONObject(sb.toString());
			if (json.getInt("response_code") != 1 || json.getInt("response_type") != type) {
				return null;
			}
			return json.getJSONObject("content");
		} catch (Exception e) {
			return null;
		}
	}
}
