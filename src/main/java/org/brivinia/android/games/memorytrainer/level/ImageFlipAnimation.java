/*
 * Runs a two-way flip of a group of Rotate3DImageFlip animations: it opens them all, keeps them
 * open for visibleDuration, then closes them and notifies the listener. It registers itself as
 * each flip's completion listener and advances the stage each time every flip has reported an end,
 * two rounds per direction. An optional progress bar counts down the open period.
 */
package org.brivinia.android.games.memorytrainer.level;

import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ProgressBar;

import java.util.Vector;

import org.brivinia.android.games.memorytrainer.AnimationCompletedListener;

public class ImageFlipAnimation implements Animation.AnimationListener {

	public static final int ON_START_OPENING = 1;
	public static final int ON_END_OPENING = 2;
	public static final int ON_START_CLOSING = 3;
	public static final int ON_END_CLOSING = 4;
	public static final int ON_HALF_OPENED = 5;
	public static final int ON_HALF_CLOSED = 6;

	private int stage = 0;

	/**
	 * Counts end events in the current round and is reset to 0 whenever it reaches
	 * animations.size().
	 */
	private int completed = 0;
	private Vector<Rotate3DImageFlip> animations;
	private long visibleDuration;
	private AnimationCompletedListener listener;
	private ProgressBar progress;

	public void setVisibleDuration(long visibleDuration) {
		this.visibleDuration = visibleDuration;
	}

	/**
	 * The list is created lazily here, so at least one flip must be added before startAnimation,
	 * which iterates it directly.
	 */
	public void addAnimation(Rotate3DImageFlip a) {
		if (animations == null) {
			animations = new Vector<Rotate3DImageFlip>();
		}
		animations.add(a);
	}

	public void startAnimation() {
		stage = ON_START_OPENING;
		for (Rotate3DImageFlip aFlip : animations) {
			aFlip.setAnimationCompletedListener(this);
			aFlip.prepare(false);
		}

		Handler h = new Handler();
		int i = 1;

		// Starts are staggered 100 ms apart, so with three flips they begin at 100, 200 and 300
		// ms.
		for (final Rotate3DImageFlip aFlip : animations) {
			h.postDelayed(new Runnable() {

				@Override
				public void run() {
					aFlip.start();
				}
			}, i * 100);
			i += 1;
		}

	}

	private void reverseAnimation() {
		stage = ON_START_CLOSING;
		for (Rotate3DImageFlip aFlip : animations) {
			aFlip.setAnimationCompletedListener(this);
			aFlip.prepare(true);
		}

		Handler h = new Handler();
		int i = 1;

		for (final Rotate3DImageFlip aFlip : animations) {
			h.postDelayed(new Runnable() {

				@Override
				public void run() {
					aFlip.start();
				}
			}, i * 100);
			i += 1;
		}
	}

	@Override
	public synchronized void onAnimationEnd(Animation animation) {
		completed += 1;

		if (completed == animations.size()) {
			if (stage == ON_START_OPENING) {
				completed = 0;
				stage = ON_HALF_OPENED;
			} else if (stage == ON_HALF_OPENED) {
				completed = 0;
				stage = ON_END_OPENING;
				if (this.progress != null) {
					showProgressBar();
				}
				if (animations != null && animations.size() > 0) {
					// The close phase is scheduled on the first flip's view. If that view is null,
					// reverseAnimation is never posted and the listener is never notified.
					View v = animations.elementAt(0).getOnView();
					if (v != null) {
						v.postDelayed(new Runnable() {
							
							@Override
							public void run() {
								reverseAnimation();
							}
						}, visibleDuration);
					}
				}
			} else if (stage == ON_START_CLOSING) {
				completed = 0;
				stage = ON_HALF_CLOSED;
			} else if (stage == ON_HALF_CLOSED) {
				completed = 0;
				stage = ON_END_CLOSING;
				if (this.listener != null) {
					this.listener.animationCompleted();
				}
			}
		}
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}

	public void setListener(AnimationCompletedListener listener) {
		this.listener = listener;
	}

	public void setProgressBar(ProgressBar progress) {
		this.progress = progress;
	}

	private void showProgressBar() {
		this.progress.setProgress(100);
		this.progress.setMax(100);
		this.progress.setVisibility(View.VISIBLE);
		CountDownTimer timer = new CountDownTimer(this.visibleDuration, 50) {
			@Override
			public void onFinish() {
				progress.setVisibility(View.INVISIBLE);
			}

			@Override
			public void onTick(long millisUntilFinished) {
				double remaining = millisUntilFinished;
				// Shows the remaining share of the open period as a percentage: with
				// visibleDuration 3000 and 1500 ms left, the bar shows 50.
				progress.setProgress((int) (remaining / visibleDuration * 100));
			}
		};
		timer.start();
	}
}
