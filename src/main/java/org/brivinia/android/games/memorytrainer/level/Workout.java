package org.brivinia.android.games.memorytrainer.level;

import android.content.Context;

/**
 * Base of all workouts. Subclasses set workoutId to one of the WORKOUT_ID_* values in their
 * constructor.
 */
public abstract class Workout
{
	/* public static final definitions
	 * This here represent the type of the workout! */
	public static final int WORKOUT_ID_GRIDZ = 0;
	public static final int WORKOUT_ID_NUMBERZ = 1;
	public static final int WORKOUT_ID_IMAGE_FLIP = 2;
	public static final int WORKOUT_ID_SIMON = 3;
	public static final int WORKOUT_ID_TODO = 4;
	public static final int WORKOUT_ID_NBACK = 5;
	
	public static interface WorkoutListener {
		public void workoutCompleted();
		public void workoutCompletedAnimationEnd();
	}
	
	protected int workoutId;
	
	public abstract int getIntroHeaderRessource();
	public abstract String getIntroIntentExtra();
	public abstract String getWorkoutTypeLabel(Context ctx);
}
