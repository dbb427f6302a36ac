package com.caltetor.client.android.view;

import android.app.Activity;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.caltetor.client.android.banner.AdContent;
import com.caltetor.client.android.banner.ChoicePanel;
import com.caltetor.client.android.banner.FeedbackBanner;
import com.caltetor.client.android.banner.PromoBanner;
import com.caltetor.client.android.banner.RatingBanner;
import com.caltetor.client.android.network.ImpressionTask;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

/**
 * Shows one poll banner at a time, fetched from the ad service. Tabs and expanded panels are drawn
 * in a HiddenContainer laid over the activity's content. The view stays gone until the first
 * banner is built.
 */
public class CaltetorView extends RelativeLayout {

	public final Handler handler;
	public final WeakReference<HiddenContainer> containerRef;
	final AdStateTimer stateTimer;
	AdContent currentAd;
	private final RefreshRunnable refreshRunnable;
	private final int position;

	/**
	 * @param activity the activity whose content the HiddenContainer is laid over
	 * @param position 2 for a banner at the top of the screen (tabs and panels open downward),
	 *            anything else for one at the bottom
	 */
	public CaltetorView(Activity activity, int position) {
		super(activity);
		this.position = position;
		handler = new Handler();
		stateTimer = new AdStateTimer(this);
		refreshRunnable = new RefreshRunnable(this);

		HiddenContainer container = new HiddenContainer(activity);
		((ViewGroup) activity.findViewById(android.R.id.content)).addView(container,
				new ViewGroup.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
		containerRef = new WeakReference<HiddenContainer>(container);

		setBackgroundDrawable(new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP,
				new int[] { 0xFF000000, 0xFF676766 }));
		setVisibility(GONE);
	}

	public int getPosition() {
		return position;
	}

	public void setState(int state) {
		stateTimer.setState(state);
	}

	/**
	 * Fetches the next banner on a new thread when the state allows a refresh, and builds it on
	 * the handler's thread.
	 */
	public void requestFreshAd() {
		if (!stateTimer.shouldRefresh()) {
			return;
		}
		stateTimer.setState(0);
		new Thread(new Runnable() {
			public void run() {
				final JSONObject content = ImpressionTask.request("&type=impression", 1);
				if (content == null) {
					// Nothing to show: state 4 lets the next request through.
					stateTimer.setState(4);
					return;
				}
				handler.post(new Runnable() {
					public void run() {
						build(content);
					}
				});
			}
		}).start();
	}

	// Builds the banner the service named, in place of the one shown; it reports itself shown
	// through showAd when its intro animation ends.
	private void build(JSONObject content) {
		AdContent ad = null;
		try {
			String unit = content.getString("unit");
			String title = content.getString("title");
			switch (content.getInt("kind")) {
			case 0:
				ad = new PromoBanner(this, unit, title, content.getString("subtitle"));
				break;
			case 1:
				ad = new FeedbackBanner(this, title, unit, content.getString("left"), content.getString("right"));
				break;
			case 2:
				ad = new RatingBanner(this, unit, title);
				break;
			case 5:
				ad = new ChoicePanel(this, unit, title, content.getString("left"), content.getString("right"));
				break;
			}
		} catch (Exception e) {
		}
		if (ad == null) {
			stateTimer.setState(4);
			return;
		}
		removeAllViews();
		setOnClickListener(null);
		setOnTouchListener(null);
		setVisibility(VISIBLE);
		if (!ad.buildViews()) {
			stateTimer.setState(4);
		}
	}

	/**
	 * Called by a banner once it is on screen: puts the previous banner away and schedules the
	 * next refresh.
	 */
	public void showAd(AdContent ad) {
		AdContent previous = currentAd;
		currentAd = ad;
		if (previous != null && previous != ad) {
			previous.dismiss();
			handler.post(new SafeCallRunnable(this, previous));
		}
		stateTimer.setState(1);
		handler.removeCallbacks(refreshRunnable);
		refreshRunnable.setPendingAd(ad);
		// State 1 allows a refresh two minutes after the fetch began.
		handler.postDelayed(refreshRunnable, 120000);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// The banners and their panels are laid out for a banner 50 dp high.
		int height = (int) (50 * getResources().getDisplayMetrics().density + 0.5f);
		super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
	}
}
