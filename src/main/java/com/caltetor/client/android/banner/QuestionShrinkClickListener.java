/*
 * On a tap, shrinks the view's width to zero about its left edge over 500 ms and holds it there
 * with fill-after. The animation's end goes to a DismissDelayListener built from the owner's panel
 * and the tapped view.
 */
package com.caltetor.client.android.banner;

import android.view.View;
import android.view.animation.ScaleAnimation;

final class QuestionShrinkClickListener implements View.OnClickListener {

	private QuestionClickListener owner;

	QuestionShrinkClickListener(QuestionClickListener owner) {
		this.owner = owner;
	}

	public final void onClick(View v) {
		ScaleAnimation scaleanim = new ScaleAnimation(1.0f, 0f, 1.0f, 1.0f,
				ScaleAnimation.RELATIVE_TO_SELF, 0f,
				ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
		scaleanim.setDuration(500);
		scaleanim.setFillAfter(true);
		scaleanim.setAnimationListener(new DismissDelayListener(owner.panel, v));
		v.startAnimation(scaleanim);
	}

}
