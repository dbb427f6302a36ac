package com.caltetor.client.android.banner;

import android.view.animation.Animation;

/**
 * Base of the listeners that act when a banner's intro animation ends; start and repeat do
 * nothing.
 */
abstract class ScheduledAnimationListener implements Animation.AnimationListener {

    ScheduledAnimationListener(AdContent content) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
