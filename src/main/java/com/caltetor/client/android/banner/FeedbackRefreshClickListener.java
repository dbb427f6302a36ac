package com.caltetor.client.android.banner;

import android.view.View;

import com.caltetor.client.android.view.CaltetorView;

/**
 * Marks the banner dismissed and asks the view for a new ad.
 */
final class FeedbackRefreshClickListener
   implements View.OnClickListener
{
   private FeedbackBanner banner;
   private final CaltetorView view;
   
   FeedbackRefreshClickListener(FeedbackBanner banner, CaltetorView view)
   {
      this.banner = banner;
      this.view = view;
   }
   
   @Override
   public final void onClick(View v)
   {
      // The flag is set before the new ad is requested.
      this.banner.finished = true;
      this.view.setState(5);
      this.view.requestFreshAd();
   }
}
