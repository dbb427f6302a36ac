/*
 * Flips an image-flip tile view in two quarter-turn 3D rotations about its center, timed and built
 * the same way as the two-state flip. It differs in that the card cycles through three states. At
 * the midpoint, a posted task picks the visible face from the current state and loads a card image
 * into it for the first two states. After the second half, the state moves 0 to 1, 1 to 2, then
 * back to 0. prepare must run after the view has its size and before start. The completion
 * listener is called with a null animation at the swap and again at the end.
 */
package org.brivinia.android.games.memorytrainer.level;

import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;

import org.brivinia.android.games.memorytrainer.Rotate3dAnimation;
import org.brivinia.android.games.memorytrainer.adapter.GameGridAdapter;
import org.brivinia.android.games.memorytrainer.model.ImageFlipMemoryCard;

public class Rotate3DImageFlip {

	public static final float depth = 0f;

	private Rotate3dAnimation first;
	private Rotate3dAnimation second;
	private View onView;
	private Animation.AnimationListener animationCompletedListener;
	private ImageFlipMemoryCard card;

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

	public Rotate3DImageFlip(View view, ImageFlipMemoryCard card) {
		onView = view;
		this.card = card;
	}

	public void start() {
		onView.startAnimation(first);
	}

	public void prepare(boolean flipBack) {
		// Find the center of image
		final float centerX = onView.getWidth() / 2.0f;
		final float centerY = onView.getHeight() / 2.0f;

		// Create a new 3D rotation with the supplied parameter
		// The animation listener is used to trigger the next animation
		if (flipBack) {
			// Going back rotates 180 to 90 to 0, and going forward rotates 0 to 90 to 180. The
			// face is swapped at the 90-degree edge-on point.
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
			// Posting defers the swap until this animation callback has returned.
			onView.post(new SwapViews());
		}

		public void onAnimationRepeat(Animation animation) {
		}

	}

	private final class SwapViews implements Runnable {
		public void run() {
			GameGridAdapter.ViewHolder tileholder = (GameGridAdapter.ViewHolder) onView
					.getTag();

			// State 0 loads the type-1 image into the back face and shows it. State 1 loads the
			// type-2 image into the front face and shows it. Any other state shows the back with
			// whatever image it already holds. The state is read before SetFinalState advances it.
			if (card.getState() == 0) {
				tileholder.back.setImageResource(card.getType1());
				tileholder.back.setVisibility(View.VISIBLE);
				tileholder.front.setVisibility(View.GONE);
			} else if (card.getState() == 1) {
				tileholder.front.setImageResource(card.getType2());
				tileholder.front.setVisibility(View.VISIBLE);
				tileholder.back.setVisibility(View.GONE);
			} else {
				tileholder.front.setVisibility(View.GONE);
				tileholder.back.setVisibility(View.VISIBLE);
			}
			if (animationCompletedListener != null) {
				animationCompletedListener.onAnimationEnd(null);
			}
			// The second half starts only after the faces are switched, so it turns the new face
			// into view.
			onView.startAnimation(second);
		}
	}

	/*
	 * Advances the card state once the second rotation has ended.
	 */
	private final class SetFinalState implements Animation.AnimationListener {

		public void onAnimationStart(Animation animation) {
		}

		public void onAnimationEnd(Animation animation) {
			// Advances 0 to 1 and 1 to 2. Any other value, 2 included, goes back to 0, which
			// closes the three-step cycle.
			if (card.getState() == 0) {
				card.setState(1);
			} else if (card.getState() == 1) {
				card.setState(2);
			} else {
				card.setState(0);
			}
			if (animationCompletedListener != null) {
				animationCompletedListener.onAnimationEnd(null);
			}
		}

		public void onAnimationRepeat(Animation animation) {
		}
	}
}
