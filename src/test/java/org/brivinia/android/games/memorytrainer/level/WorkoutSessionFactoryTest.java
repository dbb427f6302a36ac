/*
 * Robolectric tests for WorkoutSessionFactory: the twenty available sessions with their ids,
 * difficulties, completed flags and order of workout types, and the null returned for ids outside
 * 1 to 20.
 */
package org.brivinia.android.games.memorytrainer.level;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.util.Vector;

import org.brivinia.android.games.memorytrainer.SettingsActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WorkoutSessionFactoryTest {

	private final Context ctx = RuntimeEnvironment.getApplication();

	@Test
	public void eachSessionHoldsThreeWorkoutsOfEachOfThreeDistinctTypes() {
		SettingsActivity.setCompletedSession(ctx, 4);
		Vector<WorkoutSession> sessions = WorkoutSessionFactory.getAvailableSessions(ctx);
		assertEquals(20, sessions.size());
		for (int i = 0; i < 20; i++) {
			WorkoutSession session = sessions.elementAt(i);
			assertEquals(i + 1, session.getId());
			// Difficulty rises by one every five sessions: ids 1 to 5 give 1, ids 6 to 10 give 2,
			// and so on up to 4 for ids 16 to 20.
			assertEquals(i / 5 + 1, session.getDifficulty());
			assertEquals(i + 1 == 4, session.isCompleted());
			int[] sequence = session.getRenderSequence();
			assertEquals(3, sequence.length);
			assertTrue(sequence[0] != sequence[1] && sequence[1] != sequence[2] && sequence[0] != sequence[2]);
			assertEquals(9, session.getWorkoutCount());
			for (int w = 0; w < 9; w++) {
				// Workouts come in blocks of three per type: workouts 0 to 2 use sequence[0], 3 to
				// 5 use sequence[1], and 6 to 8 use sequence[2].
				assertEquals(sequence[w / 3], session.getWorkoutTypeAt(w));
			}
		}
	}

	@Test
	public void idsOutsideOneToTwentyGiveNoSession() {
		// Ids below 1 or above 20 give null; 20 itself is still a session.
		assertNull(WorkoutSessionFactory.getSession(0, ctx));
		assertNull(WorkoutSessionFactory.getSession(21, ctx));
		assertNull(WorkoutSessionFactory.getSession(-1, ctx));
		assertFalse(WorkoutSessionFactory.getSession(20, ctx) == null);
	}
}
