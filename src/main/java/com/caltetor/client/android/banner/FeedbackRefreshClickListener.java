package com.caltetor.client.android.banner;

import android.view.View;

import com.caltetor.client.android.view.CaltetorView;

/**
 * Marks the slot dismissed and asks the view for a new ad.
 */
final class FeedbackRefreshClickListener
   implements View.OnClickListener
{
   private FeedbackBanner slot;
   private final CaltetorView view;
   
   FeedbackRefreshClickListener(FeedbackBanner slot, CaltetorView view)
   {
      this.slot = slot;
      this.view = view;
   }
   
   @Override
   public final void onClick(View v)
   {
      // The flag is set before the new ad is requested.
      this.slot.finished = true;
      this.view.setState(5);
      this.view.requestFreshAd();
   }
}
