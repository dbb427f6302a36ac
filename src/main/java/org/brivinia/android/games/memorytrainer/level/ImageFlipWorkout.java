/*
 * Holds the settings of one image-flip level: tile count, number of blank tiles and how long
 * images stay visible. It also supplies the workout id, intro header, intro extra and label that
 * the Workout base uses.
 */
package org.brivinia.android.games.memorytrainer.level;

import android.content.Context;

import org.brivinia.android.games.memorytrainer.R;

public class ImageFlipWorkout extends Workout {

	private int numTiles;
	private int blankTiles;
	private long visibleDuration;

	public ImageFlipWorkout() {
		super();
		// Sets the inherited id so that callers can tell this workout type apart.
		workoutId = WORKOUT_ID_IMAGE_FLIP;
	}

	public int getNumTiles() {
		return numTiles;
	}

	public void setNumTiles(int numTiles) {
		this.numTiles = numTiles;
	}

	public int getBlankTiles() {
		return blankTiles;
	}

	public void setBlankTiles(int blankTiles) {
		this.blankTiles = blankTiles;
	}

	public long getVisibleDuration() {
		return visibleDuration;
	}

	public void setVisibleDuration(long visibleDuration) {
		this.visibleDuration = visibleDuration;
	}

	@Override
	public int getIntroHeaderRessource() {
		return R.drawable.intro_header_imageflip;
	}

	@Override
	public String getIntroIntentExtra() {
		return "imageflip";
	}
	
	@Override
	public String getWorkoutTypeLabel(Context ctx) {
		return ctx.getString(R.string.workout_type_imageflip_label);
	}

}
