/*
 * On a tap, puts the ad view into state 6 and sends an impression for the given content on a new
 * thread, so the click handler returns without waiting for it.
 */
package com.caltetor.client.android.banner;

import android.view.View;

import com.caltetor.client.android.network.ImpressionTask;
import com.caltetor.client.android.view.CaltetorView;

final class LoadClickListener implements View.OnClickListener {

    private PromoBanner owner;
    private final CaltetorView adView;
    private final AdContent adData;

    LoadClickListener(PromoBanner owner, CaltetorView adView, AdContent adData) {
        this.owner = owner;
        this.adView = adView;
        this.adData = adData;
    }

    @Override
    public final void onClick(View v) {
        this.adView.setState(6);
        new Thread(new ImpressionTask(this.adView, this.adData)).start();
    }
}
