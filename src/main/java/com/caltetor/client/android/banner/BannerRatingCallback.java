/*
 * Reacts to a rating change by putting the view into state 6, adding a small centered spinner that
 * is stored on the banner, recording the rate and sending an impression on a new thread.
 */
package com.caltetor.client.android.banner;

import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.caltetor.client.android.network.ImpressionTask;
import com.caltetor.client.android.view.LevelListener;
import com.caltetor.client.android.view.CaltetorView;

final class BannerRatingCallback implements LevelListener {

    private RatingBanner owner;
    private final CaltetorView adView;
    private final RatingBanner target;

    BannerRatingCallback(RatingBanner owner, CaltetorView adView, RatingBanner target) {
        this.owner = owner;
        this.adView = adView;
        this.target = target;
    }

    @Override
    public final void onLevelChanged(int rate) {
        adView.setState(6);
        owner.progressBar = new ProgressBar(adView.getContext(), null, android.R.attr.progressBarStyleSmall);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        owner.progressBar.setLayoutParams(params);
        owner.progressBar.setPadding(5, 5, 5, 5);
        adView.addView(owner.progressBar);
        // The rating is stored before the thread starts, and Thread.start orders earlier writes
        // before the new thread runs, so the task sees it.
        owner.rating = rate;
        new Thread(new ImpressionTask(adView, target)).start();
    }
}
