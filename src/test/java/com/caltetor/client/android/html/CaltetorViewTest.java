package com.caltetor.client.android.html;

import static com.caltetor.client.android.html.StandIn.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class CaltetorViewTest {

	/**
	 * The page holds a plain link, so the view shows real markup that carries a link.
	 */
	static final String PAGE = "<html><body><p>Names or numbers?</p><a href=\"http://www.example.com/\">More</a></body></html>";

	@Rule
	public StandIn standIn = new StandIn();

	private Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
	private List<String> calls = new ArrayList<String>();

	/**
	 * The listener turns each callback into one string: "question", "new", or a no-fill code and
	 * message joined by a space, such as "5 There is no ad available at the moment".
	 */
	private CaltetorView view(String appId) {
		CaltetorView view = new CaltetorView(activity, appId, false);
		view.setAutorefresh(false);
		view.setListener(new CaltetorStatusListener() {
			public void onQuestionAvailable() {
				calls.add("question");
			}
			public void onNoFill(int responseCode, String message) {
				calls.add(responseCode + " " + message);
			}
			public void onNewAdReceived() {
				calls.add("new");
			}
		});
		return view;
	}

	/**
	 * Reads the data of the WebView's last loadDataWithBaseURL call from its Robolectric shadow.
	 */
	private static String shown(CaltetorView view) {
		return shadowOf(view.webView).getLastLoadDataWithBaseURL().data;
	}

	@Test
	public void keepsAnAdReceivedWhileHiddenForTheNextRequest() throws Exception {
		standIn.server.serve("app", PAGE);
		CaltetorView view = view("app");
		view.requestFreshAd();
		// The view is not attached yet, so the answer reaches the listener only as "question" and
		// no child is added.
		settle();
		assertEquals(List.of("question"), calls);
		assertEquals(0, view.getChildCount());
		activity.setContentView(view);
		// No settle() follows, yet "new" arrives at once: the second request is answered from the
		// ad kept from the first one.
		view.requestFreshAd();
		assertEquals(List.of("question", "new"), calls);
		// The view loads the served page with a newline added at its end.
		assertEquals(PAGE + "\n", shown(view));
	}

	@Test
	public void eachNoFillReachesTheListenerWithItsCode() throws Exception {
		// "used-up" is served with no page, "unknown" is not served at all, and the empty app ID
		// leaves the request without an appid; each case draws its own code.
		standIn.server.serve("used-up");
		view("unknown").requestFreshAd();
		view("used-up").requestFreshAd();
		view("").requestFreshAd();
		// The tasks run one after another, so the callbacks come in the order of the requests. The
		// last request comes after the server stops and can only fail on the network.
		settle();
		standIn.server.stop();
		view("used-up").requestFreshAd();
		settle();
		assertEquals(List.of("1 This application is not enabled for serving. Change this in the caltetor Dashboard.",
				"5 There is no ad available at the moment",
				"3 The server reported a problem with this request: a request needs type=get, an appid and a uid",
				"2 Network error while fetching request"), calls);
	}

	@Test
	public void aLinkInTheAdOpensABrowserButACaltetorLinkDoesNot() {
		CaltetorView view = view("app");
		WebViewClient client = shadowOf(view.webView).getWebViewClient();
		// A caltetor: link is handled, since the call returns true, but it starts no activity.
		assertTrue(client.shouldOverrideUrlLoading(view.webView, "caltetor://close"));
		assertNull(shadowOf(activity).getNextStartedActivity());
		assertTrue(client.shouldOverrideUrlLoading(view.webView, "http://www.example.com/"));
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("http://www.example.com/", intent.getDataString());
		// An escaped query reaches the browser intent unchanged.
		client.shouldOverrideUrlLoading(view.webView, "http://www.example.com/?q=a%26b+c");
		assertEquals("http://www.example.com/?q=a%26b+c", shadowOf(activity).getNextStartedActivity().getDataString());
	}

	@Test
	public void sampleShowsTheAdAndATapAsksAgain() throws Exception {
		standIn.server.serve("YOUR_CALTETOR_APP_ID", PAGE);
		// The sample activity asks for the placeholder app ID, which the server is set up to serve
		// here.
		Main main = Robolectric.buildActivity(Main.class).setup().get();
		settle();
		FrameLayout adLayout = main.findViewById(com.caltetor.android.sdk.R.id.ad_layout);
		assertEquals(PAGE + "\n", shown((CaltetorView) adLayout.getChildAt(0)));
		main.findViewById(com.caltetor.android.sdk.R.id.testlabel).performClick();
		// The tap asks again, so the log tag as it stands holds two "on new ad received" entries,
		// one for each ad.
		assertEquals(2, ShadowLog.getLogsForTag("qriosuly").stream().filter(log -> log.msg.equals("on new ad received")).count());
	}
}
