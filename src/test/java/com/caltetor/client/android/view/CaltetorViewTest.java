/*
 * Drives each kind of banner through its view: show() fetches banners until the wanted kind is up,
 * the test answers by touch or click, and the results panel then opens in the HiddenContainer that
 * setUp took from the view. The test answers again from the panel, checks the updated share and
 * closes the panel, and the next banner comes. The requests run on the banners' own threads in
 * real time. So waitFor() sleeps for real and idles the main looper, while idle() moves
 * Robolectric's clock forward for the timers and delays that run on the main thread. Numeric view
 * IDs are used as they stand.
 */
package com.caltetor.client.android.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import com.caltetor.client.android.banner.AdContent;
import com.caltetor.client.android.banner.ChoicePanel;
import com.caltetor.client.android.banner.FeedbackBanner;
import com.caltetor.client.android.banner.PromoBanner;
import com.caltetor.client.android.banner.RatingBanner;
import com.caltetor.client.android.banner.RatingInfo;
import com.caltetor.client.android.html.StandIn;

import java.time.Duration;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The native poll banners through their view, against the stand-in ad server, which hands out the
 * four kinds in turn and answers each answer with the share of the answers counted so far.
 */
@RunWith(RobolectricTestRunner.class)
// Instrumented, AdStateTimer's System.currentTimeMillis() follows Robolectric's clock.
@Config(instrumentedPackages = "com.caltetor.client.android.view")
public class CaltetorViewTest {

	@Rule
	public StandIn standIn = new StandIn();

	private Activity activity;
	private CaltetorView view;
	private HiddenContainer container;

	@Before
	public void setUp() {
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		FrameLayout content = new FrameLayout(activity);
		activity.setContentView(content);
		view = new CaltetorView(activity, 2);
		content.addView(view);
		// The results panel is built in this container, not inside the banner view.
		container = view.containerRef.get();
	}

	@Test
	public void promoOpensItsLinkAndTheNextBannerComes() throws Exception {
		PromoBanner promo = show(PromoBanner.class);
		checkTip();
		view.performClick();
		// The tap opens the link and also brings the next banner; waitFor is polled until the
		// banner changes.
		waitFor(() -> view.currentAd != promo);
		Intent link = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, link.getAction());
		assertEquals("http://www.example.com/", link.getDataString());
	}

	@Test
	public void ratingShowsTheMeanRatingAndTheArrowBringsTheNextBanner() throws Exception {
		RatingBanner rating = show(RatingBanner.class);
		checkTip();
		// Taps the first child of the answer row at half its width. The view then waits in state 2
		// until the panel opens.
		rate((RatingBar) ((ViewGroup) view.findViewById(3949436)).getChildAt(0), 0.5f);
		waitFor(() -> view.stateTimer.state == 2);
		container.getChildAt(0).performClick();
		idle(700);
		RatingBar others = (RatingBar) container.findViewById(3949451);
		assertEquals(40, others.level);
		// While the panel is open, the banner view is hidden.
		assertEquals(View.INVISIBLE, view.getVisibility());
		rate((RatingBar) ((ViewGroup) container.findViewById(3949450)).getChildAt(0), 0.85f);
		// The second rating from the panel is counted, and the shown mean moves from 40 to 60.
		waitFor(() -> others.level == 60);
		closePanel(rating);
	}

	@Test
	public void feedbackShowsTheMeanValueOnTheResultSlider() throws Exception {
		FeedbackBanner feedback = show(FeedbackBanner.class);
		checkTip();
		// Answers 70; it is the only answer counted so far, so the result slider shows 70 as the
		// mean.
		slide(feedback, (SeekBar) view.findViewById(3949436), 70);
		waitFor(() -> view.stateTimer.state == 2);
		view.performClick();
		idle(700);
		SeekBar others = (SeekBar) container.findViewById(3949442);
		assertEquals(70, others.getProgress());
		slide(feedback, (SeekBar) container.findViewById(3949450), 10);
		// A second answer of 10 gives the mean (70 + 10) / 2 = 40.
		waitFor(() -> others.getProgress() == 40);
		closePanel(feedback);
	}

	@Test
	public void choiceShowsTheSharesOfBothOptions() throws Exception {
		ChoicePanel choice = show(ChoicePanel.class);
		checkTip();
		find(view, "Morning").performClick();
		waitFor(() -> view.stateTimer.state == 2);
		container.getChildAt(0).performClick();
		idle(700);
		// With one answer counted, Morning holds "you and 100%" and the other option 0%.
		find((ViewGroup) container.findViewById(3949455), "you and 100% of people");
		find((ViewGroup) container.findViewById(3949456), "other people (0%)");
		find(container, "Evening").performClick();
		// A second answer, Evening, splits the shares 50% and 50%. The line that holds "you" moves
		// to the Evening row.
		waitFor(() -> has((ViewGroup) container.findViewById(3949456), "you and 50% of people"));
		find((ViewGroup) container.findViewById(3949455), "other people (50%)");
		closePanel(choice);
	}

	@Test
	public void theStateTimerGatesTheRefresh() throws Exception {
		// Neither state 6 nor state 2 lets a request through at once.
		view.setState(6);
		view.requestFreshAd();
		view.setState(2);
		view.requestFreshAd();
		// A real half second gives a request's thread time to come back. An ad that is still null
		// then shows that no request went out.
		Thread.sleep(500);
		shadowOf(Looper.getMainLooper()).idle();
		assertNull(view.currentAd);
		// The results tab's state asks again after 11 s, and that request passes.
		idle(11000);
		waitFor(() -> view.currentAd != null);
		AdContent first = view.currentAd;
		view.requestFreshAd();
		// 119 s after the fetch no refresh happens yet, and the sleep confirms that none is in
		// flight. One second later, at 120 s, a refresh does happen.
		idle(119000);
		Thread.sleep(500);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(first, view.currentAd);
		// A shown banner is refreshed two minutes after it was fetched.
		idle(1000);
		waitFor(() -> view.currentAd != first);
	}

	@Test
	public void twoQuickRatingsAreReportedOnce() {
		// The bar is added to the view's parent so that it is attached to the window and gets
		// touch events.
		RatingBar bar = new RatingBar(activity, null, null, 0);
		((ViewGroup) view.getParent()).addView(bar);
		ArrayList<Integer> reported = new ArrayList<Integer>();
		bar.setListener(reported::add);
		long now = SystemClock.uptimeMillis();
		// Two taps at the same moment, each a DOWN followed by an UP at 0,0.
		for (int i = 0; i < 2; i++) {
			bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0, 0, 0));
			bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 0, 0, 0));
		}
		// After 800 ms only one rating has gone to the listener.
		idle(800);
		assertEquals(1, reported.size());
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE) // decodes a missing image to null, as a device does
	public void anImageThatIsNotBundledLeavesNothingToRecycle() {
		// The test passes if recycleAll() throws nothing after the load gave null. The abstract
		// members are stubbed only so the class can be built.
		AdContent content = new AdContent(view, "unit", "slot") {
			{ assertNull(loadDrawable("none.png", activity, null)); }
			public int getAnswer() { return 0; }
			public int getKind() { return 0; }
			public boolean buildViews() { return false; }
			public void dismiss() { }
			public void bindData(RatingInfo adData) { }
		};
		content.recycleAll();
	}

	// Fetches banners until one of the kind has ended its intro; the stand-in hands them out in turn.
	private <T extends AdContent> T show(Class<T> kind) throws Exception {
		// Each pass remembers the shown ad, sets state 4 so the request passes, and waits for a
		// different ad.
		while (!kind.isInstance(view.currentAd)) {
			AdContent shown = view.currentAd;
			view.setState(4);
			view.requestFreshAd();
			waitFor(() -> view.currentAd != shown);
		}
		assertEquals(View.VISIBLE, view.getVisibility());
		return kind.cast(view.currentAd);
	}

	// A tap on the logo shows the tip; a second tap hides it again.
	private void checkTip() {
		view.findViewById(3949434).performClick();
		assertNotNull(view.findViewById(3949438));
		view.findViewById(3949434).performClick();
		// The tip is removed only after the clock moves on, so a second of clock passes before the
		// check.
		idle(1000);
		assertNull(view.findViewById(3949438));
	}

	private void closePanel(AdContent banner) throws Exception {
		// Closing the panel brings the next banner. The panel's view is gone afterwards and the
		// banner view is visible again.
		container.findViewById(3949437).performClick();
		waitFor(() -> view.currentAd != banner);
		assertNull(container.findViewById(3949449));
		assertEquals(View.VISIBLE, view.getVisibility());
	}

	private void rate(RatingBar bar, float at) {
		long now = SystemClock.uptimeMillis();
		// The tap falls at the given fraction of the bar's width, 5 px down, with DOWN and UP at
		// the same moment.
		bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, bar.getWidth() * at, 5, 0));
		bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, bar.getWidth() * at, 5, 0));
		// 800 ms of clock let the bar report the tap, as twoQuickRatingsAreReportedOnce relies on.
		idle(800);
	}

	private void slide(FeedbackBanner banner, SeekBar slider, int progress) {
		slider.setProgress(progress);
		long now = SystemClock.uptimeMillis();
		// setProgress alone gives no answer. The banner's own onTouch is called here with a
		// release.
		banner.onTouch(slider, MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 0, 0, 0));
		idle(500);
	}

	private static View find(ViewGroup in, String text) {
		ArrayList<View> found = new ArrayList<View>();
		in.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
		// The searched text is the failure message.
		assertFalse(text, found.isEmpty());
		return found.get(0);
	}

	private static boolean has(ViewGroup in, String text) {
		ArrayList<View> found = new ArrayList<View>();
		in.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
		return !found.isEmpty();
	}

	private static void idle(long millis) {
		// Runs every main-looper task that falls due within the given span of Robolectric's clock.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	// Waits for the requests on the banners' threads and runs what they post.
	private static void waitFor(BooleanSupplier condition) throws InterruptedException {
		// Polls at most 250 times, 20 ms of real sleep each time, about 5 s in all, then fails if
		// the condition still does not hold.
		for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertTrue(condition.getAsBoolean());
	}
}
