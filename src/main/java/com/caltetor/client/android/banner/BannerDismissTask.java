package com.caltetor.client.android.banner;

/**
 * When run, passes the stored info to FeedbackBanner.access$1600 with the host's slot.
 */
final class BannerDismissTask implements Runnable {

	private ProgressClickListener host;
	private final RatingInfo info;
	
	BannerDismissTask(ProgressClickListener host, RatingInfo info) {
		this.host = host;
		this.info = info;
	}
	
	@Override
    public final void run() {
		FeedbackBanner.access$1600(host.slot, info);
	}
	
}
