/*
 * Removes the DismissDelayListener's target view from its parent and silently swallows any
 * exception, such as a null parent.
 */
package com.caltetor.client.android.banner;

import android.view.ViewGroup;

final class ChoiceViewDetachRunnable implements Runnable {

	private DismissDelayListener target;

	ChoiceViewDetachRunnable(DismissDelayListener v) {
		this.target = v;
	}

	public final void run() {
		try {
			((ViewGroup) target.target.getParent()).removeView(target.target);
		} catch (Exception e) {
		}
	}
}
