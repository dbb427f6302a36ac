package com.caltetor.client.android.banner;

final class PanelShowDelayTask implements Runnable {
	private PanelShowDelayTrigger owner;
	private final RatingInfo info;

	PanelShowDelayTask(PanelShowDelayTrigger owner, RatingInfo ratingInfo) {
		this.owner = owner;
		this.info = ratingInfo;
	}

	/* (non-Javadoc)
	 * @see java.lang.Runnable#run()
	 */
	@Override
	public final void run() {
		// owner.panel is read at run time, so a panel replaced meanwhile is used.
		RatingPanel.showRating(owner.panel, info);
	}
}
