/*
 * Robolectric tests for WorkoutSessionsActivity as the home menu starts it. It shows a list of
 * twenty sessions with their completed marks, two tab buttons that swap which of two lists is
 * visible, and targeted tiles, each a ViewSwitcher that flips between the tile and a difficulty
 * selector. Stored progress feeds these views: the completed session through SettingsActivity and
 * the highest level per workout through Storage. A tap on a session row starts Main, and the
 * selector's start button starts MainTargeted, each with the matching extras.
 */
package org.brivinia.android.games.memorytrainer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import org.brivinia.android.games.memorytrainer.model.Storage;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The workout screen as the home menu's choose-workout starts it: the session list, the tabs and
 * the targeted training tiles.
 */
@RunWith(RobolectricTestRunner.class)
public class WorkoutSessionsTest {

	private Context ctx;

	@Before
	public void setUp() {
		ctx = RuntimeEnvironment.getApplication();
		Play.reset();
	}

	private Activity workouts() {
		return Robolectric.buildActivity(WorkoutSessionsActivity.class, new Intent(ctx, WorkoutSessionsActivity.class)).setup().get();
	}

	@Test
	public void listShowsTwentySessionsAndATapPlaysOne() {
		// Session 4 is the row at position 3, because positions start at 0 and session ids start
		// at 1.
		SettingsActivity.setCompletedSession(ctx, 4);
		Activity workouts = workouts();
		ListView list = (ListView) workouts.findViewById(R.id.levels_list);
		assertEquals(20, list.getAdapter().getCount());
		// getView builds the row straight from the adapter, so its label and icon can be read
		// without a layout pass.
		View row = list.getAdapter().getView(3, null, list);
		assertEquals("Session 4", ((TextView) row.findViewById(R.id.workout_session_number_label)).getText().toString());
		ImageView completed = (ImageView) row.findViewById(R.id.workout_session_completed);
		assertEquals(R.drawable.workout_session_completed_icon, shadowOf(completed.getDrawable()).getCreatedFromResId());

		// A click at position 3 must start Main with session id 4, one more than the position.
		list.performItemClick(row, 3, 3);
		Intent next = shadowOf(workouts).getNextStartedActivity();
		assertEquals(Main.class.getName(), next.getComponent().getClassName());
		assertEquals(4, next.getIntExtra("workout_session_id", -1));
	}

	@Test
	public void tabsSwitchBetweenSessionsAndTargetedTraining() {
		Activity workouts = workouts();
		View sessions = workouts.findViewById(R.id.workout_list_sessions);
		View targeted = workouts.findViewById(R.id.workout_list_targeted);
		workouts.findViewById(R.id.workout_list_targeted_button).performClick();
		assertEquals(View.GONE, sessions.getVisibility());
		assertEquals(View.VISIBLE, targeted.getVisibility());
		workouts.findViewById(R.id.workout_list_sessions_button).performClick();
		assertEquals(View.VISIBLE, sessions.getVisibility());
		assertEquals(View.GONE, targeted.getVisibility());
	}

	/**
	 * On hdpi, so that the recommendation marker's place shows whether it is scaled to the bar.
	 */
	@Test
	@Config(qualifiers = "hdpi")
	public void targetedTileFlipsToItsSelectorPresetFromStorageAndStartsTheTraining() {
		// Level 9 of n-back done: level 10 is recommended, 45 on the bar.
		Storage.getInstance(ctx).setLevelCompleted(5, 9);
		Activity workouts = workouts();
		workouts.findViewById(R.id.workout_list_targeted_button).performClick();
		ViewSwitcher gridz = (ViewSwitcher) workouts.findViewById(R.id.targeted_gridz_switcher);
		ViewSwitcher nback = (ViewSwitcher) workouts.findViewById(R.id.targeted_nback_switcher);
		// Opening one tile flips any other open tile back: once n-back opens, gridz shows child 0
		// again.
		gridz.performClick();
		assertEquals(1, gridz.getDisplayedChild());
		nback.performClick();
		assertEquals(0, gridz.getDisplayedChild());
		assertEquals(1, nback.getDisplayedChild());

		// The selector is the switcher's second child. At hdpi, 1.5 px per dp, the marker's
		// padding is 169 * 1.5 * 0.45 = 114.075, cut to 114, less 30 px, which gives 84.
		View selector = nback.getChildAt(1);
		assertEquals(45, ((SeekBar) selector.findViewById(R.id.targeted_difficulty_seekbar)).getProgress());
		// 45 % of the 169 dp bar less the marker's 20 dp half width, in pixels.
		assertEquals((int) (-30 + (int) (169 * 1.5f * 0.45f)), selector.findViewById(R.id.targeted_difficulty_recommended).getPaddingLeft());

		selector.findViewById(R.id.targeted_difficulty_start).performClick();
		Intent next = shadowOf(workouts).getNextStartedActivity();
		assertEquals(MainTargeted.class.getName(), next.getComponent().getClassName());
		assertEquals(5, next.getIntExtra("workout_id", -1));
		// Starting turns the bar's 45 into level 1 + 45 / 5 = 10, one past the recorded level 9.
		assertEquals(10, next.getIntExtra("difficulty", -1));
	}
}
