package com.caltetor.client.android.banner;

import android.view.View;
import android.view.animation.Animation;

/**
 * A listener which triggers a call back 0.3 seconds after the animation has ended.
 */
final class RatingDismissDelayListener implements Animation.AnimationListener
{
	/**
	 * The view the delayed task is posted to
	 */
	View target;
	
	/**
	 * The owner of the animation
	 */
	private RatingBanner owner;

	/**
	 * @param owner
	 *            The owner of the animation
	 * @param target
	 *            The view the delayed task is posted to
	 */
	public RatingDismissDelayListener(RatingBanner owner, View target)
	{
		this.owner = owner;
		this.target = target;
	}

	@Override
	public void onAnimationEnd(Animation animation)
	{
		try
		{
			// Failures to post are printed and swallowed. RatingViewDetachTask receives this listener
			// and runs 300 ms later.
			target.postDelayed(new RatingViewDetachTask(this), 300);
		} 
		catch (Exception e)
		{
			e.printStackTrace();
		}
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
