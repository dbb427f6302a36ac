package org.brivinia.android.games.memorytrainer.model;

import android.content.Context;
import android.graphics.Typeface;

/**
 * Settings the workouts read while they play, and the to-do list font. The two flags mirror the
 * stored settings of SettingsActivity, which writes them back whenever a setting changes.
 */
public class Constants {

	public static boolean playSound = true;
	public static boolean vibrate = true;

	private static final String TODO_LIST_FONT = "fonts/todolist.ttf";

	private static Typeface todoListFont;

	/**
	 * Loads the to-do list font from the assets on the first call and hands out the same Typeface
	 * afterwards.
	 */
	public static Typeface getTodoListFont(Context ctx) {
		if (todoListFont == null) {
			todoListFont = Typeface.createFromAsset(ctx.getAssets(), TODO_LIST_FONT);
		}
		return todoListFont;
	}
}
