/*
 * Holds static helpers for the session tests. reset() runs before an activity is built. begin()
 * then solve() play the workout at the player's current index. solve() reads the answer from the
 * renderer's private fields by reflection and taps it, choosing its branch by the workout type
 * number. idle() lets the clock pass in 50 ms steps and draws the root view at each step, because
 * the grid's layout animations move only while it draws.
 */
package org.brivinia.android.games.memorytrainer;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import java.time.Duration;

import org.brivinia.android.games.memorytrainer.level.GridzWorkout;
import org.brivinia.android.games.memorytrainer.level.WorkoutSession;
import org.brivinia.android.games.memorytrainer.model.Constants;
import org.brivinia.android.games.memorytrainer.model.MemoryCard;
import org.brivinia.android.games.memorytrainer.model.Storage;
import org.robolectric.util.ReflectionHelpers;

/**
 * Drives the session player as a player would: lets time pass with the screen drawn (layout
 * animations advance only while their grid draws), begins each workout and solves it, or taps
 * wrong once.
 */
class Play {

	/**
	 * A fresh start: each test has a fresh application and preferences, so the Storage singleton
	 * must not hold the last ones; sound and vibration on.
	 */
	static void reset() {
		// Clears the singleton, so the next getInstance builds one for the new application.
		ReflectionHelpers.setStaticField(Storage.class, "instance", null);
		Constants.playSound = true;
		Constants.vibrate = true;
	}

	static void idle(Activity activity, long ms) {
		View root = activity.getWindow().getDecorView();
		// createBitmap rejects a width or height of zero, which a root that has not been laid out
		// yet has, so each side is at least 1 px.
		Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()),
				Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		Object attachInfo = ReflectionHelpers.getField(root, "mAttachInfo");
		// The time passes in whole 50 ms steps, so it is rounded up: ms = 120 runs steps at t = 0,
		// 50 and 100, 150 ms in all.
		for (long t = 0; t < ms; t += 50) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
			// the drawing time a display's frame would set; view animations advance by it
			ReflectionHelpers.setField(attachInfo, "mDrawingTime", SystemClock.uptimeMillis());
			root.draw(canvas);
		}
	}

	static SessionPlayer player(Object host) {
		return ReflectionHelpers.getField(host, "player");
	}

	static WorkoutSession session(SessionPlayer player) {
		return ReflectionHelpers.getField(player, "session");
	}

	static int index(SessionPlayer player) {
		return ReflectionHelpers.getField(player, "index");
	}

	static Object renderer(SessionPlayer player) {
		return ReflectionHelpers.getField(player, "renderer");
	}

	/**
	 * Taps the intro's begin button where the intro shows, and starts the workout's game.
	 */
	static void begin(Activity activity) {
		View intro = activity.findViewById(R.id.workout_intro_button_bottom);
		// A workout may start without the intro, and then only the game's own button is tapped.
		if (intro != null) {
			intro.performClick();
		}
		idle(activity, 1500);
		activity.findViewById(R.id.button_animate).performClick();
	}

	private static Class<?> kind(View view) {
		// A listener's class tells the buttons apart; case 4 uses it to pick the right answer.
		return shadowOf(view).getOnClickListener().getClass();
	}

	/**
	 * Plays the workout that was begun; with wrong set, taps one wrong answer first.
	 */
	static void solve(Activity activity, SessionPlayer player, boolean wrong) {
		WorkoutSession session = session(player);
		int index = index(player);
		Object renderer = renderer(player);
		GridView grid = (GridView) activity.findViewById(R.id.game_grid);
		// The Simon workout has its own grid ID.
		if (grid == null) {
			grid = (GridView) activity.findViewById(R.id.simon_button_grid);
		}
		switch (session.getWorkoutTypeAt(index)) {
		case 0: {
			// Type 0: after the memorize time, taps every card whose type is the target. With
			// wrong set, it first taps the first card that is not the target, clears wrong and
			// sets p to -1, so the loop starts again from card 0 and taps only target cards. The
			// grid is taken to hold 36 cards.
			idle(activity, 60000);
			int target = ((GridzWorkout) session.getWorkoutAt(index)).getResIdForObjectType(0);
			for (int p = 0; p < 36; p++) {
				MemoryCard card = (MemoryCard) grid.getAdapter().getItem(p);
				if ((card.getType() == target) != wrong) {
					grid.performItemClick(grid.getChildAt(p), p, p);
					if (wrong) {
						wrong = false;
						p = -1;
					}
				}
			}
			break;
		}
		case 1: {
			idle(activity, 16000);
			String name = ((TextView) activity.findViewById(R.id.phone_enter_number_label)).getText().toString();
			int[] names = { R.id.phone_numbers_name1_label, R.id.phone_numbers_name2_label, R.id.phone_numbers_name3_label };
			int[] numbers = { R.id.phone_numbers_number1_label, R.id.phone_numbers_number2_label, R.id.phone_numbers_number3_label };
			String number = null;
			for (int i = 0; i < 3; i++) {
				String n = ((TextView) activity.findViewById(names[i])).getText().toString();
				// The prompt contains the wanted name; its number is taken without spaces.
				if (n.length() > 0 && name.contains(n)) {
					number = ((TextView) activity.findViewById(numbers[i])).getText().toString().replace(" ", "");
				}
			}
			if (wrong) {
				grid.getChildAt(11).findViewById(R.id.phone_dialpad_button).performClick();
			}
			for (char c : number.toCharArray()) {
				// Digits 1 to 9 are children 0 to 8 and 0 is child 10, so "305" taps 2, 10 and 4.
				int p = c == '0' ? 10 : c - '1';
				grid.getChildAt(p).findViewById(R.id.phone_dialpad_button).performClick();
			}
			break;
		}
		case 2: {
			idle(activity, 20000);
			int toFind = ReflectionHelpers.getField(renderer, "toFind");
			// The wrong tap goes to the next child and wraps around: with toFind at the last child
			// it goes to 0. The right child is tapped after it.
			int p = wrong ? (toFind + 1) % grid.getChildCount() : toFind;
			grid.performItemClick(grid.getChildAt(p), p, p);
			if (wrong) {
				grid.performItemClick(grid.getChildAt(toFind), toFind, toFind);
			}
			break;
		}
		case 3: {
			idle(activity, 30000);
			int[] sequence = ReflectionHelpers.getField(renderer, "sequence");
			if (wrong) {
				// A button other than the first in the sequence, wrapping among four: 3 gives 0.
				int p = (sequence[0] + 1) % 4;
				grid.performItemClick(grid.getChildAt(p), p, p);
			}
			for (int p : sequence) {
				grid.performItemClick(grid.getChildAt(p), p, p);
			}
			break;
		}
		case 4: {
			idle(activity, 16000);
			// the right answer's button has a listener of its own kind
			Button[] buttons = new Button[4];
			int[] ids = { R.id.todo_result_button_1, R.id.todo_result_button_2, R.id.todo_result_button_3,
					R.id.todo_result_button_4 };
			int right = 0;
			for (int i = 0; i < 4; i++) {
				buttons[i] = (Button) activity.findViewById(ids[i]);
			}
			// same counts the buttons whose listener class matches button i, button i included.
			// The only class that occurs once marks the right answer, and right stays 0 if no
			// class is unique.
			for (int i = 0; i < 4; i++) {
				int same = 0;
				for (Button b : buttons) {
					same += kind(b) == kind(buttons[i]) ? 1 : 0;
				}
				right = same == 1 ? i : right;
			}
			if (wrong) {
				buttons[(right + 1) % 4].performClick();
			}
			buttons[right].performClick();
			break;
		}
		default: {
			// Type 5 and any other value are treated as n-back, which answers while the workout
			// runs.
			idle(activity, 500);
			if (wrong) {
				activity.findViewById(R.id.nback_same_position_button).performClick();
			}
			// Runs for at most 62 s of clock in 100 ms steps, and stops early once the renderer
			// changes or workoutDone is set.
			for (int t = 0; t < 62000 && ReflectionHelpers.<Object>getField(player, "renderer") == renderer
					&& !(Boolean) ReflectionHelpers.getField(player, "workoutDone"); t += 100) {
				int[] pos = ReflectionHelpers.getField(renderer, "lastPositions");
				int[] shapes = ReflectionHelpers.getField(renderer, "lastShapes");
				// -1 means the history is not filled yet. The button is tapped when the first and
				// last entries match.
				if (pos[0] != -1 && pos[0] == pos[pos.length - 1]) {
					activity.findViewById(R.id.nback_same_position_button).performClick();
				}
				if (shapes[0] != -1 && shapes[0] == shapes[shapes.length - 1]) {
					activity.findViewById(R.id.nback_same_shape_button).performClick();
				}
				idle(activity, 100);
			}
		}
		}
	}
}
