package com.caltetor.client.android.view;

import com.caltetor.client.android.banner.AdContent;

final class SafeCallRunnableAlt
implements Runnable
{
    private CaltetorView view;
    private final AdContent task;

    SafeCallRunnableAlt(CaltetorView view, AdContent task) {
        this.view = view;
        this.task = task;
    }

    @Override
    public final void run() {
        try {
            // Failures from recycling, including Errors, are caught and dropped here.
            this.task.recycleAll();
        }
        catch (Exception e) {}
        catch (Error e) {}
    }
}
