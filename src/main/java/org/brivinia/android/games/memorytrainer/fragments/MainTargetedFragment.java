/*
 * Runs targeted training. It builds a one-type session at the chosen level, plays it through
 * SessionPlayer, and on completion records the level in Storage and shows three choices on the
 * completion screen. The workout type stays fixed for the fragment's life. difficulty always holds
 * the level now being played, so "next" and "repeat" both build on it.
 */
package org.brivinia.android.games.memorytrainer.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import org.brivinia.android.games.memorytrainer.R;
import org.brivinia.android.games.memorytrainer.SessionPlayer;
import org.brivinia.android.games.memorytrainer.WorkoutSessionsActivity;
import org.brivinia.android.games.memorytrainer.level.Workout;
import org.brivinia.android.games.memorytrainer.level.WorkoutSession;
import org.brivinia.android.games.memorytrainer.level.WorkoutSessionFactory;
import org.brivinia.android.games.memorytrainer.model.Storage;

/**
 * Targeted training: plays three workouts of the type "workout_id" at the level "difficulty" (1 to
 * 20), records the level in Storage and offers the next three, the same three again, or the way
 * back to the workout screen.
 */
public class MainTargetedFragment extends Fragment implements SessionPlayer.SessionListener {

	private int workoutId;
	private int difficulty;
	private SessionPlayer player;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View main = inflater.inflate(R.layout.main, container, false);
		player = new SessionPlayer(getActivity(), main, this);
		// Falls back to Gridz at level 1 when the starting intent carries no extras.
		workoutId = getActivity().getIntent().getIntExtra("workout_id", Workout.WORKOUT_ID_GRIDZ);
		startWorkouts(getActivity().getIntent().getIntExtra("difficulty", 1));
		return main;
	}

	private void startWorkouts(int level) {
		difficulty = level;
		// No budgets are set, so isFailed stays false and the session-over overlay never shows.
		WorkoutSession session = new WorkoutSession(0);
		// With the single type as the sequence, the intro shows the first completion bar and
		// labels only one slot.
		session.setRenderSequence(new int[] { workoutId });
		WorkoutSessionFactory.addWorkouts(workoutId, level, session);
		player.play(session);
	}

	@Override
	public void onDestroy() {
		// Frees the active renderer when the fragment goes away.
		player.release();
		super.onDestroy();
	}

	public Workout getActiveWorkout() {
		return player.getActiveWorkout();
	}

	public void playAgain() {
		startWorkouts(difficulty);
	}

	public void sessionCompleted(WorkoutSession session) {
		// Storage keeps only the highest level per type, so repeating a lower level leaves the
		// chart as it is.
		Storage.getInstance(getActivity()).setLevelCompleted(workoutId, difficulty);

		View completed = player.showInHolder(R.layout.session_completed_targeted);
		completed.findViewById(R.id.compleated_begin_next).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Levels stop at Storage.MAX_LEVEL: after level 19 "next" plays 20, and after 20
				// it shows a toast instead.
				if (difficulty < Storage.MAX_LEVEL) {
					startWorkouts(difficulty + 1);
				} else {
					Toast.makeText(getActivity(), R.string.no_more_difficulties, Toast.LENGTH_LONG).show();
				}
			}
		});
		completed.findViewById(R.id.compleated_repeat_session).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				startWorkouts(difficulty);
			}
		});
		completed.findViewById(R.id.compleated_home).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// A fresh workout screen, so its tiles recommend the level recorded here.
				Intent workouts = new Intent(getActivity(), WorkoutSessionsActivity.class);
				// Closes any activities above an existing workout screen, so back does not return
				// into finished training.
				workouts.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(workouts);
				getActivity().finish();
			}
		});
	}
}
