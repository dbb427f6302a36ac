/*
 * Keeps the game's persistent settings in one private SharedPreferences file through static
 * getters and setters any component can call with a Context, while the activity itself only shows
 * the settings layout. Getters fall back to defaults when a key is absent, and every setter writes
 * synchronously with commit. The sound and vibration setters also copy the new value into the
 * static fields of Constants, which SplashActivity loads at startup, so running code sees a change
 * without rereading preferences.
 */
package org.brivinia.android.games.memorytrainer;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.Window;
import android.view.WindowManager;

import org.brivinia.android.games.memorytrainer.model.Constants;

public class SettingsActivity extends FragmentActivity {
	
	/**
	 * Name of the single preferences file all helpers read and write.
	 */
	private static final String PREFERENCES_MEMORY = "memory";
	
	private static final String PREFERENCE_MEMORY_SOUND = "memory.sound";
	private static final String PREFERENCE_MEMORY_VIBRATE = "memory.vibrate";
	private static final String PREFERENCE_MEMORY_LAST_PLAYED = "memory.lastplayed";
	private static final String PREFERENCE_MEMORY_FIRST_START = "memory.starthint";
	/**
	 * Prefix for one key per session: session 7 is stored under memory.completed.7.
	 */
	private static final String PREFERENCE_MEMORY_COMPLETED_SESSION = "memory.completed.";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.settings_act);
	}
	
	public static int getLastPlayed(Context ctx) {
		// Each helper reopens the same file by name, so no instance state is needed.
		SharedPreferences preferences = ctx.getSharedPreferences(PREFERENCES_MEMORY, Context.MODE_PRIVATE);
		// A result of -1 means no session has been recorded yet.
		return preferences.getInt(PREFERENCE_MEMORY_LAST_PLAYED, -1);
	}
	
	public static boolean isSound(Context ctx) {
		SharedPreferences preferences = ctx.getSharedPreferences(PREFERENCES_MEMORY, Context.MODE_PRIVATE);
		// Sound and vibration default to on.
		return preferences.getBoolean(PREFERENCE_MEMORY_SOUND, true);
	}
	
	public static boolean isVibrate(Context ctx) {
		SharedPreferences preferences = ctx.getSharedPreferences(PREFERENCES_MEMORY, Context.MODE_PRIVATE);
		return preferences.getBoolean(PREFERENCE_MEMORY_VIBRATE, true);
	}
	
	public static boolean isFirstStart(Context ctx) {
		SharedPreferences preferences = ctx.getSharedPreferences(PREFERENCES_MEMORY, Context.MODE_PRIVATE);
		// Stays true until setFirstStart stores false.
		return preferences.getBoolean(PREFERENCE_MEMORY_FIRST_START, true);
	}
	
	public static boolean isCompleted(Context ctx, int sessionId) {
		SharedPreferences preferences = ctx.getSharedPreferences(PREFERENCES_MEMORY, Context.MODE_PRIVATE);
		return preferences.getBoolean(PREFERENCE_MEMORY_COMPLETED_SESSION + sessionId, false);
	}
	
	public static void setSound(Context ctx, boolean sound) {
		SharedPreferences preferences = ctx.getSharedPreferences(PREFERENCES_MEMORY, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		editor.putBoolean(PREFERENCE_MEMORY_SOUND, sound);
		// commit writes before returning; its success result is ignored.
		editor.commit();
		
		// Mirrors the value so code that reads Constants.playSound reacts at once.
		Constants.playSound = sound;
	}
	
	public static void setVibrate(Context ctx, boolean vibrate) {
		SharedPreferences preferences = ctx.getSharedPreferences(PREFERENCES_MEMORY, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		editor.putBoolean(PREFERENCE_MEMORY_VIBRATE, vibrate);
		editor.commit();
		Constants.vibrate = vibrate;
	}
	
	public static void setFirstStart(Context ctx, boolean onOff) {
		SharedPreferences preferences = ctx.getSharedPreferences(PREFERENCES_MEMORY, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		editor.putBoolean(PREFERENCE_MEMORY_FIRST_START, onOff);
		editor.commit();
	}
	
	public static void setLastPlayed(Context ctx, int sessionId) {
		SharedPreferences preferences = ctx.getSharedPreferences(PREFERENCES_MEMORY, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		editor.putInt(PREFERENCE_MEMORY_LAST_PLAYED, sessionId);
		editor.commit();
	}
	
	public static void setCompletedSession(Context ctx, int sessionId) {
		SharedPreferences preferences = ctx.getSharedPreferences(PREFERENCES_MEMORY, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		// Only ever sets true; nothing in this class clears a completed flag.
		editor.putBoolean(PREFERENCE_MEMORY_COMPLETED_SESSION + sessionId, true);
		editor.commit();
	}
	
}
