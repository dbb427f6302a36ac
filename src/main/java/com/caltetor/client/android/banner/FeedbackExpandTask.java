package com.caltetor.client.android.banner;

/**
 * When run, passes the stored info to FeedbackBanner.showExpanded with the host's banner.
 */
final class FeedbackExpandTask implements Runnable {

	private ProgressClickListener host;
	private final RatingInfo info;
	
	FeedbackExpandTask(ProgressClickListener host, RatingInfo info) {
		this.host = host;
		this.info = info;
	}
	
	@Override
    public final void run() {
		FeedbackBanner.showExpanded(host.banner, info);
	}
	
}
