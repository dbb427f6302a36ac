/*
 * Sets up a grid level whose four start-animation blocks each show nine card positions for 500
 * units, linked as a chain from rootNode to lastNode. Object types map to six drawables in order.
 * The inherited counters start at 2 types and 3 correct and are advanced by increaseComplexity.
 */
package org.brivinia.android.games.memorytrainer.level;

import java.util.Vector;

import org.brivinia.android.games.memorytrainer.R;

public class GridzWorkout_007 extends GridzWorkout {

	/**
	 * There is no explicit super() call, but Java inserts the superclass's no-argument constructor
	 * call, so setup matches classes that write it out.
	 */
	public GridzWorkout_007() {

		this.correctCount = 3;
		this.numDifferentObjects = 2;
	}

	@Override
	public int getResIdForObjectType(int type) {
		
		// Type n from 0 to 5 maps to back_item_(n+1). Any other type reuses back_item_1.
		return type==0?R.drawable.back_item_1:
			type==1?R.drawable.back_item_2:
			type==2?R.drawable.back_item_3:
			type==3?R.drawable.back_item_4:
			type==4?R.drawable.back_item_5:
			type==5?R.drawable.back_item_6:R.drawable.back_item_1;
	}

	@Override
	public Vector<AnimationBlock> getLevelStartAnimations() {
		Vector<AnimationBlock> toReturn = new Vector<AnimationBlock>();

		AnimationBlockImpl start = new AnimationBlockImpl();
		// Across the four blocks, the 36 values cover every position from 0 to 35 exactly once.
		int[] data =  {18, 24, 30, 20, 26, 32, 22, 28, 34};
		start.setCardPositions(data);

		start.setVisibleDuration(500);

		this.rootNode = start;

		AnimationBlockImpl block1 = new AnimationBlockImpl();
		int[] data2= {1, 7, 13, 3, 9, 15, 5, 11, 17};
		block1.setCardPositions(data2);
		block1.setVisibleDuration(500);

		start.setNextAnimationBlock(block1, 6);

		AnimationBlockImpl block2 = new AnimationBlockImpl();
		int[] data3= {23, 29, 35, 21, 27, 33, 19, 25, 31};
		block2.setCardPositions(data3);
		block2.setVisibleDuration(500);

		block1.setNextAnimationBlock(block2, 6);

		AnimationBlockImpl block3 = new AnimationBlockImpl();
		int[] data4= {0, 6, 12, 2, 8, 14, 4, 10, 16};
		block3.setCardPositions(data4);
		block3.setVisibleDuration(500);

		block2.setNextAnimationBlock(block3, 6);

		// lastNode must be the final block linked, here block3, while rootNode was set to the
		// first.
		this.lastNode = block3;

		toReturn.add(start);
		toReturn.add(block1);
		toReturn.add(block2);
		toReturn.add(block3);

		return toReturn;
	}

	@Override
	public boolean increaseComplexity() {
		// Starting from the constructor's state, 15 calls return true (2+1 at 2 types, 3+1 at 3
		// types, 7+1 at 4 types) before the counters stop at 5 types and 3 and every later call
		// returns false.
		if (this.numDifferentObjects == 2) {
			if (this.correctCount < 5) {
				this.correctCount++;
				return true;
			} else {
				this.numDifferentObjects++;
				this.correctCount = 3;
				return true;
			}
		} else if (this.numDifferentObjects == 3) {
			if (this.correctCount < 6) {
				this.correctCount++;
				return true;
			} else {
				this.numDifferentObjects++;
				this.correctCount = 3;
				return true;
			}
		} else if (this.numDifferentObjects == 4) {
			if (this.correctCount < 10) {
				this.correctCount++;
				return true;
			} else {
				this.numDifferentObjects++;
				this.correctCount = 3;
				return true;
			}
		}
		return false;
	}

}
