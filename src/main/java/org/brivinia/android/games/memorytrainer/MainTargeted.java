/*
 * Hosts the targeted-training fragment full screen and serves its options menu: about, settings,
 * sharing the app through a chooser, and a how-to entry that asks the fragment which workout is
 * active and opens IntroHowtoActivity for it.
 */
package org.brivinia.android.games.memorytrainer;

import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;

import org.brivinia.android.games.memorytrainer.fragments.MainTargetedFragment;
import org.brivinia.android.games.memorytrainer.level.Workout;

public class MainTargeted extends FragmentActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// Volume keys control the music stream while this screen is shown.
		setVolumeControlStream(AudioManager.STREAM_MUSIC);
		
		setContentView(R.layout.main_targeted_act);
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.menu_targeted, menu);
		return true;
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Each case is braced so every branch can declare its own intent variable.
		switch(item.getItemId()) {
		case R.id.menu_about: {
			Intent intent = new Intent();
			intent.setClass(this, AboutActivity.class);
			startActivity(intent);
		}
		break;
		case R.id.menu_settings: {
			Intent intent = new Intent();
			intent.setClass(this, SettingsActivity.class);
			startActivity(intent);
		}
		break;
		case R.id.menu_share_app: {
			// Plain-text send intent wrapped in a chooser so the user picks the target app each
			// time.
			Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
			shareIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, getString(R.string.share_app_subject));
			shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, getString(R.string.share_app_text));
			shareIntent.setType("text/plain");
			startActivity(Intent.createChooser(shareIntent, getString(R.string.share_app_header)));
		}
		break;
		case R.id.menu_how_to_play: {
			// If no fragment has this id, findFragmentById returns null and the next line throws.
			MainTargetedFragment fragment = (MainTargetedFragment)getSupportFragmentManager().findFragmentById(R.id.fragment_main_targeted);
			Workout workout = fragment.getActiveWorkout();
			// With no active workout the item does nothing.
			if(workout!=null) {
				Intent intent = new Intent();
				intent.setClass(this, IntroHowtoActivity.class);
				// IntroHowtoActivity shows the grid intro for any value it does not recognise,
				// including null.
				intent.putExtra("show", workout.getIntroIntentExtra());
				startActivity(intent);
			}
		}
		break;
		}
		// Every item, handled or not, is reported as consumed.
		return true;
	}
	
}
