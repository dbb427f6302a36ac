/*
 * Brings the hidden container to the front as the animation starts. When it ends, removes the
 * feedback banner's loading spinner from the view, clears that reference and makes the view
 * invisible.
 */
package com.caltetor.client.android.banner;

import android.view.View;
import android.view.animation.Animation;

import com.caltetor.client.android.view.HiddenContainer;
import com.caltetor.client.android.view.CaltetorView;

final class ProgressRemovalAnimationListener implements Animation.AnimationListener {

    private FeedbackBanner owner;
    private final HiddenContainer container;
    private final CaltetorView view;

    ProgressRemovalAnimationListener(FeedbackBanner owner, HiddenContainer container, CaltetorView view) {
        this.owner = owner;
        this.container = container;
        this.view = view;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        // The spinner is removed while the field still refers to it, and only then is the field
        // cleared.
        this.view.removeView(this.owner.loadingBar);
        this.owner.loadingBar = null;
        this.view.setVisibility(View.INVISIBLE);
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        container.bringToFront();
    }
}
