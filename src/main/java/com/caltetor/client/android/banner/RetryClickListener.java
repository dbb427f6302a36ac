/*
 * Same steps as RatingRefreshClickListener, but for a ChoicePanel: set finished, set the view's
 * state to 5, then request a fresh ad from the view.
 */
package com.caltetor.client.android.banner;

import android.view.View;

import com.caltetor.client.android.view.CaltetorView;

final class RetryClickListener
   implements View.OnClickListener
{
   private ChoicePanel panel;
   private final CaltetorView view;
   
   RetryClickListener(ChoicePanel panel, CaltetorView view)
   {
      this.panel = panel;
      this.view = view;
   }
   
   @Override
   public final void onClick(View v)
   {
      this.panel.finished = true;
      this.view.setState(5);
      this.view.requestFreshAd();
   }
}
