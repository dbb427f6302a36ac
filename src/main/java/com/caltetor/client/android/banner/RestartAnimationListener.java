package com.caltetor.client.android.banner;

import android.view.View;
import android.view.animation.Animation;

/**
 * A listener which starts the given animation on the target when the current one ends.
 */
final class RestartAnimationListener implements Animation.AnimationListener
{
	/**
	 * The animation to start next
	 */
	private Animation animation;
	
	/**
	 * The container owner of the animation
	 */
	private RatingBanner owner;
	
	/**
	 * The animation target
	 */
	private View target;

	/**
	 * {@link Animation.AnimationListener} that starts the next animation when finished
	 * 
	 * @param owner
	 *            The owner of the animation
	 * @param animation
	 *            The animation to start next
	 * @param target
	 *            The view that runs the animation
	 */
	public RestartAnimationListener(RatingBanner owner, Animation animation, View target)
	{
		this.owner = owner;
		this.animation = animation;
		this.target = target;
	}

	@Override
	public void onAnimationEnd(Animation ended)
	{
		// Clearing first detaches the animation that just ended, so the target runs only the next
		// one. The parameter is named "ended" so it does not shadow the field.
		target.clearAnimation();
		target.startAnimation(animation);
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
