/*
 * Holds the settings of a Simon-style sequence workout: how many tiles the sequence has, how long
 * each tile is shown, and whether patterns or colors are memorized. The mode is picked at random
 * when the object is built and can be overridden. Static helpers map tile positions 0 to 3 to
 * their button background and shape drawables.
 */
package org.brivinia.android.games.memorytrainer.level;

import android.content.Context;

import java.util.Random;

import org.brivinia.android.games.memorytrainer.R;

public class SimonWorkout extends Workout {
	public final static int MEMORIZE_PATTERNS = 1;
	public final static int MEMORIZE_COLORS = 2;
	/**
	 * Public and shared by every instance. It is used here only to pick the mode.
	 */
	public final static Random random = new Random();

	private int sequenceLength;
	private long visibleDurationPerTile;
	private int memorizeMode;

	public SimonWorkout() {
		workoutId = WORKOUT_ID_SIMON;
		// nextInt(2)+1 gives 1 or 2, so MEMORIZE_PATTERNS or MEMORIZE_COLORS with equal chance.
		memorizeMode = random.nextInt(2) + 1;
	}

	public long getVisibleDurationPerTile() {
		return visibleDurationPerTile;
	}

	public void setVisibleDurationPerTile(long visibleDuration) {
		this.visibleDurationPerTile = visibleDuration;
	}

	public int getMemorizeMode() {
		return memorizeMode;
	}

	public void setMemorizeMode(int memorizeMode) {
		this.memorizeMode = memorizeMode;
	}

	public int getSequenceLength() {
		return sequenceLength;
	}

	public void setSequenceLength(int sequenceLength) {
		this.sequenceLength = sequenceLength;
	}
	
	/**
	 * Positions 0 to 3 map to the red, green, orange and blue selectors. Any other position gives
	 * -1, which is not a drawable id, so callers must stay in range.
	 */
	public static int getBackgroundRessourceFor(int pos) {
		return (pos == 0) ? R.drawable.simon_red_tile_button_selector
				: (pos == 1) ? R.drawable.simon_green_tile_button_selector
						: (pos == 2) ? R.drawable.simon_orange_tile_button_selector
								: (pos == 3) ? R.drawable.simon_blue_tile_button_selector
										: -1;
	}

	/**
	 * Positions 0 to 3 map to rectangle, triangle, circle and bars. Out-of-range positions give
	 * -1.
	 */
	public static int getShapeRessourceFor(int pos) {
		return (pos == 0) ? R.drawable.simon_rect
				: (pos == 1) ? R.drawable.simon_triangle
						: (pos == 2) ? R.drawable.simon_circle
								: (pos == 3) ? R.drawable.simon_bars : -1;
	}
	
	@Override
	public int getIntroHeaderRessource() {
		return R.drawable.intro_header_simon;
	}

	@Override
	public String getIntroIntentExtra() {
		return "simon";
	}

	@Override
	public String getWorkoutTypeLabel(Context ctx) {
		return ctx.getString(R.string.workout_type_simon_label);
	}

}
