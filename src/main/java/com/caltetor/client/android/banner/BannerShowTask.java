package com.caltetor.client.android.banner;

/**
 * When run, passes the stored info to ChoicePanel.showExpanded with the host's owner.
 */
final class BannerShowTask implements Runnable {

	private ProgressClickListener2 host;
	private final RatingInfo info;
	
	BannerShowTask(ProgressClickListener2 host, RatingInfo info) {
		this.host = host;
		this.info = info;
	}
	
	@Override
    public final void run() {
		ChoicePanel.showExpanded(host.owner, info);
	}
}
