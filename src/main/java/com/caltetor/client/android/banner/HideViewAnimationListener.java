package com.caltetor.client.android.banner;

import android.view.View;
import android.view.animation.Animation;

import com.caltetor.client.android.view.HiddenContainer;

final class HideViewAnimationListener implements Animation.AnimationListener {

    private FeedbackBanner owner;
    private final HiddenContainer container;

    HideViewAnimationListener(FeedbackBanner owner, HiddenContainer container) {
        this.owner = owner;
        this.container = container;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        // The container is hidden and emptied before the owner is notified, so clearExpandedLayout sees
        // it already gone and childless.
        this.container.setVisibility(View.GONE);
        this.container.removeAllViews();
        FeedbackBanner.clearExpandedLayout(this.owner);
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }
}
