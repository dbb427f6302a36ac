/*
 * Defines a grid level whose start animation is six blocks of six positions, each shown for 500
 * units and linked with 5 as the link argument. The blocks are stored as a chain from rootNode to
 * lastNode and returned in the same order. Object types map to six drawables with type 0 and type
 * 5 swapped relative to the 007 level. Counters start at 2 types and 3 correct for
 * increaseComplexity.
 */
package org.brivinia.android.games.memorytrainer.level;

import java.util.Vector;

import org.brivinia.android.games.memorytrainer.R;

public class GridzWorkout_012 extends GridzWorkout {

	public GridzWorkout_012() {

		this.correctCount = 3;
		this.numDifferentObjects = 2;

	}

	@Override
	public int getResIdForObjectType(int type) {
		
		// Type 0 uses back_item_6 and type 5 uses back_item_1. Values outside 0 to 5 return
		// back_item_1, the same drawable as type 5.
		return type==0?R.drawable.back_item_6:
			type==1?R.drawable.back_item_2:
			type==2?R.drawable.back_item_3:
			type==3?R.drawable.back_item_4:
			type==4?R.drawable.back_item_5:
			type==5?R.drawable.back_item_1:R.drawable.back_item_1;
	}

	@Override
	public Vector<AnimationBlock> getLevelStartAnimations() {
		Vector<AnimationBlock> toReturn = new Vector<AnimationBlock>();

		AnimationBlockImpl start = new AnimationBlockImpl();

		// Only indices 1 to 5 are set, so index 0 keeps the default 0 and position 0 opens the
		// first block.
		int[] data1 = new int[6];
		data1[1] = 1;
		data1[2] = 6;
		data1[3] = 7;
		data1[4] = 12;
		data1[5] = 13;

		start.setCardPositions(data1);

		start.setVisibleDuration(500);

		this.rootNode = start;

		AnimationBlockImpl block1 = new AnimationBlockImpl();
		int[] data2 = new int[6];
		data2[0] = 2;
		data2[1] = 3;

		data2[2] = 8;
		data2[3] = 9;

		data2[4] = 14;
		data2[5] = 15;

		block1.setCardPositions(data2);
		block1.setVisibleDuration(500);

		// The same link argument, 5, is used for all five links.
		start.setNextAnimationBlock(block1, 5);

		AnimationBlockImpl block2 = new AnimationBlockImpl();

		int[] data3 = new int[6];
		data3[0] = 4;
		data3[1] = 5;

		data3[2] = 10;
		data3[3] = 11;

		data3[4] = 16;
		data3[5] = 17;

		block2.setCardPositions(data3);
		block2.setVisibleDuration(500);

		block1.setNextAnimationBlock(block2, 5);

		AnimationBlockImpl block3 = new AnimationBlockImpl();
		int[] data4 = new int[6];

		// Each block's six positions are listed in pairs. Together the six blocks cover positions
		// 0 to 35 with no repeats.
		data4[0] = 18;
		data4[1] = 19;

		data4[2] = 24;
		data4[3] = 25;

		data4[4] = 30;
		data4[5] = 31;

		block3.setCardPositions(data4);
		block3.setVisibleDuration(500);

		block2.setNextAnimationBlock(block3, 5);

		AnimationBlockImpl block4 = new AnimationBlockImpl();
		int data5[] = new int[6];

		data5[0] = 20;
		data5[1] = 21;

		data5[2] = 26;
		data5[3] = 27;

		data5[4] = 32;
		data5[5] = 33;

		block4.setCardPositions(data5);
		block4.setVisibleDuration(500);

		block3.setNextAnimationBlock(block4, 5);

		AnimationBlockImpl block5 = new AnimationBlockImpl();
		int data6[] = new int[6];

		data6[0] = 22;
		data6[1] = 23;

		data6[2] = 28;
		data6[3] = 29;

		data6[4] = 34;
		data6[5] = 35;

		block5.setCardPositions(data6);
		block5.setVisibleDuration(500);

		block4.setNextAnimationBlock(block5, 5);

		// rootNode and lastNode must point to the first and last blocks of the chain built above,
		// start and block5.
		this.lastNode = block5;

		toReturn.add(start);
		toReturn.add(block1);
		toReturn.add(block2);
		toReturn.add(block3);
		toReturn.add(block4);
		toReturn.add(block5);

		return toReturn;
	}

	@Override
	public boolean increaseComplexity() {
		// Example: at 4 types with a count of 9, one call returns true and leaves the count at 10.
		// The next call returns true, moves to 5 types and resets the count to 3. Every call after
		// that returns false and leaves both counters unchanged.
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
