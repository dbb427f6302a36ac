/*
 * Builds a six-block chain with six card positions per block, each shown for 300 ms and linked ab1
 * to ab6 on ON_HALF_CLOSED. The sets cover indices 0 to 35 once each. The first three blocks take
 * the sets starting at 0, 12 and 24, and the last three the sets starting at 3, 15 and 27.
 * Drawables follow the natural order except that types 0 and 2 are swapped.
 */
package org.brivinia.android.games.memorytrainer.level;

import java.util.Vector;

import org.brivinia.android.games.memorytrainer.R;

public class GridzWorkout_003 extends GridzWorkout {
	
	public GridzWorkout_003() {
		super();
		correctCount = 3;
		numDifferentObjects = 2;
	}
	
	@Override
	public int getResIdForObjectType(int type) {
		// Types outside 0 to 5 give back_item_1.
		return 	type == 0 ? R.drawable.back_item_3 :
				type == 1 ? R.drawable.back_item_2 :
				type == 2 ? R.drawable.back_item_1 :
				type == 3 ? R.drawable.back_item_4 :
				type == 4 ? R.drawable.back_item_5 :
				type == 5 ? R.drawable.back_item_6 :
				R.drawable.back_item_1;
	}
	
	@Override
	public Vector<AnimationBlock> getLevelStartAnimations() {
		Vector<AnimationBlock> animations = new Vector<AnimationBlock>();
		
		AnimationBlockImpl ab1 = new AnimationBlockImpl();
		int[] cardPos = new int[]{0, 1, 2, 6, 7, 8};
		
		ab1.setCardPositions(cardPos);
		ab1.setVisibleDuration(300);
		rootNode = ab1;
		
		AnimationBlockImpl ab2 = new AnimationBlockImpl();
		ab2.setCardPositions(new int[]{12, 13, 14, 18, 19, 20});
		ab2.setVisibleDuration(300);
		// Because the trigger is half closed, ab2 begins opening while ab1 is still finishing its
		// closing, so consecutive blocks overlap.
		ab1.setNextAnimationBlock(ab2, AnimationBlock.ON_HALF_CLOSED);
		
		AnimationBlockImpl ab3 = new AnimationBlockImpl();
		ab3.setCardPositions(new int[]{24, 25, 26, 30, 31, 32});
		ab3.setVisibleDuration(300);
		ab2.setNextAnimationBlock(ab3, AnimationBlock.ON_HALF_CLOSED);
		
		AnimationBlockImpl ab4 = new AnimationBlockImpl();
		ab4.setCardPositions(new int[]{3, 4, 5, 9, 10, 11});
		ab4.setVisibleDuration(300);
		ab3.setNextAnimationBlock(ab4, AnimationBlock.ON_HALF_CLOSED);
		
		AnimationBlockImpl ab5 = new AnimationBlockImpl();
		ab5.setCardPositions(new int[]{15, 16, 17, 21, 22, 23});
		ab5.setVisibleDuration(300);
		ab4.setNextAnimationBlock(ab5, AnimationBlock.ON_HALF_CLOSED);
		
		AnimationBlockImpl ab6 = new AnimationBlockImpl();
		ab6.setCardPositions(new int[]{27, 28, 29, 33, 34, 35});
		ab6.setVisibleDuration(300);
		ab5.setNextAnimationBlock(ab6, AnimationBlock.ON_HALF_CLOSED);
		// Only ab6 gets the workout as its next block, so completion is reported after ab6 has
		// fully closed.
		lastNode = ab6;
		
		animations.add(ab1);
		animations.add(ab2);
		animations.add(ab3);
		animations.add(ab4);
		animations.add(ab5);
		animations.add(ab6);
		
		return animations;
	}
	
	/**
	 * Example: with 4 objects and correctCount 10, one call gives 5 objects and correctCount 3,
	 * and the next call returns false.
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
