/*
 * Density handling for API level 4 and up. Bitmaps, canvases and decode options are pinned to the
 * default density, while the real scale and screen size come from the Resources.
 */
package org.brivinia.android.games.memorytrainer.compability;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.util.DisplayMetrics;

public class BitmapWithDensity extends BitmapDensity {

	protected BitmapWithDensity(Context ctx) {
		super(ctx);
	}
	
	public void applyDensity(Bitmap bitmap) {
		bitmap.setDensity(DisplayMetrics.DENSITY_DEFAULT);
	}
	
	public void applyDensity(Canvas canvas) {
		canvas.setDensity(DisplayMetrics.DENSITY_DEFAULT);
	}
	
	public void applyDensity(BitmapFactory.Options options) {
		// With inDensity equal to inTargetDensity, decoding sees matching densities and does not
		// scale the pixels.
		options.inDensity = DisplayMetrics.DENSITY_DEFAULT;
		options.inTargetDensity = DisplayMetrics.DENSITY_DEFAULT;
	}
	
	public float getDensityScale() {
		return ctx.getResources().getDisplayMetrics().density;
	}
	
	public boolean isSmallScreen() {
		// Masks out the size bits of screenLayout; only SCREENLAYOUT_SIZE_SMALL gives true.
		return (ctx.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_SMALL;
	}


}
