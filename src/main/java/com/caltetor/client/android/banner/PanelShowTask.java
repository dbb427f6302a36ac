package com.caltetor.client.android.banner;

final class PanelShowTask implements Runnable {
	private SpinnerDelayClickListener owner;
	private final RatingInfo info;

	PanelShowTask(SpinnerDelayClickListener owner, RatingInfo ratingInfo) {
		this.owner = owner;
		this.info = ratingInfo;
	}

	/* (non-Javadoc)
	 * @see java.lang.Runnable#run()
	 */
	@Override
	public final void run() {
		// owner.owner is read when the task runs, not when it is created.
		RatingBanner.showExpanded(owner.owner, info);
	}
}
