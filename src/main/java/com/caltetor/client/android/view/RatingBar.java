/*
 * Five-star touch rating control. A drag across the row maps the horizontal position to a level in
 * steps of 20, with one filled star per step. On release, a RatingCallback is posted to run 800 ms
 * later. If no new touch has begun, it disables the bar and reports the level to the
 * LevelListener, so a bar reports at most once until it is enabled again. setRating and
 * RatingAnimation drive the same star display from code.
 */
package com.caltetor.client.android.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

public final class RatingBar
extends LinearLayout
implements View.OnTouchListener
{
    int level;
    LevelListener listener;
    boolean touching = false;
    boolean enabled = true;
    private ImageView[] stars = new ImageView[5];
    private Drawable[] starDrawables = new Drawable[2];
    private boolean[] filled = new boolean[5];
    private float lastTouch = -1.0f;
    private float touchPosition;

    public RatingBar(Context context, Drawable starGrey, Drawable starOrange, int padding) {
        super(context);
        int i;
        float density = context.getResources().getDisplayMetrics().density;
        // Index 0 is shown for unfilled stars and index 1 for filled ones. The parameter named
        // starOrange therefore marks empty stars and starGrey marks filled ones.
        this.starDrawables[0] = starOrange;
        this.starDrawables[1] = starGrey;

        for (i = 0; i < 5; i++) {
            this.stars[i] = new ImageView(this.getContext());
            // Weight 1 shares the width equally among the stars.
            LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            params.weight = 1.0f;

            if (i != 0) {
                // Every star but the first gets a left gap of padding dp in pixels; padding 4 at
                // density 1.5 gives 6.5, truncated to 6.
                params.setMargins((int)(padding * density + 0.5f), 0, 0, 0);
            }

            this.stars[i].setLayoutParams(params);
            this.stars[i].setImageDrawable(this.starDrawables[0]);
            this.filled[i] = false;
            this.addView(this.stars[i]);
        }

        // The bar takes its own touches, so onTouch below receives the whole gesture over any
        // star.
        this.setOnTouchListener(this);
    }

    /**
     * Fills the first count stars from the left and empties the rest. The filled array keeps a
     * drawable from being set again when a star's state has not changed. A count of 5 or more
     * fills all stars, and 0 or less empties them all.
     */
    private void updateStars(int count) {
        for (int i = 0; i < this.stars.length; i++) {
            if (i < count) {
                if (!this.filled[i]) {
                    this.stars[i].setImageDrawable(this.starDrawables[1]);
                    this.filled[i] = true;
                }
            } else if (this.filled[i]) {
                this.stars[i].setImageDrawable(this.starDrawables[0]);
                this.filled[i] = false;
            }
        }
    }

    /**
     * Used by RatingCallback to lock the bar right before it reports.
     */
    static void disable(RatingBar ratingBar) {
        ratingBar.enabled = false;
    }

    // Snaps the value to a step of 20 and fills one star per step
    public final void setRating(int level) {
    	// Values above 100 are clamped. Negative values fall under 10 and become 0. For example,
    	// 35 lands in the under-50 band, giving level 40 and two stars.
    	level = Math.min(level, 100);
        
        if (level < 10) {
          this.level = 0;
        } else if (level < 30) {
            this.level = 20;
        } else if (level < 50) {
            this.level = 40;
        } else if (level < 70) {
            this.level = 60;
        } else if (level < 90) {
            this.level = 80;
        } else {
            this.level = 100;
        }

        // The count is level / 20, one star per step.
        int count = 0;
        
        if (this.level == 0)
        {
          count = 0;
        }
        else if (this.level == 20)
        {
          count = 1;
        }
        else if (this.level == 40)
        {
          count = 2;
        }
        else if (this.level == 60)
        {
          count = 3;
        }
        else if (this.level == 80)
        {
          count = 4;
        }
        else if (this.level == 100)
        {
          count = 5;
        }

        updateStars(count);
    }

    /**
     * Every star gets the same drawable, but filled is left alone. A later updateStars therefore
     * swaps only the stars whose state changes.
     */
    public final void setStarImage(Drawable drawable) {
        if (this.stars != null) {
            ImageView[] starViews = this.stars;
            int length = starViews.length;
            for (int i = 0; i < length; ++i) {
                ImageView imageView = starViews[i];
                if (imageView == null) continue;
                imageView.setImageDrawable(drawable);
            }
        }
    }

    public final void setListener(LevelListener listener) {
        this.listener = listener;
    }

    @Override
    public final boolean isEnabled() {
        return this.enabled;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        if (!this.enabled) {
            return false;
        }

        // While this is true, a callback posted by an earlier release will not report.
        this.touching = true;

        // Resetting lastTouch makes the first move always redraw, and
        // returning true keeps the rest of the gesture coming here.
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            this.lastTouch = -1.0f;
            return true;
        }

        if (motionEvent.getAction() == MotionEvent.ACTION_MOVE) {
            // The fraction of the width: 0 at the left edge and 1 at the right. It can fall
            // outside 0..1 when the finger leaves the view.
            this.touchPosition = motionEvent.getX() / this.getWidth();
            
            // Only redraw once the finger has moved far enough from the last position
            if (this.touchPosition < this.lastTouch - 0.15f || this.touchPosition > this.lastTouch + 0.15f) {
              // Bands: below 0.1 gives no stars, up to 0.3 one, up to 0.5 two, up to 0.7 three, up
              // to 0.9 four, and anything above five. For example, x 270 on a 600-pixel bar is
              // 0.45, which gives two stars and level 40.
              if (this.touchPosition < 0.1f) {
                this.updateStars(0);
                this.level = 0;
              } else if (this.touchPosition <= 0.3f) {
                this.updateStars(1);
                this.level = 20;
              } else if (this.touchPosition <= 0.5f) {
                this.updateStars(2);
                this.level = 40;
              } else if (this.touchPosition <= 0.7f) {
                this.updateStars(3);
                this.level = 60;
              } else if (this.touchPosition <= 0.9f) {
                this.updateStars(4);
                this.level = 80;
              } else {
                this.updateStars(5);
                this.level = 100;
              }
              
              // Updated only when a redraw happens, so the 0.15 threshold is always measured from
              // the position of the last redraw.
              this.lastTouch = this.touchPosition;
            }
            return true;
        }

        // The release point is mapped with the same bands as a move.
        if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            this.touchPosition = motionEvent.getX() / this.getWidth();
            if (this.touchPosition < this.lastTouch - 0.15f || this.touchPosition > this.lastTouch + 0.15f) {
              if (this.touchPosition < 0.1f) {
                this.updateStars(0);
                this.level = 0;
              } else if (this.touchPosition <= 0.3f) {
                this.updateStars(1);
                this.level = 20;
              } else if (this.touchPosition <= 0.5f) {
                this.updateStars(2);
                this.level = 40;
              } else if (this.touchPosition <= 0.7f) {
                this.updateStars(3);
                this.level = 60;
              } else if (this.touchPosition <= 0.9f) {
                this.updateStars(4);
                this.level = 80;
              } else {
                this.updateStars(5);
                this.level = 100;
              }
              
              this.lastTouch = this.touchPosition;
            }
            // touching is cleared before posting. The callback checks it 800 ms later, so a touch
            // that starts in between stops this report.
            RatingCallback ratingCallback = new RatingCallback(this);
            this.touching = false;
            view.postDelayed(ratingCallback, 800L);
            return true;
        }
        // Other actions, such as a cancel, are not consumed and leave touching true, which stops
        // any pending callback from reporting.
        return false;
    }

    @Override
    public final void setEnabled(boolean enabled) {
        // Stores the flag read by onTouch and RatingCallback; setting true again lets the bar take
        // touches and report once more.
        this.enabled = enabled;
    }
}
