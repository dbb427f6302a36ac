/*
 * Puts a small spinner in the centre of the banner's view, sets the view's state to 6 and starts
 * an ImpressionTask on its own thread, passing fallback to the task. Nothing happens while
 * banner.touching is true or when viewRef yields no view.
 */
package com.caltetor.client.android.banner;

import android.content.Context;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.caltetor.client.android.network.ImpressionTask;
import com.caltetor.client.android.view.CaltetorView;

final class AdLoadRunnable
   implements Runnable
{
   private FeedbackBanner banner;
   private final Context context;
   private final FeedbackBanner fallback;
   
   AdLoadRunnable(FeedbackBanner banner, Context context, FeedbackBanner fallback)
   {
      this.banner = banner;
      this.context = context;
      this.fallback = fallback;
   }
   
   @Override
   public final void run()
   {
      if (!this.banner.touching)
      {
         CaltetorView view = this.banner.viewRef.get();
         if (view != null)
         {
            this.banner.slider.setEnabled(false);
            // Uses the small built-in spinner style sized by WRAP_CONTENT, unlike the 35 dp
            // spinner in AdLoadLayoutRunnable, and goes into the view itself rather than
            // expandedLayout.
            this.banner.loadingBar = new ProgressBar(view.getContext(), null, android.R.attr.progressBarStyleSmall);
            final RelativeLayout.LayoutParams layoutParams =
               new RelativeLayout.LayoutParams(
                  RelativeLayout.LayoutParams.WRAP_CONTENT,
                  RelativeLayout.LayoutParams.WRAP_CONTENT
               );
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            this.banner.loadingBar.setLayoutParams(layoutParams);
            this.banner.loadingBar.setPadding(5, 5, 5, 5);
            view.addView(this.banner.loadingBar);
            view.setState(6);
            
            // The task runs off the UI thread.
            new Thread(new ImpressionTask(view, this.fallback)).start();
         }
      }
   }
}
