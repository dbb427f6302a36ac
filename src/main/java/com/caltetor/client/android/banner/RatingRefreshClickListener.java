/*
 * On click, marks the RatingBanner finished, sets the view's state to 5 and asks the view for a
 * fresh ad, in that order.
 */
package com.caltetor.client.android.banner;

import android.view.View;

import com.caltetor.client.android.view.CaltetorView;

final class RatingRefreshClickListener
   implements View.OnClickListener
{
   private RatingBanner banner;
   private final CaltetorView view;
   
   RatingRefreshClickListener(RatingBanner resultBanner, CaltetorView view)
   {
      this.banner = resultBanner;
      this.view = view;
   }
   
   @Override
   public final void onClick(View v)
   {
      this.banner.finished = true;
      this.view.setState(5);
      this.view.requestFreshAd();
   }
}
