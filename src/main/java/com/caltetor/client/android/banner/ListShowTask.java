package com.caltetor.client.android.banner;

/**
 * When run, passes the stored info to ChoicePanel.showExpanded with the host's panel.
 */
final class ListShowTask implements Runnable {

	private SpinnerClickListener host;
	private final RatingInfo info;
	
	ListShowTask(SpinnerClickListener host, RatingInfo info) {
		this.host = host;
		this.info = info;
	}
	
	@Override
    public final void run() {
		ChoicePanel.showExpanded(host.panel, info);
	}
}
