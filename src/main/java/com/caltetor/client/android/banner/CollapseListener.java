package com.caltetor.client.android.banner;

import android.view.View;
import android.view.animation.Animation;

import com.caltetor.client.android.view.HiddenContainer;

/**
 * Ends a collapse by hiding the container, removing its views, and then telling the owner to
 * finish.
 */
final class CollapseListener implements Animation.AnimationListener
{
	/**
	 * The container that is hidden and cleared when the animation ends
	 */
	private final HiddenContainer container;
	
	/**
	 * The owner of the animation
	 */
	private RatingBanner owner;

	/**
	 * Handles the end of the collapse animation
	 * 
	 * @param owner
	 *            The owner of the animation
	 * @param container
	 *            The container to hide and clear
	 */
	CollapseListener(RatingBanner owner, HiddenContainer container)
	{
		this.owner = owner;
		this.container = container;
	}

	@Override
	public void onAnimationEnd(Animation animation)
	{
		// Remove the expanded view once it is no longer needed
		container.setVisibility(View.GONE);
		// The views are removed only after the container is hidden, and clearPanel runs after
		// both.
		container.removeAllViews();
		RatingBanner.clearPanel(owner);
	}

	@Override
	public void onAnimationRepeat(Animation animation)
	{
		// Empty
	}

	@Override
	public void onAnimationStart(Animation animation)
	{
		// Empty
	}
}
