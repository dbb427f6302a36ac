/*
 * Builds a start chain of four blocks of nine card positions each, shown for 300 ms; each block
 * starts the next when it is half closed. Together the four sets cover every index from 0 to 35
 * exactly once. Object types 0 to 5 map to back_item_1 to back_item_6 in order. increaseComplexity
 * raises correctCount first and then numDifferentObjects.
 */
package org.brivinia.android.games.memorytrainer.level;

import java.util.Vector;

import org.brivinia.android.games.memorytrainer.R;

public class GridzWorkout_001 extends GridzWorkout {
	
	public GridzWorkout_001() {
		super();
		correctCount = 3;
		numDifferentObjects = 2;
	}
	
	@Override
	public int getResIdForObjectType(int type) {
		// Any type outside 0 to 5 falls back to back_item_1.
		return 	type == 0 ? R.drawable.back_item_1 :
				type == 1 ? R.drawable.back_item_2 :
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
		int[] cardPos = new int[]{0, 6, 12, 1, 7, 13, 2, 8, 14};
		
		ab1.setCardPositions(cardPos);
		ab1.setVisibleDuration(300);
		// animate depends on rootNode and lastNode set here; every call replaces them with new
		// blocks.
		rootNode = ab1;
		
		AnimationBlockImpl ab2 = new AnimationBlockImpl();
		ab2.setCardPositions(new int[]{18, 19, 20, 24, 25, 26, 30, 31, 32});
		ab2.setVisibleDuration(300);
		ab1.setNextAnimationBlock(ab2, AnimationBlock.ON_HALF_CLOSED);
		
		AnimationBlockImpl ab3 = new AnimationBlockImpl();
		ab3.setCardPositions(new int[]{21, 22, 23, 27, 28, 29, 33, 34, 35});
		ab3.setVisibleDuration(300);
		ab2.setNextAnimationBlock(ab3, AnimationBlock.ON_HALF_CLOSED);
		
		AnimationBlockImpl ab4 = new AnimationBlockImpl();
		ab4.setCardPositions(new int[]{3, 4, 5, 9, 10, 11, 15, 16, 17});
		ab4.setVisibleDuration(300);
		ab3.setNextAnimationBlock(ab4, AnimationBlock.ON_HALF_CLOSED);
		lastNode = ab4;
		
		animations.add(ab1);
		animations.add(ab2);
		animations.add(ab3);
		animations.add(ab4);
		
		return animations;
	}
	
	/**
	 * Each object count has a cap on correctCount: 5 for 2 objects, 6 for 3, 10 for 4. At the cap,
	 * the object count rises and correctCount restarts at 3. Starting from 3 correct with 2
	 * objects, fifteen calls return true and end at 5 objects with 3 correct. From 5 objects on,
	 * nothing changes and false is returned.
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
