/*
 * Starts a load after a tap on the rating banner's tab. It sets state 3, drops the tap handlers on
 * the view and the image, and adds a centered spinner. After 100 ms it posts PanelShowDelayTask
 * with this listener and the data on the view's handler.
 */
package com.caltetor.client.android.banner;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.caltetor.client.android.view.CaltetorView;

final class RatingTabClickListener implements View.OnClickListener {

    final RatingBanner owner;
    private final CaltetorView adView;
    private final ImageView imageView;
    private final float density;
    private final RatingInfo adData;

    RatingTabClickListener(RatingBanner owner, CaltetorView adView, ImageView imageView, float density, RatingInfo adData) {
        this.owner = owner;
        this.adView = adView;
        this.imageView = imageView;
        this.density = density;
        this.adData = adData;
    }

    @Override
    public final void onClick(View v) {
        this.adView.setState(3);
        // With both handlers cleared, repeated taps cannot post a second task.
        this.adView.setOnClickListener(null);
        this.imageView.setOnClickListener(null);
        this.owner.progressBar = new ProgressBar(this.adView.getContext());
        // Side length is 35 times density rounded half up, e.g. density 2.0 gives (int)(70 + 0.5)
        // = 70 pixels.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams((int)(35.0F * this.density + 0.5F), (int)(35.0F * this.density + 0.5F));
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        this.owner.progressBar.setLayoutParams(params);
        this.owner.progressBar.setPadding(5, 5, 5, 5);
        this.adView.addView(this.owner.progressBar);
        this.adView.handler.postDelayed(new PanelShowDelayTask(this, this.adData), 100L);
    }
}
