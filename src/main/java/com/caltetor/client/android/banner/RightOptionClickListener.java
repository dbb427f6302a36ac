/*
 * Records a pick of the right option. Both options lose their click listeners so neither can be
 * picked again, the view's state becomes 6, a small spinner is centred in the view and an
 * ImpressionTask for the ad starts on a new thread. progressStep is set to 100 first, and the
 * right option then gets the given background drawable.
 */
package com.caltetor.client.android.banner;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.caltetor.client.android.network.ImpressionTask;
import com.caltetor.client.android.view.CaltetorView;

final class RightOptionClickListener
   implements View.OnClickListener
{
   private ChoicePanel panel;
   private final CaltetorView view;
   private final AdContent ad;
   private final Drawable background;
   
   RightOptionClickListener(ChoicePanel resultBanner, CaltetorView view, AdContent ad, Drawable background)
   {
      this.panel = resultBanner;
      this.view = view;
      this.ad = ad;
      this.background = background;
   }
   
   @Override
   public final void onClick(View v)
   {
      // Each option is null-checked separately, so one may be missing at this point.
      if (this.panel.leftOption != null)
      {
         this.panel.leftOption.setOnClickListener(null);
      }
      if (this.panel.rightOption != null)
      {
         this.panel.rightOption.setOnClickListener(null);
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
      
      // 100 marks this path; LeftOptionClickListener sets 0 for the left option instead.
      this.panel.progressStep = 100;
      
      new Thread(new ImpressionTask(this.view, this.ad)).start();
      
      // Applied after the thread starts, so the highlight appears while the request is already in
      // progress.
      this.panel.rightOption.setBackgroundDrawable(this.background);
   }
}
