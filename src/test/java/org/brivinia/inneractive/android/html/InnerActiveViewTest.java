/*
 * Robolectric test for InnerActiveView, with the StandIn rule's server giving a fixed page for
 * each app id. The first part runs the sample Main and checks that the page is loaded into a
 * WebView with the library's client, and that a tapped link starts an activity. The second part
 * checks the listener calls, in order, for a request made before the view is set as content, one
 * made after, and one for an app id the server does not serve.
 */
package org.brivinia.inneractive.android.html;

import static com.caltetor.client.android.html.StandIn.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.caltetor.client.android.html.StandIn;

import java.util.ArrayList;
import java.util.List;

import org.brivinia.inneractive.android.html.internal.QWebViewClient;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InnerActiveViewTest {

	private static final String PAGE = "<html><body><p>Do you keep a to-do list?</p></body></html>";

	@Rule
	public StandIn standIn = new StandIn();

	@Test
	public void sampleShowsTheAdAndTheListenerGetsTheThreeOutcomes() throws Exception {
		standIn.server.serve("YOUR_APP_ID", PAGE);
		Main main = Robolectric.buildActivity(Main.class).setup().get();
		settle();
		FrameLayout adLayout = main.findViewById(com.caltetor.android.sdk.R.id.ad_layout);
		WebView webView = (WebView) ((InnerActiveView) adLayout.getChildAt(0)).getChildAt(0);
		assertTrue(shadowOf(webView).getWebViewClient() instanceof QWebViewClient);
		// The data loaded into the WebView is the served page with a newline added at its end.
		assertEquals(PAGE + "\n", shadowOf(webView).getLastLoadDataWithBaseURL().data);
		// shouldOverrideUrlLoading returns true and starts an activity for the link rather than
		// loading the link in the WebView.
		assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "http://www.example.com/"));
		assertEquals("http://www.example.com/", shadowOf(main).getNextStartedActivity().getDataString());

		standIn.server.serve("app", PAGE);
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		final List<String> calls = new ArrayList<String>();
		InnerActiveStatusListener listener = new InnerActiveStatusListener() {
			public void onNewAdReceived() {
				calls.add("new");
			}
			public void onNoFill(String error) {
				calls.add(error);
			}
			public void onQuestionAvailable() {
				calls.add("question");
			}
		};
		InnerActiveView view = new InnerActiveView(activity, "app");
		view.setListener(listener);
		// The expected calls show a request made before the view is content giving question, and
		// the request made after setContentView giving new.
		view.requestFreshAd();
		settle();
		activity.setContentView(view);
		view.requestFreshAd();
		// An app id the server has no page for makes onNoFill receive the service's error message.
		InnerActiveView unknown = new InnerActiveView(activity, "unknown");
		unknown.setListener(listener);
		unknown.requestFreshAd();
		settle();
		assertEquals(List.of("question", "new",
				"This application is not enabled for serving. Change this in the caltetor Dashboard."), calls);
	}
}
