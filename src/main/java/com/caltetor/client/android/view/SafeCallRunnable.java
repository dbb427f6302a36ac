package com.caltetor.client.android.view;

import com.caltetor.client.android.banner.AdContent;

final class SafeCallRunnable
implements Runnable
{
    private CaltetorView view;
    private final AdContent task;

    SafeCallRunnable(CaltetorView view, AdContent task) {
        this.view = view;
        this.task = task;
    }

    @Override
    public final void run() {
        try {
            // Any Exception or Error from recycling is swallowed, so it never escapes run.
            this.task.recycleAll();
        }
        catch (Exception e) {}
        catch (Error e) {}
    }
}
