/*
 * When an animation it listens to ends, clears the view's current animation and starts the stored
 * one. If it is attached to that stored animation itself, the animation restarts endlessly.
 */
package com.caltetor.client.android.banner;

import android.view.View;
import android.view.animation.Animation;

final class SliderRestartAnimationListener implements Animation.AnimationListener {

	private FeedbackBanner owner;
	private Animation animation;
	private View view;

	public SliderRestartAnimationListener(FeedbackBanner banner,
			Animation progressAnim, View imageView) {
		this.owner = banner;
		this.animation = progressAnim;
		this.view = imageView;
	}

	public final void onAnimationEnd(Animation animation) {
		view.clearAnimation();
		view.startAnimation(this.animation);
	}

	public final void onAnimationRepeat(Animation animation) {

	}

	public final void onAnimationStart(Animation animation) {

	}

}
