/*
 * On a tap, collapses the tapped tip panel toward its left edge over 500 ms and holds it at zero
 * width. The panel and the promo banner go to DelayedDismissListener, which receives the
 * animation's callbacks.
 */
package com.caltetor.client.android.banner;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

final class CollapseClickListener implements View.OnClickListener {

    private TipClickListener owner;

    CollapseClickListener(TipClickListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(final View btn) {
        ScaleAnimation contTipAnim = new ScaleAnimation(1.0f, 0.0f, 1.0f, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.5f);
        contTipAnim.setDuration(500);
        contTipAnim.setFillAfter(true);
        contTipAnim.setAnimationListener(new DelayedDismissListener(this.owner.owner, btn));
        btn.startAnimation(contTipAnim);
    }
}
