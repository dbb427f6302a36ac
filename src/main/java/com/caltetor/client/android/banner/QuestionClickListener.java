/*
 * Toggles an info panel beside the banner on each click. The panel is found by id 3949438. If it
 * is present, it shrinks horizontally to nothing over 500 ms, with DismissDelayListener attached
 * to the animation. If it is absent, a new vertical LinearLayout with that id is built, filled
 * with three localized lines and grown in from its left edge. A click on the built panel itself
 * goes to QuestionShrinkClickListener, which receives this listener.
 */
package com.caltetor.client.android.banner;

import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.caltetor.client.android.view.CaltetorView;

final class QuestionClickListener
   implements View.OnClickListener
{
   /**
    * Package-visible, so code handed this listener can read the panel from it.
    */
   final ChoicePanel panel;
   private final CaltetorView view;
   private final float scale;
   
   QuestionClickListener(ChoicePanel panel, CaltetorView view, float scale)
   {
      this.panel = panel;
      this.view = view;
      this.scale = scale;
   }

   // Collapses the info panel when it is shown, otherwise builds it and expands it.
   @Override
   public final void onClick(View v)
   {
      View questionPanel = this.view.findViewById(3949438);
      if (questionPanel != null)
      {
         // Scales x from 1 to 0 with the pivot at the left edge and y fixed at 1, so the panel
         // folds toward its left side. fillAfter keeps it at zero width after the animation ends.
         ScaleAnimation contractAnimation = new ScaleAnimation(1.0f, 0.0f, 1.0f, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.5f);
         contractAnimation.setDuration(500L);
         contractAnimation.setFillAfter(true);
         contractAnimation.setAnimationListener(new DismissDelayListener(this.panel, questionPanel));
         questionPanel.startAnimation(contractAnimation);
      }
      else
      {
         LinearLayout ll = new LinearLayout(v.getContext());
         // Vertical gradient running from black at the bottom to a grey at the top.
         GradientDrawable shape = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, new int[] {Color.BLACK, 0xFF676766});
         ll.setBackgroundDrawable(shape);
         // This id is what the lookup at the top of onClick finds on the next click, which makes
         // the two branches alternate.
         ll.setId(3949438);
         ll.setOrientation(LinearLayout.VERTICAL);
         ll.setGravity(Gravity.CENTER);
         RelativeLayout.LayoutParams layoutParams =
            new RelativeLayout.LayoutParams(
               RelativeLayout.LayoutParams.FILL_PARENT,
               RelativeLayout.LayoutParams.FILL_PARENT
            );
         layoutParams.addRule(RelativeLayout.RIGHT_OF, 3949434);
         // Placed right of the view with id 3949434 and pulled left by a negative margin: scale
         // 1.5 gives (int)(-18.0 + 0.5) = (int)(-17.5) = -17 px, because the cast truncates toward
         // zero.
         layoutParams.setMargins((int)(-12.0f * this.scale + 0.5f), 0, 0, 0);
         ll.setLayoutParams(layoutParams);
         ll.setPadding(5, 3, 5, 3);
         TextView nothingLabel = new TextView(v.getContext());
         nothingLabel.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
         nothingLabel.setGravity(Gravity.CENTER_HORIZONTAL);
         LocalizedStrings.getInstance();
         nothingLabel.setText(LocalizedStrings.getString(LocalizedStrings.SLOT_1));
         nothingLabel.setTextColor(Color.WHITE);
         nothingLabel.setTextSize(10.0f);
         nothingLabel.setTypeface(nothingLabel.getTypeface(), Typeface.BOLD);
         ll.addView(nothingLabel);
         TextView caltetorLabel = new TextView(v.getContext());
         caltetorLabel.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
         caltetorLabel.setGravity(Gravity.CENTER_HORIZONTAL);
         LocalizedStrings.getInstance();
         caltetorLabel.setText(LocalizedStrings.getString(LocalizedStrings.SLOT_6));
         caltetorLabel.setTextColor(Color.WHITE);
         caltetorLabel.setTextSize(10.0f);
         caltetorLabel.setTypeface(caltetorLabel.getTypeface(), Typeface.BOLD);
         ll.addView(caltetorLabel);
         TextView moreLabel = new TextView(v.getContext());
         moreLabel.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
         moreLabel.setGravity(Gravity.CENTER_HORIZONTAL);
         LocalizedStrings.getInstance();
         moreLabel.setText(LocalizedStrings.getString(LocalizedStrings.SLOT_7));
         // The third line is light grey and not bold, unlike the two white bold lines above it.
         moreLabel.setTextColor(0xFFD7D7D7);
         moreLabel.setTextSize(10.0f);
         ll.addView(moreLabel);
         ll.setOnClickListener(new QuestionShrinkClickListener(this));
         ScaleAnimation expandAnimation = new ScaleAnimation(0.0f, 1.0f, 1.0f, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.5f);
         expandAnimation.setDuration(500L);
         // The panel is added invisible and is shown only after its expand animation has been
         // started on it.
         ll.setVisibility(View.INVISIBLE);
         this.view.addView(ll);
         ll.startAnimation(expandAnimation);
         ll.setVisibility(View.VISIBLE);
      }
   }
}
