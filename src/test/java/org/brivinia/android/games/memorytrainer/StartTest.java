/*
 * Robolectric tests for the path from launch to the home menu: the splash started with the
 * package's launch intent, the first-start hint screen, the home menu's buttons, and the stored
 * sound and vibration settings put in force when the splash starts. Time is moved on by idling the
 * main looper, so delays the splash posts run without real waiting. Started activities are read
 * from the shadow's queue, and each read takes the next entry off it.
 */
package org.brivinia.android.games.memorytrainer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;

import java.time.Duration;

import org.brivinia.android.games.memorytrainer.model.Constants;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * From the launcher to the home menu: splash, first-start hint, the home menu's buttons, and the
 * stored settings the start puts in force.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

	private Context ctx;

	@Before
	public void setUp() {
		ctx = RuntimeEnvironment.getApplication();
		Play.reset();
	}

	/**
	 * Starts the splash as the launcher does.
	 */
	private Activity splash() {
		// The intent comes from the package manager, as a launcher would use it, but the activity
		// built from it is always SplashActivity.
		Intent launch = ctx.getPackageManager().getLaunchIntentForPackage(ctx.getPackageName());
		return Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
	}

	/**
	 * Takes the next started intent off the queue and returns its target's class name; it throws a
	 * NullPointerException if nothing was started.
	 */
	private String next(Activity activity) {
		return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
	}

	@Test
	public void splashShowsTheHintWhileItIsOnElseTheHomeMenu() {
		Activity splash = splash();
		// Nothing has started at 2900 ms and the hint screen has started at 3000 ms, so the
		// splash's delay falls between the two. On fresh storage the first-start flag is on.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
		assertNull(shadowOf(splash).getNextStartedActivity());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		assertEquals(FirstStartActivity.class.getName(), next(splash));
		assertTrue(splash.isFinishing());

		// With the flag stored off, the same three seconds lead to the home menu instead.
		SettingsActivity.setFirstStart(ctx, false);
		splash = splash();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		assertEquals(HomeMenuActivity.class.getName(), next(splash));
	}

	@Test
	public void firstStartDoneStoresTheHintAndGoesHome() {
		Activity first = Robolectric.buildActivity(FirstStartActivity.class, new Intent(ctx, FirstStartActivity.class)).setup().get();
		// Ticking hide-next-time before done is what stores the first-start flag as off.
		first.findViewById(R.id.first_start_hide_next_time).performClick();
		first.findViewById(R.id.first_start_done).performClick();
		assertFalse(SettingsActivity.isFirstStart(ctx));
		assertEquals(HomeMenuActivity.class.getName(), next(first));
		assertTrue(first.isFinishing());
	}

	@Test
	public void homeMenuButtonsStartTheirScreens() {
		ActivityController<HomeMenuActivity> controller = Robolectric.buildActivity(HomeMenuActivity.class,
				new Intent(ctx, HomeMenuActivity.class)).setup();
		Activity home = controller.get();
		home.findViewById(R.id.home_learn_memory_button).performClick();
		assertEquals(LearnMemoryActivity.class.getName(), next(home));
		home.findViewById(R.id.home_choose_workout_button).performClick();
		assertEquals(WorkoutSessionsActivity.class.getName(), next(home));
		home.findViewById(R.id.home_progress_button).performClick();
		assertEquals(ProgressActivity.class.getName(), next(home));

		// Nothing played yet: continue last is inactive.
		ImageView continueLast = (ImageView) home.findViewById(R.id.home_continue_last_button);
		// With no session played, the continue button shows the inactive drawable and a tap on it
		// starts nothing.
		assertEquals(R.drawable.home_continue_inactive, shadowOf(continueLast.getDrawable()).getCreatedFromResId());
		continueLast.performClick();
		assertNull(shadowOf(home).getNextStartedActivity());

		// Session 7 is stored, then the screen is paused and resumed; the same ImageView must now
		// start Main with session id 7, so the stored value is read again on resume.
		SettingsActivity.setLastPlayed(ctx, 7);
		controller.pause().resume();
		continueLast.performClick();
		Intent next = shadowOf(home).getNextStartedActivity();
		assertEquals(Main.class.getName(), next.getComponent().getClassName());
		assertEquals(7, next.getIntExtra("workout_session_id", -1));
	}

	@Test
	public void storedSettingsAreInForceAfterARestart() {
		Activity settings = Robolectric.buildActivity(SettingsActivity.class, new Intent(ctx, SettingsActivity.class)).setup().get();
		settings.findViewById(R.id.toggle_sound).performClick();
		settings.findViewById(R.id.toggle_vibration).performClick();
		// A new process starts with the fields at their defaults.
		Constants.playSound = true;
		Constants.vibrate = true;
		// Starting the splash must read the stored values back into both fields and turn them off.
		splash();
		assertFalse(Constants.playSound);
		assertFalse(Constants.vibrate);
	}
}
