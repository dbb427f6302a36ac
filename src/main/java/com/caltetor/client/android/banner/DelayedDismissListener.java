/*
 * When its animation ends, posts a ViewRemover on the view to run 300 ms later, printing any
 * failure to post. The repeat and start callbacks do nothing.
 */
package com.caltetor.client.android.banner;

import android.view.View;
import android.view.animation.Animation;

final class DelayedDismissListener implements Animation.AnimationListener {
	
	private PromoBanner banner;
	View view;

	public DelayedDismissListener(PromoBanner banner, View v) {
		this.banner = banner;
		this.view = v;
	}

	@Override
	public final void onAnimationEnd(Animation animation) {
		try {
			view.postDelayed(new ViewRemover(this), 300);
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
