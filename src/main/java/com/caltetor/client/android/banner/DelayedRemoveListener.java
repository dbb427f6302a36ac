/*
 * Animation listener that acts only at the end, handing itself with its stored view to a
 * RemoveViewRunnable; start and repeat do nothing.
 */
package com.caltetor.client.android.banner;

import android.view.View;
import android.view.animation.Animation;

/**
 * Posts a RemoveViewRunnable on the view 300 ms after the animation ends
 */
final class DelayedRemoveListener implements Animation.AnimationListener {
	private FeedbackBanner banner;
	View view;

	public DelayedRemoveListener(FeedbackBanner banner, View view) {
		this.banner = banner;
		this.view = view;
	}

	@Override
	public final void onAnimationEnd(Animation animation) {
		try {
			// Any exception while posting is printed and swallowed, so the removal is skipped
			// rather than thrown.
			view.postDelayed(new RemoveViewRunnable(this), 300);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public final void onAnimationRepeat(Animation animation) {
	}

	@Override
	public final void onAnimationStart(Animation animation) {
	}
}
