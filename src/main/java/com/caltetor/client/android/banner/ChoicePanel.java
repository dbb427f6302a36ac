/*
 * Runs a two-option question through its stages. buildViews puts a logo, a caption and two option
 * buttons into the banner view. showResults removes a progress bar and then either adds a results
 * tab next to the banner or, if the expanded panel exists, recolours that panel's tooltips.
 * showExpanded builds a taller results panel inside the banner's hidden container and animates it
 * open, and dismiss animates it shut. The static methods take the panel explicitly and share its
 * view fields. The container field is non-null only from showExpanded until clearContainer.
 * progressStep below 50 marks the left option as chosen, and 50 or above marks the right.
 */
package com.caltetor.client.android.banner;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.caltetor.client.android.view.HiddenContainer;
import com.caltetor.client.android.view.CaltetorView;
import com.caltetor.client.android.view.TooltipLayout;

/**
 * A concrete implementation of the {@link AdContent} class that displays a two-option question and its rating results
 */
public final class ChoicePanel extends AdContent {
	/**
	 * These labels for the two options are drawn both in the banner row and in the expanded panel.
	 */
	String leftText;
	String rightText;
	/**
	 * getAnswer returns this value, and every branch compares it with 50, so the default of 0
	 * treats the left option as the selected one.
	 */
	int progressStep = 0;
	/**
	 * These result tooltips are created by showExpanded and are null before it runs; showResults
	 * updates them only when both are set.
	 */
	TooltipLayout leftProgress, rightProgress;
	/**
	 * This is the root of the expanded panel inside the hidden container; null means not expanded,
	 * and clearContainer sets it back to null.
	 */
	RelativeLayout container;
	TextView leftOption;
	TextView rightOption;
	/**
	 * This is assigned outside this class; showResults removes it from the banner or from the
	 * panel and then clears the field.
	 */
	ProgressBar progressBar;
	
	public ChoicePanel(CaltetorView vw, String unit, String title, String leftText, String rightText) {
		super(vw, unit, title);
		
		this.leftText = leftText;
		this.rightText = rightText;
	}

	/**
	 * Builds the expanded results panel inside the hidden container and animates it open
	 */
	static void showExpanded(ChoicePanel panel, RatingInfo info) {
		// The method returns silently, building nothing, if the banner or its hidden container can
		// no longer be reached through their references.
		CaltetorView qView = panel.viewRef.get();
		
		if (qView == null) {
			return;
		}

		HiddenContainer container = qView.containerRef.get();
		
		if (container == null) {
			return;
		}
		
		// adjust images based on DPI
		float dpiAdjust = container.getContext().getResources().getDisplayMetrics().density;
		// The suffix picks the image set by exact comparison: density 0.75 gives "_ldpi", 1.5
		// gives "_hdpi", and any other density, 1.0 or 2.0 included, uses the plain file names.
		String sdpi = "";
		
		if (dpiAdjust == 0.75f) {
			sdpi = "_ldpi";
		} else if (dpiAdjust == 1.5f) {
			sdpi = "_hdpi";
		}
		
		// The hidden container is emptied first so that a tab or panel added earlier does not stay
		// beneath the new panel.
		container.removeAllViews();

		panel.container = new RelativeLayout(container.getContext());
		// The width matches the banner, and the height is 135 dp rounded to pixels; for example,
		// density 1.5 gives (int)(202.5 + 0.5) = 203 px.
		FrameLayout.LayoutParams lPmax = new FrameLayout.LayoutParams(qView.getWidth(), (int) ((135 * dpiAdjust) + 0.5f));
		panel.container.setLayoutParams(lPmax);
		
		// The gradient runs from opaque black at the bottom to grey at the top.
		GradientDrawable gradient = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, new int[] { 0xFF000000, 0xFF676766 });
		panel.container.setBackgroundDrawable(gradient);
		
		ImageView qimg = new ImageView(panel.container.getContext());
		qimg.setScaleType(ImageView.ScaleType.FIT_XY);
		// The RelativeLayout rules below refer to these numeric ids: logo 3949449, arrow 3949437,
		// caption 3949435, left tooltip 3949455, options row 3949457. An id changed here must also
		// change in every rule that names it.
		qimg.setId(3949449);
		RelativeLayout.LayoutParams qpr = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.FILL_PARENT);
		qpr.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		qpr.setMargins(0, 0, 3, 0);
		qimg.setLayoutParams(qpr);
		qimg.setImageDrawable(panel.loadDrawable("left_side_logo_expanded" + sdpi + ".png", panel.container.getContext(), qimg));
		
		panel.container.addView(qimg);
		
		ImageView arrow = new ImageView(panel.container.getContext());
		arrow.setId(3949437);
		RelativeLayout.LayoutParams arw = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		arw.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		arrow.setPadding((int)((5.0f * dpiAdjust) + 0.5f), (int)((5.0f * dpiAdjust) + 0.5f), (int)((5.0f * dpiAdjust) + 0.5f), (int)((8.0f * dpiAdjust) + 0.5f));
		arrow.setLayoutParams(arw);
		// orientation 2 opens the panel downwards from the banner
		if (qView.getPosition() == 2) {
			arrow.setImageDrawable(panel.loadDrawable("expanded_arrow_down_ttb" + sdpi + ".png", panel.container.getContext(), arrow));
		} else {
			arrow.setImageDrawable(panel.loadDrawable("expanded_arrow_down" + sdpi + ".png", panel.container.getContext(), arrow));
		}
		panel.container.addView(arrow);
		arrow.setOnClickListener(new RetryClickListener(panel, qView));
		
		TextView cap = new TextView(panel.container.getContext());
		cap.setId(3949435);
		cap.setText(panel.adTitle);
		cap.setTextSize(12);
		cap.setTextColor(0xFFFFFFFF);
		cap.setTypeface(cap.getTypeface(), Typeface.BOLD);
		RelativeLayout.LayoutParams tpar = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		// The caption fills the space between the logo and the arrow and is aligned with the
		// arrow's top.
		tpar.addRule(RelativeLayout.RIGHT_OF, 3949449);
		tpar.addRule(RelativeLayout.LEFT_OF, 3949437);
		tpar.addRule(RelativeLayout.ALIGN_TOP, 3949437);
		tpar.setMargins((int)((2.0f * dpiAdjust) + 0.5f), (int)((2.0f * dpiAdjust) + 0.5f), 0, 0);
		cap.setLayoutParams(tpar);
		cap.setGravity(Gravity.LEFT);
		panel.container.addView(cap);
		
		panel.leftProgress = new TooltipLayout(panel.container.getContext());
		panel.leftProgress.setId(3949455);
		
		// Below 50 the left side is the chosen one, so its tooltip is green with the SLOT_5 text;
		// otherwise it is grey with the SLOT_4 text.
		if (panel.progressStep < 50) {
			panel.leftProgress.setBubbleColor(0xFF75A026);
	
			// The returned instance is discarded; the call is made only so the singleton exists
			// before the static slot lookup.
			LocalizedStrings.getInstance();
			String msg = LocalizedStrings.getString(LocalizedStrings.SLOT_5);
			
			if (msg != null) {
				// The left share is 100 minus the score, truncated to int. A score of 62.7 shows
				// 37 here and 62 on the right tooltip. When the slot text is null, no message is
				// set.
				panel.leftProgress.setMessage(msg.replace("{0}", "" + (int)(100.0 - info.getScore())));
			}
		} else {
			panel.leftProgress.setBubbleColor(0xFF878787);
			
			LocalizedStrings.getInstance();
			String msg = LocalizedStrings.getString(LocalizedStrings.SLOT_4);
			
			if (msg != null) {
				panel.leftProgress.setMessage(msg.replace("{0}", "" + (int)(100.0 - info.getScore())));
			}
		}
		
		panel.leftProgress.resetTextColor();
		// buildLayout is called after the colour, message and arrow settings; showResults changes
		// colour and message later and calls it again.
		panel.leftProgress.setArrowPosition(2);
		panel.leftProgress.setArrowSide(1);
		panel.leftProgress.buildLayout();
		RelativeLayout.LayoutParams lpr = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		lpr.addRule(RelativeLayout.RIGHT_OF, 3949449);
		// The panel stacks from top to bottom as caption, left tooltip, options row, then right
		// tooltip, each placed BELOW the id before it.
		lpr.addRule(RelativeLayout.BELOW, 3949435);
		lpr.setMargins((int)((10.0f * dpiAdjust) + 0.5f), (int)((8.0f * dpiAdjust) + 0.5f), 0, 0);
		panel.leftProgress.setLayoutParams(lpr);
		panel.container.addView(panel.leftProgress);
		
		LinearLayout options = new LinearLayout(panel.container.getContext());
		options.setId(3949457);
		RelativeLayout.LayoutParams opar = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		opar.addRule(RelativeLayout.RIGHT_OF, 3949449);
		opar.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		opar.addRule(RelativeLayout.BELOW, 3949455);
		opar.setMargins(0, 0, 0, 0);
		options.setGravity(Gravity.CENTER_HORIZONTAL);
		options.setLayoutParams(opar);
		
		panel.leftOption = new TextView(panel.container.getContext());
		panel.rightOption = new TextView(panel.container.getContext());
		
		Drawable left_normal = panel.loadDrawable("two_options_left_bg_normal" + sdpi + ".png", panel.container.getContext(), panel.leftOption);
		Drawable right_normal = panel.loadDrawable("two_options_right_bg_normal" + sdpi + ".png", panel.container.getContext(), panel.rightOption);
		
		Drawable left_click = panel.loadDrawable("two_options_left_bg_pressed" + sdpi + ".png", panel.container.getContext(), null);
		Drawable right_click = panel.loadDrawable("two_options_right_bg_pressed" + sdpi + ".png", panel.container.getContext(), null);
		
		// The chosen option shows its pressed image and gets no listener. Only the other option is
		// clickable, through a listener that holds the images needed to swap the selection.
		if (panel.progressStep < 50) {
			panel.leftOption.setBackgroundDrawable(left_click);
		} else {
			panel.leftOption.setBackgroundDrawable(left_normal);
			panel.leftOption.setOnClickListener(new ToggleFirstClickListener(panel, left_click, right_normal, qView, panel));
		}
		
		panel.leftOption.setText(panel.leftText);
		panel.leftOption.setTextColor(0xFFFFFFFF);
		panel.leftOption.setTextSize(12);
		panel.leftOption.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
		panel.leftOption.setPadding((int)((25.0f * dpiAdjust) + 0.5f), (int)((3.0f * dpiAdjust) + 0.5f), 0, (int)((3.0f * dpiAdjust) + 0.5f));
		options.addView(panel.leftOption);
		
		if (panel.progressStep >= 50) {
			panel.rightOption.setBackgroundDrawable(right_click);
		} else {
			panel.rightOption.setBackgroundDrawable(right_normal);
		}
		
		panel.rightOption.setText(panel.rightText);
		panel.rightOption.setTextColor(0xFFFFFFFF);
		panel.rightOption.setTextSize(12);
		
		panel.rightOption.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
		panel.rightOption.setPadding(0, (int)((3.0f * dpiAdjust) + 0.5f), (int)((25.0f * dpiAdjust) + 0.5f), (int)((3.0f * dpiAdjust) + 0.5f));
		options.addView(panel.rightOption);
		
		panel.container.addView(options);
		
		panel.rightProgress = new TooltipLayout(panel.container.getContext());
		panel.rightProgress.setId(3949456);
		// This mirrors the left side: the right tooltip is green with SLOT_5 when progressStep is
		// 50 or more. Only when the right option is not chosen does it get a
		// ToggleSecondClickListener.
		if (panel.progressStep >= 50) {
			panel.rightProgress.setBubbleColor(0xFF75A026);
			
			LocalizedStrings.getInstance();
			String msg = LocalizedStrings.getString(LocalizedStrings.SLOT_5);
			
			if (msg != null) {
				// The right share is the score itself, truncated to int.
				panel.rightProgress.setMessage(msg.replace("{0}", "" + (int)info.getScore()));
			}
		} else {
			panel.rightProgress.setBubbleColor(0xFF878787);
			
			LocalizedStrings.getInstance();
			String msg = LocalizedStrings.getString(LocalizedStrings.SLOT_4);
			
			if (msg != null) {
				panel.rightProgress.setMessage(msg.replace("{0}", "" + (int)info.getScore()));
			}
			
			panel.rightOption.setOnClickListener(new ToggleSecondClickListener(panel, left_normal, right_click, qView, panel));
		}
		
		panel.rightProgress.resetTextColor();
		panel.rightProgress.setArrowPosition(1);
		panel.rightProgress.setArrowSide(2);
		panel.rightProgress.buildLayout();

		RelativeLayout.LayoutParams rpr = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		rpr.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		rpr.addRule(RelativeLayout.BELOW, 3949457);
		rpr.setMargins(0, 0, (int)((20.0f * dpiAdjust) + 0.5f), 0);
		panel.rightProgress.setLayoutParams(rpr);
		
		panel.container.addView(panel.rightProgress);
		
		// These hold the screen positions of the banner and the hidden container; their difference
		// turns the banner's place into margins inside the container.
		int[] qLoc = new int[2];
		int[] bLoc = new int[2];
		
		qView.getLocationOnScreen(qLoc);
		container.getLocationOnScreen(bLoc);

		// The params set at creation are reused, so the banner width and 135 dp height are kept
		// while only the margins and gravity change.
		FrameLayout.LayoutParams layout = (FrameLayout.LayoutParams)panel.container.getLayoutParams();
		
		ScaleAnimation expand = null;
		if (qView.getPosition() == 2) {
			// For position 2 the panel grows from 29% to full height with its top edge fixed, so
			// it opens downward from the banner's top.
			expand = new ScaleAnimation(1, 1, 0.29f, 1, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0);
			layout.topMargin = qLoc[1] - bLoc[1];
			layout.leftMargin = qLoc[0] - bLoc[0];
		} else {
			// Otherwise the bottom edge is the pivot, so the panel grows upward.
			expand = new ScaleAnimation(1, 1, 0.29f, 1, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 1);
			// The top sits (int)(85 dp - 0.5) above the banner's top; at density 1 that is 84 px.
			layout.topMargin = qLoc[1] - bLoc[1] - ((int)((85.0f * dpiAdjust) - 0.5f));
			layout.leftMargin = qLoc[0] - bLoc[0];
		}
		layout.gravity = Gravity.TOP;
		panel.container.setLayoutParams(layout);
		
		container.addView(panel.container);
		
		// The set shares one interpolator, so the scale and the fade run together over the same
		// 500 ms.
		AnimationSet animSet = new AnimationSet(true);
		
		expand.setDuration(500);
		
		animSet.addAnimation(expand);
		
		AlphaAnimation alphaVisibilityAnimation = new AlphaAnimation(0, 1);
		alphaVisibilityAnimation.setDuration(500);
		
		animSet.addAnimation(alphaVisibilityAnimation);
		
		// OverlayHideListener is attached to the fade animation, not to the set, so it gets that
		// animation's callbacks.
		alphaVisibilityAnimation.setAnimationListener(new OverlayHideListener(panel, container, qView));
		panel.container.startAnimation(animSet);
		container.setVisibility(View.VISIBLE);
	}

	/**
	 * Replaces the progress indicator with the results: a tab next to the banner when the panel
	 * is not expanded, otherwise updated tooltips on the expanded panel
	 */
	static void showResults(ChoicePanel panel, RatingInfo info) {
		CaltetorView qView = panel.viewRef.get();
		
		if (qView == null) {
			return;
		}
		
		HiddenContainer container = qView.containerRef.get();
		
		if (container == null) {
			return;
		}
		
		// This branch runs with no expanded panel, a progress bar still present and the banner
		// shown. If there is no panel and either the progress bar is already null or the banner is
		// hidden, the method changes nothing.
		if (panel.container == null && panel.progressBar != null && qView != null && qView.getVisibility() == View.VISIBLE) {
			qView.removeView(panel.progressBar);
			panel.progressBar = null;
			
			// adjust images based on DPI
			float dpiAdjust = container.getContext().getResources().getDisplayMetrics().density;
			String sdpi = "";
			
			if (dpiAdjust == 0.75f) {
				sdpi = "_ldpi";
			} else if (dpiAdjust == 1.5f) {
				sdpi = "_hdpi";
			}
			
			// Position 2 uses the "_ttb" variant of the tab image.
			ImageView tab = new ImageView(container.getContext());
			if (qView.getPosition() == 2) {
				tab.setImageDrawable(panel.loadDrawable("what_other_people_think_tab_ttb" + sdpi + ".png", container.getContext(), tab));
			} else {
				tab.setImageDrawable(panel.loadDrawable("what_other_people_think_tab" + sdpi + ".png", container.getContext(), tab));
			}
			
			int[] qLoc = new int[2];
			int[] bLoc = new int[2];
			
			qView.getLocationOnScreen(qLoc);
			container.getLocationOnScreen(bLoc);
			
			// Clicks on both the tab and the banner now go to listeners that carry the score and
			// density, and the banner's touch listener is removed.
			tab.setOnClickListener(new SpinnerClickListener(panel, qView, tab, dpiAdjust, info));
			qView.setOnTouchListener(null);
			qView.setOnClickListener(new ChoiceViewClickListener(panel, qView, tab, dpiAdjust, info));
			
			if (qView.getPosition() == 2) {
				// the tab hangs below the banner
				FrameLayout.LayoutParams tabPar = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
				// The tab's top is the banner's bottom edge, converted into container coordinates.
				tabPar.topMargin = qLoc[1] + qView.getHeight() - bLoc[1];
				// This centres a 195 dp tab on the banner; for a 320 px banner at density 1 the
				// offset is (320 - 195) / 2 = 62 px from its left.
				tabPar.leftMargin = qLoc[0] - bLoc[0] + (qView.getWidth() - (int)((195.0f * dpiAdjust) + 0.5f)) / 2;
				tabPar.gravity = Gravity.TOP | Gravity.LEFT;
				tab.setLayoutParams(tabPar);
				container.addView(tab);
				
				AnimationSet animSet = new AnimationSet(true);
				// This uses the same opening animation as showExpanded, pivoting on the top edge.
				ScaleAnimation expand = new ScaleAnimation(1, 1, 0.29f, 1, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0);
				expand.setDuration(500);
				animSet.addAnimation(expand);
				AlphaAnimation alphaVisibilityAnimation = new AlphaAnimation(0, 1);
				alphaVisibilityAnimation.setDuration(500);
				animSet.addAnimation(alphaVisibilityAnimation);
				tab.startAnimation(animSet);
			} else {
				// the tab sits above the banner
				FrameLayout.LayoutParams tabPar = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
				// The tab's top is 21 dp, rounded, above the banner's top; the scale below pivots
				// on the bottom edge.
				tabPar.topMargin = qLoc[1] - bLoc[1] - (int)((21.0f * dpiAdjust) + 0.5f);
				tabPar.leftMargin = qLoc[0] - bLoc[0] + (qView.getWidth() - (int)((195.0f * dpiAdjust) + 0.5f)) / 2;
				tabPar.gravity = Gravity.TOP | Gravity.LEFT;
				tab.setLayoutParams(tabPar);
				container.addView(tab);
				
				AnimationSet animSet = new AnimationSet(true);
				ScaleAnimation expand = new ScaleAnimation(1, 1, 0.29f, 1, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 1);
				expand.setDuration(500);
				animSet.addAnimation(expand);
				AlphaAnimation alphaVisibilityAnimation = new AlphaAnimation(0, 1);
				alphaVisibilityAnimation.setDuration(500);
				animSet.addAnimation(alphaVisibilityAnimation);
				tab.startAnimation(animSet);
			}
			
			container.setVisibility(View.VISIBLE);
			// State 2 is set only in this branch, after the tab has been added and the container
			// made visible.
			qView.setState(2);
		} else if (panel.container != null) {
			panel.container.removeView(panel.progressBar);
			panel.progressBar = null;
			
			// adjust images based on DPI
			float dpiAdjust = qView.getContext().getResources().getDisplayMetrics().density;
			String sdpi = "";
			
			if (dpiAdjust == 0.75f) {
				sdpi = "_ldpi";
			} else if (dpiAdjust == 1.5f) {
				sdpi = "_hdpi";
			}
			
			Drawable left_normal = panel.loadDrawable("two_options_left_bg_normal" + sdpi + ".png", panel.container.getContext(), null);
			Drawable right_normal = panel.loadDrawable("two_options_right_bg_normal" + sdpi + ".png", panel.container.getContext(), null);
			
			Drawable left_click = panel.loadDrawable("two_options_left_bg_pressed" + sdpi + ".png", panel.container.getContext(), null);
			Drawable right_click = panel.loadDrawable("two_options_right_bg_pressed" + sdpi + ".png", panel.container.getContext(), null);
			
			// The tooltips are updated only if showExpanded created both; otherwise only the
			// progress bar is removed.
			if (panel.leftProgress != null && panel.rightProgress != null) {
				if (panel.progressStep < 50) {
					panel.leftProgress.setBubbleColor(0xFF75A026);
					
					LocalizedStrings.getInstance();
					String msg = LocalizedStrings.getString(LocalizedStrings.SLOT_5);
					
					if (msg != null) {
						panel.leftProgress.setMessage(msg.replace("{0}", "" + (int)(100.0 - info.getScore())));
					}
					
					panel.rightProgress.setBubbleColor(0xFF878787);
					
					LocalizedStrings.getInstance();
					String rightMsg = LocalizedStrings.getString(LocalizedStrings.SLOT_4);
					
					if (rightMsg != null) {
						panel.rightProgress.setMessage(rightMsg.replace("{0}", "" + (int)info.getScore()));
					}
					
					// Only the unchosen option gets a new listener here; the chosen one is left as
					// it is.
					panel.rightOption.setOnClickListener(new ClosedSwapClickListener(panel, left_normal, right_click, qView, panel));
				} else {
					panel.leftProgress.setBubbleColor(0xFF878787);
					
					LocalizedStrings.getInstance();
					String msg = LocalizedStrings.getString(LocalizedStrings.SLOT_4);
					
					if (msg != null) {
						panel.leftProgress.setMessage(msg.replace("{0}", "" + (int)(100.0 - info.getScore())));
					}
					
					panel.rightProgress.setBubbleColor(0xFF75A026);
					
					LocalizedStrings.getInstance();
					String rightMsg = LocalizedStrings.getString(LocalizedStrings.SLOT_5);
					
					if (rightMsg != null) {
						panel.rightProgress.setMessage(rightMsg.replace("{0}", "" + (int)info.getScore()));
					}
					
					panel.leftOption.setOnClickListener(new DrawableSwapClickListener(panel, left_click, right_normal, qView, panel));
				}
				
				// Both tooltips are rebuilt after their colour and message have changed.
				panel.leftProgress.buildLayout();
				panel.rightProgress.buildLayout();
			}
		}
	}

	/**
	 * Resetting the field makes dismiss return early and keeps showResults out of its
	 * expanded-panel branch; views already added are left in place.
	 */
	static void clearContainer(ChoicePanel panel) {
		panel.container = null;
	}

	/* (non-Javadoc)
	 * @see com.caltetor.client.android.banner.AdContent#bindData(com.caltetor.client.android.banner.RatingInfo)
	 */
	@Override
	public final void bindData(RatingInfo ratingInfo) {
		// The call is ignored once the banner is gone or the inherited finished flag is set.
		CaltetorView vw = viewRef.get();
		
		if (vw == null || finished) {
			return;
		}
		
		// The reload is posted to the banner's handler and runs later rather than in this call;
		// with no handler the rating data is dropped.
		if (vw.handler != null) {
			vw.handler.post(new ReloadRunnable(this, ratingInfo));
		}
	}

	/* (non-Javadoc)
	 * @see com.caltetor.client.android.banner.AdContent#getKind()
	 */
	@Override
	public final int getKind() {
		return 5;
	}

	/* (non-Javadoc)
	 * @see com.caltetor.client.android.banner.AdContent#getAnswer()
	 */
	@Override
	public final int getAnswer() {
		// The answer is progressStep itself, the same value that is compared with 50 to pick the
		// selected side.
		return progressStep;
	}

	/* (non-Javadoc)
	 * @see com.caltetor.client.android.banner.AdContent#buildViews()
	 */
	@Override
	public final boolean buildViews() {
		// The method returns false without building anything when the banner or hidden container
		// is gone, and true once the views are added.
		CaltetorView qView = viewRef.get();
		
		if (qView == null) {
			return false;
		}
		
		HiddenContainer container = qView.containerRef.get();
		
		if (container == null) {
			return false;
		}
		
		// adjust images based on DPI
		float dpiAdjust = qView.getContext().getResources().getDisplayMetrics().density;
		String sdpi = "";
		
		if (dpiAdjust == 0.75f) {
			sdpi = "_ldpi";
		} else if (dpiAdjust == 1.5f) {
			sdpi = "_hdpi";
		}

		// The hidden container is emptied, but the new views below go into the banner itself, not
		// into the container.
		container.removeAllViews();

		ImageView qimg = new ImageView(qView.getContext());
		qimg.setImageDrawable(loadDrawable("left_side_logo" + sdpi + ".png", qView.getContext(), qimg));
		qimg.setScaleType(ImageView.ScaleType.FIT_XY);
		// The logo id 3949434 is different from the expanded panel's 3949449; the caption and
		// options rules here refer to this one.
		qimg.setId(3949434);
		RelativeLayout.LayoutParams cpar = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.FILL_PARENT);
		cpar.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		cpar.setMargins(0, 0, 3, 0);
		qimg.setLayoutParams(cpar);
		qView.addView(qimg);
		
		// A tap on the logo goes to QuestionClickListener, which is given the banner and the
		// density.
		qimg.setOnClickListener(new QuestionClickListener(this, qView, dpiAdjust));
		
		// The arrow here gets no image; it only anchors the caption and options row on the right.
		ImageView arrow = new ImageView(qView.getContext());
		arrow.setId(3949437);
		RelativeLayout.LayoutParams rpar = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		rpar.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		rpar.setMargins(3, 0, 0, 0);
		arrow.setLayoutParams(rpar);

		qView.addView(arrow);

		TextView cap = new TextView(qView.getContext());
		cap.setId(3949435);
		cap.setText(adTitle);
		cap.setTextSize(12);
		cap.setTextColor(0xFFD7D7D7);
		RelativeLayout.LayoutParams tpar = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		tpar.addRule(RelativeLayout.RIGHT_OF, 3949434);
		tpar.addRule(RelativeLayout.LEFT_OF, 3949437);
		tpar.setMargins(0, (int)((2.0f * dpiAdjust) + 0.5f), 0, 0);
		cap.setLayoutParams(tpar);
		cap.setGravity(Gravity.CENTER_HORIZONTAL);
		qView.addView(cap);
		
		leftOption = new TextView(qView.getContext());
		rightOption = new TextView(qView.getContext());
		
		Drawable left_normal = loadDrawable("two_options_left_bg_normal" + sdpi + ".png", qView.getContext(), leftOption);
		Drawable right_normal = loadDrawable("two_options_right_bg_normal" + sdpi + ".png", qView.getContext(), rightOption);
		
		Drawable left_click = loadDrawable("two_options_left_bg_pressed" + sdpi + ".png", qView.getContext(), null);
		Drawable right_click = loadDrawable("two_options_right_bg_pressed" + sdpi + ".png", qView.getContext(), null);		
		
		LinearLayout options = new LinearLayout(qView.getContext());
		RelativeLayout.LayoutParams opar = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		opar.addRule(RelativeLayout.RIGHT_OF, 3949434);
		opar.addRule(RelativeLayout.LEFT_OF, 3949437);
		// The options row sits below the caption, between the logo and the arrow, and stretches
		// down to the banner's bottom.
		opar.addRule(RelativeLayout.BELOW, 3949435);
		opar.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		opar.setMargins(0, 0, 0, 0);
		options.setGravity(Gravity.CENTER);
		options.setLayoutParams(opar);

		// Both options start disabled and are then made invisible, so they take no clicks until
		// something re-enables them, as ChoiceRevealListener does at the end of its animation.
		leftOption.setEnabled(false);
		leftOption.setBackgroundDrawable(left_normal);
		leftOption.setText(leftText);
		leftOption.setTextColor(0xFFFFFFFF);
		leftOption.setTextSize(12);
		leftOption.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
		leftOption.setPadding((int)((25.0f * dpiAdjust) + 0.5f), (int)((5.0f * dpiAdjust) + 0.5f), 0, (int)((5.0f * dpiAdjust) + 0.5f));
		options.addView(leftOption);
		// The click listeners are attached now, but they cannot fire while the option is disabled.
		leftOption.setOnClickListener(new LeftOptionClickListener(this, qView, this, left_click));
		
		rightOption.setEnabled(false);
		rightOption.setBackgroundDrawable(right_normal);
		rightOption.setText(rightText);
		rightOption.setTextColor(0xFFFFFFFF);
		rightOption.setTextSize(12);
		rightOption.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
		rightOption.setPadding(0, (int)((5.0f * dpiAdjust) + 0.5f), (int)((25.0f * dpiAdjust) + 0.5f), (int)((5.0f * dpiAdjust) + 0.5f));
		options.addView(rightOption);
		rightOption.setOnClickListener(new RightOptionClickListener(this, qView, this, right_click));
		
		qView.addView(options);
		leftOption.setVisibility(View.INVISIBLE);
		rightOption.setVisibility(View.INVISIBLE);
		
		// Only the left option is animated; FadeInListener receives this panel and the banner for
		// the steps that follow the 500 ms fade.
		AlphaAnimation showAnimation = new AlphaAnimation(0, 1);
		showAnimation.setDuration(500);
		showAnimation.setAnimationListener(new FadeInListener(this, qView, this));
		
		leftOption.startAnimation(showAnimation);
		return true;
	}
	
	@Override
	public final void dismiss() {
		// The method does nothing unless the expanded panel exists and the hidden container is
		// visible.
		CaltetorView qView = viewRef.get();
		
		if (qView == null) {
			return;
		}
		
		HiddenContainer container = qView.containerRef.get();
		
		if (container == null) {
			return;
		}
		
		if (this.container == null || container.getVisibility() != View.VISIBLE) {
			return;
		}
		
		// The banner is made visible before the panel fades out over it.
		qView.setVisibility(View.VISIBLE);
		AnimationSet tSet = new AnimationSet(true);
		AlphaAnimation alphaDisappearAnimation = new AlphaAnimation(1, 0);
		alphaDisappearAnimation.setDuration(500);
		tSet.addAnimation(alphaDisappearAnimation);
		ScaleAnimation sAnim;
		
		// This reverses the opening: the panel shrinks to 29% height about the same edge, the top
		// for position 2 and the bottom otherwise.
		if (qView.getPosition() == 2) {
			sAnim = new ScaleAnimation(1, 1, 1, 0.29f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0);
		} else {
			sAnim = new ScaleAnimation(1, 1, 1, 0.29f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 1);
		}
		
		sAnim.setDuration(500);
		// DismissListener gets the hidden container and is attached to the scale animation, not to
		// the set.
		DismissListener listener = new DismissListener(this, container);
		
		sAnim.setAnimationListener(listener);
		tSet.addAnimation(sAnim);
		
		this.container.startAnimation(tSet);
	}
}
