package com.caltetor.client.android.banner;

import android.view.View;
import android.view.animation.Animation;

import com.caltetor.client.android.view.HiddenContainer;

/**
 * Ends a dismiss animation by hiding and emptying the layer, then resetting the panel.
 */
final class DismissListener
   implements Animation.AnimationListener
{
   private ChoicePanel panel;
   private final HiddenContainer layer;
   
   DismissListener(ChoicePanel panel, HiddenContainer layer)
   {
      this.panel = panel;
      this.layer = layer;
   }
   
   @Override
   public final void onAnimationEnd(Animation arg0)
   {
      // The layer is hidden and emptied before clearContainer runs, so the reset starts with no old
      // children in it.
      this.layer.setVisibility(View.GONE);
      this.layer.removeAllViews();
      ChoicePanel.clearContainer(this.panel);
   }
   
   @Override
   public final void onAnimationRepeat(Animation arg0) {}
   
   @Override
   public final void onAnimationStart(Animation arg0) {}
}
