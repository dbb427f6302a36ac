/*
 * Click handler that collapses the tapped view and then passes it, with the owner's owner, to a
 * RatingDismissDelayListener.
 */
package com.caltetor.client.android.banner;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

/**
 * Shrinks the clicked view horizontally and hands it to a RatingDismissDelayListener
 */
final class ScaleClickListener implements View.OnClickListener {
	private RatingTipClickListener owner;

	ScaleClickListener(RatingTipClickListener owner) {
		this.owner = owner;
	}

	/* (non-Javadoc)
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@Override
	public final void onClick(View v) {
	
		// Over 500 ms the X scale goes from 1 to 0 about the left edge while Y stays 1 about the
		// middle, and fillAfter keeps the view collapsed after the animation ends.
		ScaleAnimation collapse = new ScaleAnimation(1, 0, 1, 1, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0.5f);
		collapse.setDuration(500);
		collapse.setFillAfter(true);

		collapse.setAnimationListener(new RatingDismissDelayListener(owner.owner, v));

		v.startAnimation(collapse);
	}
}
