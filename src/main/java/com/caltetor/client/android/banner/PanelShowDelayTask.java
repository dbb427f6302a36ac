package com.caltetor.client.android.banner;

final class PanelShowDelayTask implements Runnable {
	private RatingTabClickListener owner;
	private final RatingInfo info;

	PanelShowDelayTask(RatingTabClickListener owner, RatingInfo ratingInfo) {
		this.owner = owner;
		this.info = ratingInfo;
	}

	/* (non-Javadoc)
	 * @see java.lang.Runnable#run()
	 */
	@Override
	public final void run() {
		// owner.owner is read at run time, so a panel replaced meanwhile is used.
		RatingBanner.showExpanded(owner.owner, info);
	}
}
