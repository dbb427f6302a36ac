/*
 * Robolectric tests for MainTargeted, which plays one workout type at the difficulty given in its
 * workout_id and difficulty extras. The session player lives in the screen's MainTargetedFragment,
 * found by its fragment id, and the Play helpers drive it as in the session tests. One test plays
 * a round of each of the six types with one wrong tap. The other plays Simon at level 20 three
 * times and checks what is stored and what the completed screen offers.
 */
package org.brivinia.android.games.memorytrainer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.brivinia.android.games.memorytrainer.fragments.MainTargetedFragment;
import org.brivinia.android.games.memorytrainer.level.Workout;
import org.brivinia.android.games.memorytrainer.model.Storage;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TargetedPlayTest {

	@Before
	public void setUp() {
		Play.reset();
	}

	private MainTargeted start(int workoutId, int difficulty) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainTargeted.class)
				.putExtra("workout_id", workoutId).putExtra("difficulty", difficulty);
		return Robolectric.buildActivity(MainTargeted.class, intent).setup().get();
	}

	private MainTargetedFragment fragment(MainTargeted activity) {
		return (MainTargetedFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_main_targeted);
	}

	@Test
	public void eachWorkoutCountsAWrongTapAndIsSolved() {
		// Types 0 to 5 each get a fresh screen at difficulty 3. One round with one wrong tap must
		// leave the error count at 1 and the player's index at 1.
		for (int type = 0; type < 6; type++) {
			MainTargeted activity = start(type, 3);
			SessionPlayer player = Play.player(fragment(activity));
			Play.begin(activity);
			Play.solve(activity, player, true);
			Play.idle(activity, 3000);
			assertEquals("type " + type, 1, Play.session(player).getErrorCount());
			assertEquals("type " + type, 1, Play.index(player));
		}
	}

	@Test
	public void threeWorkoutsOfTheLastLevelAreRecordedAndOfferedAgain() {
		MainTargeted activity = start(Workout.WORKOUT_ID_SIMON, 20);
		SessionPlayer player = Play.player(fragment(activity));
		for (int i = 0; i < 3; i++) {
			Play.begin(activity);
			Play.solve(activity, player, false);
			Play.idle(activity, 3000);
		}
		assertEquals(20, Storage.getInstance(activity).getHighestLevel(Workout.WORKOUT_ID_SIMON));
		// The recommendation is stored on the seek bar's scale: 95 maps to level 1 + 95 / 5 = 20,
		// the last level.
		assertEquals(95, Storage.getInstance(activity).getRecommendationDifficultyFor(Workout.WORKOUT_ID_SIMON));

		activity.findViewById(R.id.compleated_begin_next).performClick();
		assertEquals(activity.getString(R.string.no_more_difficulties), ShadowToast.getTextOfLatestToast());
		activity.findViewById(R.id.compleated_home).performClick();
		assertEquals(WorkoutSessionsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		activity.findViewById(R.id.compleated_repeat_session).performClick();
		// Repeating builds a session of three workouts again and shows its intro.
		assertEquals(3, Play.session(player).getWorkoutCount());
		assertNotNull(activity.findViewById(R.id.workout_intro_button_bottom));
	}
}
