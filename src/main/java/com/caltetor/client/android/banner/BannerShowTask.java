package com.caltetor.client.android.banner;

/**
 * When run, passes the stored info to ChoicePanel.showExpanded with the host's owner.
 */
final class BannerShowTask implements Runnable {

	private ChoiceViewClickListener host;
	private final RatingInfo info;
	
	BannerShowTask(ChoiceViewClickListener host, RatingInfo info) {
		this.host = host;
		this.info = info;
	}
	
	@Override
    public final void run() {
		ChoicePanel.showExpanded(host.owner, info);
	}
}
