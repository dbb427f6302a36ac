package org.brivinia.android.games.memorytrainer.workoutrenderer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.FrameLayout;

import java.time.Duration;

import org.brivinia.android.games.memorytrainer.R;
import org.brivinia.android.games.memorytrainer.level.Workout;
import org.brivinia.android.games.memorytrainer.level.WorkoutSession;
import org.brivinia.android.games.memorytrainer.level.WorkoutSessionFactory;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SimonRendererTest {

	@Test
	public void replayCountsAgainstSimonsBudget() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		FrameLayout holder = new FrameLayout(activity);
		activity.setContentView(holder);
		WorkoutSession session = new WorkoutSession(1);
		// Image flip may be replayed once, Simon not at all.
		session.setMaxAllowedRefreshSeperated(new int[] { 1, 1, 1, 0, 0, 0 });
		WorkoutSessionFactory.addWorkouts(Workout.WORKOUT_ID_SIMON, 1, session);
		SimonRenderer renderer = new SimonRenderer(activity);
		renderer.prepareLayout(holder);
		renderer.prepareNewGame(null, session, 0);

		holder.findViewById(R.id.button_animate).performClick();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
		holder.findViewById(R.id.simon_tofind_image).performClick();

		assertTrue(session.isFailed());
		renderer.release();
	}
}
