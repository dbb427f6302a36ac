/*
 * Runs recycleAll on the given ad and swallows any Exception or Error, so a failure there cannot
 * reach the thread running the task.
 */
package com.caltetor.client.android.view;

import com.caltetor.client.android.banner.AdContent;

final class SafeCallRunnable
implements Runnable
{
    private CaltetorView view;
    private final AdContent ad;

    SafeCallRunnable(CaltetorView view, AdContent ad) {
        this.view = view;
        this.ad = ad;
    }

    @Override
    public final void run() {
        try {
            this.ad.recycleAll();
        }
        catch (Exception e) {}
        catch (Error e) {}
    }
}
