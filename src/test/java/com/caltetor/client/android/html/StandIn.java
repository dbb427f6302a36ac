package com.caltetor.client.android.html;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.AsyncTask;
import android.os.Looper;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.rules.ExternalResource;

import standin.AdServer;

/**
 * Runs the stand-in ad server for a test, and waits for the ad clients' requests.
 */
public class StandIn extends ExternalResource {

	public AdServer server;

	@Override
	protected void before() throws Throwable {
		server = new AdServer();
		server.start();
	}

	@Override
	protected void after() {
		server.stop();
	}

	/**
	 * Waits until the AsyncTasks started so far have run (they run one after another), then runs
	 * what they posted to the main thread.
	 */
	public static void settle() throws InterruptedException {
		CountDownLatch done = new CountDownLatch(1);
		AsyncTask.SERIAL_EXECUTOR.execute(done::countDown);
		assertTrue(done.await(10, TimeUnit.SECONDS));
		shadowOf(Looper.getMainLooper()).idle();
	}
}
