package org.brivinia.android.games.memorytrainer;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import org.brivinia.android.games.memorytrainer.level.Workout;
import org.brivinia.android.games.memorytrainer.level.WorkoutSession;
import org.brivinia.android.games.memorytrainer.workoutrenderer.GridzRenderer;
import org.brivinia.android.games.memorytrainer.workoutrenderer.ImageFlipRenderer;
import org.brivinia.android.games.memorytrainer.workoutrenderer.NBackRenderer;
import org.brivinia.android.games.memorytrainer.workoutrenderer.PhoneNumberRenderer;
import org.brivinia.android.games.memorytrainer.workoutrenderer.SimonRenderer;
import org.brivinia.android.games.memorytrainer.workoutrenderer.TodoRenderer;
import org.brivinia.android.games.memorytrainer.workoutrenderer.WorkoutRenderer;

/**
 * Plays the workouts of a session one after another in main_workout_holder of the layout main:
 * the workout intro before each new workout type, then each workout in a fresh renderer. Wrong
 * taps and replays count against the session's budgets; a workout that ends past one of them ends
 * the session in the session-over overlay, whose tap plays again. Main and MainTargetedFragment
 * host it and show their own completion screen.
 */
public class SessionPlayer implements Workout.WorkoutListener {

	public static interface SessionListener {
		public void sessionCompleted(WorkoutSession session);
		public void playAgain();
	}

	private static final int[] COMPLETION_BARS = { R.drawable.completion_bar_1,
			R.drawable.completion_bar_2, R.drawable.completion_bar_3 };
	private static final int[] COMPLETION_LABELS = { R.id.completion_bar_t1, R.id.completion_bar_t2,
			R.id.completion_bar_t3 };

	private Activity activity;
	private SessionListener listener;
	private FrameLayout holder;
	private View sessionOver;

	private WorkoutSession session;
	private int index;
	private WorkoutRenderer renderer;
	/**
	 * Set once the active workout reported its completion; some renderers report it more than once.
	 */
	private boolean workoutDone;

	public SessionPlayer(Activity activity, View main, SessionListener listener) {
		this.activity = activity;
		this.listener = listener;
		holder = (FrameLayout) main.findViewById(R.id.main_workout_holder);
		sessionOver = main.findViewById(R.id.sessionover_overlay);
		sessionOver.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				sessionOver.setVisibility(View.GONE);
				SessionPlayer.this.listener.playAgain();
			}
		});
	}

	public void play(WorkoutSession session) {
		this.session = session;
		index = 0;
		showIntro();
	}

	/**
	 * The workout being played, null while an intro, the session-over overlay or a completion
	 * screen shows.
	 */
	public Workout getActiveWorkout() {
		if (renderer == null || workoutDone) {
			return null;
		}
		return session.getWorkoutAt(index);
	}

	/**
	 * Shows the completion screen of the host in place of the workouts.
	 */
	public View showInHolder(int layout) {
		release();
		holder.removeAllViews();
		return activity.getLayoutInflater().inflate(layout, holder);
	}

	public void release() {
		if (renderer != null) {
			renderer.release();
			renderer = null;
		}
	}

	private void showIntro() {
		final int type = session.getWorkoutTypeAt(index);
		if (index > 0 && session.getWorkoutTypeAt(index - 1) == type) {
			startWorkout();
			return;
		}
		final Workout workout = session.getWorkoutAt(index);
		View intro = showInHolder(R.layout.workout_intro);
		((ImageView) intro.findViewById(R.id.workout_intro_header_image))
				.setImageResource(workout.getIntroHeaderRessource());

		int[] sequence = session.getRenderSequence();
		int done = 0;
		while (sequence[done] != type) {
			done++;
		}
		((ImageView) intro.findViewById(R.id.completion_bar_image))
				.setImageResource(COMPLETION_BARS[done]);
		for (int i = 0; i < COMPLETION_LABELS.length; i++) {
			TextView label = (TextView) intro.findViewById(COMPLETION_LABELS[i]);
			if (i < sequence.length) {
				label.setText(workoutTypeLabel(sequence[i]));
			} else {
				label.setVisibility(View.INVISIBLE);
			}
		}

		intro.findViewById(R.id.workout_intro_button_top).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent intent = new Intent(activity, IntroHowtoActivity.class);
				intent.putExtra("show", workout.getIntroIntentExtra());
				activity.startActivity(intent);
			}
		});
		intro.findViewById(R.id.workout_intro_button_bottom).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				startWorkout();
			}
		});
	}

	private String workoutTypeLabel(int type) {
		for (int i = 0; i < session.getWorkoutCount(); i++) {
			if (session.getWorkoutTypeAt(i) == type) {
				return session.getWorkoutAt(i).getWorkoutTypeLabel(activity);
			}
		}
		return null;
	}

	private void startWorkout() {
		release();
		renderer = createRenderer(session.getWorkoutTypeAt(index));
		renderer.prepareLayout(holder);
		renderer.setListener(this);
		workoutDone = false;
		renderer.prepareNewGame(null, session, index);
	}

	private WorkoutRenderer createRenderer(int type) {
		switch (type) {
		case Workout.WORKOUT_ID_GRIDZ:
			return new GridzRenderer(activity);
		case Workout.WORKOUT_ID_NUMBERZ:
			return new PhoneNumberRenderer(activity);
		case Workout.WORKOUT_ID_IMAGE_FLIP:
			return new ImageFlipRenderer(activity);
		case Workout.WORKOUT_ID_SIMON:
			return new SimonRenderer(activity);
		case Workout.WORKOUT_ID_TODO:
			return new TodoRenderer(activity);
		default:
			return new NBackRenderer(activity);
		}
	}

	public void workoutCompleted() {
		if (workoutDone) {
			return;
		}
		workoutDone = true;
		if (session.isFailed()) {
			sessionOver.setVisibility(View.VISIBLE);
			return;
		}
		renderer.showWorkoutCompleted();
	}

	public void workoutCompletedAnimationEnd() {
		index++;
		if (index < session.getWorkoutCount()) {
			showIntro();
		} else {
			release();
			listener.sessionCompleted(session);
		}
	}
}
