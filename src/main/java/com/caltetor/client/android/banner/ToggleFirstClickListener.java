/*
 * Handles a tap on the left of a ChoicePanel's two options. It stops the left option taking more
 * taps, swaps both option backgrounds, puts the view into state 6, shows a small centered spinner,
 * sets the panel's progress step to 0 and sends an impression on a new thread.
 */
package com.caltetor.client.android.banner;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.caltetor.client.android.network.ImpressionTask;
import com.caltetor.client.android.view.CaltetorView;

final class ToggleFirstClickListener implements View.OnClickListener {

    private ChoicePanel owner;
    private final Drawable normalBackground;
    private final Drawable selectedBackground;
    private final CaltetorView adView;
    private final AdContent ad;

    ToggleFirstClickListener(ChoicePanel owner, Drawable normalBackground, Drawable selectedBackground, CaltetorView adView, AdContent ad) {
        this.owner = owner;
        this.normalBackground = normalBackground;
        this.selectedBackground = selectedBackground;
        this.adView = adView;
        this.ad = ad;
    }

    @Override
    public final void onClick(View btn) {
        // Without a left option the background swap is skipped, but the spinner and the load still
        // run.
        if(this.owner.leftOption != null) {
            this.owner.leftOption.setOnClickListener(null);
            this.owner.leftOption.setBackgroundDrawable(this.normalBackground);
            this.owner.rightOption.setBackgroundDrawable(this.selectedBackground);
        }

        this.adView.setState(6);
        this.owner.progressBar = new ProgressBar(this.adView.getContext(), null, android.R.attr.progressBarStyleSmall);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        this.owner.progressBar.setLayoutParams(params);
        this.owner.progressBar.setPadding(5, 5, 5, 5);
        this.adView.addView(this.owner.progressBar);
        // Written before the thread starts, and Thread.start orders earlier writes before the new
        // thread runs, so the impression task sees 0.
        this.owner.progressStep = 0;
        new Thread(new ImpressionTask(this.adView, this.ad)).start();
    }
}
