/*
 * Shows a splash screen for 3000 ms after loading the stored sound and vibration settings into
 * Constants, then opens the first-start screen or the home menu depending on the first-start flag,
 * and closes itself.
 */
package org.brivinia.android.games.memorytrainer;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import org.brivinia.android.games.memorytrainer.model.Constants;

public class SplashActivity extends Activity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// The stored sound and vibration settings are in force from the start.
		Constants.playSound = SettingsActivity.isSound(this);
		Constants.vibrate = SettingsActivity.isVibrate(this);
		View v = View.inflate(this, R.layout.splash, null);
		setContentView(v);

		final Intent intent = new Intent();
		// The target is chosen now, so the flag is read once at creation.
		if(SettingsActivity.isFirstStart(this)) intent.setClass(this, FirstStartActivity.class);
		else intent.setClass(this, HomeMenuActivity.class);
		
		final Activity activity = this;
		// Posting on the content view runs the callback on the main thread after the delay.
		v.postDelayed(new Runnable(){
			public void run() {
				// Nothing starts once the splash was closed before the delay ended.
				if(activity.isFinishing()) return;
				activity.startActivity(intent);
				activity.finish();
			}
		}, 3000);
		
		Constants.getTodoListFont(getApplicationContext());
	}
}
