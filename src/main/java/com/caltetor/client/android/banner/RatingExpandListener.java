/*
 * Animation listener for a RatingBanner's layer. When the animation starts, it brings the layer to
 * the front. When it ends, it removes the banner's spinner from the view, clears
 * banner.progressBar and hides the view.
 */
package com.caltetor.client.android.banner;

import android.view.View;
import android.view.animation.Animation;

import com.caltetor.client.android.view.HiddenContainer;
import com.caltetor.client.android.view.CaltetorView;

final class RatingExpandListener
   implements Animation.AnimationListener
{
   private RatingBanner banner;
   private final HiddenContainer layer;
   private final CaltetorView view;
   
   RatingExpandListener(RatingBanner resultBanner, HiddenContainer layer, CaltetorView view)
   {
      this.banner = resultBanner;
      this.layer = layer;
      this.view = view;
   }
   
   @Override
   public final void onAnimationEnd(Animation arg0)
   {
      this.view.removeView(this.banner.progressBar);
      this.banner.progressBar = null;
      // INVISIBLE hides the view but keeps its space in the layout, unlike GONE.
      this.view.setVisibility(View.INVISIBLE);
   }
   
   @Override
   public final void onAnimationRepeat(Animation arg0) {}
   
   @Override
   public final void onAnimationStart(Animation arg0)
   {
      this.layer.bringToFront();
   }
}
