/*
 * Builds a grid level whose start animation is six blocks of six positions, each shown for 600
 * units and linked in sequence with 3 as the link argument. The first and last blocks are stored
 * in rootNode and lastNode, and the vector returns all six in chain order. It also maps object
 * types to drawables and advances the counters, which start at 2 types and 3 correct.
 */
package org.brivinia.android.games.memorytrainer.level;

import java.util.Vector;

import org.brivinia.android.games.memorytrainer.R;

public class GridzWorkout_009 extends GridzWorkout {

	public GridzWorkout_009() {
		super();
		this.correctCount = 3;
		this.numDifferentObjects = 2;
	}

	@Override
	public int getResIdForObjectType(int type) {
		
		// Type 0 uses back_item_3 and type 2 uses back_item_6. Types 5 and above, and negative
		// types, resolve to back_item_1.
		return type==0?R.drawable.back_item_3:
			type==1?R.drawable.back_item_2:
			type==2?R.drawable.back_item_6:
			type==3?R.drawable.back_item_4:
			type==4?R.drawable.back_item_5:
			type==5?R.drawable.back_item_1:R.drawable.back_item_1;
	}

	@Override
	public Vector<AnimationBlock> getLevelStartAnimations() {
		Vector<AnimationBlock> toReturn = new Vector<AnimationBlock>();

		AnimationBlockImpl start = new AnimationBlockImpl();

		// The six blocks together list each position from 0 to 35 once, so every position is shown
		// in exactly one block.
		int[] data1 = new int[6];
		data1[0] = 20;
		data1[1] = 25;
		data1[2] = 26;
		data1[3] = 30;
		data1[4] = 31;
		data1[5] = 32;

		start.setCardPositions(data1);

		start.setVisibleDuration(600);

		this.rootNode = start;

		AnimationBlockImpl block1 = new AnimationBlockImpl();
		int[] data2 = new int[6];

		data2[0] = 3;
		data2[1] = 4;
		data2[2] = 5;
		data2[3] = 9;
		data2[4] = 10;
		data2[5] = 15;

		block1.setCardPositions(data2);
		block1.setVisibleDuration(600);

		// All five links in this chain pass 3 as the second argument.
		start.setNextAnimationBlock(block1, 3);

		AnimationBlockImpl block2 = new AnimationBlockImpl();

		int[] data3 = new int[6];

		data3[0] = 18;
		data3[1] = 19;
		data3[2] = 24;

		data3[3] = 11;
		data3[4] = 16;
		data3[5] = 17;

		block2.setCardPositions(data3);
		block2.setVisibleDuration(600);

		block1.setNextAnimationBlock(block2, 3);

		AnimationBlockImpl block3 = new AnimationBlockImpl();
		int[] data4 = new int[6];

		data4[0] = 21;
		data4[1] = 27;
		data4[2] = 33;

		data4[3] = 34;
		data4[4] = 35;
		data4[5] = 28;

		block3.setCardPositions(data4);
		block3.setVisibleDuration(600);

		block2.setNextAnimationBlock(block3, 3);

		AnimationBlockImpl block4 = new AnimationBlockImpl();
		// data5[0] is left unset, so position 0 reaches this block only through Java's default
		// value for int arrays.
		int data5[] = new int[6];

		data5[1] = 1;
		data5[2] = 2;

		data5[3] = 7;
		data5[4] = 8;
		data5[5] = 14;

		block4.setCardPositions(data5);
		block4.setVisibleDuration(600);

		block3.setNextAnimationBlock(block4, 3);

		AnimationBlockImpl block5 = new AnimationBlockImpl();
		int data6[] = new int[6];

		data6[0] = 22;
		data6[1] = 23;
		data6[2] = 29;
		data6[3] = 6;
		data6[4] = 12;
		data6[5] = 13;

		block5.setCardPositions(data6);
		block5.setVisibleDuration(600);

		block4.setNextAnimationBlock(block5, 3);

		// lastNode is block5 because it is the last block linked, and no successor is set on it.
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
		// The count rises by one per call up to its ceiling for the current type count, which is 5
		// for 2 types, 6 for 3 and 10 for 4. The call that finds the ceiling adds a type and
		// restores the count to 3. For example, a call at 3 types with a count of 6 returns true
		// and leaves 4 types with a count of 3.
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
