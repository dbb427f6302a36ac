/*
 * When run, asks the stored CaltetorView to fetch a fresh ad and does nothing else.
 */
package com.caltetor.client.android.banner;

import com.caltetor.client.android.view.CaltetorView;

final class AdRefreshRunnable implements Runnable {

    private PromoBanner owner;
    private final CaltetorView adView;

    AdRefreshRunnable(PromoBanner owner, CaltetorView adView) {
        this.owner = owner;
        this.adView = adView;
    }

    @Override
    public final void run() {
        this.adView.requestFreshAd();
    }
}
