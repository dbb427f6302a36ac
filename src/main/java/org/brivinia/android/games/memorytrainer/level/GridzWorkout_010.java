/*
 * Defines a grid level whose start animation uses five blocks of different sizes, 4, 5, 11, 7 and
 * 9 positions, all shown for 500 units. The blocks are chained from start to end, with rootNode
 * and lastNode marking the two ends. Object types map to six drawables, and increaseComplexity
 * grows the counters that the constructor sets to 2 types and 3 correct.
 */
package org.brivinia.android.games.memorytrainer.level;

import java.util.Vector;

import org.brivinia.android.games.memorytrainer.R;

public class GridzWorkout_010 extends GridzWorkout {

	public GridzWorkout_010() {

		this.correctCount = 3;
		this.numDifferentObjects = 2;
	}

	@Override
	public int getResIdForObjectType(int type) {

		// Type 0 uses back_item_4 and type 3 uses back_item_1, while out-of-range types also get
		// back_item_1.
		return type == 0 ? R.drawable.back_item_4
				: type == 1 ? R.drawable.back_item_2
						: type == 2 ? R.drawable.back_item_3
								: type == 3 ? R.drawable.back_item_1
										: type == 4 ? R.drawable.back_item_5
												: type == 5 ? R.drawable.back_item_6
														: R.drawable.back_item_1;
	}

	@Override
	public Vector<AnimationBlock> getLevelStartAnimations() {
		Vector<AnimationBlock> toReturn = new Vector<AnimationBlock>();

		AnimationBlockImpl start = new AnimationBlockImpl();
		// Each array is sized to exactly the number of positions it holds. The five sizes add up
		// to 36, and together the blocks cover positions 0 to 35 once each.
		int[] data1 = new int[4];
		data1[0] = 28;
		data1[1] = 29;
		data1[2] = 34;
		data1[3] = 35;
		start.setCardPositions(data1);

		start.setVisibleDuration(500);

		this.rootNode = start;

		AnimationBlockImpl block1 = new AnimationBlockImpl();
		int[] data2 = new int[5];
		data2[0] = 21;
		data2[1] = 22;
		data2[2] = 23;
		data2[3] = 27;
		data2[4] = 33;
		block1.setCardPositions(data2);
		block1.setVisibleDuration(500);

		start.setNextAnimationBlock(block1, 3);

		AnimationBlockImpl block2 = new AnimationBlockImpl();
		int[] data3 = new int[11];
		data3[0] = 5;
		data3[1] = 11;
		data3[2] = 17;

		data3[3] = 16;
		data3[4] = 15;
		data3[5] = 14;

		data3[6] = 20;
		data3[7] = 26;
		data3[8] = 32;

		data3[9] = 31;
		data3[10] = 30;

		block2.setCardPositions(data3);
		block2.setVisibleDuration(500);

		// The link argument differs along this chain: 3, then 4, then 6, then 4.
		block1.setNextAnimationBlock(block2, 4);

		AnimationBlockImpl block3 = new AnimationBlockImpl();
		int[] data4 = new int[7];
		data4[0] = 7;
		data4[1] = 8;
		data4[2] = 9;
		data4[3] = 10;
		data4[4] = 13;
		data4[5] = 19;
		data4[6] = 25;

		block3.setCardPositions(data4);
		block3.setVisibleDuration(500);

		block2.setNextAnimationBlock(block3, 6);

		AnimationBlockImpl end = new AnimationBlockImpl();
		// Index 0 is never written, so this final block shows position 0 through the int default,
		// which completes the 0 to 35 coverage.
		int data5[] = new int[9];
		data5[1] = 1;
		data5[2] = 2;
		data5[3] = 3;
		data5[4] = 4;
		data5[5] = 6;
		data5[6] = 12;
		data5[7] = 18;
		data5[8] = 24;
		end.setCardPositions(data5);
		end.setVisibleDuration(500);

		block3.setNextAnimationBlock(end, 4);

		// The last block is named end rather than block4, but it plays the same role as the final
		// block in the other levels.
		this.lastNode = end;

		toReturn.add(start);
		toReturn.add(block1);
		toReturn.add(block2);
		toReturn.add(block3);
		toReturn.add(end);

		return toReturn;
	}

	@Override
	public boolean increaseComplexity() {
		// From the constructor's state, 15 calls advance the counters and the 16th returns false.
		// At that point there are 5 types with a count of 3, and no branch matches.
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
