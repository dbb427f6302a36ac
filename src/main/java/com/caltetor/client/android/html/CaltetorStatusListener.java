package com.caltetor.client.android.html;

public interface CaltetorStatusListener {

	/**
	 * Called when a question was received while the view was not visible; the next requestFreshAd() shows it.
	 */
	void onQuestionAvailable();

	/**
	 * Called when no ad is available.
	 * @param responseCode the code of the reason
	 * @param message the reason for the missing fill
	 */
	void onNoFill(int responseCode, String message);

	/**
	 * Called when a fresh ad is shown.
	 */
	void onNewAdReceived();
}
