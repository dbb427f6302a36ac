/*
 * Plays one workout session in the main layout through a SessionPlayer and reacts when it ends.
 * startSession records the id as last played and asks the factory for that session. On completion
 * every level type in the session is marked done, and the completion screen offers repeat, next
 * session or home. The player is released when the activity is destroyed.
 */
package org.brivinia.android.games.memorytrainer;

import android.app.Activity;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import org.brivinia.android.games.memorytrainer.level.WorkoutSession;
import org.brivinia.android.games.memorytrainer.level.WorkoutSessionFactory;
import org.brivinia.android.games.memorytrainer.model.Storage;

/**
 * Plays the workout session whose id (1 to 20) comes as the extra "workout_session_id", then shows
 * the session-completed screen.
 */
public class Main extends Activity implements SessionPlayer.SessionListener {

	private int sessionId;
	private SessionPlayer player;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// The volume keys adjust the music stream while this activity is in front.
		setVolumeControlStream(AudioManager.STREAM_MUSIC);

		View main = View.inflate(this, R.layout.main, null);
		setContentView(main);
		player = new SessionPlayer(this, main, this);
		// Without the extra, session 1 is played.
		startSession(getIntent().getIntExtra("workout_session_id", 1));
	}

	private void startSession(int id) {
		sessionId = id;
		SettingsActivity.setLastPlayed(this, id);
		player.play(WorkoutSessionFactory.getSession(id, this));
	}

	@Override
	protected void onDestroy() {
		player.release();
		super.onDestroy();
	}

	public void playAgain() {
		startSession(sessionId);
	}

	public void sessionCompleted(WorkoutSession session) {
		SettingsActivity.setCompletedSession(this, sessionId);
		Storage storage = Storage.getInstance(this);
		// Every level type in the session's render sequence is stored as completed under this
		// session id.
		for (int type : session.getRenderSequence()) {
			storage.setLevelCompleted(type, sessionId);
		}

		// The {0} in the stats text is replaced by the error count, so 3 errors turn "{0}" into
		// "3".
		View completed = player.showInHolder(R.layout.session_completed);
		((TextView) completed.findViewById(R.id.workout_completed_stat_text)).setText(getString(
				R.string.completed_workout_stats_text).replace("{0}", String.valueOf(session.getErrorCount())));
		completed.findViewById(R.id.compleated_repeat_session).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				startSession(sessionId);
			}
		});
		completed.findViewById(R.id.compleated_begin_next).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// 20 is the last session id; from session 20 a toast says there are no more
				// workouts.
				if (sessionId < 20) {
					startSession(sessionId + 1);
				} else {
					Toast.makeText(Main.this, R.string.no_more_workouts, Toast.LENGTH_LONG).show();
				}
			}
		});
		completed.findViewById(R.id.compleated_home).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent home = new Intent(Main.this, HomeMenuActivity.class);
				// CLEAR_TOP reuses a home menu already in the task and closes the activities above
				// it; finish also ends this one.
				home.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(home);
				finish();
			}
		});
	}
}
