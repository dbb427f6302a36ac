package com.caltetor.client.android.view;

final class RatingCallback
implements Runnable
{
    private RatingBar ratingBar;

    RatingCallback(RatingBar ratingBar) {
        this.ratingBar = ratingBar;
    }

    @Override
    public final void run() {
        // Skipped if a touch began after the release, the bar has already reported or no listener
        // is set. Otherwise the bar is locked and reports once.
        if (!this.ratingBar.touching && this.ratingBar.enabled && this.ratingBar.listener != null) {
            RatingBar.disable(this.ratingBar);
            this.ratingBar.listener.onLevelChanged(this.ratingBar.level);
        }
    }
}
