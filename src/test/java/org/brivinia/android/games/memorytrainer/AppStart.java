package org.brivinia.android.games.memorytrainer;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowWebView;

import standin.AdServer;

/**
 * The start command (not part of the test run): starts the manifest's launcher activity, or the
 * activity class given with -Dstart=..., as a user's launcher would, waits a few seconds on each
 * screen, saves a picture of it under target/screens and goes on to the activity that screen
 * starts. The stand-in ad service (stubs/standin) runs meanwhile for the ad clients.
 * mvn -B test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false [-Dstart=activity class]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

	@Test
	public void start() throws Exception {
		Context ctx = RuntimeEnvironment.getApplication();
		String start = System.getProperty("start");
		Intent intent = start != null ? new Intent().setClassName(ctx, start)
				: ctx.getPackageManager().getLaunchIntentForPackage(ctx.getPackageName());
		File dir = new File("target/screens");
		dir.mkdirs();
		AdServer ads = AdServer.samples();
		ads.start();
		try {
			startScreens(intent, dir);
		} finally {
			ads.stop();
		}
	}

	private void startScreens(Intent intent, File dir) throws Exception {
		for (int n = 1; intent != null; n++) {
			if (intent.getComponent() == null) {
				System.out.println("Leaves the app: " + intent);
				break;
			}
			Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
			Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
			// The ad clients ask the stand-in on threads of their own, in real time.
			Thread.sleep(1000);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));

			View root = activity.getWindow().getDecorView();
			Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
			root.draw(new Canvas(bitmap));
			File png = new File(dir, n + "-" + screen.getSimpleName() + ".png");
			try (FileOutputStream out = new FileOutputStream(png)) {
				bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
			}
			System.out.println("Screen " + n + ": " + screen.getName() + " (" + png + ")");
			printWebPages(root);
			intent = shadowOf(activity).getNextStartedActivity();
		}
	}

	/**
	 * Robolectric's WebView draws no page, so the page each WebView on the screen holds is printed.
	 */
	private static void printWebPages(View view) {
		if (view instanceof WebView) {
			ShadowWebView.LoadDataWithBaseURL page = shadowOf((WebView) view).getLastLoadDataWithBaseURL();
			System.out.println("  its WebView shows: " + (page == null ? shadowOf((WebView) view).getLastLoadedUrl() : page.data));
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				printWebPages(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
