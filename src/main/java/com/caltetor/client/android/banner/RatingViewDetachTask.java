/*
 * Removes the RatingDismissDelayListener's target from its parent and silently ignores any
 * exception, such as a null parent.
 */
package com.caltetor.client.android.banner;

import android.view.ViewGroup;

final class RatingViewDetachTask implements Runnable {

	private RatingDismissDelayListener target;

	RatingViewDetachTask(RatingDismissDelayListener v) {
		this.target = v;
	}

	public final void run() {
		try {
			((ViewGroup) target.target.getParent()).removeView(target.target);
		} catch (Exception e) {
		}

	}
}
