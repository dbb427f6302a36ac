/*
 * Shows the home menu full screen and turns each item chosen in the embedded menu fragment into a
 * new activity: learning, workout sessions, progress, or replaying the last-played session in
 * Main. It also has the fragment set up its ads once the layout exists.
 */
package org.brivinia.android.games.memorytrainer;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.Window;
import android.view.WindowManager;

import org.brivinia.android.games.memorytrainer.fragments.HomeMenuFragment;

public class HomeMenuActivity extends FragmentActivity implements HomeMenuFragment.HomeMenuItemSelectedListener {
	
	private boolean tabletLayout = false;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.home_menu_act);
		
		// The fragment comes from the inflated layout, so this lookup must follow setContentView;
		// if no fragment has this id the call below throws.
		HomeMenuFragment homeMenu = (HomeMenuFragment)getSupportFragmentManager().findFragmentById(R.id.fragment_home_menu);
		homeMenu.setupAds();
		
	}
	
	@Override
	public void learnMemorySelected() {
		if(!tabletLayout) {
			Intent i = new Intent();
			i.setClass(this, LearnMemoryActivity.class);
			startActivity(i);
		}
	}

	@Override
	public void workoutSessionSelected() {
		if(!tabletLayout) {
			Intent i = new Intent();
			i.setClass(this, WorkoutSessionsActivity.class);
			startActivity(i);
		}
	}

	@Override
	public void progressSelected() {
		if(!tabletLayout) {
			Intent i = new Intent();
			i.setClass(this, ProgressActivity.class);
			startActivity(i);
		}
	}

	@Override
	public void lastPlayedSelected() {
		if(!tabletLayout) {
			// Holds -1 when no session has been played yet; it is passed on unchanged.
			int lastPlayed = SettingsActivity.getLastPlayed(getApplicationContext());
			Intent i = new Intent();
			i.putExtra("workout_session_id", lastPlayed);
			i.setClass(this, Main.class);
			startActivity(i);
		}
	}
	
}
