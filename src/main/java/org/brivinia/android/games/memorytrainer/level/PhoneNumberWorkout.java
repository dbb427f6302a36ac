/*
 * Models a phone-number memory workout: the caller sets how many entries to show, how many digits
 * each number has and how long they stay visible, then reads entries by index. The first call to
 * getNameAt builds every "first name + surname" label at once and keeps it, and getNumberAt does
 * the same for the numbers. Because of this, setNumNumbers and setNumDigits must be called before
 * either getter, since later changes do not rebuild the cached arrays. The class also gives the
 * intro header drawable, the intent extra and the label for this workout type.
 */
package org.brivinia.android.games.memorytrainer.level;

import android.content.Context;

import java.util.Random;

import org.brivinia.android.games.memorytrainer.R;

public class PhoneNumberWorkout extends Workout {
	/**
	 * One generator, seeded from the clock, is shared by every instance for both names and
	 * numbers.
	 */
	private static Random random = new Random(System.currentTimeMillis());
	
	private static final String[] NAMES = { "John", "Susan", "Henry", "Michael",
			"Helen", "Patricia", "James", "Linda" };
	private static final String[] SURNAMES = { "Smith", "Brown", "Miller", "Wilson",
			"Harris", "Robinson", "Jones", "Moore", "Anderson" };

	private int numNumbers;
	private int numDigits;
	private long visibleDuration;
	private String[] names;
	private long[] numbers;

	public PhoneNumberWorkout() {
		workoutId = WORKOUT_ID_NUMBERZ;

	}

	public int getNumNumbers() {
		return this.numNumbers;
	}

	public String getNameAt(int id) {
		if (this.names == null) {
			this.names = new String[this.numNumbers];

			// Holds the surname indices picked so far, with -1 marking an empty slot because real
			// indices are 0 to 8. Each entry gets its own surname, so numNumbers must be at most
			// the nine surnames or the retry loop below never finds a free one.
			int[] used = new int[this.numNumbers];
			for (int i = 0; i < used.length; i++) {
				used[i] = -1;
			}
			for (int i = 0; i < this.names.length; i++) {
				// pick a surname that has not been used yet
				while (true) {
					// Draws a random surname index and scans the taken ones, repeating until an
					// unused index comes up. First names are drawn freely and may repeat.
					boolean already = false;
					int temp = PhoneNumberWorkout.random.nextInt(PhoneNumberWorkout.SURNAMES.length);
					for (int j = 0; j < used.length; j++) {
						if (used[j] == temp) {
							already = true;
							break;
						}
					}
					if (!already)
						used[i] = temp;
					if (!already)
						break;
				}
				this.names[i] = PhoneNumberWorkout.NAMES[PhoneNumberWorkout.random
						.nextInt(PhoneNumberWorkout.NAMES.length)]
						+ " " + PhoneNumberWorkout.SURNAMES[used[i]];
			}
		}
		// An index outside the generated range gives a fixed placeholder name instead of throwing.
		if ((id < 0) || (id >= this.names.length))
			return "John Doe";
		return this.names[id];
	}

	public long getNumberAt(int id) {
		// The numbers are generated together on first access, each with numDigits digits, and
		// reused after that.
		if (this.numbers == null) {
			this.numbers = new long[this.numNumbers];
			for (int i = 0; i < this.numNumbers; i++) {
				this.numbers[i] = PhoneNumberWorkout.getNumberWithDigits(this.numDigits);
			}
		}
		// An index outside the range gives 0 instead of throwing.
		if ((id < 0) || (id >= this.numbers.length))
			return 0L;
		return this.numbers[id];
	}

	/**
	 * For d from 2 to 13 the result is 10^(d-1) plus a random offset modulo 9·10^(d-1), which
	 * gives a value with exactly d digits. For example, d=4 gives 1000 + x%9000, so 1000 to 9999.
	 * d=1 gives 0 to 9. Any other value, including 0, negatives and 14 or more, falls through to
	 * the 14-digit range 10^13 to 10^14-1.
	 */
	private static long getNumberWithDigits(int digits) {
		return digits == 1 ? PhoneNumberWorkout.random.nextInt(10) : digits == 2 ? 10 + Math.abs(PhoneNumberWorkout.random
				.nextLong())
				% 90: digits == 3 ? 100 + Math.abs(PhoneNumberWorkout.random.nextLong())
						% 900: digits == 4 ? 1000 + Math.abs(PhoneNumberWorkout.random.nextLong())
								% 9000: digits == 5 ? 10000 + Math.abs(PhoneNumberWorkout.random.nextLong())
										% 90000: digits == 6 ? 100000 + Math.abs(PhoneNumberWorkout.random.nextLong())
												% 900000: digits == 7 ? 1000000 + Math.abs(PhoneNumberWorkout.random.nextLong())
														% 9000000: digits == 8 ? 10000000 + Math.abs(PhoneNumberWorkout.random
																.nextLong())
																% 90000000: digits == 9 ? 100000000 + Math
																		.abs(PhoneNumberWorkout.random.nextLong()) % 900000000: digits == 10 ? 1000000000 + Math
																		.abs(PhoneNumberWorkout.random.nextLong()) % 9000000000L: digits == 11 ? 10000000000L + Math
																		.abs(PhoneNumberWorkout.random.nextLong()) % 90000000000L: digits == 12 ? 100000000000L + Math
																		.abs(PhoneNumberWorkout.random.nextLong()) % 900000000000L: digits == 13 ? 1000000000000L + Math
																		.abs(PhoneNumberWorkout.random.nextLong()) % 9000000000000L: digits == 14 ? Math
																		.abs(PhoneNumberWorkout.random.nextLong()) % 90000000000000L + 10000000000000L
																		: Math.abs(PhoneNumberWorkout.random.nextLong())
																				% 90000000000000L + 10000000000000L;
	}

	public void setNumNumbers(int numNumbers) {
		this.numNumbers = numNumbers;
	}

	public int getNumDigits() {
		return this.numDigits;
	}

	public void setNumDigits(int numDigits) {
		this.numDigits = numDigits;
	}

	public long getVisibleDuration() {
		return this.visibleDuration;
	}

	public void setVisibleDuration(long visibleDuration) {
		this.visibleDuration = visibleDuration;
	}

	@Override
	public int getIntroHeaderRessource() {
		return R.drawable.intro_header_phonenumber;
	}

	@Override
	public String getIntroIntentExtra() {
		return "phonenumber";
	}

	@Override
	public String getWorkoutTypeLabel(Context ctx) {
		return ctx.getString(R.string.workout_type_phonenumbers_label);
	}
}
