/*
 * Builds a four-block chain of unequal size: ab1 and ab2 hold twelve positions each, ab3 and ab4
 * eight, all shown for 300 ms. Positions 14, 15, 20 and 21 belong to both ab1 and ab2. Even with
 * that overlap, the four sets together cover every index from 0 to 35. Drawables follow the
 * natural order except that types 0 and 4 are swapped.
 */
package org.brivinia.android.games.memorytrainer.level;

import java.util.Vector;

import org.brivinia.android.games.memorytrainer.R;

public class GridzWorkout_005 extends GridzWorkout {
	
	public GridzWorkout_005() {
		super();
		correctCount = 3;
		numDifferentObjects = 2;
	}
	
	@Override
	public int getResIdForObjectType(int type) {
		// Types outside 0 to 5 give back_item_1.
		return 	type == 0 ? R.drawable.back_item_5 :
				type == 1 ? R.drawable.back_item_2 :
				type == 2 ? R.drawable.back_item_3 :
				type == 3 ? R.drawable.back_item_4 :
				type == 4 ? R.drawable.back_item_1 :
				type == 5 ? R.drawable.back_item_6 :
				R.drawable.back_item_1;
	}

	@Override
	public Vector<AnimationBlock> getLevelStartAnimations() {
		Vector<AnimationBlock> animations = new Vector<AnimationBlock>();

		AnimationBlockImpl ab1 = new AnimationBlockImpl();
		ab1.setCardPositions(new int[]{2, 3, 8, 9, 14, 15, 20, 21, 26, 27, 32, 33});
		ab1.setVisibleDuration(300);
		rootNode = ab1;

		AnimationBlockImpl ab2 = new AnimationBlockImpl();
		ab2.setCardPositions(new int[]{12, 13, 18, 19, 14, 15, 16, 17, 20, 21, 22, 23});
		ab2.setVisibleDuration(300);
		// ab2 waits for ab1's whole closing rather than its half close, so the two blocks never
		// turn at the same time, including on their four shared positions.
		ab1.setNextAnimationBlock(ab2, AnimationBlock.ON_END_CLOSING);

		AnimationBlockImpl ab3 = new AnimationBlockImpl();
		ab3.setCardPositions(new int[]{4, 5, 10, 11, 24, 25, 30, 31});
		ab3.setVisibleDuration(300);
		// From here on, the chain uses the half-closed trigger, so ab3 and ab4 overlap their
		// predecessors.
		ab2.setNextAnimationBlock(ab3, AnimationBlock.ON_HALF_CLOSED);

		AnimationBlockImpl ab4 = new AnimationBlockImpl();
		ab4.setCardPositions(new int[]{0, 1, 6, 7, 28, 29, 34, 35});
		ab4.setVisibleDuration(300);
		ab3.setNextAnimationBlock(ab4, AnimationBlock.ON_HALF_CLOSED);
		lastNode = ab4;

		// Listed as ab1, ab3, ab4, ab2, whereas the chain plays ab1, ab2, ab3, ab4.
		animations.add(ab1);
		animations.add(ab3);
		animations.add(ab4);
		animations.add(ab2);

		return animations;
	}
	
	/**
	 * Uses the same caps as the other grid workouts (5, 6 and 10 correct for 2, 3 and 4 objects)
	 * and returns false once there are 5 objects.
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
