/*
 * When its animation ends, sets the other FeedbackBanner as the seek bar's touch listener and has
 * the view show the ad. scheduledAd goes to ScheduledAnimationListener's constructor and is
 * separate from the ad shown here.
 */
package com.caltetor.client.android.banner;

import android.view.animation.Animation;
import android.widget.SeekBar;

import com.caltetor.client.android.view.CaltetorView;

final class SeekBarAnimationListener
   extends ScheduledAnimationListener   
{
   private FeedbackBanner banner;
   private final SeekBar seekBar;
   private final FeedbackBanner other;
   private final CaltetorView view;
   private final AdContent ad;
   
   SeekBarAnimationListener(FeedbackBanner banner, AdContent scheduledAd, SeekBar seekBar, FeedbackBanner other, CaltetorView view, AdContent ad)
   {
      super(scheduledAd);
      this.banner = banner;
      this.seekBar = seekBar;
      this.other = other;
      this.view = view;
      this.ad = ad;
   }

   @Override
   public final void onAnimationEnd(Animation arg0)
   {
      // Touch handling is handed to the other banner only once the animation has finished.
      this.seekBar.setOnTouchListener(this.other);
      this.view.showAd(this.ad);
   }
}
