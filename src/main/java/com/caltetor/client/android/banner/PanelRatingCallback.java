/*
 * Reacts to a level change by showing a 35 dp spinner in the banner's panel, storing the new level
 * in banner.rating and starting an ImpressionTask with the other banner on a new thread. Density
 * is read from the layer's resources, while the spinner is built from the panel's context.
 */
package com.caltetor.client.android.banner;

import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.caltetor.client.android.network.ImpressionTask;
import com.caltetor.client.android.view.HiddenContainer;
import com.caltetor.client.android.view.LevelListener;
import com.caltetor.client.android.view.CaltetorView;

final class PanelRatingCallback
   implements LevelListener
{
   private RatingBanner banner;
   private final HiddenContainer layer;
   private final CaltetorView view;
   private final RatingBanner other;
   
   PanelRatingCallback(RatingBanner fallbackBanner, HiddenContainer layer, CaltetorView view, RatingBanner other)
   {
      this.banner = fallbackBanner;
      this.layer = layer;
      this.view = view;
      this.other = other;
   }
   
   @Override
   public final void onLevelChanged(int level)
   {
      final float density = this.layer.getResources().getDisplayMetrics().density;
      
      this.banner.progressBar = new ProgressBar(this.banner.panel.getContext(), null, android.R.attr.progressBarStyleSmall);
      // Rounded pixel size: density 2.0 gives (int)(70.0 + 0.5) = 70 px. The spinner is centred
      // horizontally, with its top aligned to the view whose id is 3949443.
      RelativeLayout.LayoutParams layoutParams =
         new RelativeLayout.LayoutParams(
            (int)(density * 35.0f + 0.5f),
            (int)(density * 35.0f + 0.5f)
         );
      layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
      layoutParams.addRule(RelativeLayout.ALIGN_TOP, 3949443);
      this.banner.progressBar.setLayoutParams(layoutParams);
      this.banner.progressBar.setPadding(5, 5, 5, 5);
      this.banner.panel.addView(this.banner.progressBar);
      this.banner.rating = level;
      
      new Thread(new ImpressionTask(this.view, this.other)).start();
   }
}
