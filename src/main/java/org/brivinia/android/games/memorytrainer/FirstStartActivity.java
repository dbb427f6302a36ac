/*
 * Shows the first-start screen full screen without a title bar and waits for its fragment to call
 * firstStartDone, which opens the home menu.
 */
package org.brivinia.android.games.memorytrainer;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import org.brivinia.android.games.memorytrainer.fragments.FirstStartFragment;

public class FirstStartActivity extends FragmentActivity implements FirstStartFragment.FirstStartDoneListener {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView, or Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		View v = View.inflate(this, R.layout.first_start_act, null);
		setContentView(v);
	}

	@Override
	public void firstStartDone() {
		Intent intent = new Intent();
		intent.setClass(this, HomeMenuActivity.class);
		startActivity(intent);
		// Finishing removes this screen, so Back from the home menu does not return here.
		finish();
	}
}
