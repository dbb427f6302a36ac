/*
 * Shows a loading spinner inside the banner's expanded layout and starts an ImpressionTask on a
 * background thread. This does not happen while the banner is being touched or when its view is
 * gone. The slider is disabled first so it cannot be moved while the task runs. The spinner is
 * stored in banner.loadingBar so other code can reach it.
 */
package com.caltetor.client.android.banner;

import android.content.Context;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.caltetor.client.android.network.ImpressionTask;
import com.caltetor.client.android.view.CaltetorView;

final class AdLoadLayoutRunnable
   implements Runnable
{
   private FeedbackBanner banner;
   private final Context context;
   private final FeedbackBanner fallback;
   
   AdLoadLayoutRunnable(FeedbackBanner resultBanner, Context context, FeedbackBanner fallback)
   {
      this.banner = resultBanner;
      this.context = context;
      this.fallback = fallback;
   }
   
   @Override
   public final void run()
   {
      // The whole load is skipped while the user is touching the banner.
      if (!this.banner.touching)
      {
         final float density = this.context.getResources().getDisplayMetrics().density;
         CaltetorView view = this.banner.viewRef.get();
         if (view != null)
         {
            this.banner.slider.setEnabled(false);
            this.banner.loadingBar = new ProgressBar(this.context);
            // 35 dp converted to pixels and rounded: at density 1.5 this is (int)(52.5 + 0.5) = 53
            // px on each side.
            final RelativeLayout.LayoutParams layoutParams =
               new RelativeLayout.LayoutParams(
                  (int)(35.0f * density + 0.5f),
                  (int)(density * 35.0f + 0.5f)
               );
            layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            layoutParams.addRule(RelativeLayout.ALIGN_TOP, 3949443);
            this.banner.loadingBar.setLayoutParams(layoutParams);
            this.banner.loadingBar.setPadding(5, 5, 5, 5);
            this.banner.expandedLayout.addView(this.banner.loadingBar);

            new Thread(new ImpressionTask(view, this.fallback)).start();
         }
      }
   }
}
