/*
 * Sets up a grid level with six start-animation blocks of six positions, each visible for 800
 * units and linked with varying link arguments. rootNode points to the first block and lastNode to
 * the sixth, and the returned vector keeps chain order. Object types map to six drawables, and the
 * counters start at 2 types and 3 correct before increaseComplexity raises them.
 */
package org.brivinia.android.games.memorytrainer.level;

import java.util.Vector;

import org.brivinia.android.games.memorytrainer.R;

public class GridzWorkout_011 extends GridzWorkout {

	public GridzWorkout_011() {

		this.correctCount = 3;
		this.numDifferentObjects = 2;
	}

	@Override
	public int getResIdForObjectType(int type) {
		
		// Type 0 uses back_item_5 and type 4 uses back_item_1, the reverse of the 007 level's
		// assignment for those two types. Any unknown type gets back_item_1.
		return type==0?R.drawable.back_item_5:
			type==1?R.drawable.back_item_2:
			type==2?R.drawable.back_item_3:
			type==3?R.drawable.back_item_4:
			type==4?R.drawable.back_item_1:
			type==5?R.drawable.back_item_6:R.drawable.back_item_1;
	}

	@Override
	public Vector<AnimationBlock> getLevelStartAnimations() {
		Vector<AnimationBlock> toReturn = new Vector<AnimationBlock>();

		AnimationBlockImpl start = new AnimationBlockImpl();
		// Within each block the positions are listed in two groups of three. Across all six
		// blocks, every position from 0 to 35 appears exactly once.
		int[] data1 = new int[6];
		data1[0] = 5;
		data1[1] = 10;
		data1[2] = 15;

		data1[3] = 21;
		data1[4] = 27;
		data1[5] = 33;

		start.setCardPositions(data1);
		start.setVisibleDuration(800);

		this.rootNode = start;

		AnimationBlockImpl block1 = new AnimationBlockImpl();
		int[] data2 = new int[6];
		data2[0] = 2;
		data2[1] = 8;
		data2[2] = 14;

		data2[3] = 20;
		data2[4] = 25;
		data2[5] = 30;

		block1.setCardPositions(data2);
		block1.setVisibleDuration(800);

		// The link arguments along this chain are 3, 4, 6, 4 and 4.
		start.setNextAnimationBlock(block1, 3);

		AnimationBlockImpl block2 = new AnimationBlockImpl();
		int[] data3 = new int[6];
		data3[0] = 11;
		data3[1] = 16;
		data3[2] = 17;

		data3[3] = 22;
		data3[4] = 23;
		data3[5] = 4;

		block2.setCardPositions(data3);
		block2.setVisibleDuration(800);

		block1.setNextAnimationBlock(block2, 4);

		AnimationBlockImpl block3 = new AnimationBlockImpl();
		int[] data4 = new int[6];
		data4[0] = 24;
		data4[1] = 18;
		data4[2] = 19;

		data4[3] = 12;
		data4[4] = 13;
		data4[5] = 31;

		block3.setCardPositions(data4);
		block3.setVisibleDuration(800);

		block2.setNextAnimationBlock(block3, 6);

		AnimationBlockImpl block4 = new AnimationBlockImpl();
		int data5[] = new int[6];
		data5[0] = 28;
		data5[1] = 29;
		data5[2] = 34;

		data5[3] = 35;
		data5[4] = 3;
		data5[5] = 9;

		block4.setCardPositions(data5);
		block4.setVisibleDuration(800);

		block3.setNextAnimationBlock(block4, 4);

		AnimationBlockImpl block5 = new AnimationBlockImpl();
		// data6[0] stays at its default of 0, so position 0 appears only in this last block.
		int data6[] = new int[6];
		data6[1] = 1;
		data6[2] = 6;

		data6[3] = 7;
		data6[4] = 26;
		data6[5] = 32;

		block5.setCardPositions(data6);
		block5.setVisibleDuration(800);

		block4.setNextAnimationBlock(block5, 4);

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
		// The count ceilings are 5, 6 and 10 for 2, 3 and 4 types. Each rollover returns true just
		// as an ordinary increment does, so a caller cannot tell the two apart from the result.
		// The method returns false only once the type count leaves the range 2 to 4.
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
