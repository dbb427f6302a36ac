/*
 * Gives phone-number workouts for the numbered levels 1 to 10 through a single lazily created
 * instance. Each level presets the number of entries (1 to 3), the digits per number (2 to 6) and
 * a visible duration. Any other level number returns null, so callers must check the result.
 */
package org.brivinia.android.games.memorytrainer.level;

public class PhoneNumberWorkoutFactory {
	private static PhoneNumberWorkoutFactory _instance;

	private PhoneNumberWorkoutFactory() {
	}

	/**
	 * The instance is created on the first call and the same one is returned after that.
	 */
	public static PhoneNumberWorkoutFactory getInstance() {
		if (PhoneNumberWorkoutFactory._instance == null)
			PhoneNumberWorkoutFactory._instance = new PhoneNumberWorkoutFactory();
		return PhoneNumberWorkoutFactory._instance;
	}

	/**
	 * Builds a new workout on every call, so each one generates its own names and numbers on first
	 * access.
	 */
	public PhoneNumberWorkout getLevelAt(int id) {
		PhoneNumberWorkout result = null;
		switch (id) {
		case 1:
			result = new PhoneNumberWorkout();
			result.setNumDigits(4);
			result.setNumNumbers(1);
			result.setVisibleDuration(5000L);
			break;
		case 2:
			result = new PhoneNumberWorkout();
			result.setNumDigits(5);
			result.setNumNumbers(1);
			result.setVisibleDuration(4000L);
			break;
		case 3:
			result = new PhoneNumberWorkout();
			result.setNumDigits(6);
			result.setNumNumbers(1);
			result.setVisibleDuration(7000L);
			break;
		case 4:
			result = new PhoneNumberWorkout();
			result.setNumDigits(4);
			result.setNumNumbers(2);
			result.setVisibleDuration(6000L);
			break;
		case 5:
			result = new PhoneNumberWorkout();
			result.setNumDigits(5);
			result.setNumNumbers(2);
			result.setVisibleDuration(4000L);
			break;
		case 6:
			result = new PhoneNumberWorkout();
			result.setNumDigits(2);
			result.setNumNumbers(3);
			result.setVisibleDuration(6000L);
			break;
		case 7:
			result = new PhoneNumberWorkout();
			result.setNumDigits(3);
			result.setNumNumbers(3);
			result.setVisibleDuration(7000L);
			break;
		case 8:
			result = new PhoneNumberWorkout();
			result.setNumDigits(4);
			result.setNumNumbers(3);
			result.setVisibleDuration(8000L);
			break;
		case 9:
			result = new PhoneNumberWorkout();
			result.setNumDigits(5);
			result.setNumNumbers(3);
			result.setVisibleDuration(8000L);
			break;
		case 10:
			result = new PhoneNumberWorkout();
			result.setNumDigits(6);
			result.setNumNumbers(3);
			result.setVisibleDuration(8000L);
			break;
		default:
			break;
		}
		return result;
	}
}
