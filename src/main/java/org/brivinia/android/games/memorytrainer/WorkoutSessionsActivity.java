/*
 * Hosts the screen with the session list and the targeted training tiles, shown full screen and
 * without a title bar.
 */
package org.brivinia.android.games.memorytrainer;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.Window;
import android.view.WindowManager;

/**
 * Hosts WorkoutSessionsFragment: the list of sessions and the targeted training tiles.
 */
public class WorkoutSessionsActivity extends FragmentActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView, because Android refuses window features once content is
		// set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.workout_sessions_act);
	}
}
