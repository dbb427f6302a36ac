package org.brivinia.inneractive.android.html;

public interface InnerActiveStatusListener {

	/**
	 * Problem status codes; none of the callbacks below takes a code argument.
	 */
	public static final int STATUS_NETWORK_PROBLEM = 2;
	public static final int STATUS_OTHER_PROBLEM = 3;

	/**
	 * Called when a fresh ad is received.
	 */
	void onNewAdReceived();
	
	/**
	 * Called when no ad is available.
	 * @param error the reason for the missing fill
	 */
	void onNoFill(String error);

	/**
	 * Called when a question is available.
	 */
	void onQuestionAvailable();
}
