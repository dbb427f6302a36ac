/*
 * Handles a tap on a choice view: it blocks further taps, shows a spinner, and posts a
 * BannerShowTask on the view's handler 100 ms later. The spinner is kept in the shared
 * ChoicePanel.progressBar field, which OverlayHideListener later removes and nulls.
 */
package com.caltetor.client.android.banner;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.caltetor.client.android.view.CaltetorView;

final class ChoiceViewClickListener implements View.OnClickListener {

	final ChoicePanel	owner;
	private final CaltetorView view;
	private final ImageView logo;
	private final float density;
	private final RatingInfo link;

	ChoiceViewClickListener (ChoicePanel owner, CaltetorView view, ImageView logo, float density, RatingInfo link) {
		this.owner = owner;
		this.view = view;
		this.logo = logo;
		this.density = density;
		this.link = link;
	}

	@Override
	public final void onClick(final View v) {
		view.setState(3);

		// Both listeners are cleared so a second tap cannot add another spinner and task.
		view.setOnClickListener(null);
		logo.setOnClickListener(null);

		owner.progressBar = new ProgressBar(view.getContext());
		// Converts 35 dp to pixels. At density 1.5, 52.5 + 0.5 casts to 53, so the +0.5 rounds
		// instead of truncating.
		RelativeLayout.LayoutParams proparams = new RelativeLayout.LayoutParams(
				(int) ((35 * density) + 0.5f), (int) ((35 * density) + 0.5f));
		proparams.addRule(RelativeLayout.CENTER_IN_PARENT);
		owner.progressBar.setLayoutParams(proparams);
		owner.progressBar.setPadding(5, 5, 5, 5);
		view.addView(owner.progressBar);
		
		view.handler.postDelayed(new BannerShowTask(this, link), 100);
    }

}
