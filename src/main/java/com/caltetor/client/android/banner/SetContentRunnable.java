package com.caltetor.client.android.banner;

final class SetContentRunnable implements Runnable {

    private FeedbackBanner owner;
    private final RatingInfo adData;

    SetContentRunnable(FeedbackBanner owner, RatingInfo adData) {
        this.owner = owner;
        this.adData = adData;
    }

    @Override
    public final void run() {
        // The result is assigned even if showOpinionsTab then throws. Any exception is swallowed
        // here.
        try {
            this.owner.result = adData;
            FeedbackBanner.showOpinionsTab(this.owner, adData);
        } catch (Exception ignored) {
        }
    }
}
