/*
 * Builds a fresh Simon workout from a sequence length and a per-tile duration through one lazily
 * created instance. The memorize mode stays as the random one picked by the workout's constructor.
 */
package org.brivinia.android.games.memorytrainer.level;

public class SimonWorkoutFactory {
	private static SimonWorkoutFactory _instance;

	private SimonWorkoutFactory() {
	}

	public static SimonWorkoutFactory getInstance() {
		if (_instance == null)
			_instance = new SimonWorkoutFactory();
		return _instance;
	}

	public SimonWorkout getLevelWithLength(int pathLength, long duration) {
		SimonWorkout result;
		
		result = new SimonWorkout();
		result.setSequenceLength(pathLength);
		result.setVisibleDurationPerTile(duration);
		
		return result;
	}
}
