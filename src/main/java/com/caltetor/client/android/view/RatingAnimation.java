/*
 * Moves a RatingBar from one rating to another, calling setRating with a value interpolated on
 * each animation frame.
 */
package com.caltetor.client.android.view;

import android.view.animation.Animation;
import android.view.animation.Transformation;

public final class RatingAnimation
extends Animation
{
    private RatingBar bar;
    private int current = 0;
    private int from;
    private int to;

    public RatingAnimation(RatingBar bar, int from, int to) {
        this.bar = bar;
        this.from = from;
        this.to = to;
    }

    @Override
    protected final void applyTransformation(float interpolatedTime, Transformation transformation) {
        // The value is truncated to int; with from 0 and to 100 at time 0.5 the bar gets 50, which
        // setRating snaps to 60.
        this.current = (int)(interpolatedTime * (this.to - this.from));
        this.bar.setRating(this.from + this.current);
    }
}
