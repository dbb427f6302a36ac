package org.brivinia.android.games.memorytrainer.level;

import java.util.Vector;

/**
 * One session of workouts, played in the order they were added. The renderers report each wrong
 * tap and each replay under the workout type (the Workout.WORKOUT_ID_* numbers); the session is
 * failed as soon as one type has more of either than its budget allows.
 */
public class WorkoutSession {

	private int id;
	private int difficulty;
	private boolean completed;

	/**
	 * Budgets indexed by workout type. A session without budgets (targeted training) never fails.
	 */
	private int[] maxAllowedErrors;
	private int[] maxAllowedRefresh;
	private int[] renderSequence;

	private Vector<Workout> workouts = new Vector<Workout>();

	private int[] wrongTilesClicked = new int[6];
	private int[] refreshButtonClicked = new int[6];

	public WorkoutSession(int id) {
		this.id = id;
	}

	public int getId() {
		return id;
	}

	public int getDifficulty() {
		return difficulty;
	}

	public void setDifficulty(int difficulty) {
		this.difficulty = difficulty;
	}

	public boolean isCompleted() {
		return completed;
	}

	public void setCompleted(boolean completed) {
		this.completed = completed;
	}

	public void setMaxAllowedErrorsSeperated(int[] maxAllowedErrors) {
		this.maxAllowedErrors = maxAllowedErrors;
	}

	public void setMaxAllowedRefreshSeperated(int[] maxAllowedRefresh) {
		this.maxAllowedRefresh = maxAllowedRefresh;
	}

	public int[] getRenderSequence() {
		return renderSequence;
	}

	public void setRenderSequence(int[] renderSequence) {
		this.renderSequence = renderSequence;
	}

	public void adWorkout(Workout workout) {
		workouts.add(workout);
	}

	public Workout getWorkoutAt(int index) {
		return workouts.elementAt(index);
	}

	public int getWorkoutCount() {
		return workouts.size();
	}

	/**
	 * The type (Workout.WORKOUT_ID_*) of the workout at an index.
	 */
	public int getWorkoutTypeAt(int index) {
		return workouts.elementAt(index).workoutId;
	}

	public void reportWrongTileClicked(int type) {
		wrongTilesClicked[type]++;
	}

	public void reportRefreshButtonClicked(int type) {
		refreshButtonClicked[type]++;
	}

	/**
	 * All wrong taps made so far, over every type.
	 */
	public int getErrorCount() {
		int errors = 0;
		for (int wrong : wrongTilesClicked) {
			errors += wrong;
		}
		return errors;
	}

	/**
	 * True once one type has had more wrong taps or more replays than its budget allows.
	 */
	public boolean isFailed() {
		for (int type = 0; type < wrongTilesClicked.length; type++) {
			if (maxAllowedErrors != null && wrongTilesClicked[type] > maxAllowedErrors[type]) {
				return true;
			}
			if (maxAllowedRefresh != null && refreshButtonClicked[type] > maxAllowedRefresh[type]) {
				return true;
			}
		}
		return false;
	}
}
