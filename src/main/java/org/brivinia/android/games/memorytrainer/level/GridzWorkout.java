/*
 * Base for the grid workouts: a subclass builds a chain of AnimationBlockImpl blocks in
 * getLevelStartAnimations, setting rootNode and lastNode, and animate starts that chain. The
 * workout also acts as a terminal AnimationBlock whose only action is to notify the listener; its
 * other AnimationBlock methods do nothing. correctCount and numDifferentObjects are level settings
 * that subclasses raise in increaseComplexity.
 */
package org.brivinia.android.games.memorytrainer.level;

import android.content.Context;

import java.util.Vector;

import org.brivinia.android.games.memorytrainer.AnimationCompletedListener;
import org.brivinia.android.games.memorytrainer.R;

public abstract class GridzWorkout extends Workout implements AnimationBlock {
	
	protected AnimationCompletedListener listener;
	protected AnimationBlock rootNode;
	protected AnimationBlock lastNode;
	private int backgroundResId;
	
	/**
	 * Both default to 2; the subclasses shown reset correctCount to 3 in their constructors.
	 */
	protected int correctCount = 2;
	protected int numDifferentObjects = 2;
	
	public GridzWorkout() {
		workoutId = WORKOUT_ID_GRIDZ;
	}
	
	public void setAnimationCompletedListener(AnimationCompletedListener listener) {
		this.listener = listener;
	}
	
	public void setCorrectCount(int count) {
		correctCount = count;
	}
	
	public int getCorrectCount() {
		return correctCount;
	}
	
	public int getNumDifferentObjects() {
		return numDifferentObjects;
	}
	
	public void setNumDifferentObjects(int count) {
		numDifferentObjects = count;
	}
	
	public void setBackgroundResId(int res) {
		backgroundResId = res;
	}
	
	public int getBackgroundResId() {
		return backgroundResId;
	}
	
	/**
	 * rootNode and lastNode stay null until getLevelStartAnimations has run, so calling animate
	 * before it does nothing. Without a listener, the workout is not linked, and the chain runs
	 * with no completion callback.
	 */
	public void animate() {
		// the workout itself is chained as the last block so the listener is told when all animations are done
		if (lastNode != null && listener != null)
			lastNode.setNextAnimationBlock(this, ON_END_CLOSING);		
		if (rootNode != null)
			rootNode.startAnimation();
	}
	
	public abstract int getResIdForObjectType(int type);
	
	public abstract Vector<AnimationBlock> getLevelStartAnimations();
	
	public abstract boolean increaseComplexity();

	@Override
	public int[] getCardPositions() {
		return null;
	}

	@Override
	public void setCardPositions(int[] cardPos) {
	}

	@Override
	public void setVisibleDuration(long duration) {
	}

	@Override
	public void addAnimation(Rotate3D animation) {
	}

	@Override
	public void setNextAnimationBlock(AnimationBlock nextBlock, int trigger) {
	}

	/**
	 * Runs only as lastNode's successor, which happens once that block has fully closed.
	 */
	@Override
	public void startAnimation() {
		if (listener != null)
			listener.animationCompleted();
	}
	
	@Override
	public int getIntroHeaderRessource() {
		return R.drawable.intro_header_gridz;
	}
	
	@Override
	public String getIntroIntentExtra() {
		return "gridz";
	}
	
	@Override
	public String getWorkoutTypeLabel(Context ctx) {
		return ctx.getString(R.string.workout_type_gridz_label);
	}
}
