package org.brivinia.android.games.memorytrainer.model;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps, per workout type (the Workout.WORKOUT_ID_* numbers), the highest of the levels 1 to 20
 * the player has completed, in the app's private preferences, and recommends the level to play
 * next.
 */
public class Storage {

	private static final String PREFERENCES_STORAGE = "memory.storage";
	private static final String PREFERENCE_HIGHEST_LEVEL = "memory.storage.highest.";

	public static final int MAX_LEVEL = 20;

	private static Storage instance;

	private SharedPreferences preferences;

	private Storage(Context ctx) {
		preferences = ctx.getSharedPreferences(PREFERENCES_STORAGE, Context.MODE_PRIVATE);
	}

	public static synchronized Storage getInstance(Context ctx) {
		if (instance == null) {
			instance = new Storage(ctx.getApplicationContext());
		}
		return instance;
	}

	/**
	 * Records that a level of a workout type was completed. A lower level than one already
	 * recorded changes nothing.
	 */
	public void setLevelCompleted(int workoutType, int level) {
		if (level > getHighestLevel(workoutType)) {
			preferences.edit().putInt(PREFERENCE_HIGHEST_LEVEL + workoutType, level).commit();
		}
	}

	/**
	 * The highest level completed for a workout type, 0 while none is.
	 */
	public int getHighestLevel(int workoutType) {
		return preferences.getInt(PREFERENCE_HIGHEST_LEVEL + workoutType, 0);
	}

	/**
	 * The level to play next, on the 0..100 scale of the difficulty seek bar: level l is
	 * (l - 1) * 5, so that min(20, 1 + p / 5) turns it back into l. 0 (level 1) while nothing is
	 * recorded.
	 */
	public int getRecommendationDifficultyFor(int workoutType) {
		int next = Math.min(MAX_LEVEL, getHighestLevel(workoutType) + 1);
		return (next - 1) * 5;
	}

	/**
	 * Forgets every recorded level.
	 */
	public void clear() {
		preferences.edit().clear().commit();
	}
}
