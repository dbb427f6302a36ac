package org.brivinia.android.games.memorytrainer.workoutrenderer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.GridView;

import java.time.Duration;

import org.brivinia.android.games.memorytrainer.R;
import org.brivinia.android.games.memorytrainer.level.Workout;
import org.brivinia.android.games.memorytrainer.level.WorkoutSession;
import org.brivinia.android.games.memorytrainer.level.WorkoutSessionFactory;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class ImageFlipRendererTest {

	private int completed;

	@Test
	public void aSecondTapOnTheSolvedTileCompletesNothingMore() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		FrameLayout holder = new FrameLayout(activity);
		activity.setContentView(holder);
		WorkoutSession session = new WorkoutSession(1);
		WorkoutSessionFactory.addWorkouts(Workout.WORKOUT_ID_IMAGE_FLIP, 1, session);
		ImageFlipRenderer renderer = new ImageFlipRenderer(activity);
		renderer.prepareLayout(holder);
		renderer.setListener(new Workout.WorkoutListener() {
			public void workoutCompleted() {
				completed++;
			}

			public void workoutCompletedAnimationEnd() {
			}
		});
		renderer.prepareNewGame(null, session, 0);
		shadowOf(Looper.getMainLooper()).idle();
		holder.findViewById(R.id.button_animate).performClick();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));

		GridView grid = (GridView) holder.findViewById(R.id.game_grid);
		int toFind = ReflectionHelpers.getField(renderer, "toFind");
		grid.performItemClick(grid.getChildAt(toFind), toFind, toFind);
		grid.performItemClick(grid.getChildAt(toFind), toFind, toFind);
		assertEquals(1, completed);
		renderer.release();
	}
}
