/*
 * Density handling for API levels below 4. Every applyDensity is a no-op, the scale is 1 and no
 * screen counts as small.
 */
package org.brivinia.android.games.memorytrainer.compability;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;

public class BitmapWithoutDensity extends BitmapDensity {


	/**
	 * Creates a new BitmapWithoutDensity
	 * @param ctx
	 */
	protected BitmapWithoutDensity(Context ctx) {

		super(ctx);
	}
	
	public void applyDensity(Bitmap bitmap) {
	}
	
	public void applyDensity(Canvas canvas) {
	}
	
	public void applyDensity(BitmapFactory.Options options) {
	}
	
	public float getDensityScale() {
		// Scaling by 1 leaves sizes unchanged; for example, 48 px stays 48 px.
		return 1.0f;
	}
	
	public boolean isSmallScreen() {
		return false;
	}

}
