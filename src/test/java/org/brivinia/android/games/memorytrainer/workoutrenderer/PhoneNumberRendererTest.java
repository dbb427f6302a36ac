package org.brivinia.android.games.memorytrainer.workoutrenderer;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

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

@RunWith(RobolectricTestRunner.class)
public class PhoneNumberRendererTest {

	private int completed;

	@Test
	public void aSecondWorkoutOnTheSameRendererIsCompleted() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		FrameLayout holder = new FrameLayout(activity);
		activity.setContentView(holder);
		WorkoutSession session = new WorkoutSession(1);
		WorkoutSessionFactory.addWorkouts(Workout.WORKOUT_ID_NUMBERZ, 1, session);
		PhoneNumberRenderer renderer = new PhoneNumberRenderer(activity);
		renderer.prepareLayout(holder);
		renderer.setListener(new Workout.WorkoutListener() {
			public void workoutCompleted() {
				completed++;
			}

			public void workoutCompletedAnimationEnd() {
			}
		});
		for (int workout = 0; workout < 2; workout++) {
			renderer.prepareNewGame(null, session, workout);
			holder.findViewById(R.id.button_animate).performClick();
			// the keypad has appeared
			renderer.animationCompleted();
			int name = ReflectionHelpers.getField(renderer, "numberToFind");
			long number = ((PhoneNumberWorkout) session.getWorkoutAt(workout)).getNumberAt(name);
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
