/*
 * Listens to a ChoicePanel hide animation. At the start it raises the HiddenContainer above its
 * siblings. At the end it removes the panel's progress bar from the CaltetorView, nulls the shared
 * field and hides the view.
 */
package com.caltetor.client.android.banner;

import android.view.View;
import android.view.animation.Animation;

import com.caltetor.client.android.view.HiddenContainer;
import com.caltetor.client.android.view.CaltetorView;

final class OverlayHideListener implements Animation.AnimationListener {

	private ChoicePanel	owner;
	private final HiddenContainer container;
	private final CaltetorView view;

	OverlayHideListener (ChoicePanel owner, HiddenContainer container, CaltetorView view) {
		this.owner = owner;
		this.container = container;
		this.view = view;
	}

	@Override
	public final void onAnimationEnd(final Animation animation) {
		view.removeView(owner.progressBar);
		owner.progressBar = null;
		// INVISIBLE hides the view but keeps its layout space, unlike GONE.
		view.setVisibility(View.INVISIBLE);
		
	}

	@Override
	public final void onAnimationRepeat(final Animation animation) {
	}

	@Override
	public final void onAnimationStart(final Animation animation) {
		container.bringToFront();
	}

}
