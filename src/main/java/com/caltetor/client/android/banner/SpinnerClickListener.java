/*
 * Click handler for a ChoicePanel. It sets the view's state to 3 and removes the click listeners
 * of the view and the image so later taps do nothing. It then centres a 35 dp spinner stored in
 * panel.progressBar and posts ListShowTask.
 */
package com.caltetor.client.android.banner;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.caltetor.client.android.view.CaltetorView;

final class SpinnerClickListener
   implements View.OnClickListener
{
   final ChoicePanel panel;
   private final CaltetorView view;
   private final ImageView image;
   private final float density;
   private final RatingInfo callback;
   
   SpinnerClickListener(ChoicePanel panel, CaltetorView view, ImageView image, float density, RatingInfo callback)
   {
      this.panel = panel;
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
      
      this.panel.progressBar = new ProgressBar(this.view.getContext());
      // The side in pixels is (int)(density * 35 + 0.5), so density 2.0 gives 70 px.
      RelativeLayout.LayoutParams layoutParams =
         new RelativeLayout.LayoutParams(
            (int)(this.density * 35.0f + 0.5f),
            (int)(this.density * 35.0f + 0.5f)
         );
      layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
      this.panel.progressBar.setLayoutParams(layoutParams);
      this.panel.progressBar.setPadding(5, 5, 5, 5);
      this.view.addView(this.panel.progressBar);

      // Delayed by 100 ms, so ListShowTask runs after this handler returns. It receives this
      // listener and the RatingInfo.
      this.view.handler.postDelayed(new ListShowTask(this, this.callback), 100L);
   }
}
