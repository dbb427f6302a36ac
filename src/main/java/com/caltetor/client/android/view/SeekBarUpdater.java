/*
 * Handler task that sets the animated SeekBar's progress to the animation's start plus its latest
 * offset.
 */
package com.caltetor.client.android.view;

final class SeekBarUpdater
implements Runnable
{
    private SeekBarAnimation animation;

    SeekBarUpdater(SeekBarAnimation animation) {
        this.animation = animation;
    }

    @Override
    public final void run() {
        this.animation.seekBar.setProgress(this.animation.from + this.animation.progress);
    }
}
