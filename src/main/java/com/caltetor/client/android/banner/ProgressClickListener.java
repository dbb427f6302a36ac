/*
 * Starts the expand step of a FeedbackBanner on click. The view's state becomes 3, and both the
 * view and the image drop their click listeners so further taps do nothing. A 35 dp spinner stored
 * in banner.loadingBar is centred in the view, and FeedbackExpandTask then receives this listener
 * and the RatingInfo.
 */
package com.caltetor.client.android.banner;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.caltetor.client.android.view.CaltetorView;

/**
 * Click handler that locks the banner, shows a spinner and hands off to FeedbackExpandTask.
 */
final class ProgressClickListener
   implements View.OnClickListener
{
   /**
    * Package-visible, so code given this listener can reach the banner through it.
    */
   final FeedbackBanner banner;
   private final CaltetorView view;
   private final ImageView image;
   private final float density;
   private final RatingInfo callback;
   
   ProgressClickListener(FeedbackBanner resultBanner, CaltetorView view, ImageView image, float density, RatingInfo callback)
   {
      this.banner = resultBanner;
      this.view = view;
      this.image = image;
      this.density = density;
      this.callback = callback;
   }

   @Override
   public final void onClick(View v)
   {
      this.view.setState(3);
      this.view.setOnClickListener(null);
      this.image.setOnClickListener(null);
      
      this.banner.loadingBar = new ProgressBar(this.view.getContext());
      // At density 1.5 the side is (int)(52.5 + 0.5) = 53 px.
      final RelativeLayout.LayoutParams layoutParams =
         new RelativeLayout.LayoutParams(
            (int)(this.density * 35.0f + 0.5f),
            (int)(this.density * 35.0f + 0.5f)
         );
      layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
      this.banner.loadingBar.setLayoutParams(layoutParams);
      this.banner.loadingBar.setPadding(5, 5, 5, 5);
      this.view.addView(this.banner.loadingBar);

      // Posted with a 100 ms delay, so FeedbackExpandTask runs after this click handler has
      // returned.
      this.view.handler.postDelayed(new FeedbackExpandTask(this, callback), 100L);
   }
}
