/*
 * Toggles a three-line tip panel beside the feedback banner's view with id 3949434. A tap looks
 * the panel up by a fixed id. If the panel exists, it is collapsed horizontally over 500 ms.
 * Otherwise a vertical LinearLayout is built with a gradient background and three lines of text
 * from LocalizedStrings, then added to the ad view and expanded from zero width. Taps on the panel
 * itself go to FeedbackShrinkClickListener.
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

final class FeedbackTipClickListener implements View.OnClickListener {

    final FeedbackBanner owner;
    private final CaltetorView adView;
    private final float density;

    FeedbackTipClickListener(FeedbackBanner owner, CaltetorView adView, float density) {
        this.owner = owner;
        this.adView = adView;
        this.density = density;
    }

    @Override
    public final void onClick(View btn) {
        // The fixed id set on the panel below is the only sign that it is showing, so both
        // branches depend on that same number.
        View tip = adView.findViewById(3949438);
        if (tip != null) {
            // Tip already shown: collapse it
            ScaleAnimation collapse = new ScaleAnimation(1.0F, 0.0F, 1.0F, 1.0F, Animation.RELATIVE_TO_SELF, 0.0F, Animation.RELATIVE_TO_SELF, 0.5F);
            collapse.setDuration(500L);
            // Fill-after keeps the panel at zero width once the animation ends instead of letting
            // it snap back to full size.
            collapse.setFillAfter(true);
            // DelayedRemoveListener receives the banner and the panel and gets the animation's
            // callbacks.
            collapse.setAnimationListener(new DelayedRemoveListener(this.owner, tip));
            tip.startAnimation(collapse);
        } else {
            LinearLayout layout = new LinearLayout(btn.getContext());
            layout.setBackgroundDrawable(new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP,
                    new int[]{Color.BLACK, -10000538}));
            layout.setId(3949438);
            layout.setOrientation(LinearLayout.VERTICAL);
            layout.setGravity(Gravity.CENTER);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            // Places the panel to the right of the view with id 3949434.
            params.addRule(RelativeLayout.RIGHT_OF, 3949434);
            // The negative left margin makes the panel overlap that view. It is density-scaled and
            // truncated toward zero, e.g. density 1.5 gives (int)(-18 + 0.5) = -17.
            params.setMargins((int) (-12.0F * this.density + 0.5F), 0, 0, 0);
            layout.setLayoutParams(params);
            // Padding is given in raw pixels and is not scaled by density.
            layout.setPadding(5, 3, 5, 3);
            TextView firstLine = new TextView(btn.getContext());
            firstLine.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            firstLine.setGravity(Gravity.CENTER_HORIZONTAL);
            // The returned instance is not used; the text comes from the static getString.
            LocalizedStrings.getInstance();
            firstLine.setText(LocalizedStrings.getString(LocalizedStrings.SLOT_1));
            firstLine.setTextColor(Color.WHITE);
            firstLine.setTextSize(10.0F);
            firstLine.setTypeface(firstLine.getTypeface(), Typeface.BOLD);
            layout.addView(firstLine);
            TextView secondLine = new TextView(btn.getContext());
            secondLine.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            secondLine.setGravity(Gravity.CENTER_HORIZONTAL);
            LocalizedStrings.getInstance();
            secondLine.setText(LocalizedStrings.getString(LocalizedStrings.SLOT_6));
            secondLine.setTextColor(Color.WHITE);
            secondLine.setTextSize(10.0F);
            secondLine.setTypeface(secondLine.getTypeface(), Typeface.BOLD);
            layout.addView(secondLine);
            TextView thirdLine = new TextView(btn.getContext());
            thirdLine.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            thirdLine.setGravity(Gravity.CENTER_HORIZONTAL);
            LocalizedStrings.getInstance();
            thirdLine.setText(LocalizedStrings.getString(LocalizedStrings.SLOT_7));
            // The third line uses its own color and keeps the normal typeface.
            thirdLine.setTextColor(-2631721);
            thirdLine.setTextSize(10.0F);
            layout.addView(thirdLine);
            layout.setOnClickListener(new FeedbackShrinkClickListener(this));
            ScaleAnimation expand = new ScaleAnimation(0.0F, 1.0F, 1.0F, 1.0F, Animation.RELATIVE_TO_SELF, 0.0F, Animation.RELATIVE_TO_SELF, 0.5F);
            expand.setDuration(500L);
            // The panel is added while invisible and is made visible only after the expand
            // animation has been attached.
            layout.setVisibility(View.INVISIBLE);
            this.adView.addView(layout);
            layout.startAnimation(expand);
            layout.setVisibility(View.VISIBLE);
        }
    }
}
