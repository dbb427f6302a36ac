package com.caltetor.client.android.banner;

import android.content.Context;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.caltetor.client.android.network.ImpressionTask;
import com.caltetor.client.android.view.CaltetorView;

/**
 * Shows a small spinner over the view and starts an impression request with the fallback banner.
 */
final class AdLoadRunnable
   implements Runnable
{
   private FeedbackBanner slot;
   private final Context context;
   private final FeedbackBanner fallback;
   
   AdLoadRunnable(FeedbackBanner slot, Context context, FeedbackBanner fallback)
   {
      this.slot = slot;
      this.context = context;
      this.fallback = fallback;
   }
   
   @Override
   public final void run()
   {
      // Does nothing while touching is set; the flag is checked only once, when this runs.
      if (!this.slot.touching)
      {
         CaltetorView view = this.slot.viewRef.get();
         // If the view is no longer available, nothing is shown or requested.
         if (view != null)
         {
            // The slider is disabled so it cannot be moved while the request is running.
            this.slot.slider.setEnabled(false);
            this.slot.loadingBar = new ProgressBar(view.getContext(), null, android.R.attr.progressBarStyleSmall);
            final RelativeLayout.LayoutParams layoutParams =
               new RelativeLayout.LayoutParams(
                  RelativeLayout.LayoutParams.WRAP_CONTENT,
                  RelativeLayout.LayoutParams.WRAP_CONTENT
               );
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            this.slot.loadingBar.setLayoutParams(layoutParams);
            this.slot.loadingBar.setPadding(5, 5, 5, 5);
            view.addView(this.slot.loadingBar);
            view.setState(6);
            
            // The request runs on its own thread, so this call returns without waiting for it.
            new Thread(new ImpressionTask(view, this.fallback)).start();
         }
      }
   }
}
