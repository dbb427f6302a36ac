package com.caltetor.client.android.banner;

import android.view.View;
import android.view.animation.ScaleAnimation;

final class FeedbackShrinkClickListener implements View.OnClickListener {

	private FeedbackTipClickListener owner;

	FeedbackShrinkClickListener(FeedbackTipClickListener tipClickListener) {
		this.owner = tipClickListener;
	}

	public final void onClick(View v) {
		// Same collapse as QuestionShrinkClickListener: zero width about the left edge over 500 ms, held
		// by fill-after. The listener receives owner.owner.
		ScaleAnimation scaleanim = new ScaleAnimation(1.0f, 0f, 1.0f, 1.0f,
				ScaleAnimation.RELATIVE_TO_SELF, 0f,
				ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
		scaleanim.setDuration(500);
		scaleanim.setFillAfter(true);
		scaleanim.setAnimationListener(new DelayedRemoveListener(owner.owner, v));
		v.startAnimation(scaleanim);
	}

}
