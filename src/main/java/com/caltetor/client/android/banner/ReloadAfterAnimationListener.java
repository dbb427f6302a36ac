package com.caltetor.client.android.banner;

import android.view.animation.Animation;

import com.caltetor.client.android.view.CaltetorView;

final class ReloadAfterAnimationListener extends ScheduledAnimationListener {

    private RatingBanner owner;
    private final CaltetorView adView;
    private final AdContent ad;

    ReloadAfterAnimationListener(RatingBanner owner, AdContent content, CaltetorView adView, AdContent ad) {
        super(content);
        this.owner = owner;
        this.adView = adView;
        this.ad = ad;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        // When the animation ends, the view shows the ad, which need not be the
        // content given to the base listener.
        adView.showAd(ad);
    }
}
