package com.caltetor.client.android.banner;

/**
 * The thing that gets run in order to show the rating box
 */
final class ShowBannerTask implements Runnable
{
	/**
	 * The tab click listener holding the banner
	 */
	private FeedbackSpinnerClickListener owner;
	
	/**
	 * The rating value
	 */
	private final RatingInfo pollResult;
	
	ShowBannerTask(FeedbackSpinnerClickListener owner, RatingInfo pollResult)
	{
		this.owner = owner;
		this.pollResult = pollResult;
	}

	@Override
	public void run()
	{
		// owner.owner is the banner. showExpanded returns silently if the view or its container
		// has gone.
		FeedbackBanner.showExpanded(owner.owner, pollResult);
	}
}
