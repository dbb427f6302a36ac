/*
 * Keeps the ad view's state as an int code with two timestamps, and decides from them whether a
 * new ad should be requested.
 */
package com.caltetor.client.android.view;

public final class AdStateTimer
{
	final CaltetorView view;
	int state;
	private long firstLoadTime;
	private long lastStateChange;
	
	public AdStateTimer(CaltetorView view)
	{
		this.view = view;
		// Starts in state 5, for which shouldRefresh returns true.
		state = 5;
	}
	
	protected final void setState(int state)
	{
		this.lastStateChange = System.currentTimeMillis();
		if (state == 0)
		{
			this.firstLoadTime = System.currentTimeMillis();
		}
		this.state = state;
		
		// In state 2 a fresh ad is requested again after a delay
		if (state == 2) {
			this.view.handler.postDelayed(new DelayedAdRequest(this, state), 11000);
		}
	}

	protected final boolean shouldRefresh()
	{
		if (this.state == 5) {
			return true;
		}
		
		if (this.state == 6) {
			return false;
		}
		
		if (this.state == 4) {
			return true;
		}
		
		if (this.state == 0) {
			return false;
		}
		
		if (this.state == 1) {
			// If state 0 was never set, firstLoadTime stays 0 and this is true.
			return (System.currentTimeMillis() - this.firstLoadTime) > 120000;
		}
		
		if (this.state == 2) {
			// The 10 s limit here is shorter than the 11 s delay that setState(2) posts.
			return (System.currentTimeMillis() - this.lastStateChange) > 10000;
		}
		
		if (this.state == 3) {
			return false;
		}
		
		return false;
	}
}
