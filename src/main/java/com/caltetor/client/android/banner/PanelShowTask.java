package com.caltetor.client.android.banner;

final class PanelShowTask implements Runnable {
	private PanelShowTrigger owner;
	private final RatingInfo info;

	PanelShowTask(PanelShowTrigger owner, RatingInfo ratingInfo) {
		this.owner = owner;
		this.info = ratingInfo;
	}

	/* (non-Javadoc)
	 * @see java.lang.Runnable#run()
	 */
	@Override
	public final void run() {
		// owner.panel is read when the task runs, not when it is created.
		RatingPanel.showRating(owner.panel, info);
	}
}
