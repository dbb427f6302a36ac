package com.caltetor.client.android.banner;

import android.view.animation.Animation;

import com.caltetor.client.android.view.CaltetorView;

final class ReloadAfterAnimationListener extends ScheduledAnimationListener {

    private RatingBanner owner;
    private final CaltetorView adView;
    private final AdContent loader;

    ReloadAfterAnimationListener(RatingBanner owner, AdContent content, CaltetorView adView, AdContent loader) {
        super(content);
        this.owner = owner;
        this.adView = adView;
        this.loader = loader;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        // When the animation ends, the view shows the loader content, which need not be the
        // content given to the base listener.
        adView.showAd(loader);
    }
}
