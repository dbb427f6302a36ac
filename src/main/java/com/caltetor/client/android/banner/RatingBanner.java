/*
 * Runs a rating ad inside a CaltetorView. buildViews lays out a collapsed star bar in the view
 * itself and animates it. showResults then shows a tab next to the view or, if the expanded panel
 * is already open, refreshes its others' score. showExpanded replaces the container's children
 * with a taller panel holding the user's bar and a read-only bar of others' scores. The panel
 * field is the shared state: showExpanded sets it, clearPanel nulls it, and it decides which
 * showResults branch runs and whether dismiss animates. The view and container come from
 * references that can empty, so every entry point returns early once either is gone.
 */
package com.caltetor.client.android.banner;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.caltetor.client.android.view.HiddenContainer;
import com.caltetor.client.android.view.CaltetorView;
import com.caltetor.client.android.view.RatingAnimation;
import com.caltetor.client.android.view.RatingBar;

public final class RatingBanner extends AdContent {
	
	/**
	 * Points at whichever user bar was built last: the collapsed one from buildViews or the
	 * expanded one from showExpanded, which showResults re-enables.
	 */
	RatingBar ratingBar;
    /**
     * getAnswer returns this, and showExpanded passes it to the new bar so the panel opens at the
     * same value; it starts at 0 and this class never assigns it.
     */
    int rating; 

	/**
	 * showResults removes this from its parent and nulls it; while it is null, the tab branch of
	 * showResults cannot run again.
	 */
	ProgressBar progressBar;
	/**
	 * Non-null from showExpanded until clearPanel; it selects the showResults branch and gates the
	 * collapse animation in dismiss.
	 */
	RelativeLayout panel;

	public RatingBanner(CaltetorView view, String unit, String title) {
		super(view, unit, title);
	}

	// Builds the expanded panel showing the user's rating and what others rated.
	static void showExpanded(RatingBanner banner, RatingInfo info) {
		// Either reference may already be cleared, so bail out before building any views.
		CaltetorView view = banner.viewRef.get();
		if(view == null) return;

		HiddenContainer container = view.containerRef.get();
		if(container == null) return;

		// Exact float matches pick the asset variant: 0.75 gives "_ldpi", 1.5 gives "_hdpi", and
		// any other density, such as 1.0 or 2.0, loads the unsuffixed file.
		float density = container.getContext().getResources().getDisplayMetrics().density;
		String suffix = "";
		if(density == 0.75f) suffix = "_ldpi";
		else if(density == 1.5f) suffix = "_hdpi";

		// Emptying the container first lets the panel replace any tab or earlier panel shown
		// there.
		container.removeAllViews();
		banner.panel = new RelativeLayout(container.getContext());
		// Height is 135 dp rounded to pixels: at density 1.5 that is (int)(202.5 + 0.5) = 203 px,
		// and the width matches the banner view.
		FrameLayout.LayoutParams panelParams = new FrameLayout.LayoutParams(view.getWidth(),
				(int) (135.0f * density + 0.5f));
		banner.panel.setLayoutParams(panelParams);
		GradientDrawable background = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP,
				new int[]{0xFF000000, 0xFF676766});
		banner.panel.setBackgroundDrawable(background);

		ImageView logo = new ImageView(banner.panel.getContext());
		logo.setScaleType(ScaleType.FIT_XY);
		// Later RIGHT_OF, LEFT_OF, BELOW and ALIGN_TOP rules name views by these ids, so changing
		// an id means changing every rule that uses it.
		logo.setId(3949449);
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.FILL_PARENT);
		params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		params.setMargins(0, 0, 3, 0);
		logo.setLayoutParams(params);
		logo.setImageDrawable(banner.loadDrawable("left_side_logo_expanded" + suffix + ".png", banner.panel.getContext(), logo));
		banner.panel.addView(logo);

		ImageView arrow = new ImageView(banner.panel.getContext());
		arrow.setId(3949437);
		params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		arrow.setLayoutParams(params);
		int padding = (int) (5.0f * density + 0.5f);
		arrow.setPadding(padding, padding, padding, padding);
		// When getPosition() returns 2, the "_ttb" arrow asset is used; any other value takes the
		// plain asset.
		if(view.getPosition() == 2) {
			arrow.setImageDrawable(banner.loadDrawable("expanded_arrow_down_ttb" + suffix + ".png", banner.panel.getContext(), arrow));
		} else {
			arrow.setImageDrawable(banner.loadDrawable("expanded_arrow_down" + suffix + ".png", banner.panel.getContext(), arrow));
		}
		banner.panel.addView(arrow);
		arrow.setOnClickListener(new RatingRefreshClickListener(banner, view));

		TextView title = new TextView(banner.panel.getContext());
		title.setId(3949435);
		title.setText(banner.adTitle);
		title.setTextSize(12);
		title.setTextColor(0xFFFFFFFF);
		title.setTypeface(title.getTypeface(), Typeface.BOLD);
		params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.RIGHT_OF, 3949449);
		params.addRule(RelativeLayout.LEFT_OF, 3949437);
		params.addRule(RelativeLayout.ALIGN_TOP, 3949437);
		title.setLayoutParams(params);
		title.setGravity(Gravity.LEFT);
		banner.panel.addView(title);

		TextView yourRatingLabel = new TextView(banner.panel.getContext());
		yourRatingLabel.setId(3949443);
		// The result of getInstance is discarded; only the static getString after it supplies the
		// text.
		LocalizedStrings.getInstance();
		yourRatingLabel.setText(LocalizedStrings.getString(LocalizedStrings.SLOT_2));
		// Text size is 11 below density 1.0 and 10 otherwise.
		if(density < 1.0f) yourRatingLabel.setTextSize(11);
		else yourRatingLabel.setTextSize(10);
		yourRatingLabel.setTextColor(0xFFD7D7D7);
		params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.RIGHT_OF, 3949449);
		params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		params.addRule(RelativeLayout.BELOW, 3949437);
		yourRatingLabel.setLayoutParams(params);
		yourRatingLabel.setGravity(Gravity.CENTER_HORIZONTAL);
		banner.panel.addView(yourRatingLabel);

		FrameLayout ratingLayout = new FrameLayout(container.getContext());
		ratingLayout.setId(3949450);
		params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.RIGHT_OF, logo.getId());
		params.addRule(RelativeLayout.BELOW, 3949443);
		params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		ratingLayout.setLayoutParams(params);

		Drawable offBitmap = banner.loadDrawable("btn_rating_star_off_small" + suffix + ".png", container.getContext(), null);
		Drawable onBitmap = banner.loadDrawable("btn_rating_star_on_small" + suffix + ".png", container.getContext(), null);

		// The expanded bars pass 8 as the last constructor argument, against 5 for the collapsed
		// bar in buildViews, and use the small star images.
		banner.ratingBar = new RatingBar(container.getContext(), onBitmap, offBitmap, 8);
		banner.setProgressView(banner.ratingBar);
		FrameLayout.LayoutParams ratingParams = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		ratingParams.gravity = Gravity.CENTER_HORIZONTAL;
		banner.ratingBar.setLayoutParams(ratingParams);
		ratingLayout.addView(banner.ratingBar);
		banner.ratingBar.setEnabled(true);
		// The callback gets the banner under both of the parameters it takes, plus the container
		// and view.
		banner.ratingBar.setListener(new PanelRatingCallback(banner, container, view, banner));
		// Restores the stored rating so the expanded bar shows the value the user left.
		banner.ratingBar.setRating(banner.rating);
		banner.panel.addView(ratingLayout);

		TextView othersLabel = new TextView(banner.panel.getContext());
		othersLabel.setId(3949444);
		LocalizedStrings.getInstance();
		othersLabel.setText(LocalizedStrings.getString(LocalizedStrings.SLOT_3));
		if(density < 1.0f) othersLabel.setTextSize(11);
		else othersLabel.setTextSize(10);
		othersLabel.setTextColor(0xFFD7D7D7);
		params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.RIGHT_OF, 3949449);
		params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		params.addRule(RelativeLayout.BELOW, 3949450);
		othersLabel.setLayoutParams(params);
		othersLabel.setGravity(Gravity.CENTER_HORIZONTAL);
		banner.panel.addView(othersLabel);

		FrameLayout othersLayout = new FrameLayout(container.getContext());
		othersLayout.setId(3949442);
		params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.RIGHT_OF, logo.getId());
		params.addRule(RelativeLayout.BELOW, 3949444);
		params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		othersLayout.setLayoutParams(params);

		Drawable otherBitmap = banner.loadDrawable("btn_rating_star_other_small" + suffix + ".png", container.getContext(), null);
		// Others' bar shares the off image but has its own on image. It is disabled so it only
		// displays, and it gets id 3949451 so showResults can find it later.
		RatingBar othersBar = new RatingBar(container.getContext(), otherBitmap, offBitmap, 8);
		banner.setProgressView(othersBar);
		othersBar.setId(3949451);
		FrameLayout.LayoutParams othersParams = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		othersParams.gravity = Gravity.CENTER_HORIZONTAL;
		othersBar.setLayoutParams(othersParams);
		othersLayout.addView(othersBar);
		othersBar.setEnabled(false);
		// The cast drops the fraction: a score of 3.7 shows as 3.
		othersBar.setRating((int) info.getScore());
		banner.panel.addView(othersLayout);

		// Both screen positions are read so the margins place the panel relative to the container,
		// whatever the container's own offset on screen.
		int[] viewLocation = new int[2];
		int[] containerLocation = new int[2];
		view.getLocationOnScreen(viewLocation);
		container.getLocationOnScreen(containerLocation);
		FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) banner.panel.getLayoutParams();
		ScaleAnimation scale;
		// For position 2 the panel's top lines up with the view's top and grows downward from a
		// top pivot. Otherwise it starts 85 dp above the view's top and grows upward from its
		// bottom edge.
		if(view.getPosition() == 2) {
			scale = new ScaleAnimation(1.0f, 1.0f, 0.29f, 1.0f, Animation.RELATIVE_TO_SELF, 
					0.50f, Animation.RELATIVE_TO_SELF, 0.0f);
			layoutParams.topMargin = viewLocation[1] - containerLocation[1];
			layoutParams.leftMargin = viewLocation[0] - containerLocation[0];
		} else {
			scale = new ScaleAnimation(1.0f, 1.0f, 0.29f, 1.0f, Animation.RELATIVE_TO_SELF, 
					0.50f, Animation.RELATIVE_TO_SELF, 1.0f);
			// At density 1.5 the raise is (int)(127.5 - 0.5) = 127 px.
			layoutParams.topMargin = viewLocation[1] - containerLocation[1] - (int) (85.0f * density - 0.5f);
			layoutParams.leftMargin = viewLocation[0] - containerLocation[0];
		}
		layoutParams.gravity = Gravity.TOP;
		banner.panel.setLayoutParams(layoutParams);
		container.addView(banner.panel);

		// The scale up from 29% height and the fade-in both last 500 ms; the fade carries the
		// listener that receives the banner, container and view.
		AnimationSet set = new AnimationSet(true);
		scale.setDuration(500L);
		set.addAnimation(scale);
		AlphaAnimation fadeIn = new AlphaAnimation(0.0f, 1.0f);
		fadeIn.setDuration(500L);
		set.addAnimation(fadeIn);
		fadeIn.setAnimationListener(new RatingExpandListener(banner, container, view));
		banner.panel.startAnimation(set);
		// The container is made visible only after the panel is added and its animation started.
		container.setVisibility(View.VISIBLE);
	}

	// Shows the "what other people think" tab, or updates the expanded panel when it is open.
	static void showResults(RatingBanner banner, RatingInfo info) {
		CaltetorView view = banner.viewRef.get();
		if(view == null) return;

		HiddenContainer container = view.containerRef.get();
		if(container == null) return;

		// The tab branch needs no panel yet, a pending progress bar and a visible view; the
		// progress bar is removed first so the tab takes its place.
		if(banner.panel == null && banner.progressBar != null && view != null && view.getVisibility() == View.VISIBLE) {
			view.removeView(banner.progressBar);
			banner.progressBar = null;

			float density = container.getContext().getResources().getDisplayMetrics().density;
			String suffix = "";
			if(density == 0.75f) suffix = "_ldpi";
			else if(density == 1.5f) suffix = "_hdpi";

			ImageView tab = new ImageView(container.getContext());
			if(view.getPosition() == 2) {
				tab.setImageDrawable(banner.loadDrawable("what_other_people_think_tab_ttb" + suffix + ".png", container.getContext(), tab));
			} else {
				tab.setImageDrawable(banner.loadDrawable("what_other_people_think_tab" + suffix + ".png", container.getContext(), tab));
			}

			int[] viewLocation = new int[2];
			int[] containerLocation = new int[2];
			view.getLocationOnScreen(viewLocation);
			container.getLocationOnScreen(containerLocation);
			tab.setOnClickListener(new RatingTabClickListener(banner, view, tab, density, info));
			// Clearing the touch listener and installing a click listener sends later taps on the
			// view to SpinnerDelayClickListener, with the same tab and info the tab's own listener
			// gets.
			view.setOnTouchListener(null);
			view.setOnClickListener(new SpinnerDelayClickListener(banner, view, tab, density, info));

			FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			ScaleAnimation scale;
			if(view.getPosition() == 2) {
				params.topMargin = viewLocation[1] + view.getHeight() - containerLocation[1];
				// Centres a 195 dp tab on the view: a width of 480 at density 1.5 gives (480 -
				// 293) / 2 = 93 px of extra left margin. For position 2 the tab sits just below
				// the view's bottom edge.
				params.leftMargin = viewLocation[0] - containerLocation[0] + (view.getWidth() - (int) (195.0f * density + 0.5f)) / 2;
				params.gravity = Gravity.TOP | Gravity.LEFT;
				tab.setLayoutParams(params);
				container.addView(tab);
				scale = new ScaleAnimation(1.0f, 1.0f, 0.29f, 1.0f, Animation.RELATIVE_TO_SELF, 
						0.50f, Animation.RELATIVE_TO_SELF, 0.0f);
			} else {
				// Otherwise the tab's top is 21 dp above the view's top, which is 32 px at density
				// 1.5, and it grows upward from its bottom edge.
				params.topMargin = viewLocation[1] - containerLocation[1] - (int) (21.0f * density + 0.5f);
				params.leftMargin = viewLocation[0] - containerLocation[0] + (view.getWidth() - (int) (195.0f * density + 0.5f)) / 2;
				params.gravity = Gravity.TOP | Gravity.LEFT;
				tab.setLayoutParams(params);
				container.addView(tab);
				scale = new ScaleAnimation(1.0f, 1.0f, 0.29f, 1.0f, Animation.RELATIVE_TO_SELF, 
						0.50f, Animation.RELATIVE_TO_SELF, 1.0f);
			}
			AnimationSet set = new AnimationSet(true);
			scale.setDuration(500L);
			set.addAnimation(scale);
			AlphaAnimation fadeIn = new AlphaAnimation(0.0f, 1.0f);
			fadeIn.setDuration(500L);
			set.addAnimation(fadeIn);
			tab.startAnimation(set);

			container.setVisibility(View.VISIBLE);
			view.setState(2);
		} else if(banner.panel != null) {
			banner.panel.removeView(banner.progressBar);
			banner.progressBar = null;
			try {
				((RatingBar) container.findViewById(3949451)).setRating((int) info.getScore());
				banner.ratingBar.setEnabled(true);
			} catch (Exception e) {
				// the rating views may no longer be attached
			}
		}
	}

	/**
	 * Clearing the panel sends the next showResults call back to its first branch and makes dismiss()
	 * return early.
	 */
	static void clearPanel(RatingBanner banner) {
		banner.panel = null;
	}

	@Override
    public final int getKind() {
		return 2;
	}
	
	@Override
    public final int getAnswer() {
		return rating;
	}

	@Override
    public final boolean buildViews() {
		// Returns false, building nothing, when the view or its container is gone.
		CaltetorView view = viewRef.get();
		if(view == null) return false;
		
		HiddenContainer container = view.containerRef.get();
		if(container == null) return false;
		
		// Emptying the container hides any tab or panel left from before; the collapsed controls
		// go into the view itself.
		container.removeAllViews();
			
		DisplayMetrics metrics = view.getContext().getResources().getDisplayMetrics();
		String density = "";
		if(metrics.density == 0.75f) density = "_ldpi";
		else if(metrics.density == 1.5f) density = "_hdpi";
		
		ImageView logo = new ImageView(view.getContext());
		logo.setImageDrawable(loadDrawable("left_side_logo" + density + ".png", view.getContext(), logo));
		logo.setScaleType(ScaleType.FIT_XY);
		logo.setId(3949434);
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.FILL_PARENT);
		params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		params.setMargins(0, 0, 3, 0);

		logo.setLayoutParams(params);
		view.addView(logo);
		// Taps on the logo go to RatingTipClickListener, which receives the raw density value.
		logo.setOnClickListener(new RatingTipClickListener(this, view, metrics.density));
		
		ImageView close = new ImageView(view.getContext());
		// The close image takes id 3949437, the same id as the arrow in the expanded panel, so the
		// message and star frame can anchor LEFT_OF it.
		close.setId(3949437);
		params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		params.setMargins(3, 0, 0, 0);

		close.setLayoutParams(params);
		view.addView(close);
		

		TextView msg = new TextView(view.getContext());
		msg.setId(3949435);
		msg.setText(this.adTitle);
		msg.setTextSize(10);
		msg.setTextColor(0xFFD7D7D7);
		params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.RIGHT_OF, 3949434);
		params.addRule(RelativeLayout.LEFT_OF, 3949437);
		params.setMargins(0, 1, 0, 0);

		msg.setLayoutParams(params);
		msg.setGravity(Gravity.CENTER_HORIZONTAL);
		view.addView(msg);
		

		FrameLayout mainLayout = new FrameLayout(view.getContext());
		mainLayout.setId(3949436);
		params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.RIGHT_OF, logo.getId());
		params.addRule(RelativeLayout.LEFT_OF, 3949437);
		params.addRule(RelativeLayout.BELOW, 3949435);
		params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		mainLayout.setLayoutParams(params);
		
		Drawable offBitmap = loadDrawable("btn_rating_star_off_normal" + density + ".png", view.getContext(), null);
		Drawable onBitmap = loadDrawable("btn_rating_star_on_normal" + density + ".png", view.getContext(), null);
		
		this.ratingBar = new RatingBar(view.getContext(), onBitmap, offBitmap, 5);
		this.setProgressView(ratingBar);
		FrameLayout.LayoutParams ratingParams = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		ratingParams.gravity = Gravity.CENTER;
		
		ratingBar.setLayoutParams(ratingParams);
		
		mainLayout.addView(ratingBar);
		
		ratingBar.setEnabled(true);
		ratingBar.setListener(new BannerRatingCallback(this, view, this));
		// The bar is set to 50 before the animation takes over.
		ratingBar.setRating(50);
	
		view.addView(mainLayout);
		
		// expand sweeps 0 to 100 over 500 ms with ease-in-out and starts first. Its listener is
		// handed collapse and the bar, and collapse's listener is handed this content and the
		// view.
		RatingAnimation expand = new RatingAnimation(ratingBar, 0, 100);
		expand.setDuration(500L);
		expand.setInterpolator(new AccelerateDecelerateInterpolator());
		RatingAnimation collapse = new RatingAnimation(ratingBar, 100, 0);
		collapse.setDuration(500L);
		collapse.setInterpolator(new AccelerateDecelerateInterpolator());
		expand.setAnimationListener(new RestartAnimationListener(this, collapse, ratingBar));
		collapse.setAnimationListener(new ReloadAfterAnimationListener(this, this, view, this));
		ratingBar.startAnimation(expand);
		
		return true;	
	}

	@Override
    public final void dismiss() {
		CaltetorView view = viewRef.get();
		if(view == null) return;
		
		HiddenContainer container = view.containerRef.get();
		if(container == null) return;
    	
    	// finished is set before the panel checks, so bindData ignores later data even when there
    	// is no panel to collapse.
    	this.finished = true;
    	
		if(panel == null) {
			return;
		}
		
		// If the container is hidden, nothing is on screen and no animation runs.
		if(container.getVisibility() != View.VISIBLE) {
			return;
		}
		
		// The view is shown again before the panel shrinks.
		view.setVisibility(View.VISIBLE);
		
		AnimationSet set = new AnimationSet(true);

		AlphaAnimation fadeOut = new AlphaAnimation(1.0f, 0.0f);
		fadeOut.setDuration(500L);
		set.addAnimation(fadeOut);
		
		ScaleAnimation scale;
		// This reverses showExpanded: height goes from full to 29% toward the same pivot edge
		// while the panel fades out over 500 ms.
		if(view.getPosition() == 2) {
			scale = new ScaleAnimation(1.0f, 1.0f, 1.0f, 0.29f, Animation.RELATIVE_TO_SELF, 
					0.50f, Animation.RELATIVE_TO_SELF, 0.0f);
		} else {
			scale = new ScaleAnimation(1.0f, 1.0f, 1.0f, 0.29f, Animation.RELATIVE_TO_SELF, 
					0.50f, Animation.RELATIVE_TO_SELF, 1.0f);
		}
		scale.setDuration(500l);
		// CollapseListener receives this content and the container when the scale ends.
		scale.setAnimationListener(new CollapseListener(this, container));
		set.addAnimation(scale);
		panel.startAnimation(set);
	}
	
	@Override
	public final void bindData(RatingInfo data) {
		CaltetorView view = viewRef.get();
		if(view == null) return;
		if(finished) return;
		// With no handler, data cannot be posted to the view's thread, so it is dropped.
		if(view.handler == null) return;
		
		// Posting moves the work onto the thread of the view's Handler instead of the caller's;
		// RetryRunnable receives this content and the data.
		view.handler.post(new RetryRunnable(this, data));
	}
}
