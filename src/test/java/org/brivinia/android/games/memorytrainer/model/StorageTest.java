/*
 * Robolectric tests for Storage's recommended difficulty per workout, turned into a level with the
 * seek bar's mapping, and for recorded levels outliving the loss of the singleton.
 */
package org.brivinia.android.games.memorytrainer.model;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import java.lang.reflect.Field;

import org.brivinia.android.games.memorytrainer.level.Workout;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StorageTest {

	private final Context ctx = RuntimeEnvironment.getApplication();

	/** The seek bar's mapping from a recommendation to the level it starts. */
	private static int levelFor(int progress) {
		// Five steps of progress make one level, capped at 20: 0 gives 1, 35 gives 8, and 95 or
		// 100 give 20.
		return Math.min(20, 1 + progress / 5);
	}

	/** Drops the singleton, as a new process would start without it. */
	@Before
	public void restart() throws Exception {
		// Clears the private static field by reflection, so the next getInstance builds a new
		// Storage that has to read back what was written earlier.
		Field instance = Storage.class.getDeclaredField("instance");
		instance.setAccessible(true);
		instance.set(null, null);
	}

	@Test
	public void recommendsTheLevelAfterTheHighestCompleted() {
		Storage storage = Storage.getInstance(ctx);
		assertEquals(0, storage.getRecommendationDifficultyFor(Workout.WORKOUT_ID_SIMON));

		storage.setLevelCompleted(Workout.WORKOUT_ID_SIMON, 7);
		// Recording a lower level after a higher one keeps 7 as the highest, so level 8 is
		// recommended.
		storage.setLevelCompleted(Workout.WORKOUT_ID_SIMON, 3);
		assertEquals(8, levelFor(storage.getRecommendationDifficultyFor(Workout.WORKOUT_ID_SIMON)));
		// A workout with nothing recorded maps to level 1.
		assertEquals(1, levelFor(storage.getRecommendationDifficultyFor(Workout.WORKOUT_ID_GRIDZ)));

		storage.setLevelCompleted(Workout.WORKOUT_ID_NBACK, 20);
		// After level 20 the mapping's cap keeps the recommendation at level 20.
		assertEquals(20, levelFor(storage.getRecommendationDifficultyFor(Workout.WORKOUT_ID_NBACK)));
	}

	@Test
	public void recordedLevelsSurviveARestart() throws Exception {
		Storage.getInstance(ctx).setLevelCompleted(Workout.WORKOUT_ID_TODO, 5);
		restart();
		assertEquals(6, levelFor(Storage.getInstance(ctx).getRecommendationDifficultyFor(Workout.WORKOUT_ID_TODO)));
	}
}
