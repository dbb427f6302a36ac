/*
 * Delayed task that asks the view for a fresh ad when it runs, but only if it was created with
 * state 2.
 */
package com.caltetor.client.android.view;

final class DelayedAdRequest
implements Runnable
{
    private final int state;
    private AdStateTimer owner;

    DelayedAdRequest(AdStateTimer owner, int state) {
        this.owner = owner;
        this.state = state;
    }

    @Override
    public final void run() {
        if (this.state == 2) {
            this.owner.view.requestFreshAd();
        }
    }
}
