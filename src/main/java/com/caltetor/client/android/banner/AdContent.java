/*
 * Base for banner content that loads bundled images and later frees them. loadDrawable decodes a
 * class-path image, records the bitmap and the given view, and returns the bitmap wrapped as a
 * drawable. setProgressView records extra views. recycleAll first swaps one shared placeholder
 * into every recorded view and then recycles every recorded bitmap, so it belongs after the
 * content stops being shown. Subclasses supply the kind, the answer, view building, binding of
 * RatingInfo data and dismissal.
 */
package com.caltetor.client.android.banner;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.caltetor.client.android.view.CaltetorView;
import com.caltetor.client.android.view.RatingBar;

import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;

import org.brivinia.android.games.memorytrainer.compability.BitmapDensity;

public abstract class AdContent {

    /**
     * Every bitmap decoded by loadDrawable, kept only so recycleAll can recycle it.
     */
    private ArrayList bitmaps;
    /**
     * Views passed to loadDrawable or setProgressView; recycleAll resets each one, and a view
     * added twice is reset twice.
     */
    private ArrayList views;
    protected WeakReference<CaltetorView> viewRef;
    protected RatingInfo result;
    private Drawable placeholder;
    private String adUnit;
    protected String adTitle;
    protected boolean finished = false;

    public AdContent(CaltetorView view, String adUnit, String adTitle) {
        this.adTitle = adTitle;
        this.adUnit = adUnit;
        this.viewRef = new WeakReference(view);
        this.bitmaps = new ArrayList();
        this.views = new ArrayList();
        this.placeholder = new ColorDrawable(0);
    }

    // Loads a bundled image and keeps track of it (and its view) for later recycling
    protected final Drawable loadDrawable(String name, Context context, View view) {
        InputStream stream = null;
        try {
            // The name is appended to a fixed class-path folder, e.g. "a.png" is read from
            // /com/caltetor/client/android/images/a.png.
            stream = this.getClass().getResourceAsStream("/com/caltetor/client/android/images/" + name);
            Bitmap bitmap = BitmapFactory.decodeStream(stream);
            if (this.bitmaps != null && bitmap != null) {
                this.bitmaps.add(bitmap);
            }

            // The view is recorded even when decoding produced no bitmap, so recycleAll still
            // resets it.
            if (this.views != null && view != null) {
                this.views.add(view);
            }

            BitmapDensity.getCorrectBitmapDensity(context).applyDensity(bitmap);
            return new BitmapDrawable(bitmap);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            // Errors from close are ignored, including the exception thrown when a missing
            // resource left stream null.
            try {
                stream.close();
            } catch (Exception ignored) {
            }
        }
    }

    public final String getAdUnit() {
        return this.adUnit;
    }

    // Detaches the loaded drawables from the tracked views and frees the bitmaps
    public final void recycleAll() {
        if (this.views != null) {
            for (Object entry : this.views) {
                View view = (View) entry;
                if (view == null) {
                    continue;
                }

                // Branches are tried in order, so a view that matches an earlier type is not
                // handled by a later branch; views of other types keep their drawables.
                if (view instanceof ImageView) {
                    ((ImageView) view).setImageDrawable(this.placeholder);
                } else if (view instanceof TextView) {
                    view.setBackgroundDrawable(this.placeholder);
                } else if (view instanceof SeekBar) {
                    SeekBar bar = (SeekBar) view;
                    bar.setThumb(this.placeholder);
                    bar.setBackgroundDrawable(this.placeholder);
                } else if (view instanceof RatingBar) {
                    ((RatingBar) view).setStarImage(this.placeholder);
                }
            }
        }

        // Bitmaps are recycled only after the loop above has moved every tracked view onto the
        // placeholder, because drawing a recycled bitmap fails.
        if (this.bitmaps != null) {
            for (Object entry : this.bitmaps) {
                ((Bitmap) entry).recycle();
            }
        }
    }

    protected final void setProgressView(View view) {
        if (view != null && this.views != null) {
            this.views.add(view);
        }
    }

    public final void markFinished() {
        this.finished = true;
    }

    public abstract int getAnswer();

    public abstract int getKind();

    public abstract boolean buildViews();

    public abstract void dismiss();

    public abstract void bindData(RatingInfo adData);
}
