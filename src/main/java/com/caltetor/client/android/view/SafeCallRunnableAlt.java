package com.caltetor.client.android.view;

import com.caltetor.client.android.banner.AdContent;

/**
 * Same task as SafeCallRunnable: it calls recycleAll on the ad and discards any Exception or Error
 * that call throws.
 */
final class SafeCallRunnableAlt
implements Runnable
{
    private CaltetorView view;
    private final AdContent ad;

    SafeCallRunnableAlt(CaltetorView view, AdContent ad) {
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
