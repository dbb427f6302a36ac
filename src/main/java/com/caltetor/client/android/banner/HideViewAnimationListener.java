package com.caltetor.client.android.banner;

import android.view.View;
import android.view.animation.Animation;

import com.caltetor.client.android.view.HiddenContainer;

final class HideViewAnimationListener implements Animation.AnimationListener {

    private FeedbackBanner owner;
    private final HiddenContainer adView;

    HideViewAnimationListener(FeedbackBanner owner, HiddenContainer adView) {
        this.owner = owner;
        this.adView = adView;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        // The container is hidden and emptied before the owner is notified, so clearExpandedLayout sees
        // it already gone and childless.
        this.adView.setVisibility(View.GONE);
        this.adView.removeAllViews();
        FeedbackBanner.clearExpandedLayout(this.owner);
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }
}
