package com.caltetor.client.android.banner;

import android.view.View;
import android.view.animation.Animation;

/**
 * A listener which posts a detach of the target 0.3 seconds after the animation ends.
 */
final class DismissDelayListener implements Animation.AnimationListener
{	
	/**
	 * The view the delayed task is posted to
	 */
	View target;
	
	/**
	 * The owner of the animation
	 */
	private ChoicePanel owner;
	
	/**
	 * @param owner
	 *            The owner of the animation
	 * @param target
	 *            The view the delayed task is posted to
	 */
	public DismissDelayListener(ChoicePanel owner, View target)
	{
		this.owner = owner;
		this.target = target;
	}

	@Override
	public void onAnimationEnd(Animation animation)
	{
		try
		{
			// Failures to post are printed and swallowed so the animation callback never throws.
			// The detach receives this listener.
			target.postDelayed(new ChoiceViewDetachRunnable(this), 300);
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
