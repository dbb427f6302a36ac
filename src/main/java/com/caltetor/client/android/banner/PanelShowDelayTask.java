package com.caltetor.client.android.banner;

final class PanelShowDelayTask implements Runnable {
	private SpinnerClickListener2 owner;
	private final RatingInfo info;

	PanelShowDelayTask(SpinnerClickListener2 owner, RatingInfo ratingInfo) {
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
