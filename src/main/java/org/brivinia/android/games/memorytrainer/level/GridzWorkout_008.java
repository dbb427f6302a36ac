/*
 * Defines a grid level with four start-animation blocks of twelve positions each, all shown for
 * 800 units and chained with 4 as the link argument. rootNode and lastNode hold the ends of the
 * chain. Object types map to a reordered set of six drawables. The counters begin at 2 types and 3
 * correct for increaseComplexity to advance.
 */
package org.brivinia.android.games.memorytrainer.level;

import java.util.Vector;

import org.brivinia.android.games.memorytrainer.R;

public class GridzWorkout_008 extends GridzWorkout {

	public GridzWorkout_008() {
		this.correctCount = 3;
		this.numDifferentObjects = 2;
	}

	@Override
	public int getResIdForObjectType(int type) {
		
		// In this level, types 0 and 1 use back_item_2 and back_item_5, while types 4 and 5 use
		// back_item_1 and back_item_6. Any unlisted type gets back_item_1.
		return type==0?R.drawable.back_item_2:
			type==1?R.drawable.back_item_5:
			type==2?R.drawable.back_item_3:
			type==3?R.drawable.back_item_4:
			type==4?R.drawable.back_item_1:
			type==5?R.drawable.back_item_6:R.drawable.back_item_1;
	}

	@Override
	public Vector<AnimationBlock> getLevelStartAnimations() {
		Vector<AnimationBlock> toReturn = new Vector<AnimationBlock>();

		AnimationBlockImpl start = new AnimationBlockImpl();
		// Index 0 is never assigned, so it stays 0 and the block includes position 0.
		int[] data = new int[12];
		data[1] = 1;
		data[2] = 2;
		data[3] = 6;
		data[4] = 7;
		data[5] = 8;
		data[6] = 12;
		data[7] = 13;
		data[8] = 14;
		data[9] = 21;
		data[10] = 28;
		data[11] = 35;
		start.setCardPositions(data);

		start.setVisibleDuration(800);

		this.rootNode = start;

		AnimationBlockImpl block1 = new AnimationBlockImpl();
		// Index 9 is skipped while 10 and 11 are set, so data2[9] remains 0 and this block also
		// lists position 0. It shares the values 0, 7, 14, 21, 28 and 35 with the start block.
		int[] data2 = new int[12];
		data2[0] = 21;
		data2[1] = 22;
		data2[2] = 23;
		data2[3] = 27;
		data2[4] = 28;
		data2[5] = 29;
		data2[6] = 33;
		data2[7] = 34;
		data2[8] = 35;
		data2[10] = 7;
		data2[11] = 14;
		block1.setCardPositions(data2);

		block1.setVisibleDuration(800);

		// Every link in this level passes 4, whereas the 006 and 007 levels pass 6.
		start.setNextAnimationBlock(block1, 4);

		AnimationBlockImpl block2 = new AnimationBlockImpl();
		int[] data3 = { 3, 4, 5, 9, 10, 11, 15, 16, 17, 20, 25, 30 };
		block2.setCardPositions(data3);
		block2.setVisibleDuration(800);

		block1.setNextAnimationBlock(block2, 4);

		AnimationBlockImpl block3 = new AnimationBlockImpl();
		int[] data4 = { 18, 19, 20, 24, 25, 26, 30, 31, 32, 5, 10, 15 };
		block3.setCardPositions(data4);
		block3.setVisibleDuration(800);

		block2.setNextAnimationBlock(block3, 4);

		this.lastNode = block3;

		toReturn.add(start);
		toReturn.add(block1);
		toReturn.add(block2);
		toReturn.add(block3);

		return toReturn;
	}

	@Override
	public boolean increaseComplexity() {
		// The ceilings are a count of 5 at 2 types, 6 at 3 types and 10 at 4 types. Hitting a
		// ceiling adds one type and resets the count to 3. When the type count is not 2, 3 or 4,
		// the method returns false.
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
