package org.brivinia.android.games.memorytrainer.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import java.time.Duration;

import org.brivinia.android.games.memorytrainer.HomeMenuActivity;
import org.brivinia.android.games.memorytrainer.ProgressActivity;
import org.brivinia.android.games.memorytrainer.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.AdServer;

/**
 * The home screen's ad bar: a banner from the ad service at the top, or nothing without the
 * service.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeAdBarTest {

	private Activity home;
	private ViewGroup adView;

	// Starts the home screen and gives its ad request time to be answered or refused.
	private void startHome() throws InterruptedException {
		home = Robolectric.buildActivity(HomeMenuActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), HomeMenuActivity.class)).setup().get();
		adView = (ViewGroup) ((ViewGroup) home.findViewById(R.id.home_ad_bar)).getChildAt(0);
		Thread.sleep(1000);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
	}

	@Test
	public void theHomeScreenShowsABannerFromTheAdService() throws Exception {
		AdServer server = new AdServer();
		server.start();
		try {
			startHome();
		} finally {
			server.stop();
		}
		assertEquals(View.VISIBLE, adView.getVisibility());
		// The banner's logo, which every kind has.
		assertNotNull(adView.findViewById(3949434));
	}

	@Test
	public void withoutTheAdServiceTheHomeScreenWorksAndShowsNoBanner() throws Exception {
		startHome();
		assertEquals(View.GONE, adView.getVisibility());
		home.findViewById(R.id.home_progress_button).performClick();
		assertEquals(ProgressActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
	}
}
