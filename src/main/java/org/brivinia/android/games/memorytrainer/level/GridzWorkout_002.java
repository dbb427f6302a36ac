/*
 * Builds a three-block chain with twelve card positions per block, shown for 300 ms, where each
 * block starts the next at half closed. The sets split indices 0 to 35 by index modulo 6 into the
 * pairs 0–1, 2–3 and 4–5, so each index appears once. Drawables follow the natural order except
 * that types 0 and 1 are swapped.
 */
package org.brivinia.android.games.memorytrainer.level;

import java.util.Vector;

import org.brivinia.android.games.memorytrainer.R;

public class GridzWorkout_002 extends GridzWorkout {
	
	public GridzWorkout_002() {
		super();
		correctCount = 3;
		numDifferentObjects = 2;
	}
	
	@Override
	public int getResIdForObjectType(int type) {
		// Types outside 0 to 5 give back_item_1.
		return 	type == 0 ? R.drawable.back_item_2 :
				type == 1 ? R.drawable.back_item_1 :
				type == 2 ? R.drawable.back_item_3 :
				type == 3 ? R.drawable.back_item_4 :
				type == 4 ? R.drawable.back_item_5 :
				type == 5 ? R.drawable.back_item_6 :
				R.drawable.back_item_1;
	}
	
	@Override
	public Vector<AnimationBlock> getLevelStartAnimations() {
		Vector<AnimationBlock> animations = new Vector<AnimationBlock>();
		
		AnimationBlockImpl ab1 = new AnimationBlockImpl();
		int[] cardPos = new int[]{0, 6, 12, 18, 24, 30, 1, 7, 13, 19, 25, 31};
		
		ab1.setCardPositions(cardPos);
		ab1.setVisibleDuration(300);
		rootNode = ab1;
		
		AnimationBlockImpl ab2 = new AnimationBlockImpl();
		ab2.setCardPositions(new int[]{2, 3, 8, 9, 14, 15, 20, 21, 26, 27, 32, 33});
		ab2.setVisibleDuration(300);
		ab1.setNextAnimationBlock(ab2, AnimationBlock.ON_HALF_CLOSED);
		
		AnimationBlockImpl ab3 = new AnimationBlockImpl();
		ab3.setCardPositions(new int[]{4, 5, 10, 11, 16, 17, 22, 23, 28, 29, 34, 35});
		ab3.setVisibleDuration(300);
		ab2.setNextAnimationBlock(ab3, AnimationBlock.ON_HALF_CLOSED);
		// ab3 is last, so animate links the workout after it, and the listener fires when ab3 has
		// fully closed.
		lastNode = ab3;
		
		animations.add(ab1);
		animations.add(ab2);
		animations.add(ab3);
		
		return animations;
	}
	
	/**
	 * Same progression as the other grid workouts: caps of 5, 6 and 10 correct for 2, 3 and 4
	 * objects, and false from 5 objects on.
	 */
	@Override
	public boolean increaseComplexity() {
		boolean increased = false;
		if (numDifferentObjects == 2) {
			if (correctCount < 5) {
				correctCount++;
				increased = true;
			} else {
				numDifferentObjects++;
				correctCount = 3;
				increased = true;
			}
		}
		else if (numDifferentObjects == 3) {
			if (correctCount < 6) {
				correctCount++;
				increased = true;
			} else {
				numDifferentObjects++;
				correctCount = 3;
				increased = true;
			}
		}
		else if (numDifferentObjects == 4) {
			if (correctCount < 10) {
				correctCount++;
				increased = true;
			} else {
				numDifferentObjects++;
				correctCount = 3;
				increased = true;
			}
		}
		return increased;
	}
}
