/*
 * Robolectric tests that run one renderer at a time on a bare activity, each with a session that
 * WorkoutSessionFactory fills with workouts of that renderer's type. prepare makes the holder the
 * content view, lays the renderer out in it and counts completions through the listener. Each test
 * then calls prepareNewGame, taps the animate button and idles the main looper or signals the
 * animation's end, so the renderer takes input. Values the renderer keeps private, the tile or
 * number to find, are read by reflection to give the right answer.
 */
package org.brivinia.android.games.memorytrainer.workoutrenderer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;

import java.time.Duration;

import org.brivinia.android.games.memorytrainer.R;
import org.brivinia.android.games.memorytrainer.level.PhoneNumberWorkout;
import org.brivinia.android.games.memorytrainer.level.Workout;
import org.brivinia.android.games.memorytrainer.level.WorkoutSession;
import org.brivinia.android.games.memorytrainer.level.WorkoutSessionFactory;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

/**
 * Single renderers on a plain activity, each with a session of one workout of its type.
 */
@RunWith(RobolectricTestRunner.class)
public class WorkoutRendererTest {

	/**
	 * JUnit builds a new instance for each test, so each test gets its own activity, holder,
	 * session and completion count.
	 */
	private Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
	private FrameLayout holder = new FrameLayout(activity);
	private WorkoutSession session = new WorkoutSession(1);
	private int completed;

	private <T extends WorkoutRenderer> T prepare(T renderer, int workoutId) {
		activity.setContentView(holder);
		WorkoutSessionFactory.addWorkouts(workoutId, 1, session);
		renderer.prepareLayout(holder);
		renderer.setListener(new Workout.WorkoutListener() {
			public void workoutCompleted() {
				completed++;
			}

			public void workoutCompletedAnimationEnd() {
			}
		});
		return renderer;
	}

	@Test
	public void replayCountsAgainstSimonsBudget() {
		// Image flip may be replayed once, Simon not at all.
		session.setMaxAllowedRefreshSeperated(new int[] { 1, 1, 1, 0, 0, 0 });
		SimonRenderer renderer = prepare(new SimonRenderer(activity), Workout.WORKOUT_ID_SIMON);
		renderer.prepareNewGame(null, session, 0);

		// After the show, a tap on the image to find must fail the session, since Simon's replay
		// budget is 0.
		holder.findViewById(R.id.button_animate).performClick();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
		holder.findViewById(R.id.simon_tofind_image).performClick();

		assertTrue(session.isFailed());
		renderer.release();
	}

	@Test
	public void aSecondTapOnTheSolvedImageFlipTileCompletesNothingMore() {
		ImageFlipRenderer renderer = prepare(new ImageFlipRenderer(activity), Workout.WORKOUT_ID_IMAGE_FLIP);
		renderer.prepareNewGame(null, session, 0);
		shadowOf(Looper.getMainLooper()).idle();
		holder.findViewById(R.id.button_animate).performClick();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));

		GridView grid = (GridView) holder.findViewById(R.id.game_grid);
		int toFind = ReflectionHelpers.getField(renderer, "toFind");
		// A second tap on the same solved tile must not complete the workout again, so the count
		// stays at 1.
		grid.performItemClick(grid.getChildAt(toFind), toFind, toFind);
		grid.performItemClick(grid.getChildAt(toFind), toFind, toFind);
		assertEquals(1, completed);
		renderer.release();
	}

	@Test
	public void aSecondPhoneNumberWorkoutOnTheSameRendererIsCompleted() {
		PhoneNumberRenderer renderer = prepare(new PhoneNumberRenderer(activity), Workout.WORKOUT_ID_NUMBERZ);
		for (int workout = 0; workout < 2; workout++) {
			// The same renderer plays workouts 0 and 1, and both must complete, which gives a
			// count of 2.
			renderer.prepareNewGame(null, session, workout);
			holder.findViewById(R.id.button_animate).performClick();
			// the keypad has appeared
			renderer.animationCompleted();
			int name = ReflectionHelpers.getField(renderer, "numberToFind");
			long number = ((PhoneNumberWorkout) session.getWorkoutAt(workout)).getNumberAt(name);
			// Each digit goes in as a click on a bare view whose tag is the digit's value, so '7'
			// becomes the tag 7.
			for (char digit : String.valueOf(number).toCharArray()) {
				View button = new View(activity);
				button.setTag(digit - '0');
				renderer.onClick(button);
			}
		}
		assertEquals(2, completed);
		renderer.release();
	}
}
