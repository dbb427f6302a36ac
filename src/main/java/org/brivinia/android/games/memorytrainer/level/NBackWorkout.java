/*
 * Holds the settings of one n-back level: how far back the player must remember (nBackn, 2 by
 * default), how long each card shows, and whether shape, position or both must be tracked (both
 * off by default). getStartHelpRessource turns the n value and the two flags into the matching
 * help drawable.
 */
package org.brivinia.android.games.memorytrainer.level;

import android.content.Context;

import org.brivinia.android.games.memorytrainer.R;

public class NBackWorkout extends Workout {

	/**
	 * Shared by every n-back level; unlike visibleDuration, it is not set per instance.
	 */
	public static final long GAME_DURATION = 60000;

	private long visibleDuration;

	private int nBackn = 2;
	private boolean hasShape = false;
	private boolean hasPosition = false;

	public NBackWorkout() {
		super();
		workoutId = WORKOUT_ID_NBACK;
	}

	public long getVisibleDuration() {
		return visibleDuration;
	}

	public void setVisibleDuration(long visibleDuration) {
		this.visibleDuration = visibleDuration;
	}

	@Override
	public int getIntroHeaderRessource() {
		return R.drawable.intro_header_nback;
	}

	@Override
	public String getIntroIntentExtra() {
		return "nback";
	}

	@Override
	public String getWorkoutTypeLabel(Context ctx) {
		return ctx.getString(R.string.workout_type_nback_label);
	}

	public int getnBackn() {
		return nBackn;
	}

	public void setnBackn(int nBackn) {
		this.nBackn = nBackn;
	}

	public boolean isHasShape() {
		return hasShape;
	}

	public void setHasShape(boolean hasShape) {
		this.hasShape = hasShape;
	}

	public boolean isHasPosition() {
		return hasPosition;
	}

	public void setHasPosition(boolean hasPosition) {
		this.hasPosition = hasPosition;
	}

	/**
	 * The flags choose the image family: both flags give the gl set, position alone gives g, and
	 * shape alone gives l. nBackn then picks 2 to 6 within that family, so n = 4 with only
	 * position set returns nback_help_g_4.
	 */
	public int getStartHelpRessource() {
		if (isHasPosition() && isHasShape()) {
			if (this.nBackn == 2) {
				return R.drawable.nback_help_gl_2;
			} else if (this.nBackn == 3) {
				return R.drawable.nback_help_gl_3;
			} else if (this.nBackn == 4) {
				return R.drawable.nback_help_gl_4;
			} else if (this.nBackn == 5) {
				return R.drawable.nback_help_gl_5;
			} else if (this.nBackn == 6) {
				return R.drawable.nback_help_gl_6;
			}
		} else if (isHasPosition()) {
			if (this.nBackn == 2) {
				return R.drawable.nback_help_g_2;
			} else if (this.nBackn == 3) {
				return R.drawable.nback_help_g_3;
			} else if (this.nBackn == 4) {
				return R.drawable.nback_help_g_4;
			} else if (this.nBackn == 5) {
				return R.drawable.nback_help_g_5;
			} else if (this.nBackn == 6) {
				return R.drawable.nback_help_g_6;
			}
		} else if (isHasShape()) {
			if (this.nBackn == 2) {
				return R.drawable.nback_help_l_2;
			} else if (this.nBackn == 3) {
				return R.drawable.nback_help_l_3;
			} else if (this.nBackn == 4) {
				return R.drawable.nback_help_l_4;
			} else if (this.nBackn == 5) {
				return R.drawable.nback_help_l_5;
			} else if (this.nBackn == 6) {
				return R.drawable.nback_help_l_6;
			}
		}
		// Returned when both flags are false or nBackn is outside 2 to 6, so callers must check
		// for -1 before using the result as a resource id.
		return -1;
	}

}
