/*
 * Removes the view held by a DelayedDismissListener from its parent; any failure, such as a view
 * with no parent, is swallowed.
 */
package com.caltetor.client.android.banner;

import android.view.ViewGroup;

final class ViewRemover implements Runnable {

    private DelayedDismissListener view;

    ViewRemover(DelayedDismissListener view) {
        this.view = view;
    }

    @Override
    public final void run() {
        try {
            ViewGroup container = (ViewGroup) view.view.getParent();
            container.removeView(view.view);
        } catch (Exception ignored) {
        }
    }
}
