/*
 * Robolectric tests that start the learn-memory, settings, about and targeted-training screens
 * with an explicit intent and check what they show or start. Each screen is built through setup(),
 * so creation, start and resume have run before any view is read. Clicks then go through the
 * screens' real listeners. Started activities are read back from the shadow's queue of started
 * intents. Settings are checked both in the values stored through SettingsActivity and in the
 * Constants fields, which the test expects to change together.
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
import android.view.Menu;
import android.widget.CompoundButton;
import android.widget.TextView;

import org.brivinia.android.games.memorytrainer.model.Constants;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;

/**
 * The screens reached from the home menu and the options menus: learn memory, settings, about, and
 * the targeted training's options menu, each started with the intent its caller sends.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

	private Context ctx;

	@Before
	public void setUp() {
		ctx = RuntimeEnvironment.getApplication();
		Play.reset();
	}

	/**
	 * Gives the screen an intent that names only its class and carries no extras, then runs it
	 * through create, start and resume with setup().
	 */
	private <T extends Activity> T start(Class<T> screen) {
		return Robolectric.buildActivity(screen, new Intent(ctx, screen)).setup().get();
	}

	@Test
	public void learnMemoryShowsItsSections() {
		// The whole text sits in a single TextView, so its start must be the first header and two
		// later sections must appear somewhere inside it.
		String text = ((TextView) start(LearnMemoryActivity.class).findViewById(R.id.textView1)).getText().toString();
		assertTrue(text.startsWith(ctx.getString(R.string.learn_memory_1_header)));
		assertTrue(text.contains(ctx.getString(R.string.learn_memory_6_t23)));
		assertTrue(text.contains(ctx.getString(R.string.learn_memory_9_t1)));
	}

	@Test
	public void settingsTogglesStartFromTheStoredSettingsAndWriteThem() {
		// Sound is stored off before the screen opens, while vibration and the startup hint are
		// expected on, so the toggles must take their state from storage when the screen is
		// created.
		SettingsActivity.setSound(ctx, false);
		Activity settings = start(SettingsActivity.class);
		CompoundButton sound = (CompoundButton) settings.findViewById(R.id.toggle_sound);
		CompoundButton vibration = (CompoundButton) settings.findViewById(R.id.toggle_vibration);
		CompoundButton hint = (CompoundButton) settings.findViewById(R.id.toggle_startup_hint);
		assertFalse(sound.isChecked());
		assertTrue(vibration.isChecked());
		assertTrue(hint.isChecked());

		// Each click flips one toggle. The asserts below need each flip written to storage, and
		// for sound and vibration also to the Constants fields: sound ends on, while vibration and
		// the first-start hint end off.
		sound.performClick();
		vibration.performClick();
		hint.performClick();
		assertTrue(SettingsActivity.isSound(ctx) && Constants.playSound);
		assertFalse(SettingsActivity.isVibrate(ctx) || Constants.vibrate);
		assertFalse(SettingsActivity.isFirstStart(ctx));
	}

	@Test
	public void aboutOpensTheListOfTheMakersApps() {
		Activity about = start(AboutActivity.class);
		about.findViewById(R.id.about_button_see_brivinia_apps).performClick();
		// getNextStartedActivity takes the intent off the shadow's queue, so each later read sees
		// only what was started after the one before it.
		Intent next = shadowOf(about).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, next.getAction());
		assertEquals("market://search?q=pub:Brivinia", next.getDataString());
	}

	@Test
	public void targetedMenuOpensAboutSettingsShareAndTheRunningWorkoutsHowTo() {
		// Workout id 3 at difficulty 1 opens the targeted screen; the last asserts expect its
		// how-to extra to be simon.
		Intent intent = new Intent(ctx, MainTargeted.class).putExtra("workout_id", 3).putExtra("difficulty", 1);
		Activity targeted = Robolectric.buildActivity(MainTargeted.class, intent).setup().get();
		Menu menu = new RoboMenu(ctx);
		// The options menu is filled into a RoboMenu directly, and each item is passed to
		// onOptionsItemSelected without any menu being shown.
		targeted.onCreateOptionsMenu(menu);
		targeted.onOptionsItemSelected(menu.findItem(R.id.menu_about));
		assertEquals(AboutActivity.class.getName(), shadowOf(targeted).getNextStartedActivity().getComponent().getClassName());
		targeted.onOptionsItemSelected(menu.findItem(R.id.menu_settings));
		assertEquals(SettingsActivity.class.getName(), shadowOf(targeted).getNextStartedActivity().getComponent().getClassName());
		targeted.onOptionsItemSelected(menu.findItem(R.id.menu_share_app));
		Intent chooser = shadowOf(targeted).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// Sharing wraps a send intent in a chooser; the inner intent is carried as the chooser's
		// EXTRA_INTENT.
		assertEquals(Intent.ACTION_SEND, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());

		// On the workout's intro no workout runs yet: how to play does nothing.
		targeted.onOptionsItemSelected(menu.findItem(R.id.menu_how_to_play));
		assertNull(shadowOf(targeted).getNextStartedActivity());
		// Tapping the intro's bottom button starts the workout; after that, how to play does start
		// the how-to screen with the running workout's name.
		targeted.findViewById(R.id.workout_intro_button_bottom).performClick();
		targeted.onOptionsItemSelected(menu.findItem(R.id.menu_how_to_play));
		Intent howTo = shadowOf(targeted).getNextStartedActivity();
		assertEquals(IntroHowtoActivity.class.getName(), howTo.getComponent().getClassName());
		assertEquals("simon", howTo.getStringExtra("show"));
	}
}
