/*
 * Builds the twenty memory-training sessions. Each session gets an id, a difficulty band,
 * six-entry arrays of allowed errors and refreshes, a completion flag read through
 * SettingsActivity, and a random order of three distinct workout types. getAvailableSessions calls
 * getSession for ids 1 through 20. getSession picks the types through getRandomWorkoutSequence,
 * then calls addWorkouts once per picked type, which appends three preset workouts from that
 * type's factory with settings fixed for the session's level. All randomness comes from one static
 * Random, so every call yields a new choice and order of types while the per-level workout
 * parameters stay the same.
 */
package org.brivinia.android.games.memorytrainer.level;

import android.content.Context;

import java.util.Random;
import java.util.Vector;

import org.brivinia.android.games.memorytrainer.SettingsActivity;

/**
 * Has only static members and is used without instances. getSession and getAvailableSessions are
 * the entry points; addWorkouts is public as well and can fill any session with one level's preset
 * workouts for one type.
 */
public class WorkoutSessionFactory {

	/**
	 * One generator for the whole class, seeded from the clock when the class loads. Every
	 * getSession call advances it through getRandomWorkoutSequence, so building all twenty
	 * sessions draws from one continuing stream.
	 */
	private static final Random random = new Random(
			System.currentTimeMillis());

	/**
	 * Returns sessions 1 to 20 in id order, so element k holds session k + 1. Each element is
	 * freshly built by getSession, which reads its completion flag through ctx and draws a new
	 * random type order, so two calls give different workout mixes for the same id. The loop bound
	 * 21 has to match the highest case in getSession, since any id past 20 would put a null entry
	 * into the result.
	 */
	public static Vector<WorkoutSession> getAvailableSessions(Context ctx) {

		Vector<WorkoutSession> toReturn = new Vector<WorkoutSession>();
		// cur only carries each built session from getSession into the vector.
		WorkoutSession cur = null;

		// i runs 1 through 20, and getSession has a case for each of these ids, so no null is
		// added here.
		for (int i = 1; i < 21; i++) {
			cur = getSession(i, ctx);
			toReturn.add(cur);
		}
		// The Vector is new on each call and holds its own sequence of newly built sessions.
		return toReturn;
	}

	/**
	 * Appends three workouts of one type to session, chosen by level. The outer switch selects one
	 * of 20 level tables and the inner if-chain selects the factory for type. Gridz goes through
	 * getLevel, Simon through getLevelWithLength, n-back through getLevelWithParams, and the other
	 * three through getLevelAt, each on the factory's getInstance() object. getSession calls it
	 * with level equal to the session id. Example: Simon at level 4 appends lengths 4, 4 and 5,
	 * each with 500 as second argument.
	 */
	public static void addWorkouts(int type, int level, WorkoutSession session) {
		// The switch has no default branch, so a level below 1 or above 20 leaves session
		// unchanged and raises no error.
		switch (level) {
		case 1:
			// Every type branch in every level appends exactly three workouts, so a session built
			// from three distinct types receives nine. The if-chain tests type against six
			// constants, and a value matching none of them adds nothing.
			if (type == Workout.WORKOUT_ID_GRIDZ) {
				session.adWorkout(GridzWorkoutFactory.getInstance().getLevel(1));
				session.adWorkout(GridzWorkoutFactory.getInstance().getLevel(5));
				session.adWorkout(GridzWorkoutFactory.getInstance().getLevel(
						15));
			} else if (type == Workout.WORKOUT_ID_NUMBERZ) {
				// phone nrs
				session.adWorkout(PhoneNumberWorkoutFactory.getInstance()
						.getLevelAt(1));
				session.adWorkout(PhoneNumberWorkoutFactory.getInstance()
						.getLevelAt(3));
				session.adWorkout(PhoneNumberWorkoutFactory.getInstance()
						.getLevelAt(3));

			} else if (type == Workout.WORKOUT_ID_IMAGE_FLIP) {
				// image flip
				session.adWorkout(ImageflipWorkoutFactory.getInstance()
						.getLevelAt(1));
				session.adWorkout(ImageflipWorkoutFactory.getInstance()
						.getLevelAt(2));
				session.adWorkout(ImageflipWorkoutFactory.getInstance()
						.getLevelAt(3));

			} else if (type == Workout.WORKOUT_ID_SIMON) {
				// simon
				session.adWorkout(SimonWorkoutFactory.getInstance()
						.getLevelWithLength(3, 500));
				session.adWorkout(SimonWorkoutFactory.getInstance()
						.getLevelWithLength(3, 500));
				session.adWorkout(SimonWorkoutFactory.getInstance()
						.getLevelWithLength(4, 500));

			} else if (type == Workout.WORKOUT_ID_TODO) {
				// todo
				session.adWorkout(TodoListWorkoutFactory.getInstance()
						.getLevelAt(1));
				session.adWorkout(TodoListWorkoutFactory.getInstance()
						.getLevelAt(2));
				session.adWorkout(TodoListWorkoutFactory.getInstance()
						.getLevelAt(2));

			} else if (type == Workout.WORKOUT_ID_NBACK) {
				// All three n-back requests here pass the same four arguments; the factory is
				// asked three separate times rather than once.
				session.adWorkout(NBackWorkoutFactory.getInstance()
						.getLevelWithParams(2, 2000, false, true));
				session.adWorkout(NBackWorkoutFactory.getInstance()
						.getLevelWithParams(2, 2000, false, true));
				session.adWorkout(NBackWorkoutFactory.getInstance()
						.getLevelWithParams(2, 2000, false, true));
			}
			// Each case ends in break; without it the switch would fall into the next level and
			// append that table's three workouts as well.
			break;

		case 2:
			if (type == Workout.WORKOUT_ID_GRIDZ) {
				session.adWorkout(GridzWorkoutFactory.getInstance().getLevel(6));
				session.adWorkout(GridzWorkoutFactory.getInstance().getLevel(16));
				session.adWorkout(GridzWorkoutFactory.getInstance().getLevel(
						21));
			} else if (type == Workout.WORKOUT_ID_NUMBERZ) {
				// phone nrs
				session.adWorkout(PhoneNumberWorkoutFactory.getInstance()
						.getLevelAt(2));
				session.adWorkout(PhoneNumberWorkoutFactory.getInstance()
						.getLevelAt(3));
				session.adWorkout(PhoneNumberWorkoutFactory.getInstance()
						.getLevelAt(3));

			} else if (type == Workout.WORKOUT_ID_IMAGE_FLIP) {
				// image flip
				session.adWorkout(ImageflipWorkoutFactory.getInstance()
						.getLevelAt(2));
				session.adWorkout(ImageflipWorkoutFactory.getInstance()
						.getLevelAt(3));
				session.adWorkout(ImageflipWorkoutFactory.getInstance()
						.getLevelAt(4));

			} else if (type == Workout.WORKOUT_ID_SIMON) {
				// simon
				session.adWorkout(SimonWorkoutFactory.getInstance()
						.getLevelWithLength(3, 500));
				session.adWorkout(SimonWorkoutFactory.getInstance()
						.getLevelWithLength(4, 500));
				session.adWorkout(SimonWorkoutFactory.getInstance()
						.getLevelWithLength(4, 500));

			} else if (type == Workout.WORKOUT_ID_TODO) {
				// todo
				session.adWorkout(TodoListWorkoutFactory.getInstance()
						.getLevelAt(1));
				session.adWorkout(TodoListWorkoutFactory.getInstance()
						.getLevelAt(2));
				session.adWorkout(TodoListWorkoutFactory.getInstance()
						.getLevelAt(3));

			} else if (type == Workout.WORKOUT_ID_NBACK) {
				session.adWorkout(NBackWorkoutFactory.getInstance()
						.getLevelWithParams(2, 2000, false, true));
				session.adWorkout(NBackWorkoutFactory.getInstance()
						.getLevelWithParams(2, 2000, false, true));
				session.adWorkout(NBackWorkoutFactory.getInstance()
						.getLevelWithParams(2, 2000, false, true));
			}
			break;

		case 3:
			if (type == Workout.WORKOUT_ID_GRIDZ) {
				session.adWorkout(GridzWorkoutFactory.getInstance()
						.getLevel(13));
				session.adWorkout(GridzWorkoutFactory.getInstance()
						.getLevel(16));
				session.adWorkout(GridzWorkoutFactory.getInstance()
						.getLevel(29));
			} else if (type == Workout.WORKOUT_ID_NUMBERZ) {
				// phone nrs
				session.adWorkout(PhoneNumberWorkoutFactory.getInstance()
						.getLevelAt(2));
				session.adWorkout(PhoneNumberWorkoutFactory.getInstance()
						.getLevelAt(3));
				session.adWorkout(PhoneNumberWorkoutFactory.getInstance()
						.getLevelAt(3));

			} else if (type == Workout.WORKOUT_ID_IMAGE_FLIP) {
				// image flip
				session.adWorkout(ImageflipWorkoutFactory.getInstance()
						.getLevelAt(3));
				session.adWorkout(ImageflipWorkoutFactory.getInstance()
						.getLevelAt(4));
				session.adWorkout(ImageflipWorkoutFactory.getInstance()
						.getLevelAt(4));

			} else if (type == Workout.WORKOUT_ID_SIMON) {
				// simon
				session.adWorkout(SimonWorkoutFactory.getInstance()
						.getLevelWithLength(4, 500));
				session.adWorkout(SimonWorkoutFactory.getInstance()
						.getLevelWithLength(4, 500));
				session.adWorkout(SimonWorkoutFactory.getInstance()
						.getLevelWithLength(4, 500));

			} else if (type == Workout.WORKOUT_ID_TODO) {
				// todo
				session.adWorkout(TodoListWorkoutFactory.getInstance()
						.getLevelAt(2));
				session.adWorkout(TodoListWorkoutFactory.getInstance()
						.getLevelAt(3));
				session.adWorkout(TodoListWorkoutFactory.getInstance()
						.getLevelAt(3));

			} else if (type == Workout.WORKOUT_ID_NBACK) {
				session.adWorkout(NBackWorkoutFactory.getInstance()
						.getLevelWithParams(2, 2000, true, false));
				session.adWorkout(NBackWorkoutFactory.getInstance()
						.getLevelWithParams(2, 2000, true, false));
				session.adWorkout(NBackWorkoutFactory.getInstance()
						.getLevelWithParams(2, 2000, true, false));
			}

			break;

		case 4:
			if (type == Workout.WORKOUT_ID_GRIDZ) {
				session.adWorkout(GridzWorkoutFactory.getInstance()
						.getLevel(14));
				session.adWorkout(GridzWorkoutFactory.getInstance()
						.getLevel(30));
				session.adWorkout(GridzWorkoutFactory.getInstance()
						.getLevel(31));
			} else if (type == Workout.WORKOUT_ID_NUMBERZ) {
				// phone nrs
				session.adWorkout(PhoneNumberWorkoutFactory.getInstance()
						.getLevelAt(2));
				session.adWorkout(PhoneNumberWorkoutFactory.getInstance()
						.getLevelAt(3));
				session.adWorkout(PhoneNumberWorkoutFactory.getInstance()
						.getLevelAt(3));

			} else if (type == Workout.WORKOUT_ID_IMAGE_FLIP) {
				// image flip
				session.adWorkout(ImageflipWorkoutFactory.getInstance()
						.getLevelAt(4));
				session.adWorkout(ImageflipWorkoutFactory.getInstance()
						.getLevelAt(5));
				session.adWorkout(ImageflipWorkoutFactory.getInstance()
						.getLevelAt(5));

			} else if (type == Workout.WORKOUT_ID_SIMON) {
				// simon
				session.adWorkout(SimonWorkoutFactory.getInstance()
						.getLevelWithLength(4, 500));
				session.adWorkout(SimonWorkoutFactory.getInstance()
						.getLevelWithLength(4, 500));
				session.adWorkout(SimonWorkoutFactory.getInstance()
						.getLevelWithLength(5, 500));

			} else if (type == Workout.WORKOUT_ID_TODO) {
				// todo
				session.adWorkout(TodoListWorkoutFactory.getInstance()
						.getLevelAt(2));
				session.adWorkout(TodoListWorkoutFactory.getInstance()
						.getLevelAt(3));
				session.adWorkout(TodoListWorkoutFactory.getInstance()
						.getLevelAt(3));

			} else if (type == Workout.WORKOUT_ID_NBACK) {
				session.adWorkout(NBackWorkoutFactory.getInstance()
						.getLevelWithParams(2, 2000, true, false));
				session.adWorkout(NBackWorkoutFactory.getInstance()
						.getLevelWithParams(2, 2000, true, false));
				session.adWorkout(NBackWorkoutFactory.getInstance()
						.getLevelWithParams(2, 2000, true, false));
			}
			break;
		case 5:
			if (type == Workout.WORKOUT_ID_GRIDZ) {
				session.adWorkout(GridzWorkoutFactory.getInstance()
						.getLevel(15));
				session.adWorkout(GridzWorkoutFactory.getInstance()
						.getLevel(16));
				session.adWorkout(GridzWorkoutFactory.getInstance()
						.getLevel(27));
			} else if (type == Workout.WORKOUT_ID_NUMBERZ) {
				// phone nrs
				session.adWorkout(PhoneNumberWorkoutFactory.getInstance()
						.getLevelAt(2));
				session.adWorkout(PhoneNumberWorkoutFactory.getInstance()
						.getLevelAt(3));
				session.adWorkout(PhoneNumberWorkoutFactory.getInstance()
						.getLevelAt(3));

			} else if (type == Workout.WORKOUT_ID_IMAGE_FLIP) {
				// image flip
				session.adWorkout(ImageflipWorkoutFactory.getInstance()
						.getLevelAt(4));
				session.adWorkout(ImageflipWorkoutFactory.getInstance()
						.getLevelAt(5));
				session.adWorkout(ImageflipWorkoutFactory.getInstance()
						.getLevelAt(6));

			} else if (type == Workout.WORKOUT_ID_SIMON) {
				// simon
				session.adWorkout(SimonWorkoutFactory.getInstance()
						.getLevelWithLength(4, 500));
				session.adWorkout(SimonWorkoutFactory.getInstance()
						.getLevelWithLength(5, 500));
				session.adWorkout(SimonWorkoutFactory.getInstance()
						.getLevelWithLength(5, 500));

			} else if (type == Workout.WORKOUT_ID_TODO) {
				// todo
				session.adWorkout(TodoListWorkoutFactory.getInstance()
						.getLevelAt(3));
				session.adWorkout(TodoListWorkoutFactory.getInstance()
						.getLevelAt(4));
				session.adWorkout(TodoListWorkoutFactory.getInstance()
						.getLevelAt(4));

			} else if (type == Workout.WORKOUT_ID_NBACK) {
				session.adWorkout(NBackWorkoutFactory.getInstance()
						.getLevelWithParams(3, 2000, false, true));
				session.adWorkout(NBackWorkoutFactory.getInstance()
						.getLevelWithParams(3, 2000, true, false));
				session.adWorkout(NBackWorkoutFactory.getInstance()
						.getLevelWithParams(3, 2000, true, false));
			}
			break;

		case 6:
			if (type == Workout.WORKOUT_ID_GRIDZ) {
				session.adWorkout(GridzWorkoutFactory.getInstance()
						.getLevel(31));
				session.adWorkout(GridzWorkoutFactory.getInstance()
						.getLevel(32));
				session.adWorkout(GridzWorkoutFactory.getInstance()
						.getLevel(45));
			} else if (type == Workout.WORKOUT_ID_NUMBERZ) {
				// phone nrs
				session.adWorkout(PhoneNumberWorkoutFactory.getInstance()
						.getLevelAt(4));
				session.adWorkout(PhoneNumberWorkoutFactory.getInstance()
						.getLevelAt(4));
				session.adWorkout(PhoneNumberWorkoutFactory.getInstance()
						.getLevelAt(5));

			} else if (type == Workout.WORKOUT_ID_IMAGE_FLIP) {
				// image flip
				session.adWorkout(ImageflipWorkoutFactory.getInstance()
						.getLevelAt(4));
				session.adWorkout(ImageflipWorkoutFactory.getInstance()
						.getLevelAt(5));
				session.adWorkout(ImageflipWorkoutFactory.getInstance()
						.getLevelAt(6));

			} else if (type == Workout.WORKOUT_ID_SIMON) {
				// simon
				session.adWorkout(SimonWorkoutFactory.getInstance()
						.getLevelWithLength(5, 500));
				session.adWorkout(SimonWorkoutFactory.getInstance()
						.getLevelWithLength(5, 500));
				session.adWorkout(SimonWorkoutFactory.getInstance()
						.getLevelWithLength(5, 500));

			} else if (type == Workout.WORKOUT_ID_TODO) {
				// todo
				session.adWorkout(TodoListWorkoutFactory.getInstance()
						.getLevelAt(3));
				session.adWorkout(TodoListWorkoutFactory.getInstance()
						.getLevelAt(4));
				session.adWorkout(TodoListWorkoutFactory.getInstance()
						.getLevelAt(5));

			} else if (type == Workout.WORKOUT_ID_NBACK) {
				session.adWorkout(NBackWorkoutFactory.getInstance()
						.getLevelWithParams(3, 2000, false, true));
				session.adWorkout(NBackWorkoutFactory.getInstance()
						.getLevelWithParams(3, 2000, false, true));
				session.adWorkout(NBackWorkoutFactory.getInstance()
						.getLevelWithParams(3, 2000, true, false));
			}

			break;

		case 7:
			if (type == Workout.WORKOUT_ID_GRIDZ) {
				session.adWorkout(GridzWorkoutFactory.getInstance()
						.getLevel(32));
				session.adWorkout(GridzWorkoutFactory.getInstance()
						.getLevel(33));
				session.adWorkout(GridzWorkoutFactory.getInstance()
						.getLevel(46));
			} else if (type == Workout.WORKOUT_ID_NUMBERZ) {
				// phone nrs
				session.adWorkout(PhoneNumberWorkoutFactory.getInstance()
						.getLevelAt(4));
				session.adWorkout(PhoneNumberWorkoutFactory.getInstance()
						.getLevelAt(4));
				session.adWorkout(PhoneNumberWorkoutFactory.getInstance()
						.getLevelAt(5));

			} else if (type == Workout.WORKOUT_ID_IMAGE_FLIP) {
				// image flip
				session.adWorkout(ImageflipWorkoutFactory.getInstance()
						.getLevelAt(4));
				session.adWorkout(ImageflipWorkoutFactory.getInstance()
						.getLevelAt(5));
				session.adWorkout(ImageflipWorkoutFactory.getInstance()
						.getLevelAt(6));

			} else if (type == Workout.WORKOUT_ID_SIMON) {
				// simon
				session.adWorkout(SimonWorkoutFactory.getInstance()
						.getLevelWithLength(5, 500));
				session.adWorkout(SimonWorkoutFactory.getInstance()
						.getLevelWithLength(5, 500));
				session.adWorkout(SimonWorkoutFactory.getInstance()
						.getLevelWithLength(6, 500));

			} else if (type == Workout.WORKOUT_ID_TODO) {
				// todo
				session.adWorkout(TodoListWorkoutFactory.getInstance()
						.getLevelAt(4));
				session.adWorkout(TodoListWorkoutFactory.getInstance()
						.getLevelAt(4));
				session.adWorkout(TodoListWorkoutFactory.getInstance()
						.getLevelAt(5));

			} else if (type == Workout.WORKOUT_ID_NBACK) {
				session.adWorkout(NBackWorkoutFactory.getInstance()
						.getLevelWithParams(3, 1500, true, false));
				session.adWorkout(NBackWorkoutFactory.getInstance()
						.getLevelWithParams(3, 1500, false, true));
				session.adWorkout(NBackWorkoutFactory.getInstance()
						.getLevelWithParams(3, 1500, false, true));
			}
			break;

		case 8:
			if (type == Workout.WORKOUT_ID_GRIDZ) {
				session.adWorkout(GridzWorkoutFactory.getInstance()
						.getLevel(47));
				session.adWorkout(GridzWorkoutFactory.getInstance()
						.getLevel(48));
				session.adWorkout(GridzWorkoutFactory.getInstance()
						.getLevel(49));
			} else if (type == Workout.WORKOUT_ID_NUMBERZ) {
				// phone nrs
				session.adWorkout(PhoneNumberWorkoutFactory.getInstance()
						.getLevelAt(4));
				session.adWorkout(PhoneNumberWorkoutFactory.getInstance()
						.getLevelAt(5));
				session.adWorkout(PhoneNumberWorkoutFactory.getInstance()
						.getLevelAt(5));

			} else if (type == Workout.WORKOUT_ID_IMAGE_FLIP) {
				// image flip
				session.adWorkout(ImageflipWorkoutFactory.getInstance()
						.getLevelAt(4));
				session.adWorkout(ImageflipWorkoutFactory.getInstance()
						.getLevelAt(5));
				session.adWorkout(ImageflipWorkoutFactory.getInstance()
						.getLevelAt(6));

			} else if (type == Workout.WORKOUT_ID_SIMON) {
				// simon
				session.adWorkout(SimonWorkoutFactory.getInstance()
						.getLevelWithLength(5, 500));
				session.adWorkout(SimonWorkoutFactory.getInstance()
						.getLevelWithLength(6, 500));
				session.adWorkout(SimonWorkoutFactory.getInstance()
						.getLevelWithLength(6, 500));

			} else if (type == Workout.WORKOUT_ID_TODO) {
				// todo
				session.adWorkout(TodoListWorkoutFactory.getInstance()
						.getLevelAt(4));
				session.adWorkout(TodoListWorkoutFactory.getInstance()
						.getLevelAt(5));
				session.adWorkout(TodoListWorkoutFactory.getInstance()
						.getLevelAt(5));

			} else if (type == Workout.WORKOUT_ID_NBACK) {
				session.adWorkout(NBackWorkoutFactory.getInstance()
						.getLevelWithParams(2, 2500, true, true));
				session.adWorkout(NBackWorkoutFactory.getInstance()
						.getLevelWithParams(2, 2500, true, true));
				session.adWorkout(NBackWorkoutFactory.getInstance()
						.getLevelWithParams(2, 2500, true, true));
			}
			break;
		case 9:
			if (type == Workout.WORKOUT_ID_GRIDZ) {
				session.adWorkout(GridzWorkoutFactory.getInstance()
						.getLevel(48));
				session.adWorkout(GridzWorkoutFactory.getInstance()
						.getLevel(49));
				session.adWorkout(GridzWorkoutFactory.getInstance()
						.getLevel(50));
			} else if (type == Workout.WORKOUT_ID_NUMBERZ) {
				// phone nrs
				session.adWorkout(PhoneNumberWorkoutFactory.getInstance()
						.getLevelAt(4));
				session.adWorkout(PhoneNumberWorkoutFactory.getInstance()
						.getLevelAt(5));
				session.adWorkout(PhoneNumberWorkoutFactory.getInstance()
						.getLevelAt(5));

			} else if (type == Workout.WORKOUT_ID_IMAGE_FLIP) {
				// image flip
				session.adWorkout(ImageflipWorkoutFactory.getInstance()
						.getLevelAt(5));
				session.adWorkout(ImageflipWorkoutFactory.getInstance()
						.getLevelAt(6));
				session.adWorkout(ImageflipWorkoutFactory.getInstance()
						.getLevelAt(7));

			} else if (type == Workout.WORKOUT_ID_SIMON) {
				// simon
				session.adWorkout(SimonWorkoutFactory.getInstance()
						.getLevelWithLength(6, 500));
				session.adWorkout(SimonWorkoutFactory.getInstance()
						.getLevelWithLength(6, 500));
				session.adWorkout(SimonWorkoutFactory.getInstance()
						.getLevelWithLength(6, 500));

			} else if (type == Workout.WORKOUT_ID_TODO) {
				// todo
				session.adWorkout(TodoListWorkoutFactory.getInstance()
						.getLevelAt(5));
				session.adWorkout(TodoListWorkoutFactory.getInstance()
						.getLevelAt(5));
				session.adWorkout(TodoListWorkoutFactory.getInstance()
						.getLevelAt(5));

			} else if (type == Workout.WORKOUT_ID_NBACK) {
				session.adWorkout(NBackWorkoutFactory.getInstance()
						.getLevelWithParams(2, 2000, true, true));
				session.adWorkout(NBackWorkoutFactory.getInstance()
						.getLevelWithParams(2, 2000, true, true));
				session.adWorkout(NBackWorkoutFactory.getInstance()
						.getLevelWithParams(2, 2000, true, true));
			}
			break;
		case 10:
			if (type == Workout.WORKOUT_ID_GRIDZ) {
				session.adWorkout(GridzWorkoutFactory.getInstance()
						.getLevel(51));
				session.adWorkout(GridzWorkoutFactory.getInstance()
						.getLevel(52));
				session.adWorkout(GridzWorkoutFactory.getInstance()
						.getLevel(53));
			} else if (type == Workout.WORKOUT_ID_NUMBERZ) {
				// phone nrs
				session.adWorkout(PhoneNumberWorkoutFactory.getInstance()
						.getLevelAt(4));
				session.adWorkout(PhoneNumberWorkoutFactory.getInstance()
						.getLevelAt(5));
				session.adWorkout(PhoneNumberWorkoutFactory.getInstance()
						.getLevelAt(5));

			} else if (type == Workout.WORKOUT_ID_IMAGE_FLIP) {
				// image flip
				session.adWorkout(ImageflipWorkoutFactory.getInstance()
						.getLevelAt(5));
				session.adWorkout(ImageflipWorkoutFactory.getInstance()
						.getLevelAt(5));
				session.adWorkout(ImageflipWorkoutFactory.getInstance()
						.getLevelAt(6));

			} else if (type == Workout.WORKOUT_ID_SIMON) {
				// simon
				session.adWorkout(SimonWorkoutFactory.getInstance()
						.getLevelWithLength(6, 500));
				session.adWorkout(SimonWorkoutFactory.getInstance()
						.getLevelWithLength(6, 500));
				session.adWorkout(SimonWorkoutFactory.getInstance()
						.getLevelWithLength(7, 500));

			} else if (type == Workout.WORKOUT_ID_TODO) {
				// todo
				session.adWorkout(TodoListWorkoutFactory.getInstance()
						.getLevelAt(5));
				session.adWorkout(TodoListWorkoutFactory.getInstance()
						.getLevelAt(5));
				session.adWorkout(TodoListWorkoutFactory.getInstance()
						.getLevelAt(6));

			} else if (type == Workout.WORKOUT_ID_NBACK) {
				session.adWorkout(NBackWorkoutFactory.getInstance()
						.getLevelWithParams(2, 1500, true, true));
				session.adWorkout(NBackWorkoutFactory.getInstance()
						.getLevelWithParams(2, 1500, true, true));
				session.adWorkout(NBackWorkoutFactory.getInstance()
						.getLevelWithParams(2, 1500, true, true));
			}
			break;

		case 11:
			if (type == Workout.WORKOUT_ID_GRIDZ) {
				session.adWorkout(GridzWorkoutFactory.getInstance()
						.getLevel(55));
				session.adWorkout(GridzWorkoutFactory.getInstance()
						.getLevel(56));
				session.adWorkout(GridzWorkoutFactory.getInstance()
						.getLevel(66));
			} else if (type == Workout.WORKOUT_ID_NUMBERZ) {
				// phone nrs
				session.adWorkout(PhoneNumberWorkoutFactory.getInstance()
						.getLevelAt(6));
				session.adWorkout(PhoneNumberWorkoutFactory.getInstance()
						.getLevelAt(7));
				session.adWorkout(PhoneNumberWorkoutFactory.getInstance()
						.getLevelAt(7));

			} else if (type == Workout.WORKOUT_ID_IMAGE_FLIP) {
				// image flip
				session.adWorkout(ImageflipWorkoutFactory.getInstance()
						.getLevelAt(6));
				session.adWorkout(ImageflipWorkoutFactory.getInstance()
						.getLevelAt(7));
				session.adWorkout(ImageflipWorkoutFactory.getInstance()
						.getLevelAt(8));

			} else if (type == Workout.WORKOUT_ID_SIMON) {
				// simon
				session.adWorkout(SimonWorkoutFactory.getInstance()
						.getLevelWithLength(6, 500));
				session.adWorkout(SimonWorkoutFactory.getInstance()
						.getLevelWithLength(7, 500));
				session.adWorkout(SimonWorkoutFactory.getInstance()
						.getLevelWithLength(7, 500));

			} else if (type == Workout.WORKOUT_ID_TODO) {
				// todo
				session.adWorkout(TodoListWorkoutFactory.getInstance()
						.getLevelAt(5));
				session.adWorkout(TodoListWorkoutFactory.getInstance()
						.getLevelAt(5));
				session.adWorkout(TodoListWorkoutFactory.getInstance()
						.getLevelAt(6));

			} else if (type == Workout.WORKOUT_ID_NBACK) {
				session.adWorkout(NBackWorkoutFactory.getInstance()
						.getLevelWithParams(2, 1500, true, true));
				session.adWorkout(NBackWorkoutFactory.getInstance()
						.getLevelWithParams(2, 1500, true, true));
				session.adWorkout(NBackWorkoutFactory.getInstance()
						.getLevelWithParams(2, 1500, true, true));
			}
			break;

		case 12:
			if (type == Workout.WORKOUT_ID_GRIDZ) {
				session.adWorkout(GridzWorkoutFactory.getInstance()
						.getLevel(57));
				session.adWorkout(GridzWorkoutFactory.getInstance()
						.getLevel(67));
				session.adWorkout(GridzWorkoutFactory.getInstance()
						.getLevel(68));
			} else if (type == Workout.WORKOUT_ID_NUMBERZ) {
				// phone nrs
				session.adWorkout(PhoneNumberWorkoutFactory.getInstance()
						.getLevelAt(7));
				session.adWorkout(PhoneNumberWorkoutFactory.getInstance()
						.getLevelAt(7));
				session.adWorkout(PhoneNumberWorkoutFactory.getInstance()
						.getLevelAt(8));

			} else if (type == Workout.WORKOUT_ID_IMAGE_FLIP) {
				// image flip
				session.adWorkout(ImageflipWorkoutFactory.getInstance()
						.getLevelAt(7));
				session.adWorkout(ImageflipWorkoutFactory.getInstance()
						.getLevelAt(8));
				session.adWorkout(ImageflipWorkoutFactory.getInstance()
						.getLevelAt(9));

			} else if (type == Workout.WORKOUT_ID_SIMON) {
				// simon
				session.adWorkout(SimonWorkoutFactory.getInstance()
						.getLevelWithLength(7, 500));
				session.adWorkout(SimonWorkoutFactory.getInstance()
						.getLevelWithLength(7, 500));
				session.adWorkout(SimonWorkoutFactory.getInstance()
						.getLevelWithLength(7, 500));

			} else if (type == Workout.WORKOUT_ID_TODO) {
				// todo
				session.adWorkout(TodoListWorkoutFactory.getInstance()
						.getLevelAt(5));
				session.adWorkout(TodoListWorkoutFactory.getInstance()
						.getLevelAt(6));
				session.adWorkout(TodoListWorkoutFactory.getInstance()
						.getLevelAt(6));

			} else if (type == Workout.WORKOUT_ID_NBACK) {
				session.adWorkout(NBackWorkoutFactory.getInstance()
						.getLevelWithParams(4, 1500, false, true));
				session.adWorkout(NBackWorkoutFactory.getInstance()
						.getLevelWithParams(4, 1500, true, false));
				session.adWorkout(NBackWorkoutFactory.getInstance()
						.getLevelWithParams(4, 1500, true, false));
			}
			break;
		case 13:
			if (type == Workout.WORKOUT_ID_GRIDZ) {
				session.adWorkout(GridzWorkoutFactory.getInstance()
						.getLevel(58));
				session.adWorkout(GridzWorkoutFactory.getInstance()
						.getLevel(69));
				session.adWorkout(GridzWorkoutFactory.getInstance()
						.getLevel(70));
			} else if (type == Workout.WORKOUT_ID_NUMBERZ) {
				// phone nrs
				session.adWorkout(PhoneNumberWorkoutFactory.getInstance()
						.getLevelAt(7));
				session.adWorkout(PhoneNumberWorkoutFactory.getInstance()
						.getLevelAt(8));
				session.adWorkout(PhoneNumberWorkoutFactory.getInstance()
						.getLevelAt(8));

			} else if (type == Workout.WORKOUT_ID_IMAGE_FLIP) {
				// image flip
				session.adWorkout(ImageflipWorkoutFactory.getInstance()
						.getLevelAt(7));
				session.adWorkout(ImageflipWorkoutFactory.getInstance()
						.getLevelAt(8));
				session.adWorkout(ImageflipWorkoutFactory.getInstance()
						.getLevelAt(9));

			} else if (type == Workout.WORKOUT_ID_SIMON) {
				// simon
				session.adWorkout(SimonWorkoutFactory.getInstance()
						.getLevelWithLength(7, 500));
				session.adWorkout(SimonWorkoutFactory.getInstance()
						.getLevelWithLength(7, 500));
				session.adWorkout(SimonWorkoutFactory.getInstance()
						.getLevelWithLength(8, 500));

			} else if (type == Workout.WORKOUT_ID_TODO) {
				// todo
				session.adWorkout(TodoListWorkoutFactory.getInstance()
						.getLevelAt(5));
				session.adWorkout(TodoListWorkoutFactory.getInstance()
						.getLevelAt(6));
				session.adWorkout(TodoListWorkoutFactory.getInstance()
						.getLevelAt(7));

			} else if (type == Workout.WORKOUT_ID_NBACK) {
				session.adWorkout(NBackWorkoutFactory.getInstance()
						.getLevelWithParams(4, 1500, true, false));
				session.adWorkout(NBackWorkoutFactory.getInstance()
						.getLevelWithParams(4, 1500, false, true));
				session.adWorkout(NBackWorkoutFactory.getInstance()
						.getLevelWithParams(4, 1500, false, true));
			}
			break;
		case 14:
			if (type == Workout.WORKOUT_ID_GRIDZ) {
				session.adWorkout(GridzWorkoutFactory.getInstance()
						.getLevel(71));
				session.adWorkout(GridzWorkoutFactory.getInstance()
						.getLevel(72));
				session.adWorkout(GridzWorkoutFactory.getInstance()
						.getLevel(73));
			} else if (type == Workout.WORKOUT_ID_NUMBERZ) {
				// phone nrs
				session.adWorkout(PhoneNumberWorkoutFactory.getInstance()
						.getLevelAt(8));
				session.adWorkout(PhoneNumberWorkoutFactory.getInstance()
						.getLevelAt(8));
				session.adWorkout(PhoneNumberWorkoutFactory.getInstance()
						.getLevelAt(8));

			} else if (type == Workout.WORKOUT_ID_IMAGE_FLIP) {
				// image flip
				session.adWorkout(ImageflipWorkoutFactory.getInstance()
						.getLevelAt(10));
				session.adWorkout(ImageflipWorkoutFactory.getInstance()
						.getLevelAt(10));
				session.adWorkout(ImageflipWorkoutFactory.getInstance()
						.getLevelAt(10));

			} else if (type == Workout.WORKOUT_ID_SIMON) {
				// simon
				session.adWorkout(SimonWorkoutFactory.getInstance()
						.getLevelWithLength(7, 500));
				session.adWorkout(SimonWorkoutFactory.getInstance()
						.getLevelWithLength(8, 500));
				session.adWorkout(SimonWorkoutFactory.getInstance()
						.getLevelWithLength(8, 500));

			} else if (type == Workout.WORKOUT_ID_TODO) {
				// todo
				session.adWorkout(TodoListWorkoutFactory.getInstance()
						.getLevelAt(6));
				session.adWorkout(TodoListWorkoutFactory.getInstance()
						.getLevelAt(7));
				session.adWorkout(TodoListWorkoutFactory.getInstance()
						.getLevelAt(7));

			} else if (type == Workout.WORKOUT_ID_NBACK) {
				session.adWorkout(NBackWorkoutFactory.getInstance()
						.getLevelWithParams(5, 1500, true, false));
				session.adWorkout(NBackWorkoutFactory.getInstance()
						.getLevelWithParams(5, 1500, true, false));
				session.adWorkout(NBackWorkoutFactory.getInstance()
						.getLevelWithParams(5, 1500, false, true));
			}
			break;
		case 15:
			if (type == Workout.WORKOUT_ID_GRIDZ) {
				session.adWorkout(GridzWorkoutFactory.getInstance()
						.getLevel(74));
				session.adWorkout(GridzWorkoutFactory.getInstance()
						.getLevel(75));
				session.adWorkout(GridzWorkoutFactory.getInstance()
						.getLevel(90));
			} else if (type == Workout.WORKOUT_ID_NUMBERZ) {
				// phone nrs
				session.adWorkout(PhoneNumberWorkoutFactory.getInstance()
						.getLevelAt(8));
				session.adWorkout(PhoneNumberWorkoutFactory.getInstance()
						.getLevelAt(8));
				session.adWorkout(PhoneNumberWorkoutFactory.getInstance()
						.getLevelAt(8));

			} else if (type == Workout.WORKOUT_ID_IMAGE_FLIP) {
				// image flip
				session.adWorkout(ImageflipWorkoutFactory.getInstance()
						.getLevelAt(9));
				session.adWorkout(ImageflipWorkoutFactory.getInstance()
						.getLevelAt(9));
				session.adWorkout(ImageflipWorkoutFactory.getInstance()
						.getLevelAt(10));

			} else if (type == Workout.WORKOUT_ID_SIMON) {
				// simon
				session.adWorkout(SimonWorkoutFactory.getInstance()
						.getLevelWithLength(8, 500));
				session.adWorkout(SimonWorkoutFactory.getInstance()
						.getLevelWithLength(8, 500));
				session.adWorkout(SimonWorkoutFactory.getInstance()
						.getLevelWithLength(8, 500));

			} else if (type == Workout.WORKOUT_ID_TODO) {
				// todo
				session.adWorkout(TodoListWorkoutFactory.getInstance()
						.getLevelAt(7));
				session.adWorkout(TodoListWorkoutFactory.getInstance()
						.getLevelAt(7));
				session.adWorkout(TodoListWorkoutFactory.getInstance()
						.getLevelAt(8));

			} else if (type == Workout.WORKOUT_ID_NBACK) {
				session.adWorkout(NBackWorkoutFactory.getInstance()
						.getLevelWithParams(5, 1500, true, false));
				session.adWorkout(NBackWorkoutFactory.getInstance()
						.getLevelWithParams(5, 1500, false, true));
				session.adWorkout(NBackWorkoutFactory.getInstance()
						.getLevelWithParams(5, 1500, false, true));
			}
			break;
		case 16:
			if (type == Workout.WORKOUT_ID_GRIDZ) {
				session.adWorkout(GridzWorkoutFactory.getInstance()
						.getLevel(93));
				session.adWorkout(GridzWorkoutFactory.getInstance()
						.getLevel(94));
				session.adWorkout(GridzWorkoutFactory.getInstance()
						.getLevel(117));
			} else if (type == Workout.WORKOUT_ID_NUMBERZ) {
				// phone nrs
				session.adWorkout(PhoneNumberWorkoutFactory.getInstance()
						.getLevelAt(9));
				session.adWorkout(PhoneNumberWorkoutFactory.getInstance()
						.getLevelAt(9));
				session.adWorkout(PhoneNumberWorkoutFactory.getInstance()
						.getLevelAt(9));

			} else if (type == Workout.WORKOUT_ID_IMAGE_FLIP) {
				// image flip
				session.adWorkout(ImageflipWorkoutFactory.getInstance()
						.getLevelAt(11));
				session.adWorkout(ImageflipWorkoutFactory.getInstance()
						.getLevelAt(11));
				session.adWorkout(ImageflipWorkoutFactory.getInstance()
						.getLevelAt(11));

			} else if (type == Workout.WORKOUT_ID_SIMON) {
				// simon
				session.adWorkout(SimonWorkoutFactory.getInstance()
						.getLevelWithLength(9, 500));
				session.adWorkout(SimonWorkoutFactory.getInstance()
						.getLevelWithLength(9, 500));
				session.adWorkout(SimonWorkoutFactory.getInstance()
						.getLevelWithLength(9, 500));

			} else if (type == Workout.WORKOUT_ID_TODO) {
				// todo
				session.adWorkout(TodoListWorkoutFactory.getInstance()
						.getLevelAt(7));
				session.adWorkout(TodoListWorkoutFactory.getInstance()
						.getLevelAt(8));
				session.adWorkout(TodoListWorkoutFactory.getInstance()
						.getLevelAt(9));

			} else if (type == Workout.WORKOUT_ID_NBACK) {
				session.adWorkout(NBackWorkoutFactory.getInstance()
						.getLevelWithParams(2, 1500, true, true));
				session.adWorkout(NBackWorkoutFactory.getInstance()
						.getLevelWithParams(2, 1500, true, true));
				session.adWorkout(NBackWorkoutFactory.getInstance()
						.getLevelWithParams(2, 1500, true, true));
			}
			break;
		case 17:
			if (type == Workout.WORKOUT_ID_GRIDZ) {
				session.adWorkout(GridzWorkoutFactory.getInstance()
						.getLevel(96));
				session.adWorkout(GridzWorkoutFactory.getInstance()
						.getLevel(118));
				session.adWorkout(GridzWorkoutFactory.getInstance()
						.getLevel(119));
			} else if (type == Workout.WORKOUT_ID_NUMBERZ) {
				// phone nrs
				session.adWorkout(PhoneNumberWorkoutFactory.getInstance()
						.getLevelAt(9));
				session.adWorkout(PhoneNumberWorkoutFactory.getInstance()
						.getLevelAt(9));
				session.adWorkout(PhoneNumberWorkoutFactory.getInstance()
						.getLevelAt(9));

			} else if (type == Workout.WORKOUT_ID_IMAGE_FLIP) {
				// image flip
				session.adWorkout(ImageflipWorkoutFactory.getInstance()
						.getLevelAt(11));
				session.adWorkout(ImageflipWorkoutFactory.getInstance()
						.getLevelAt(11));
				session.adWorkout(ImageflipWorkoutFactory.getInstance()
						.getLevelAt(11));

			} else if (type == Workout.WORKOUT_ID_SIMON) {
				// simon
				session.adWorkout(SimonWorkoutFactory.getInstance()
						.getLevelWithLength(10, 500));
				session.adWorkout(SimonWorkoutFactory.getInstance()
						.getLevelWithLength(10, 500));
				session.adWorkout(SimonWorkoutFactory.getInstance()
						.getLevelWithLength(10, 500));

			} else if (type == Workout.WORKOUT_ID_TODO) {
				// todo
				session.adWorkout(TodoListWorkoutFactory.getInstance()
						.getLevelAt(8));
				session.adWorkout(TodoListWorkoutFactory.getInstance()
						.getLevelAt(8));
				session.adWorkout(TodoListWorkoutFactory.getInstance()
						.getLevelAt(9));

			} else if (type == Workout.WORKOUT_ID_NBACK) {
				session.adWorkout(NBackWorkoutFactory.getInstance()
						.getLevelWithParams(2, 1500, true, true));
				session.adWorkout(NBackWorkoutFactory.getInstance()
						.getLevelWithParams(2, 1500, true, true));
				session.adWorkout(NBackWorkoutFactory.getInstance()
						.getLevelWithParams(2, 1500, true, true));
			}
			break;
		case 18:
			if (type == Workout.WORKOUT_ID_GRIDZ) {
				session.adWorkout(GridzWorkoutFactory.getInstance()
						.getLevel(120));
				session.adWorkout(GridzWorkoutFactory.getInstance()
						.getLevel(121));
				session.adWorkout(GridzWorkoutFactory.getInstance()
						.getLevel(122));
			} else if (type == Workout.WORKOUT_ID_NUMBERZ) {
				// phone nrs
				session.adWorkout(PhoneNumberWorkoutFactory.getInstance()
						.getLevelAt(9));
				session.adWorkout(PhoneNumberWorkoutFactory.getInstance()
						.getLevelAt(9));
				session.adWorkout(PhoneNumberWorkoutFactory.getInstance()
						.getLevelAt(9));

			} else if (type == Workout.WORKOUT_ID_IMAGE_FLIP) {
				// image flip
				session.adWorkout(ImageflipWorkoutFactory.getInstance()
						.getLevelAt(11));
				session.adWorkout(ImageflipWorkoutFactory.getInstance()
						.getLevelAt(11));
				session.adWorkout(ImageflipWorkoutFactory.getInstance()
						.getLevelAt(11));

			} else if (type == Workout.WORKOUT_ID_SIMON) {
				// simon
				session.adWorkout(SimonWorkoutFactory.getInstance()
						.getLevelWithLength(11, 500));
				session.adWorkout(SimonWorkoutFactory.getInstance()
						.getLevelWithLength(11, 500));
				session.adWorkout(SimonWorkoutFactory.getInstance()
						.getLevelWithLength(11, 500));

			} else if (type == Workout.WORKOUT_ID_TODO) {
				// todo
				session.adWorkout(TodoListWorkoutFactory.getInstance()
						.getLevelAt(8));
				session.adWorkout(TodoListWorkoutFactory.getInstance()
						.getLevelAt(9));
				session.adWorkout(TodoListWorkoutFactory.getInstance()
						.getLevelAt(9));

			} else if (type == Workout.WORKOUT_ID_NBACK) {
				session.adWorkout(NBackWorkoutFactory.getInstance()
						.getLevelWithParams(3, 1500, true, true));
				session.adWorkout(NBackWorkoutFactory.getInstance()
						.getLevelWithParams(3, 1500, true, true));
				session.adWorkout(NBackWorkoutFactory.getInstance()
						.getLevelWithParams(3, 1500, true, true));
			}
			break;
		case 19:
			if (type == Workout.WORKOUT_ID_GRIDZ) {
				session.adWorkout(GridzWorkoutFactory.getInstance()
						.getLevel(123));
				session.adWorkout(GridzWorkoutFactory.getInstance()
						.getLevel(124));
				session.adWorkout(GridzWorkoutFactory.getInstance()
						.getLevel(150));
			} else if (type == Workout.WORKOUT_ID_NUMBERZ) {
				// phone nrs
				session.adWorkout(PhoneNumberWorkoutFactory.getInstance()
						.getLevelAt(9));
				session.adWorkout(PhoneNumberWorkoutFactory.getInstance()
						.getLevelAt(10));
				session.adWorkout(PhoneNumberWorkoutFactory.getInstance()
						.getLevelAt(10));

			} else if (type == Workout.WORKOUT_ID_IMAGE_FLIP) {
				// image flip
				session.adWorkout(ImageflipWorkoutFactory.getInstance()
						.getLevelAt(12));
				session.adWorkout(ImageflipWorkoutFactory.getInstance()
						.getLevelAt(12));
				session.adWorkout(ImageflipWorkoutFactory.getInstance()
						.getLevelAt(12));

			} else if (type == Workout.WORKOUT_ID_SIMON) {
				// simon
				session.adWorkout(SimonWorkoutFactory.getInstance()
						.getLevelWithLength(12, 500));
				session.adWorkout(SimonWorkoutFactory.getInstance()
						.getLevelWithLength(12, 500));
				session.adWorkout(SimonWorkoutFactory.getInstance()
						.getLevelWithLength(12, 500));

			} else if (type == Workout.WORKOUT_ID_TODO) {
				// todo
				session.adWorkout(TodoListWorkoutFactory.getInstance()
						.getLevelAt(9));
				session.adWorkout(TodoListWorkoutFactory.getInstance()
						.getLevelAt(9));
				session.adWorkout(TodoListWorkoutFactory.getInstance()
						.getLevelAt(10));

			} else if (type == Workout.WORKOUT_ID_NBACK) {
				session.adWorkout(NBackWorkoutFactory.getInstance()
						.getLevelWithParams(4, 1500, true, true));
				session.adWorkout(NBackWorkoutFactory.getInstance()
						.getLevelWithParams(4, 1500, true, true));
				session.adWorkout(NBackWorkoutFactory.getInstance()
						.getLevelWithParams(4, 1500, true, true));
			}
			break;
		case 20:
			if (type == Workout.WORKOUT_ID_GRIDZ) {
				session.adWorkout(GridzWorkoutFactory.getInstance()
						.getLevel(151));
				session.adWorkout(GridzWorkoutFactory.getInstance()
						.getLevel(152));
				session.adWorkout(GridzWorkoutFactory.getInstance()
						.getLevel(153));
			} else if (type == Workout.WORKOUT_ID_NUMBERZ) {
				// phone nrs
				session.adWorkout(PhoneNumberWorkoutFactory.getInstance()
						.getLevelAt(10));
				session.adWorkout(PhoneNumberWorkoutFactory.getInstance()
						.getLevelAt(10));
				session.adWorkout(PhoneNumberWorkoutFactory.getInstance()
						.getLevelAt(10));

			} else if (type == Workout.WORKOUT_ID_IMAGE_FLIP) {
				// image flip
				session.adWorkout(ImageflipWorkoutFactory.getInstance()
						.getLevelAt(12));
				session.adWorkout(ImageflipWorkoutFactory.getInstance()
						.getLevelAt(12));
				session.adWorkout(ImageflipWorkoutFactory.getInstance()
						.getLevelAt(12));

			} else if (type == Workout.WORKOUT_ID_SIMON) {
				// simon
				session.adWorkout(SimonWorkoutFactory.getInstance()
						.getLevelWithLength(13, 500));
				session.adWorkout(SimonWorkoutFactory.getInstance()
						.getLevelWithLength(14, 500));
				session.adWorkout(SimonWorkoutFactory.getInstance()
						.getLevelWithLength(15, 500));

			} else if (type == Workout.WORKOUT_ID_TODO) {
				// todo
				session.adWorkout(TodoListWorkoutFactory.getInstance()
						.getLevelAt(10));
				session.adWorkout(TodoListWorkoutFactory.getInstance()
						.getLevelAt(10));
				session.adWorkout(TodoListWorkoutFactory.getInstance()
						.getLevelAt(10));

			} else if (type == Workout.WORKOUT_ID_NBACK) {
				session.adWorkout(NBackWorkoutFactory.getInstance()
						.getLevelWithParams(5, 1500, true, true));
				session.adWorkout(NBackWorkoutFactory.getInstance()
						.getLevelWithParams(5, 1500, true, true));
				session.adWorkout(NBackWorkoutFactory.getInstance()
						.getLevelWithParams(5, 1500, true, true));
			}
			break;
		}
	}

	/**
	 * Builds session id from scratch on every call: a new WorkoutSession, its difficulty band, its
	 * completion flag, two six-entry limit arrays, and three workouts for each of three randomly
	 * chosen types. Every case runs the same steps and differs only in constants; the level passed
	 * to addWorkouts always equals id. Difficulty follows blocks of five: ids 1–5 get 1, 6–10 get
	 * 2, 11–15 get 3 and 16–20 get 4. So id 12 becomes difficulty 3 with level 12 workouts.
	 */
	public static WorkoutSession getSession(int id, Context ctx) {

		// Stays null when id is outside 1–20, since no case assigns it and there is no default
		// branch.
		WorkoutSession toReturn = null;
		switch (id) {
		// Session 1 allows errors {2, 2, 1, 1, 2, 7} and refreshes {1, 1, 1, 1, 0, 0}. In all
		// twenty sessions the last two refresh entries are 0.
		case 1:
			toReturn = new WorkoutSession(id);
			toReturn.setDifficulty(1);
			// Completion is looked up in SettingsActivity by the session's id rather than held by
			// this factory, so a rebuilt session carries the state stored for that id. ctx is used
			// in this method only for this lookup.
			toReturn.setCompleted(SettingsActivity
					.isCompleted(ctx, toReturn.getId()));
			toReturn.setMaxAllowedErrorsSeperated(new int[] { 2, 2, 1, 1, 2, 7 });
			toReturn.setMaxAllowedRefreshSeperated(new int[] { 1, 1, 1, 1, 0, 0 });

			// we create a random render sequence
			int[] seq = getRandomWorkoutSequence();
			// The render sequence is stored before any workout is added, and the loop below adds
			// workouts in the same order as seq. So the first three added belong to seq[0], the
			// next three to seq[1] and the last three to seq[2].
			toReturn.setRenderSequence(seq);
			for (int i = 0; i < seq.length; i++) {
				addWorkouts(seq[i], 1, toReturn);
			}

			break;
		// Session 2: difficulty 1, errors {2, 2, 2, 1, 1, 7}, refreshes as in session 1. seq was
		// declared in case 1 and is in scope for every later case of the switch, but each case
		// assigns it before use, so no value carries over between cases.
		case 2:
			toReturn = new WorkoutSession(id);
			toReturn.setDifficulty(1);
			toReturn.setCompleted(SettingsActivity
					.isCompleted(ctx, toReturn.getId()));
			toReturn.setMaxAllowedErrorsSeperated(new int[] { 2, 2, 2, 1, 1, 7 });
			toReturn.setMaxAllowedRefreshSeperated(new int[] { 1, 1, 1, 1, 0, 0 });

			// we create a random render sequence
			seq = getRandomWorkoutSequence();
			toReturn.setRenderSequence(seq);
			for (int i = 0; i < seq.length; i++) {
				addWorkouts(seq[i], 2, toReturn);
			}

			break;
		// Session 3: difficulty 1, errors {3, 2, 2, 1, 1, 6}, refreshes {3, 1, 1, 1, 0, 0}. The
		// first refresh entry rises from 1 to 3 here and drops back to 2 in sessions 4 and 5.
		case 3:
			toReturn = new WorkoutSession(id);
			toReturn.setDifficulty(1);
			toReturn.setCompleted(SettingsActivity
					.isCompleted(ctx, toReturn.getId()));
			toReturn.setMaxAllowedErrorsSeperated(new int[] { 3, 2, 2, 1, 1, 6 });
			toReturn.setMaxAllowedRefreshSeperated(new int[] { 3, 1, 1, 1, 0, 0 });

			// we create a random render sequence
			seq = getRandomWorkoutSequence();
			toReturn.setRenderSequence(seq);
			for (int i = 0; i < seq.length; i++) {
				addWorkouts(seq[i], 3, toReturn);
			}

			break;
		// Session 4: difficulty 1, errors {3, 2, 2, 2, 1, 6}, refreshes {2, 1, 1, 2, 0, 0}.
		case 4:
			toReturn = new WorkoutSession(id);
			toReturn.setDifficulty(1);
			toReturn.setCompleted(SettingsActivity
					.isCompleted(ctx, toReturn.getId()));
			toReturn.setMaxAllowedErrorsSeperated(new int[] { 3, 2, 2, 2, 1, 6 });
			toReturn.setMaxAllowedRefreshSeperated(new int[] { 2, 1, 1, 2, 0, 0 });

			// we create a random render sequence
			seq = getRandomWorkoutSequence();
			toReturn.setRenderSequence(seq);
			for (int i = 0; i < seq.length; i++) {
				addWorkouts(seq[i], 4, toReturn);
			}

			break;
		// Session 5, last of difficulty 1: errors {3, 2, 2, 2, 2, 5}, refreshes {2, 1, 1, 3, 0,
		// 0}.
		case 5:
			toReturn = new WorkoutSession(id);
			toReturn.setDifficulty(1);
			toReturn.setCompleted(SettingsActivity
					.isCompleted(ctx, toReturn.getId()));
			toReturn.setMaxAllowedErrorsSeperated(new int[] { 3, 2, 2, 2, 2, 5 });
			toReturn.setMaxAllowedRefreshSeperated(new int[] { 2, 1, 1, 3, 0, 0 });

			// we create a random render sequence
			seq = getRandomWorkoutSequence();
			toReturn.setRenderSequence(seq);
			for (int i = 0; i < seq.length; i++) {
				addWorkouts(seq[i], 5, toReturn);
			}

			break;
		// Session 6 starts difficulty 2: errors {4, 3, 2, 2, 2, 5}, refreshes {4, 2, 1, 2, 0, 0}.
		case 6:
			toReturn = new WorkoutSession(id);
			toReturn.setDifficulty(2);
			toReturn.setCompleted(SettingsActivity
					.isCompleted(ctx, toReturn.getId()));
			toReturn.setMaxAllowedErrorsSeperated(new int[] { 4, 3, 2, 2, 2, 5 });
			toReturn.setMaxAllowedRefreshSeperated(new int[] { 4, 2, 1, 2, 0, 0 });

			// we create a random render sequence
			seq = getRandomWorkoutSequence();
			toReturn.setRenderSequence(seq);
			for (int i = 0; i < seq.length; i++) {
				addWorkouts(seq[i], 6, toReturn);
			}

			break;
		// Session 7: difficulty 2, errors {4, 3, 1, 2, 2, 7}, refreshes unchanged from session 6.
		case 7:
			toReturn = new WorkoutSession(id);
			toReturn.setDifficulty(2);
			toReturn.setCompleted(SettingsActivity
					.isCompleted(ctx, toReturn.getId()));
			toReturn.setMaxAllowedErrorsSeperated(new int[] { 4, 3, 1, 2, 2, 7 });
			toReturn.setMaxAllowedRefreshSeperated(new int[] { 4, 2, 1, 2, 0, 0 });

			// we create a random render sequence
			seq = getRandomWorkoutSequence();
			toReturn.setRenderSequence(seq);
			for (int i = 0; i < seq.length; i++) {
				addWorkouts(seq[i], 7, toReturn);
			}

			break;
		// Session 8: difficulty 2, errors {5, 3, 1, 2, 2, 7}, refreshes {4, 2, 1, 3, 0, 0}.
		case 8:
			toReturn = new WorkoutSession(id);
			toReturn.setDifficulty(2);
			toReturn.setCompleted(SettingsActivity
					.isCompleted(ctx, toReturn.getId()));
			toReturn.setMaxAllowedErrorsSeperated(new int[] { 5, 3, 1, 2, 2, 7 });
			toReturn.setMaxAllowedRefreshSeperated(new int[] { 4, 2, 1, 3, 0, 0 });

			// we create a random render sequence
			seq = getRandomWorkoutSequence();
			toReturn.setRenderSequence(seq);
			for (int i = 0; i < seq.length; i++) {
				addWorkouts(seq[i], 8, toReturn);
			}

			break;
		// Session 9: difficulty 2, errors {5, 3, 2, 2, 2, 7}, refreshes as in session 8.
		case 9:
			toReturn = new WorkoutSession(id);
			toReturn.setDifficulty(2);
			toReturn.setCompleted(SettingsActivity
					.isCompleted(ctx, toReturn.getId()));
			toReturn.setMaxAllowedErrorsSeperated(new int[] { 5, 3, 2, 2, 2, 7 });
			toReturn.setMaxAllowedRefreshSeperated(new int[] { 4, 2, 1, 3, 0, 0 });

			// we create a random render sequence
			seq = getRandomWorkoutSequence();
			toReturn.setRenderSequence(seq);
			for (int i = 0; i < seq.length; i++) {
				addWorkouts(seq[i], 9, toReturn);
			}

			break;
		// Session 10, last of difficulty 2: errors {5, 3, 2, 2, 2, 8}, refreshes {4, 2, 1, 2, 0,
		// 0}.
		case 10:
			toReturn = new WorkoutSession(id);
			toReturn.setDifficulty(2);
			toReturn.setCompleted(SettingsActivity
					.isCompleted(ctx, toReturn.getId()));
			toReturn.setMaxAllowedErrorsSeperated(new int[] { 5, 3, 2, 2, 2, 8 });
			toReturn.setMaxAllowedRefreshSeperated(new int[] { 4, 2, 1, 2, 0, 0 });

			// we create a random render sequence
			seq = getRandomWorkoutSequence();
			toReturn.setRenderSequence(seq);
			for (int i = 0; i < seq.length; i++) {
				addWorkouts(seq[i], 10, toReturn);
			}

			break;
		// Session 11 starts difficulty 3: errors {6, 4, 2, 4, 2, 8}, refreshes {4, 2, 1, 5, 0, 0}.
		// From here on the cases lack the sequence comment but run the same three steps.
		case 11:
			toReturn = new WorkoutSession(id);
			toReturn.setDifficulty(3);
			toReturn.setCompleted(SettingsActivity
					.isCompleted(ctx, toReturn.getId()));
			toReturn.setMaxAllowedErrorsSeperated(new int[] { 6, 4, 2, 4, 2, 8 });
			toReturn.setMaxAllowedRefreshSeperated(new int[] { 4, 2, 1, 5, 0, 0 });

			seq = getRandomWorkoutSequence();
			toReturn.setRenderSequence(seq);
			for (int i = 0; i < seq.length; i++) {
				addWorkouts(seq[i], 11, toReturn);
			}

			break;
		// Session 12: difficulty 3, errors {6, 4, 3, 4, 3, 7}, refreshes as in session 11.
		case 12:
			toReturn = new WorkoutSession(id);
			toReturn.setDifficulty(3);
			toReturn.setCompleted(SettingsActivity
					.isCompleted(ctx, toReturn.getId()));
			toReturn.setMaxAllowedErrorsSeperated(new int[] { 6, 4, 3, 4, 3, 7 });
			toReturn.setMaxAllowedRefreshSeperated(new int[] { 4, 2, 1, 5, 0, 0 });

			seq = getRandomWorkoutSequence();
			toReturn.setRenderSequence(seq);
			for (int i = 0; i < seq.length; i++) {
				addWorkouts(seq[i], 12, toReturn);
			}

			break;
		// Session 13 uses the same difficulty and limit arrays as session 12; only the level
		// passed to addWorkouts differs.
		case 13:
			toReturn = new WorkoutSession(id);
			toReturn.setDifficulty(3);
			toReturn.setCompleted(SettingsActivity
					.isCompleted(ctx, toReturn.getId()));
			toReturn.setMaxAllowedErrorsSeperated(new int[] { 6, 4, 3, 4, 3, 7 });
			toReturn.setMaxAllowedRefreshSeperated(new int[] { 4, 2, 1, 5, 0, 0 });

			seq = getRandomWorkoutSequence();
			toReturn.setRenderSequence(seq);
			for (int i = 0; i < seq.length; i++) {
				addWorkouts(seq[i], 13, toReturn);
			}

			break;
		// Session 14: difficulty 3, errors {6, 4, 4, 4, 3, 5}, refreshes {4, 2, 2, 6, 0, 0}.
		case 14:
			toReturn = new WorkoutSession(id);
			toReturn.setDifficulty(3);
			toReturn.setCompleted(SettingsActivity
					.isCompleted(ctx, toReturn.getId()));
			toReturn.setMaxAllowedErrorsSeperated(new int[] { 6, 4, 4, 4, 3, 5 });
			toReturn.setMaxAllowedRefreshSeperated(new int[] { 4, 2, 2, 6, 0, 0 });

			seq = getRandomWorkoutSequence();
			toReturn.setRenderSequence(seq);
			for (int i = 0; i < seq.length; i++) {
				addWorkouts(seq[i], 14, toReturn);
			}

			break;
		// Session 15 repeats session 14's difficulty and both arrays, differing only in the level
		// 15 workouts.
		case 15:
			toReturn = new WorkoutSession(id);
			toReturn.setDifficulty(3);
			toReturn.setCompleted(SettingsActivity
					.isCompleted(ctx, toReturn.getId()));
			toReturn.setMaxAllowedErrorsSeperated(new int[] { 6, 4, 4, 4, 3, 5 });
			toReturn.setMaxAllowedRefreshSeperated(new int[] { 4, 2, 2, 6, 0, 0 });

			seq = getRandomWorkoutSequence();
			toReturn.setRenderSequence(seq);
			for (int i = 0; i < seq.length; i++) {
				addWorkouts(seq[i], 15, toReturn);
			}

			break;
		// Session 16 starts difficulty 4: errors {7, 5, 5, 5, 3, 5}, refreshes {5, 3, 2, 7, 0, 0}.
		case 16:
			toReturn = new WorkoutSession(id);
			toReturn.setDifficulty(4);
			toReturn.setCompleted(SettingsActivity
					.isCompleted(ctx, toReturn.getId()));
			toReturn.setMaxAllowedErrorsSeperated(new int[] { 7, 5, 5, 5, 3, 5 });
			toReturn.setMaxAllowedRefreshSeperated(new int[] { 5, 3, 2, 7, 0, 0 });

			seq = getRandomWorkoutSequence();
			toReturn.setRenderSequence(seq);
			for (int i = 0; i < seq.length; i++) {
				addWorkouts(seq[i], 16, toReturn);
			}

			break;
		// Session 17: difficulty 4, errors {7, 5, 5, 5, 3, 4}, refreshes as in session 16.
		case 17:
			toReturn = new WorkoutSession(id);
			toReturn.setDifficulty(4);
			toReturn.setCompleted(SettingsActivity
					.isCompleted(ctx, toReturn.getId()));
			toReturn.setMaxAllowedErrorsSeperated(new int[] { 7, 5, 5, 5, 3, 4 });
			toReturn.setMaxAllowedRefreshSeperated(new int[] { 5, 3, 2, 7, 0, 0 });

			seq = getRandomWorkoutSequence();
			toReturn.setRenderSequence(seq);
			for (int i = 0; i < seq.length; i++) {
				addWorkouts(seq[i], 17, toReturn);
			}

			break;
		// Session 18: difficulty 4, errors {7, 5, 5, 6, 3, 4}, refreshes {5, 3, 2, 8, 0, 0}.
		case 18:
			toReturn = new WorkoutSession(id);
			toReturn.setDifficulty(4);
			toReturn.setCompleted(SettingsActivity
					.isCompleted(ctx, toReturn.getId()));
			toReturn.setMaxAllowedErrorsSeperated(new int[] { 7, 5, 5, 6, 3, 4 });
			toReturn.setMaxAllowedRefreshSeperated(new int[] { 5, 3, 2, 8, 0, 0 });

			seq = getRandomWorkoutSequence();
			toReturn.setRenderSequence(seq);
			for (int i = 0; i < seq.length; i++) {
				addWorkouts(seq[i], 18, toReturn);
			}

			break;
		// Session 19: difficulty 4, errors {8, 6, 6, 6, 3, 4}, refreshes {6, 4, 2, 8, 0, 0}.
		case 19:
			toReturn = new WorkoutSession(id);
			toReturn.setDifficulty(4);
			toReturn.setCompleted(SettingsActivity
					.isCompleted(ctx, toReturn.getId()));
			toReturn.setMaxAllowedErrorsSeperated(new int[] { 8, 6, 6, 6, 3, 4 });
			toReturn.setMaxAllowedRefreshSeperated(new int[] { 6, 4, 2, 8, 0, 0 });

			seq = getRandomWorkoutSequence();
			toReturn.setRenderSequence(seq);
			for (int i = 0; i < seq.length; i++) {
				addWorkouts(seq[i], 19, toReturn);
			}

			break;
		// Session 20: difficulty 4, errors {8, 6, 6, 5, 3, 3}, refreshes {6, 4, 2, 5, 0, 0}. Its
		// last error entry, 3, is the smallest of all twenty sessions.
		case 20:
			toReturn = new WorkoutSession(id);
			toReturn.setDifficulty(4);
			toReturn.setCompleted(SettingsActivity
					.isCompleted(ctx, toReturn.getId()));
			toReturn.setMaxAllowedErrorsSeperated(new int[] { 8, 6, 6, 5, 3, 3 });
			toReturn.setMaxAllowedRefreshSeperated(new int[] { 6, 4, 2, 5, 0, 0 });

			seq = getRandomWorkoutSequence();
			toReturn.setRenderSequence(seq);
			for (int i = 0; i < seq.length; i++) {
				addWorkouts(seq[i], 20, toReturn);
			}

			break;
		}
		// Returns the built session, or null for an id with no case.
		return toReturn;
	}

	// picks three distinct workout types in random order
	private static int[] getRandomWorkoutSequence() {
		// Draws three different types out of the six listed below by rejection sampling. A random
		// index is tried; if its slot still holds a type, that type is taken and the slot is
		// overwritten with -1, otherwise the draw is repeated. All 120 ordered triples (6 × 5 × 4)
		// are equally likely. This relies on none of the six constants being -1, since -1 marks a
		// used slot.
		int[] possabilities = new int[6];
		possabilities[0] = Workout.WORKOUT_ID_GRIDZ;
		possabilities[1] = Workout.WORKOUT_ID_IMAGE_FLIP;
		possabilities[2] = Workout.WORKOUT_ID_NUMBERZ;
		possabilities[3] = Workout.WORKOUT_ID_SIMON;
		possabilities[4] = Workout.WORKOUT_ID_TODO;
		possabilities[5] = Workout.WORKOUT_ID_NBACK;

		// Only three of the six types go into a session; the other three are left out of that
		// session entirely.
		int[] toReturn = new int[3];
		for (int i = 0; i < toReturn.length; i++) {
			boolean done = false;
			do {
				// nextInt(6) returns 0 to 5, always a valid index into the six-slot array.
				int test = random.nextInt(possabilities.length);
				if (possabilities[test] != -1) {
					toReturn[i] = possabilities[test];
					// Marking the slot keeps the three picks distinct. Without it the same type
					// could be drawn twice, and addWorkouts would add that type's three workouts
					// twice.
					possabilities[test] = -1;
					done = true;
				}

			} while (!done);
		}
		// The array's order is the order in which the types were drawn. getSession uses it both as
		// the render sequence and as the order in which workouts are added.
		return toReturn;
	}

}
