package org.brivinia.android.games.memorytrainer.compability;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.os.Build;

/**
 * Bitmap density. Chooses the density handling that fits the running Android version.
 *
 */
public abstract class BitmapDensity {

	protected Context ctx;
	
	protected BitmapDensity(Context ctx) {
		this.ctx = ctx;
	}
	
	/**
	 * @return a special BitmapDensity object, 
	 * that is suitable for current running Android version.
	 */
	public static BitmapDensity getCorrectBitmapDensity(Context ctx) {
		
		// Get android version. 1.5 is return value 3, 1.6 return is value 4 and so on...
		int sdkVersion = Build.VERSION_CODES.CUPCAKE;
		// Build.VERSION.SDK is a string, for example "4". If parsing fails, sdkVersion stays 3 and
		// the no-density variant is used.
		try {
			sdkVersion = Integer.valueOf(Build.VERSION.SDK);
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		
		// density handling is only applied from API level 4 on
		if (sdkVersion < Build.VERSION_CODES.DONUT) {
			// Level 3 lacks the density setters on Bitmap, Canvas and BitmapFactory.Options, so
			// their calls become no-ops.
			return new BitmapWithoutDensity(ctx);
		}
		else {
			return new BitmapWithDensity(ctx);
		}
	}
	
	/**
	 * @return the display density scale factor.
	 */
	public abstract float getDensityScale();
	
	/**
	 * apply density to a bitmap object.
	 */
	public abstract void applyDensity(Bitmap bitmap);
	
	/**
	 * apply density to a canvas object.
	 */
	public abstract void applyDensity(Canvas canvas);
	
	/**
	 * apply density to a BitmapFactory.Options object.
	 */
	public abstract void applyDensity(BitmapFactory.Options options);
	
	/**
	 * @return true, if the screen size is small
	 */
	public abstract boolean isSmallScreen();
}
