/*
 * Robolectric tests that play a whole workout session in Main, started with a workout_session_id
 * extra as other screens send it. Each round drives one workout through the Play helpers: begin,
 * solve with or without a wrong tap, then three seconds of idle main looper before the next round.
 * The first test plays session 20 without errors and checks the stored completion, the highest
 * levels and the completed screen's buttons. The second adds a wrong tap in each round of session
 * 1 until the session-over overlay shows.
 */
package org.brivinia.android.games.memorytrainer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.brivinia.android.games.memorytrainer.level.WorkoutSession;
import org.brivinia.android.games.memorytrainer.model.Storage;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SessionPlayTest {

	@Before
	public void setUp() {
		Play.reset();
	}

	/**
	 * Starting Main by itself is enough to record the session as last played, as the first assert
	 * of the next test expects.
	 */
	private Main start(int sessionId) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), Main.class).putExtra("workout_session_id", sessionId);
		return Robolectric.buildActivity(Main.class, intent).setup().get();
	}

	@Test
	public void playsTheLastSessionToItsEnd() {
		Main main = start(20);
		assertEquals(20, SettingsActivity.getLastPlayed(main));
		SessionPlayer player = Play.player(main);
		WorkoutSession session = Play.session(player);
		main.findViewById(R.id.workout_intro_button_top).performClick();
		Intent howTo = shadowOf(main).getNextStartedActivity();
		assertEquals(IntroHowtoActivity.class.getName(), howTo.getComponent().getClassName());
		assertEquals(session.getWorkoutAt(0).getIntroIntentExtra(), howTo.getStringExtra("show"));
		// Nine rounds, one for each workout of a session; the three seconds idle after each round
		// let the next workout or the completed screen appear.
		for (int i = 0; i < 9; i++) {
			Play.begin(main);
			Play.solve(main, player, false);
			Play.idle(main, 3000);
		}
		assertTrue(SettingsActivity.isCompleted(main, 20));
		for (int type : session.getRenderSequence()) {
			assertEquals(20, Storage.getInstance(main).getHighestLevel(type));
		}
		assertEquals("0 wrong taps", ((TextView) main.findViewById(R.id.workout_completed_stat_text)).getText().toString());

		// Session 20 is the last one, so begin next only shows a toast. Repeat returns to the
		// first workout's intro with the player's index back at 0.
		main.findViewById(R.id.compleated_begin_next).performClick();
		assertEquals(main.getString(R.string.no_more_workouts), ShadowToast.getTextOfLatestToast());
		main.findViewById(R.id.compleated_home).performClick();
		assertEquals(HomeMenuActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
		main.findViewById(R.id.compleated_repeat_session).performClick();
		assertNotNull(main.findViewById(R.id.workout_intro_button_bottom));
		assertEquals(0, Play.index(player));
	}

	@Test
	public void wrongTapsPastABudgetEndTheSessionAndItPlaysAgain() {
		Main main = start(1);
		SessionPlayer player = Play.player(main);
		View over = main.findViewById(R.id.sessionover_overlay);
		// The loop stops as soon as the overlay shows, so the number of rounds played depends on
		// the session's wrong-tap budget, with nine as the upper bound.
		for (int i = 0; i < 9 && over.getVisibility() != View.VISIBLE; i++) {
			Play.begin(main);
			Play.solve(main, player, true);
			Play.idle(main, 3000);
		}
		assertEquals(View.VISIBLE, over.getVisibility());
		assertTrue(Play.session(player).isFailed());
		assertEquals(false, SettingsActivity.isCompleted(main, 1));

		// Tapping the overlay hides it, clears the error count and goes back to the intro.
		over.performClick();
		assertEquals(View.GONE, over.getVisibility());
		assertEquals(0, Play.session(player).getErrorCount());
		assertNotNull(main.findViewById(R.id.workout_intro_button_bottom));
	}
}
