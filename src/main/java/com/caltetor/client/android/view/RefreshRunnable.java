package com.caltetor.client.android.view;

import com.caltetor.client.android.banner.AdContent;

/**
 * setPendingAd must be called before posting. With no pending ad, run compares against null and
 * does nothing.
 */
public final class RefreshRunnable
implements Runnable
{
    private AdContent pendingAd;
    private CaltetorView view;
    
    public RefreshRunnable(CaltetorView caltetorView) {
        this.view = caltetorView;
    }

    public final void setPendingAd(AdContent adContent) {
        this.pendingAd = adContent;
    }

    @Override
    public final void run() {
        // Only refresh if the same ad is still shown and the timer is in state 1
        if (this.view.currentAd != null && this.view.currentAd == this.pendingAd && this.view.isShown() && this.view.stateTimer.state == 1) {
            this.view.requestFreshAd();
        }
    }
}
