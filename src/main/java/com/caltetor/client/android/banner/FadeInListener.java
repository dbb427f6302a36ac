/*
 * Chains the second step of a reveal: when the first animation ends, leftOption is made visible
 * and rightOption fades in from alpha 0 to 1 over 500 ms.
 */
package com.caltetor.client.android.banner;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import com.caltetor.client.android.view.CaltetorView;

final class FadeInListener
   implements Animation.AnimationListener
{
   final ChoicePanel panel;
   private final CaltetorView view;
   private final AdContent ad;
   
   FadeInListener(ChoicePanel panel, CaltetorView view, AdContent ad)
   {
      this.panel = panel;
      this.view = view;
      this.ad = ad;
   }

   @Override
   public final void onAnimationEnd(Animation arg0)
   {
      this.panel.leftOption.setVisibility(View.VISIBLE);
      final AlphaAnimation fadeIn = new AlphaAnimation(0.0f, 1.0f);
      fadeIn.setDuration(500L);
      // ChoiceRevealListener receives this listener, through which it can reach the
      // package-visible panel field, and is notified of the fade's progress.
      fadeIn.setAnimationListener(new ChoiceRevealListener(this, view, ad));
      this.panel.rightOption.startAnimation(fadeIn);
   }

   @Override
   public final void onAnimationRepeat(Animation arg0) {}

   @Override
   public final void onAnimationStart(Animation arg0) {}
}
