package org.brivinia.android.games.memorytrainer.level;

/**
 * Lazy singleton, created on the first getInstance call.
 */
public class NBackWorkoutFactory {

	private static NBackWorkoutFactory _instance;

	private NBackWorkoutFactory() {
	}

	public static NBackWorkoutFactory getInstance() {
		if (NBackWorkoutFactory._instance == null) {
			NBackWorkoutFactory._instance = new NBackWorkoutFactory();
		}
		return NBackWorkoutFactory._instance;
	}

	/**
	 * 
	 * @param nBack
	 *            the number of cards back to remember
	 * @param visibleDuration
	 *            the duration for each card to be shown in ms
	 * @param hasShape
	 *            has to remember the card shape
	 * @param hasPosition
	 *            has to remember the card position
	 * @return the created level
	 */
	public NBackWorkout getLevelWithParams(int nBack, long visibleDuration,
			boolean hasShape, boolean hasPosition) {
		// Values are stored without checks and each call returns a new instance. An nBack outside
		// 2 to 6, or both flags false, makes getStartHelpRessource return -1.
		NBackWorkout toReturn = null;
		toReturn = new NBackWorkout();
		toReturn.setnBackn(nBack);
		toReturn.setVisibleDuration(visibleDuration);
		toReturn.setHasShape(hasShape);
		toReturn.setHasPosition(hasPosition);
		return toReturn;
	}

}
