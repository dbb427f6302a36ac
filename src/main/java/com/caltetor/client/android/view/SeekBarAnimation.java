/*
 * Animates a SeekBar from one progress value to another. Each frame computes the offset and posts
 * a SeekBarUpdater to the handler, which then applies from plus the offset to the bar.
 */
package com.caltetor.client.android.view;

import android.os.Handler;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.SeekBar;

public final class SeekBarAnimation
extends Animation
{
    SeekBar seekBar;
    int progress = 0;
    int from;
    private Handler handler;
    private int to;

    public SeekBarAnimation(SeekBar seekBar, int from, int to, Handler handler) {
        this.seekBar = seekBar;
        this.from = from;
        this.to = to;
        this.handler = handler;
    }

    @Override
    protected final void applyTransformation(float interpolatedTime, Transformation transformation) {
        // The post comes before progress is updated, so the runnable uses whatever offset is
        // current when it runs on the handler's thread.
        this.handler.post(new SeekBarUpdater(this));
        this.progress = (int)(interpolatedTime * (this.to - this.from));
    }
}
