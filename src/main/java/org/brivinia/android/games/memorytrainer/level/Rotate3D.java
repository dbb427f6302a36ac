/*
 * Flips a memory-card tile view in two quarter-turn 3D rotations about its center. prepare builds
 * both halves and start runs the first. When the first half ends, a posted task switches which
 * face of the view holder stored in the view's tag is visible, based on the card's state, then
 * starts the second half. When the second half ends, the card state is toggled between 0 and 1.
 * prepare must run before start and after the view has its size, because the center comes from its
 * width and height. The completion listener is called with a null animation twice per flip, at the
 * swap and at the end.
 */
package org.brivinia.android.games.memorytrainer.level;

import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;

import org.brivinia.android.games.memorytrainer.Rotate3dAnimation;
import org.brivinia.android.games.memorytrainer.adapter.GameGridAdapter;
import org.brivinia.android.games.memorytrainer.model.MemoryCard;

public class Rotate3D {

	/**
	 * Passed as the z depth to every rotation.
	 */
	public static final float depth = 0f;

	private Rotate3dAnimation first;
	private Rotate3dAnimation second;
	private View onView;
	private Animation.AnimationListener animationCompletedListener;
	private MemoryCard card;

	/**
	 * Each half of the flip takes half of this, so 350 each.
	 */
	public static final long FLIP_DURATION = 700;

	public Animation.AnimationListener getAnimationCompletedListener() {
		return animationCompletedListener;
	}

	public void setAnimationCompletedListener(
			Animation.AnimationListener animationCompletedListener) {
		this.animationCompletedListener = animationCompletedListener;
	}

	public View getOnView() {
		return onView;
	}

	public Rotate3D(View view, MemoryCard card) {
		onView = view;
		this.card = card;
	}

	public void start() {
		onView.startAnimation(first);
	}

	/**
	 * flipBack runs 180 to 90 to 0 instead of 0 to 90 to 180. Both paths meet at 90 degrees, where
	 * the tile is edge-on, so the face swap there cannot be seen.
	 */
	public void prepare(boolean flipBack) {
		// Find the center of image
		final float centerX = onView.getWidth() / 2.0f;
		final float centerY = onView.getHeight() / 2.0f;

		// Create a new 3D rotation with the supplied parameter
		// The animation listener is used to trigger the next animation
		if (flipBack) {
			first = new Rotate3dAnimation(180, 90, centerX, centerY, depth,
					true);
			second = new Rotate3dAnimation(90, 0, centerX, centerY, depth,
					false);
		} else {
			first = new Rotate3dAnimation(0, 90, centerX, centerY, depth, true);
			second = new Rotate3dAnimation(90, 180, centerX, centerY, depth,
					false);
		}

		first.setDuration(FLIP_DURATION / 2);
		// Keeping the end pose holds the view edge-on at 90 degrees until the second half starts.
		first.setFillAfter(true);
		first.setInterpolator(new AccelerateInterpolator());
		first.setAnimationListener(new DisplayNextView());

		second.setDuration(FLIP_DURATION / 2);
		second.setFillAfter(true);
		second.setInterpolator(new DecelerateInterpolator());
		second.setAnimationListener(new SetFinalState());
	}

	private void applyRotation(float start, float end) {
		// Find the center of image
		final float centerX = onView.getWidth() / 2.0f;
		final float centerY = onView.getHeight() / 2.0f;

		// Create a new 3D rotation with the supplied parameter
		// The animation listener is used to trigger the next animation
		first = new Rotate3dAnimation(start, end, centerX, centerY, depth, true);
		first.setDuration(500);
		first.setFillAfter(true);
		first.setInterpolator(new AccelerateInterpolator());
		first.setAnimationListener(new DisplayNextView());
	}

	/*
	 * Swaps the card faces once the first half of the flip has ended.
	 */
	private final class DisplayNextView implements Animation.AnimationListener {

		public void onAnimationStart(Animation animation) {
		}

		public void onAnimationEnd(Animation animation) {
			// Posting puts the swap on the view's queue so it runs after this callback returns
			// rather than inside it.
			onView.post(new SwapViews());
		}

		public void onAnimationRepeat(Animation animation) {
		}

	}

	private final class SwapViews implements Runnable {
		public void run() {
			GameGridAdapter.ViewHolder tileholder = (GameGridAdapter.ViewHolder) onView
					.getTag();

			// The state is read before SetFinalState toggles it. State 1 shows the front and any
			// other value shows the back.
			if (card.getState() == 1) {
				tileholder.front.setVisibility(View.VISIBLE);
				tileholder.back.setVisibility(View.GONE);
			} else {
				tileholder.front.setVisibility(View.GONE);
				tileholder.back.setVisibility(View.VISIBLE);
			}
			if (animationCompletedListener != null) {
				animationCompletedListener.onAnimationEnd(null);
			}
			onView.startAnimation(second);
		}
	}

	/*
	 * Toggles the card state once the second rotation has ended.
	 */
	private final class SetFinalState implements Animation.AnimationListener {

		public void onAnimationStart(Animation animation) {
		}

		public void onAnimationEnd(Animation animation) {
			// Toggles the card between 0 and 1. Any state other than 1 becomes 1.
			if (card.getState() == 1)
				card.setState(0);
			else
				card.setState(1);
			if (animationCompletedListener != null) {
				animationCompletedListener.onAnimationEnd(null);
			}
		}

		public void onAnimationRepeat(Animation animation) {
		}
	}
}
