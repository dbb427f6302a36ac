/*
 * Builds a promo ad inside a CaltetorView and opens a link when the ad is used. buildViews clears
 * the container, lays out views tied together by id-based RelativeLayout rules, installs click
 * listeners and hands the banner to showAd. bindData later takes a RatingInfo, opens its message
 * as a URI with ACTION_VIEW and queues an AdRefreshRunnable on the view's handler.
 */
package com.caltetor.client.android.banner;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.caltetor.client.android.view.HiddenContainer;
import com.caltetor.client.android.view.CaltetorView;

/**
 * Promo ad that builds a left logo, a title, a subtitle and an empty right spacer into the
 * CaltetorView. dismiss() does nothing.
 */
public final class PromoBanner extends AdContent {

	private String title, subtitle;

	public PromoBanner(CaltetorView view, String unit, String title,
			String subtitle) {
		super(view, unit, title);
		this.title = title;
		this.subtitle = subtitle;
	}

	@Override
	public final void dismiss() {

	}

	@Override
	public final boolean buildViews() {
		// The view and its container both come from references that may yield null; if either is
		// gone, nothing is built and false is returned.
		final CaltetorView view = viewRef.get();
		if (view == null) {
			return false;
		} else {
			HiddenContainer container = view.containerRef.get();
			if (container == null) {
				return false;
			} else {
				// Only the container's children are cleared, while the new views are added to the
				// view itself.
				container.removeAllViews();

				// The ids exist so the RelativeLayout rules below can refer to sibling views, and
				// each of the four views gets a distinct one.
				int imageId = 3949434;

				float scale = view.getContext().getResources()
						.getDisplayMetrics().density;
				String suffix = "";
				// The asset is chosen by exact density match: 0.75 loads left_side_logo_ldpi.png,
				// 1.5 loads left_side_logo_hdpi.png, and any other value, such as 2.0, loads
				// left_side_logo.png.
				if (scale == 0.75f) {
					suffix = "_ldpi";
				} else if (scale == 1.5f) {
					suffix = "_hdpi";
				}

				ImageView sidelogo = new ImageView(view.getContext());
				sidelogo.setScaleType(ImageView.ScaleType.FIT_XY);
				sidelogo.setId(imageId);
				RelativeLayout.LayoutParams logoparams = new RelativeLayout.LayoutParams(
						RelativeLayout.LayoutParams.WRAP_CONTENT,
						RelativeLayout.LayoutParams.FILL_PARENT);
				logoparams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
				logoparams.setMargins(0, 0, 3, 0);
				sidelogo.setLayoutParams(logoparams);

				sidelogo.setImageDrawable(loadDrawable(
						"left_side_logo" + suffix + ".png", view.getContext(),
						sidelogo));
				view.addView(sidelogo);

				// Taps on the logo go to a TipClickListener, separate from the whole-view listener
				// installed below.
				sidelogo.setOnClickListener(new TipClickListener(this, view,
						scale));

				ImageView sidebalancer = new ImageView(view.getContext());
				int sidebalancerid = 3949437;
				sidebalancer.setId(sidebalancerid);
				RelativeLayout.LayoutParams balanceparams = new RelativeLayout.LayoutParams(
						RelativeLayout.LayoutParams.WRAP_CONTENT,
						RelativeLayout.LayoutParams.WRAP_CONTENT);
				balanceparams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
				balanceparams.setMargins(3, 0, 0, 0);
				sidebalancer.setLayoutParams(balanceparams);
				view.addView(sidebalancer);

				TextView textview = new TextView(view.getContext());
				int textid = 3949436;
				textview.setId(textid);
				textview.setText(this.title);
				textview.setTextSize(14);
				textview.setTextColor(Color.WHITE);
				textview.setTypeface(textview.getTypeface(), Typeface.BOLD);
				RelativeLayout.LayoutParams textviewParams = new RelativeLayout.LayoutParams(
						RelativeLayout.LayoutParams.WRAP_CONTENT,
						RelativeLayout.LayoutParams.WRAP_CONTENT);
				// The title is bounded horizontally by the logo and the spacer, and the subtitle
				// reuses the same bounds.
				textviewParams.addRule(RelativeLayout.RIGHT_OF, imageId);
				textviewParams.addRule(RelativeLayout.LEFT_OF, sidebalancerid);
				textviewParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
				textviewParams.setMargins(0, 5, 0, 0);
				textview.setLayoutParams(textviewParams);
				textview.setGravity(Gravity.CENTER_HORIZONTAL
						| Gravity.CENTER_VERTICAL);
				view.addView(textview);

				TextView texttwo = new TextView(view.getContext());
				texttwo.setId(3949435);
				texttwo.setText(this.subtitle);
				texttwo.setTextSize(10);
				texttwo.setTextColor(Color.WHITE);
				RelativeLayout.LayoutParams texttwoParams = new RelativeLayout.LayoutParams(
						RelativeLayout.LayoutParams.WRAP_CONTENT,
						RelativeLayout.LayoutParams.WRAP_CONTENT);
				texttwoParams.addRule(RelativeLayout.RIGHT_OF, imageId);
				texttwoParams.addRule(RelativeLayout.LEFT_OF, sidebalancerid);
				texttwoParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
				// With both BELOW and ALIGN_PARENT_BOTTOM, the subtitle runs from under the title
				// to the bottom edge.
				texttwoParams.addRule(RelativeLayout.BELOW, textid);
				texttwoParams.setMargins(0, 5, 0, 0);
				texttwo.setLayoutParams(texttwoParams);
				texttwo.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
				view.addView(texttwo);

				final PromoBanner banner = this;
				view.setOnClickListener(new LoadClickListener(banner, view,
						banner));

				// Hands the banner to showAd only after every view and listener is in place, then
				// reports success.
				view.showAd(banner);

				return true;
			}
		}
	}

	@Override
	public final int getAnswer() {
		return 3;
	}

	@Override
	public final int getKind() {
		return 0;
	}

	@Override
	public final void bindData(RatingInfo link) {
		CaltetorView view = viewRef.get();
		if (view != null) {
			// State 5 is set before the browser opens, and the refresh is queued on the handler,
			// so it runs later rather than inside this call.
			view.setState(5);
			Intent browseTo = new Intent(Intent.ACTION_VIEW);
			// startActivity throws if no activity can handle this URI, and nothing here catches
			// it.
			browseTo.setData(Uri.parse(link.getMessage()));
			view.getContext().startActivity(browseTo);

			view.handler.post(new AdRefreshRunnable(this, view));
		}
	}

}
