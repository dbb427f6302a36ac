/*
 * Finishes revealing the two-option widget when an animation ends: the right option becomes
 * visible, both options become clickable, and the banner is asked to show the ad.
 */
package com.caltetor.client.android.banner;

import android.view.View;
import android.view.animation.Animation;

import com.caltetor.client.android.view.CaltetorView;

/**
 * Used to display the second half of options when the two-option widget is activated
 */
final class ChoiceRevealListener implements Animation.AnimationListener {
	private FadeInListener fadeIn;
	private final CaltetorView view;
	private final AdContent ad;
	
	ChoiceRevealListener(FadeInListener fadeIn, CaltetorView view, AdContent ad) {
		this.fadeIn = fadeIn;
		this.view = view;
		this.ad = ad;
	}
	
	@Override
	public final void onAnimationEnd(Animation arg0) {
		// The panel is reached through the fade-in listener's panel field, which must be set by
		// the time the animation ends.
		fadeIn.panel.rightOption.setVisibility(View.VISIBLE);
		fadeIn.panel.leftOption.setEnabled(true);
		fadeIn.panel.rightOption.setEnabled(true);
		
		view.showAd(ad);
	}
	
	@Override
	public final void onAnimationRepeat(Animation animation) {
	}

	@Override
	public final void onAnimationStart(Animation animation) {
	}
}
