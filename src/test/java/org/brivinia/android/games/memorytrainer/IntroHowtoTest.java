/*
 * Starts the how-to activity with an Intent that carries the "show" extra. The first test checks
 * that each value leaves exactly its intro visible and sets the rest to GONE, and that a missing
 * value falls back to gridz. The second test taps play on the n-back demo, moves the clock 9
 * seconds and checks the end screen. It then replays the demo and checks whether the success sound
 * played, which depends on the static Constants.playSound. The test sets that flag itself and sets
 * it back to true at its end.
 */
package org.brivinia.android.games.memorytrainer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.SoundPool;
import android.os.Looper;
import android.view.View;

import java.time.Duration;

import org.brivinia.android.games.memorytrainer.model.Constants;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.util.ReflectionHelpers;

/**
 * The how-to screen as a workout's how-to button starts it: the intro the "show" extra names, and
 * the n-back demo.
 */
@RunWith(RobolectricTestRunner.class)
public class IntroHowtoTest {

	private static final int[] INTROS = { R.id.intro_gridz_intro, R.id.intro_phonenumber_intro, R.id.intro_imageflip_intro,
		R.id.intro_simon_intro, R.id.intro_todo_intro, R.id.intro_nback_intro };

	private Activity show(String what) {
		Intent intent = new Intent().setClass(RuntimeEnvironment.getApplication(), IntroHowtoActivity.class).putExtra("show", what);
		return Robolectric.buildActivity(IntroHowtoActivity.class, intent).setup().get();
	}

	@Test
	public void eachShowValueShowsItsIntroAndGridzIsTheDefault() {
		String[] values = { "gridz", "phonenumber", "imageflip", "simon", "todolist", "nback" };
		for (int shown = 0; shown < values.length; shown++) {
			Activity intro = show(values[shown]);
			for (int i = 0; i < INTROS.length; i++) {
				// The message names the value and the index, so a failure shows which pair broke.
				assertEquals(values[shown] + " " + i, i == shown ? View.VISIBLE : View.GONE, intro.findViewById(INTROS[i]).getVisibility());
			}
		}
		// A null extra leaves "show" unset in effect, and gridz shows.
		assertEquals(View.VISIBLE, show(null).findViewById(R.id.intro_gridz_intro).getVisibility());
	}

	@Test
	public void nbackDemoPlaysForNineSecondsWithTheSoundSetting() {
		Constants.playSound = true;
		Activity intro = show("nback");
		intro.findViewById(R.id.intro_nback_video_play1).performClick();
		// During the demo the overlay is gone and the replay button is hidden.
		assertEquals(View.GONE, intro.findViewById(R.id.intro_nback_video_overlay).getVisibility());
		assertEquals(View.INVISIBLE, intro.findViewById(R.id.intro_nback_video_play2).getVisibility());

		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(9));
		// After 9 seconds the arrow, the text and the replay button show.
		assertEquals(View.VISIBLE, intro.findViewById(R.id.intro_nback_video_arrow).getVisibility());
		assertEquals(View.VISIBLE, intro.findViewById(R.id.intro_nback_video_txt).getVisibility());
		assertEquals(View.VISIBLE, intro.findViewById(R.id.intro_nback_video_play2).getVisibility());
		// The activity's SoundPool is read from its "sp" field, so the shadow sees what it played.
		ShadowSoundPool sound = shadowOf((SoundPool) ReflectionHelpers.getField(intro, "sp"));
		assertTrue(sound.wasResourcePlayed(R.raw.success));

		// Replayed with the sound off: the same end, silent.
		sound.clearPlayed();
		Constants.playSound = false;
		intro.findViewById(R.id.intro_nback_video_play2).performClick();
		// A replay hides the arrow again before the demo reruns.
		assertEquals(View.INVISIBLE, intro.findViewById(R.id.intro_nback_video_arrow).getVisibility());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(9));
		assertEquals(View.VISIBLE, intro.findViewById(R.id.intro_nback_video_arrow).getVisibility());
		assertFalse(sound.wasResourcePlayed(R.raw.success));
		// Set back to true so later tests start with sound on.
		Constants.playSound = true;
	}
}
