/*
 * Runs a group of Rotate3D animations as one block that opens, stays visible for visibleDuration
 * ms, then closes. It can start one follow-up block when a chosen point of that cycle is reached.
 * onAnimationEnd counts ends across the whole group and advances a stage counter. Once opening is
 * complete, it posts reverseAnimation on the first animation's view. Stage values equal the
 * AnimationBlock trigger constants, so each step compares the stored trigger with the point just
 * reached.
 */
package org.brivinia.android.games.memorytrainer.level;

import android.view.View;
import android.view.animation.Animation;

import java.util.Vector;

public class AnimationBlockImpl implements AnimationBlock, Animation.AnimationListener {
	
	/**
	 * Filled only by addAnimation; startAnimation iterates it directly, so at least one animation
	 * must be added before starting.
	 */
	private Vector<Rotate3D> animations;
	private int[] cardPositions;
	private long visibleDuration;
	private AnimationBlock nexBlock;
	private int nextBlockTrigger;
	
	/**
	 * Last point reached, using the trigger values: 1 opening started, 5 half opened, 2 opened, 3
	 * closing started, 6 half closed, 4 closed.
	 */
	private int stage = 0;
	/**
	 * Counts onAnimationEnd calls within the current stage; it resets to 0 whenever a stage
	 * completes.
	 */
	private int completed = 0;

	@Override
	public int[] getCardPositions() {
		return cardPositions;
	}
	
	public void setCardPositions(int[] cardPositions) {
		this.cardPositions = cardPositions;
	}
	
	@Override
	public void setVisibleDuration(long duration) {
		visibleDuration = duration;
	}

	@Override
	public void setNextAnimationBlock(AnimationBlock nextBlock, int trigger) {
		nextBlockTrigger = trigger;
		nexBlock = nextBlock;
	}

	@Override
	public void addAnimation(Rotate3D animation) {
		if (animations == null)
			animations = new Vector<Rotate3D>();
		animations.add(animation);
	}

	@Override
	public void startAnimation() {
		stage = 1;
		for (Rotate3D animation : animations) {
			animation.setAnimationCompletedListener(this);
			animation.prepare(false);
		}
		for (Rotate3D animation : animations)
			animation.start();
		if (nexBlock != null && nextBlockTrigger == AnimationBlock.ON_START_OPENING)
			nexBlock.startAnimation();
	}

	/**
	 * Mirrors startAnimation with prepare(true) and stage 3; it runs only from the Runnable posted
	 * in the stage-5 branch.
	 */
	private void reverseAnimation() {
		stage = 3;
		for (Rotate3D animation : animations) {
			animation.setAnimationCompletedListener(this);
			animation.prepare(true);
		}
		for (Rotate3D animation : animations)
			animation.start();
		if (nexBlock != null && nextBlockTrigger == AnimationBlock.ON_START_CLOSING)
			nexBlock.startAnimation();
	}

	@Override
	public synchronized void onAnimationEnd(Animation animation) {
		completed++;
		// Each animation must report its end twice per direction: the first full round marks half
		// opened or half closed, the second the end. With three animations, six ends move stage 1
		// to 5 and then to 2.
		if (completed == animations.size()) {
			if (stage == 1) {	// first animation opening has ended
				completed = 0;
				stage = 5;
				if (nexBlock != null && nextBlockTrigger == AnimationBlock.ON_HALF_OPENED)
					nexBlock.startAnimation();
			} else if (stage == 5) {	// let the card be visible
				completed = 0;
				stage = 2;
				if (animations != null && animations.size() > 0) {
					// Closing is scheduled on the first animation's view; if that view is null,
					// reverseAnimation never runs and no closing trigger fires.
					View onThis = animations.elementAt(0).getOnView();
					if (onThis != null)
						onThis.postDelayed(new Runnable() {
							@Override
							public void run() {
								reverseAnimation();
							}
						}, visibleDuration);
				}
				if (nexBlock != null && nextBlockTrigger == AnimationBlock.ON_END_OPENING)
					nexBlock.startAnimation();
			} else if (stage == 3) {	// second animation closing has ended
				completed = 0;
				stage = 6;
				if (nexBlock != null && nextBlockTrigger == AnimationBlock.ON_HALF_CLOSED)
					nexBlock.startAnimation();
			} else if (stage == 6) {
				completed = 0;
				stage = 4;
				if (nexBlock != null && nextBlockTrigger == AnimationBlock.ON_END_CLOSING)
					nexBlock.startAnimation();
			}
		}
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}

}
