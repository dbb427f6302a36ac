/*
 * Mirrors ClosedSwapClickListener but is guarded on leftOption: when leftOption exists, its click
 * listener is removed and the left and right options receive the first and second drawables. It
 * then sets the view's state to 6, centres a small spinner in the view, records progressStep 0 and
 * starts an ImpressionTask for the ad on a new thread.
 */
package com.caltetor.client.android.banner;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.caltetor.client.android.network.ImpressionTask;
import com.caltetor.client.android.view.CaltetorView;

final class DrawableSwapClickListener
   implements View.OnClickListener
{
   private ChoicePanel panel;
   private final Drawable first;
   private final Drawable second;
   private final CaltetorView view;
   private final AdContent ad;

   DrawableSwapClickListener(ChoicePanel resultBanner, Drawable first, Drawable second, CaltetorView view, AdContent ad)
   {
      this.panel = resultBanner;
      this.first = first;
      this.second = second;
      this.view = view;
      this.ad = ad;
   }

   @Override
   public final void onClick(View v)
   {
      // rightOption is used inside this branch without its own check, so it must be non-null
      // whenever leftOption is. rightOption's click listener stays attached.
      if (this.panel.leftOption != null)
      {
         this.panel.leftOption.setOnClickListener(null);
         this.panel.leftOption.setBackgroundDrawable(this.first);
         this.panel.rightOption.setBackgroundDrawable(this.second);
      }
      this.view.setState(6);
      this.panel.progressBar = new ProgressBar(this.view.getContext(), null, android.R.attr.progressBarStyleSmall);
      final RelativeLayout.LayoutParams layoutParams =
         new RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.WRAP_CONTENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT
         );
      layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
      this.panel.progressBar.setLayoutParams(layoutParams);
      this.panel.progressBar.setPadding(5, 5, 5, 5);
      this.view.addView(this.panel.progressBar);
      
      // Same progressStep as LeftOptionClickListener; ClosedSwapClickListener sets 100.
      this.panel.progressStep = 0;
      
      new Thread(new ImpressionTask(this.view, this.ad)).start();
   }
}
