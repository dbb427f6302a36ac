/*
 * Builds and runs a rating ad in which the user drags a slider from 0 to 100, first in a collapsed
 * row inside the banner view and later in a taller expanded panel placed in the view's
 * HiddenContainer. buildViews must run first: it creates the collapsed controls, stores its slider
 * in the shared slider field that getAnswer and onTouch read, and plays a three-step thumb
 * animation. Releasing an enabled slider posts a load runnable after 500 ms. showOpinionsTab swaps
 * the loadingBar for a tab, or fills in the result on an existing expanded panel. showExpanded
 * builds that panel, and dismiss sets finished and collapses it, with expandedLayout and finished
 * shared across these steps.
 */
package com.caltetor.client.android.banner;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.caltetor.client.android.view.HiddenContainer;
import com.caltetor.client.android.view.CaltetorView;
import com.caltetor.client.android.view.SeekBarAnimation;

/**
 * This is a type of ad where users can add ratings by dragging.
 * 
 */
public final class FeedbackBanner extends AdContent implements View.OnTouchListener
{
	/**
	 * The slider the user drags to give a rating. It is replaced by the slider of the
	 * expanded view once that is shown.
	 */
	SeekBar slider;
	
	/**
	 * Progress bar that is removed once the results are shown.
	 */
	ProgressBar loadingBar;
	
	/**
	 * Some text to be shown to the left of the slider
	 */
	String leftText;
	
	/**
	 * Some text to be shown to the right of the slider
	 */
	String rightText;
	
	/**
	 * The layout of the expanded view
	 */
	RelativeLayout expandedLayout;

	/**
	 * This indicates if the user has touched the visible slider or not
	 */
	boolean touching = false;
	
	/**
	 * The title shown above the slider
	 */
	private TextView titleView;
	
	/**
	 * The text shown at the left end of the slider
	 */
	private TextView leftTextView;
	
	/**
	 * The text shown at the right end of the slider
	 */
	private TextView rightTextView;
	
	/**
	 * Sets the content (non-view) for this banner.
	 * 
	 * @param view The view showing the banner
	 * @param title The title text
	 * @param adUnit The ad unit code 
	 * @param leftText 
	 * @param rightText
	 */
	public FeedbackBanner(CaltetorView view, String title, String adUnit, String leftText, 
			String rightText)
	{
		// The superclass gets adUnit before title, which is the reverse of this constructor's
		// parameter order.
		super(view, adUnit, title);

		// Both texts are used twice, by the collapsed labels in buildViews and by both label pairs
		// in showExpanded.
		this.leftText = leftText;
		this.rightText = rightText;
	}

	/**
	 * Builds the expanded view that shows the user's rating next to the given result.
	 */
	static void showExpanded(FeedbackBanner banner, RatingInfo pollResult)
	{
		// If viewRef.get() or containerRef.get() returns null, the method returns before touching
		// expandedLayout or slider, so the banner keeps its collapsed state.
		CaltetorView view = banner.viewRef.get();
		if (view == null)
		{
			return;
		}

		HiddenContainer container = view.containerRef.get();
		if (container == null)
		{
			return;
		}

		// Get the screen density in dpi and set the image names appropriate for that dpi.
		float dpi = container.getContext().getResources().getDisplayMetrics().density;
		// Only densities of exactly 0.75 and 1.5 get a suffix; any other density, such as 1.0 or
		// 2.0, loads the base file names. For example, at 1.5 the logo file becomes
		// "left_side_logo_expanded_hdpi.png".
		String size = "";
		if(dpi == 0.75f)
		{
			size = "_ldpi";
		}
		else if (dpi == 1.5f)
		{
			size = "_hdpi";
		}

		// Controls
		container.removeAllViews();

		// The panel is as wide as the banner view and 135 dp tall with rounding. At density 1.5
		// that is (int)(202.5 + 0.5) = 203 px.
		banner.expandedLayout = new RelativeLayout(container.getContext());
		FrameLayout.LayoutParams containerParams = new FrameLayout.LayoutParams(view.getWidth(), 
				(int)(135f * dpi + 0.5f));
		banner.expandedLayout.setLayoutParams(containerParams);
		// With BOTTOM_TOP the gradient runs from black at the bottom to grey at the top.
		GradientDrawable shape = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, new int[] 
				{ 0xFF000000, 0xFF676766 });
		banner.expandedLayout.setBackgroundDrawable(shape);
		
		// The ids set on these controls are what the RelativeLayout rules below point to, so
		// changing an id means changing every RIGHT_OF, LEFT_OF, BELOW or ALIGN_TOP rule that
		// names it.
		ImageView iView = new ImageView(banner.expandedLayout.getContext());
		iView.setScaleType(ImageView.ScaleType.FIT_XY);
        iView.setId(3949449);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
        		android.view.ViewGroup.LayoutParams.FILL_PARENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        params.setMargins(0, 0, 3, 0);
        iView.setLayoutParams(params);
        iView.setImageDrawable(banner.loadDrawable("left_side_logo_expanded" + size + ".png", 
        		banner.expandedLayout.getContext(), iView));
        banner.expandedLayout.addView(iView);

		ImageView arrowView = new ImageView(banner.expandedLayout.getContext());
		arrowView.setId(3949437);
		params = new RelativeLayout.LayoutParams(android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
				android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		arrowView.setLayoutParams(params);
		// The 5 dp padding on each side rounds to (int)(10 + 0.5) = 10 px at density 2.0.
		arrowView.setPadding((int)(5f * dpi + 0.5f), (int)(5f * dpi + 0.5f), (int)(5f * dpi + 0.5f), 
				(int)(5f * dpi + 0.5f));
		// When view.getPosition() returns 2, the "_ttb" images are used and every animation pivots
		// on the top edge instead of the bottom.
		if (view.getPosition() == 2)
		{
			arrowView.setImageDrawable(banner.loadDrawable("expanded_arrow_down_ttb" + size + ".png", 
					banner.expandedLayout.getContext(), arrowView));
		}
		else
		{
			arrowView.setImageDrawable(banner.loadDrawable("expanded_arrow_down" + size + ".png", 
					banner.expandedLayout.getContext(), arrowView));	
		}
		banner.expandedLayout.addView(arrowView);

		// Clicks on the arrow go to FeedbackRefreshClickListener, which is given both the banner
		// and its view.
		arrowView.setOnClickListener(new FeedbackRefreshClickListener(banner, view));

		TextView tView = new TextView(banner.expandedLayout.getContext());
		tView.setId(3949435);
		// The title sits between the logo (3949449) and the arrow (3949437) and lines up with the
		// arrow's top edge.
		tView.setText(banner.adTitle);
		tView.setTextSize(12f);
		tView.setTextColor(0xffffffff);
		tView.setTypeface(tView.getTypeface(), Typeface.BOLD);
		RelativeLayout.LayoutParams textParams = new RelativeLayout.LayoutParams(android.view.ViewGroup.LayoutParams.WRAP_CONTENT, 
				android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
		textParams.addRule(RelativeLayout.RIGHT_OF, 3949449);
		textParams.addRule(RelativeLayout.LEFT_OF, 3949437);
		textParams.addRule(RelativeLayout.ALIGN_TOP, 3949437);
		tView.setLayoutParams(textParams);
		tView.setGravity(Gravity.LEFT);
		banner.expandedLayout.addView(tView);

		// This label spans from the logo to the right edge and is centred over the user's slider.
		// Its neighbours are pinned left and right with 5 px margins on the same row below the
		// arrow.
		final TextView yourLabel = new TextView(banner.expandedLayout.getContext());
		yourLabel.setId(3949443);
		// The value returned by getInstance() is not used; getString is called statically right
		// after it.
		LocalizedStrings.getInstance();
		yourLabel.setText(LocalizedStrings.getString(LocalizedStrings.SLOT_2));
		if (dpi < 1.0f)
		{
			yourLabel.setTextSize(11f);
		}
		else
		{
			yourLabel.setTextSize(10f);
		}
		yourLabel.setTextColor(0xffd7d7d7);
		textParams = new RelativeLayout.LayoutParams(android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
				android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
		textParams.addRule(RelativeLayout.RIGHT_OF, 3949449);
		textParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		textParams.addRule(RelativeLayout.BELOW, 3949437);
		yourLabel.setLayoutParams(textParams);
		yourLabel.setGravity(Gravity.CENTER_HORIZONTAL);
		banner.expandedLayout.addView(yourLabel);

		final TextView yourRightLabel = new TextView(banner.expandedLayout.getContext());
		yourRightLabel.setId(3949448);
		yourRightLabel.setText(banner.rightText);
		if (dpi < 1.0f)
		{
			yourRightLabel.setTextSize(11f);
		}
		else
		{
			yourRightLabel.setTextSize(10f);
		}
		yourRightLabel.setTextColor(0xffffffff);
		textParams = new RelativeLayout.LayoutParams(android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
				android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
		textParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		textParams.addRule(RelativeLayout.BELOW, 3949437);
		textParams.setMargins(0, 0, 5, 0);
		yourRightLabel.setLayoutParams(textParams);
		yourRightLabel.setGravity(Gravity.RIGHT);
		banner.expandedLayout.addView(yourRightLabel);

		final TextView yourLeftLabel = new TextView(banner.expandedLayout.getContext());
		yourLeftLabel.setId(3949447);
		yourLeftLabel.setText(banner.leftText);
		// Unlike the other labels in this panel, which use 11 below density 1.0, this left label
		// uses 12 there; all of them use 10 otherwise.
		if (dpi < 1.0f)
		{
			yourLeftLabel.setTextSize(12f);
		}
		else
		{
			yourLeftLabel.setTextSize(10f);
		}
		yourLeftLabel.setTextColor(0xffffffff);
		textParams = new RelativeLayout.LayoutParams(android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
				android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
		textParams.addRule(RelativeLayout.RIGHT_OF, 3949449);
		textParams.addRule(RelativeLayout.BELOW, 3949437);
		textParams.setMargins(5, 0, 0, 0);
		yourLeftLabel.setLayoutParams(textParams);
		yourLeftLabel.setGravity(Gravity.LEFT);
		banner.expandedLayout.addView(yourLeftLabel);
		
        // The user's slider is 40 dp tall and sits below the arrow with an 8 dp bottom margin. At
        // density 1.0 that is 40 px with an 8 px margin.
        SeekBar bar = new SeekBar(banner.expandedLayout.getContext());
        bar.setId(3949450);
        params = new RelativeLayout.LayoutParams(android.view.ViewGroup.LayoutParams.FILL_PARENT,
        		(int)(40f * dpi + 0.5f));
        params.addRule(RelativeLayout.RIGHT_OF, iView.getId());
        params.addRule(RelativeLayout.BELOW, 3949437);
        params.setMargins(0, 0, 0, (int)(8f * dpi + 0.5f));
        bar.setLayoutParams(params);
        bar.setPadding((int)(10f * dpi + .5f), 0, (int)(10f * dpi + .5f), 0);
        bar.setThumb(banner.loadDrawable("slider_ball_expanded" + size + ".png", 
				banner.expandedLayout.getContext(), bar));
        // With no progress drawable, only the thumb and the track set as the background are drawn.
        bar.setProgressDrawable(null);
        bar.setBackgroundDrawable(banner.loadDrawable("slider_track_expanded" + size + ".png", 
				banner.expandedLayout.getContext(), null));

        banner.expandedLayout.addView(bar);
        
        // The user's slider keeps the rating given so far.
        bar.setMax(100);
        // The collapsed slider's value is read before the field is reassigned on the next line.
        // Swapping these two lines would copy the new bar's own progress instead, and the line
        // needs buildViews to have set slider first.
        bar.setProgress(banner.slider.getProgress());
        banner.slider = bar;
        // Because this bar's id is 3949450 and not 3949436, onTouch will post AdLoadLayoutRunnable
        // when it is released.
        bar.setOnTouchListener(banner);

		// The second row of labels is anchored below the user's slider (3949450) rather than the
		// arrow.
		final TextView othersLabel = new TextView(banner.expandedLayout.getContext());
		othersLabel.setId(3949444);
		LocalizedStrings.getInstance();
		othersLabel.setText(LocalizedStrings.getString(LocalizedStrings.SLOT_3));
		if (dpi < 1.0f)
		{
			othersLabel.setTextSize(11f);
		}
		else
		{
			othersLabel.setTextSize(10f);
		}
		othersLabel.setTextColor(0xffd7d7d7);
		textParams = new RelativeLayout.LayoutParams(android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
				android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
		textParams.addRule(RelativeLayout.RIGHT_OF, 3949449);
		textParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		textParams.addRule(RelativeLayout.BELOW, 3949450);
		othersLabel.setLayoutParams(textParams);
		othersLabel.setGravity(Gravity.CENTER_HORIZONTAL);
		banner.expandedLayout.addView(othersLabel);

		final TextView othersRightLabel = new TextView(banner.expandedLayout.getContext());
		othersRightLabel.setId(3949446);
		othersRightLabel.setText(banner.rightText);
		if (dpi < 1.0f)
		{
			othersRightLabel.setTextSize(11f);
		}
		else
		{
			othersRightLabel.setTextSize(10f);
		}
		othersRightLabel.setTextColor(0xffffffff);
		textParams = new RelativeLayout.LayoutParams(android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
				android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
		textParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		textParams.addRule(RelativeLayout.BELOW, 3949450);
		textParams.setMargins(0, 0, 5, 0);
		othersRightLabel.setLayoutParams(textParams);
		othersRightLabel.setGravity(Gravity.RIGHT);
		banner.expandedLayout.addView(othersRightLabel);

		final TextView othersLeftLabel = new TextView(banner.expandedLayout.getContext());
		othersLeftLabel.setId(3949445);
		othersLeftLabel.setText(banner.leftText);
		if (dpi < 1.0f)
		{
			othersLeftLabel.setTextSize(11f);
		}
		else
		{
			othersLeftLabel.setTextSize(10f);
		}
		othersLeftLabel.setTextColor(0xffffffff);
		textParams = new RelativeLayout.LayoutParams(android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
				android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
		textParams.addRule(RelativeLayout.RIGHT_OF, 3949449);
		textParams.addRule(RelativeLayout.BELOW, 3949450);
		textParams.setMargins(5, 0, 0, 0);
		othersLeftLabel.setLayoutParams(textParams);
		othersLeftLabel.setGravity(Gravity.LEFT);
		banner.expandedLayout.addView(othersLeftLabel);

        SeekBar othersBar = new SeekBar(banner.expandedLayout.getContext());
        // showOpinionsTab finds this bar again by calling container.findViewById(3949442), so this
        // id must stay unique within the container.
        othersBar.setId(3949442);
        params = new RelativeLayout.LayoutParams(android.view.ViewGroup.LayoutParams.FILL_PARENT,
        		(int)(40f * dpi + 0.5f));
        params.addRule(RelativeLayout.RIGHT_OF, iView.getId());
        params.addRule(RelativeLayout.BELOW, 3949450);
        othersBar.setLayoutParams(params);
        othersBar.setPadding((int)(10f * dpi + .5f), 0, (int)(10f * dpi + .5f), 0);
        othersBar.setThumb(banner.loadDrawable("slider_ball_other_expanded" + size + ".png", 
				banner.expandedLayout.getContext(), othersBar));
        othersBar.setBackgroundDrawable(banner.loadDrawable("slider_track_expanded" + size + ".png", 
				banner.expandedLayout.getContext(), null));
        othersBar.setProgressDrawable(null);
        
        // Read-only slider showing the result.
        othersBar.setMax(100);
        // The cast drops any fractional part, so a score of 62.9 shows as 62. SeekBar keeps the
        // progress within 0 to max.
        othersBar.setProgress((int)pollResult.getScore());
        // Disabled so the result can be seen but not dragged.
        othersBar.setEnabled(false);

        banner.expandedLayout.addView(othersBar);

		// Container
		int[] viewLocation = new int[2];
		// Both screen positions are read so that the margins below are offsets from the
		// container's origin, computed as the view's position minus the container's.
		int[] containerLocation = new int[2];
		view.getLocationOnScreen(viewLocation);
		container.getLocationOnScreen(containerLocation);

		FrameLayout.LayoutParams layoutParams =
			(FrameLayout.LayoutParams)banner.expandedLayout.getLayoutParams();
		
		Animation scale;
		if (view.getPosition() == 2)
		{
			// The panel grows from 29% to full height with the top edge fixed, and its topMargin
			// equals the banner's top, so it opens downward over the banner.
			scale = new ScaleAnimation(1.0f, 1.0f, 0.29f, 1.f, Animation.RELATIVE_TO_SELF,
					0.5f, Animation.RELATIVE_TO_SELF, 0.0f);
			
			layoutParams.topMargin = viewLocation[1] - containerLocation[1];
			layoutParams.leftMargin = viewLocation[0] - containerLocation[0];
		}
		else
		{
			scale = new ScaleAnimation(1.0f, 1.0f, 0.29f, 1.f, Animation.RELATIVE_TO_SELF,
					0.5f, Animation.RELATIVE_TO_SELF, 1.0f);
			
			// The 135 dp panel starts 85 dp above the banner's top, so its bottom edge is 50 dp
			// below that top. It grows upward from the bottom pivot.
			layoutParams.topMargin = (viewLocation[1] - containerLocation[1] - (int)((85*dpi) + 0.5f));
			layoutParams.leftMargin = viewLocation[0] - containerLocation[0];
		}

		// TOP gravity makes the container measure topMargin from its own top edge.
		layoutParams.gravity = Gravity.TOP;
		banner.expandedLayout.setLayoutParams(layoutParams);
		container.addView(banner.expandedLayout);
		
		// With true, the set's interpolator is shared by both children. Scale and fade each last
		// 500 ms, so they end together.
		AnimationSet set = new AnimationSet(true);
		scale.setDuration(500);
		set.addAnimation(scale);

		Animation fade = new AlphaAnimation(0.0f, 1.0f);
		fade.setDuration(500);
		set.addAnimation(fade);
		// The listener is attached to the fade rather than to the set, and runs
		// ProgressRemovalAnimationListener when the fade finishes after 500 ms.
		fade.setAnimationListener(new ProgressRemovalAnimationListener(banner, container, view));

		banner.expandedLayout.startAnimation(set);

		// The container is made visible only after the panel has been added and its animation
		// started.
		container.setVisibility(View.VISIBLE);		
	}

	/**
	 * Replaces the progress bar with a tab that opens the results, or, when the expanded view
	 * is already built, shows the result on its read-only slider.
	 */
	static void showOpinionsTab(FeedbackBanner banner, RatingInfo rating)
	{
		// As in showExpanded, a missing view or container makes this method do nothing.
		CaltetorView view = banner.viewRef.get();
		if (view == null)
		{
			return;
		}
		HiddenContainer container = view.containerRef.get();
		if (container == null)
		{
			return;
		}

		// The tab is added only once, before the expanded view exists, while the loading bar is
		// still present and the view is visible. Otherwise an expanded view that is built shows
		// the result.
		if (banner.expandedLayout == null && banner.loadingBar != null && view != null
				&& view.getVisibility() == View.VISIBLE)
		{
			// Setting loadingBar to null is what stops this first branch from running a second
			// time, since its condition requires loadingBar to be non-null.
			view.removeView(banner.loadingBar);
			banner.loadingBar = null;

			// Get the screen density in dpi and set the image names appropriate for that dpi.
			float dpi = container.getContext().getResources().getDisplayMetrics().density;
			String size = "";
			if (dpi == 0.75f)
			{
				size = "_ldpi";
			}
			else if (dpi == 1.5f)
			{
				size = "_hdpi";
			}

			// The tab image follows the same "_ttb" and density-suffix selection as the images in
			// showExpanded.
			ImageView tab = new ImageView(container.getContext());
			if (view.getPosition() == 2)
			{
				tab.setImageDrawable(banner.loadDrawable("what_other_people_think_tab_ttb" + size + ".png",
						container.getContext(), tab));
			}
			else
			{
				tab.setImageDrawable(banner.loadDrawable("what_other_people_think_tab" + size + ".png",
						container.getContext(), tab));
			}

			int[] viewLocation = new int[2];
			int[] containerLocation = new int[2];
			view.getLocationOnScreen(viewLocation);
			container.getLocationOnScreen(containerLocation);

			// The banner view's touch listener is removed and a click listener is set on it, so a
			// tap on the tab or anywhere on the banner reaches a listener that holds this rating,
			// the tab and dpi.
			tab.setOnClickListener(new FeedbackSpinnerClickListener(banner, view, tab, dpi, rating));
			view.setOnTouchListener(null);
			view.setOnClickListener(new ProgressClickListener(banner, view, tab, dpi, rating));

			if (view.getPosition() == 2)
			{
				FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
						android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
						android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
				// With getPosition() == 2 the tab goes directly below the banner. Otherwise it goes 21 dp
				// above the banner's top.
				params.topMargin = viewLocation[1] + view.getHeight() - containerLocation[1];
				// This centres a 195 dp wide area on the banner using integer division. At density
				// 1.0 with a 320 px view, the tab starts (320 - 195) / 2 = 62 px right of the
				// view's left edge.
				params.leftMargin = viewLocation[0] - containerLocation[0] + (view.getWidth() - (int)(195f * dpi + 0.5f)) / 2;
				params.gravity = Gravity.TOP | Gravity.LEFT;
				tab.setLayoutParams(params);
				container.addView(tab);

				AnimationSet set = new AnimationSet(true);
				// The tab grows downward from its top edge, just as the expanded panel does in
				// this position.
				Animation scale = new ScaleAnimation(1.0f, 1.0f, 0.29f, 1.0f, Animation.RELATIVE_TO_SELF,
						0.5f, Animation.RELATIVE_TO_SELF, 0.0f);
				scale.setDuration(500);
				set.addAnimation(scale);
				Animation fade = new AlphaAnimation(0.0f, 1.0f);
				fade.setDuration(500);
				set.addAnimation(fade);
				tab.startAnimation(set);
			}
			else
			{
				FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
						android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
						android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
				// At density 1.5 the tab is raised (int)(31.5 + 0.5) = 32 px above the banner's
				// top, and it grows upward from its bottom edge.
				params.topMargin = viewLocation[1] - containerLocation[1] - (int)(21f * dpi + 0.5f);
				params.leftMargin = viewLocation[0] - containerLocation[0] + (view.getWidth() - (int)(195f * dpi + 0.5f)) / 2;
				params.gravity = Gravity.TOP | Gravity.LEFT;
				tab.setLayoutParams(params);
				container.addView(tab);

				AnimationSet set = new AnimationSet(true);
				Animation scale = new ScaleAnimation(1.0f, 1.0f, 0.29f, 1.0f, Animation.RELATIVE_TO_SELF,
						0.5f, Animation.RELATIVE_TO_SELF, 1.0f);
				scale.setDuration(500);
				set.addAnimation(scale);
				Animation fade = new AlphaAnimation(0.0f, 1.0f);
				fade.setDuration(500);
				set.addAnimation(fade);
				tab.startAnimation(set);
			}

			// The container is shown only after the tab has been added and its animation started;
			// after that, the view's state is set to 2.
			container.setVisibility(View.VISIBLE);
			view.setState(2);
		}
		else if (banner.expandedLayout != null)
		{
			// In this branch the read-only slider takes banner.result's score rather than the
			// rating argument, and the user's slider is enabled so that onTouch's isEnabled check
			// passes on release.
			banner.expandedLayout.removeView(banner.loadingBar);
			banner.loadingBar = null;
			((SeekBar) container.findViewById(3949442)).setProgress((int) banner.result.getScore());
			banner.slider.setEnabled(true);
		}
	}

	static void clearExpandedLayout(FeedbackBanner banner)
	{
		// Once this is null, dismiss skips its collapse animation and showOpinionsTab can take its
		// first branch again if a loadingBar is set.
		banner.expandedLayout = null;
	}

	/**
	 * Posts the content for the given rating to the view's handler, unless the banner is
	 * finished.
	 */
	@Override
	public void bindData(RatingInfo rating)		
	{
		// SetContentRunnable runs later on the view's handler, so bindData returns before any
		// content changes; nothing is posted if the view has been released.
		CaltetorView view = viewRef.get();
		if (view != null)
		{
			// finished is set by dismiss(). Ratings that arrive after that are dropped.
			if (finished)
			{
				return;
			}
			// If view.handler is null, the rating is dropped without being posted.
			if (view.handler != null)
			{
				view.handler.post(new SetContentRunnable(this, rating));
			}
		}
	}

	@Override
	public int getKind()
	{
		return 1;
	}
	
	@Override
	public boolean buildViews()
	{
		// Builds the collapsed banner and starts its slider animation. It returns false only when
		// the view or container is gone.
		CaltetorView view = viewRef.get();
		if (view == null)
		{
			return false;
		}
		
		HiddenContainer container = view.containerRef.get();
		if (container == null)
		{
			return false;
		}
		
		// Get the screen density in dpi and set the image names appropriate for that dpi.
		float dpi = view.getContext().getResources().getDisplayMetrics().density;
		String size = "";
		if(dpi == 0.75f)
		{
			size = "_ldpi";
		}
		else if (dpi == 1.5f)
		{
			size = "_hdpi";
		}
		
		// Earlier children of the container are removed, while the collapsed controls below are
		// added to the banner view itself, not the container.
		container.removeAllViews();
		
		ImageView iView = new ImageView(view.getContext());
		iView.setImageDrawable(this.loadDrawable("left_side_logo" + size + ".png", 
				view.getContext(), iView));
		iView.setScaleType(ImageView.ScaleType.FIT_XY);
        // The collapsed controls use ids 3949434 to 3949440. onTouch checks the slider's id
        // 3949436 to tell this row apart from the expanded one.
        iView.setId(3949434);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
        		android.view.ViewGroup.LayoutParams.FILL_PARENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        params.setMargins(0, 0, 3, 0);
        iView.setLayoutParams(params);
        
        view.addView(iView);
        // Tapping the logo goes to FeedbackTipClickListener, which is given the density so it can
        // size what it shows.
        iView.setOnClickListener(new FeedbackTipClickListener(this, view, dpi));
        
        // No image is set on this arrow here, but its id 3949437 still anchors the title, the
        // right text and the slider through LEFT_OF rules.
        ImageView arrowView = new ImageView(view.getContext());
        arrowView.setId(3949437);
        RelativeLayout.LayoutParams arrowParams = new RelativeLayout.LayoutParams(android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
        		android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
        arrowParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        arrowParams.setMargins(3, 0, 0, 0);
        arrowView.setLayoutParams(arrowParams);
        
        view.addView(arrowView);
        
		// titleView, leftTextView and rightTextView are kept in fields, unlike the views built in
		// showExpanded.
		titleView = new TextView(view.getContext());
		titleView.setId(3949435);
		titleView.setText(adTitle);
        titleView.setTextSize(10f);
        titleView.setTextColor(0xffd7d7d7);
        params = new RelativeLayout.LayoutParams(android.view.ViewGroup.LayoutParams.WRAP_CONTENT, 
        		android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.RIGHT_OF, 3949434);
        params.addRule(RelativeLayout.LEFT_OF, 3949437);
        params.setMargins(0, 3, 0, 0);
        titleView.setLayoutParams(params);
        titleView.setGravity(Gravity.CENTER_HORIZONTAL);
        
        view.addView(titleView);
        
        // The right text sits below the title and ends at the arrow. The left text below starts
        // after the logo on the same row.
        rightTextView = new TextView(view.getContext());
        rightTextView.setId(3949440);
        params = new RelativeLayout.LayoutParams(android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
        		android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.LEFT_OF, 3949437);
        params.addRule(RelativeLayout.BELOW, 3949435);
        params.setMargins(0, 0, 0, 0);
        rightTextView.setLayoutParams(params);
        rightTextView.setGravity(Gravity.RIGHT);
        rightTextView.setText(this.rightText);
        rightTextView.setTextSize(10f);
        rightTextView.setTextColor(0xffffffff);
        
        view.addView(rightTextView);
        
        leftTextView = new TextView(view.getContext());
        leftTextView.setId(3949439);
        params = new RelativeLayout.LayoutParams(android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
        		android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.RIGHT_OF, 3949434);
        params.addRule(RelativeLayout.BELOW, 3949435);
        params.setMargins(0, 0, 0, 0);
        leftTextView.setLayoutParams(params);
        leftTextView.setTextColor(0xffffffff);
        leftTextView.setGravity(Gravity.LEFT);
        leftTextView.setText(this.leftText);
        leftTextView.setTextSize(10f);
        
        view.addView(leftTextView);
        
        // The slider fills the space between the logo and the arrow and is 50 dp tall, which is 50
        // px at density 1.0.
        SeekBar bar = new SeekBar(view.getContext());
        bar.setId(3949436);
        params = new RelativeLayout.LayoutParams(android.view.ViewGroup.LayoutParams.FILL_PARENT,
        		(int)(50f * dpi + 0.5f));
        params.addRule(RelativeLayout.RIGHT_OF, iView.getId());
        params.addRule(RelativeLayout.LEFT_OF, 3949437);
        
        // The top margin applies only when the view is taller than the slider, and centres it. At
        // density 1.0 and height 80, the margin is (80 - 50) / 2 = 15 px.
        if (view.getHeight() > (int)(50f * dpi + 0.5f))
        {
        	params.setMargins(0, (view.getHeight() - (int)(50f * dpi + 0.5f)) / 2, 0, 0);
        }
        bar.setLayoutParams(params);
        bar.setPadding((int)(10f * dpi + .5f), 0, (int)(10f * dpi + .5f), 0);
        bar.setThumb(this.loadDrawable("slider_ball" + size + ".png", view.getContext(), bar));
        bar.setProgressDrawable(null);
        bar.setBackgroundDrawable(this.loadDrawable("slider_track" + size + ".png", view.getContext(), null));

        view.addView(bar);
        
        // Slider animation: moves the thumb 0 -> 75 -> 25 -> 50.
        bar.setMax(100);
        // 50 is the value the settle step ends on, so the thumb rests in the middle once the
        // sequence is done.
        bar.setProgress(50);
        
        // new Handler() binds to the calling thread's Looper and throws if that thread has none,
        // so buildViews must run on a thread with a Looper, such as the UI thread.
        Handler handler = new Handler();
        
        // Each of the three steps lasts 300 ms, so the full 0 to 75 to 25 to 50 sequence takes 900
        // ms.
        SeekBarAnimation rise = new SeekBarAnimation(bar, 0, 75, handler);
        rise.setDuration(300);
        rise.setInterpolator(new AccelerateDecelerateInterpolator());
        
        SeekBarAnimation fall = new SeekBarAnimation(bar, 75, 25, handler);
        fall.setDuration(300);
        fall.setInterpolator(new AccelerateDecelerateInterpolator());
        
        // The animations chain as rise to fall to settle, and settle's listener takes over when the sequence
        // ends.
        rise.setAnimationListener(new SliderRestartAnimationListener(this, fall, bar));
        
        SeekBarAnimation settle = new SeekBarAnimation(bar, 25, 50, handler);
        settle.setDuration(300);
        settle.setInterpolator(new AccelerateDecelerateInterpolator());

        fall.setAnimationListener(new SliderRestartAnimationListener(this, settle, bar));
        // The final listener gets this banner in four argument positions, plus the bar and the
        // view.
        settle.setAnimationListener(new SeekBarAnimationListener(this, this, bar, this, view, this));
        
        bar.startAnimation(rise);
        
        // getAnswer and onTouch read slider, so buildViews has to run before either of them.
        slider = bar;

		// Returning true tells the caller that the collapsed controls were added and the animation
		// started.
		return true;
	}
	
	/**
	 * After showExpanded, slider points at the expanded bar, so the answer comes from it, starting
	 * from the progress copied from the collapsed bar.
	 */
	@Override
	public int getAnswer()
	{
		// The answer is the slider progress (0 to 100).
		return slider.getProgress();
	}

	@Override
	/**
	 * Marks the banner finished and collapses the expanded view, if it is shown.
	 */
	public void dismiss()
	{
		// If the view or container is missing, the method returns before finished is set, so
		// bindData's finished check does not apply yet.
		CaltetorView view = viewRef.get();
		if (view == null)
		{
			return;
		}
		HiddenContainer container = view.containerRef.get();
		if (container == null)
		{
			return;
		}
		
		finished = true;
		
		if (expandedLayout != null && container != null && container.getVisibility() == View.VISIBLE)
		{
			// The banner view is made visible before the panel over it collapses.
			view.setVisibility(View.VISIBLE);
			
			// An animation to shrink this view into nothing
			AnimationSet set = new AnimationSet(true);
			// The panel fades from opaque to clear over 500 ms, while the scale below shrinks its
			// height from full to 29% around the same pivot that showExpanded used, which reverses
			// the opening animation.
			Animation animation = new AlphaAnimation(1.0f, 0.0f);
			animation.setDuration(500);
			set.addAnimation(animation);

			if (view.getPosition() == 2)
			{
				animation = new ScaleAnimation(1.0f, 1.0f, 1.0f, 0.29f, Animation.RELATIVE_TO_SELF, 
						0.5f, Animation.RELATIVE_TO_SELF, 0.0f);
			}
			else
			{
				animation = new ScaleAnimation(1.0f, 1.0f, 1.0f, 0.29f, Animation.RELATIVE_TO_SELF, 
						0.5f, Animation.RELATIVE_TO_SELF, 1.0f);
			}

			animation.setDuration(500);
			// HideViewAnimationListener is attached to the scale, not the set, and receives this
			// banner and the container when the 500 ms ends.
			animation.setAnimationListener(new HideViewAnimationListener(this, container));
			set.addAnimation(animation);

			expandedLayout.startAnimation(set);
		}
	}

	/**
	 * Returning false lets the SeekBar handle every event itself, so dragging still works.
	 * touching is set on each event and cleared only when an enabled slider is released.
	 */
	@Override
	public boolean onTouch(View v, MotionEvent event)
	{
		touching = true;
		
		if ((event.getAction()) == MotionEvent.ACTION_UP && slider.isEnabled())
		{      
			Context context = v.getContext();
			
			Runnable r;
			// 3949436 is the collapsed slider from buildViews. Any other id means the expanded slider
			// from showExpanded.
			if (slider.getId() == 3949436)
			{
				r =  new AdLoadRunnable(this, context, this);
			}
			else
			{
				r =  new AdLoadLayoutRunnable(this, context, this);
			}
			
			touching = false;
			// The runnable runs 500 ms after release, on the thread of the touched view's handler.
			// Both runnable types get this banner twice and the view's context.
			v.postDelayed(r, 500);
		}
		
		return false;
	}
}
