/*
 * Configures one grid memory level by subclassing GridzWorkout: the constructor seeds the
 * inherited correctCount and numDifferentObjects fields, getResIdForObjectType picks a drawable
 * for each object type, and getLevelStartAnimations builds a chain of card-position blocks. That
 * method also records the first and last blocks in rootNode and lastNode. increaseComplexity then
 * steps the two counters forward level by level, so the constructor's values are the starting
 * point of that progression.
 */
package org.brivinia.android.games.memorytrainer.level;

import java.util.Vector;

import org.brivinia.android.games.memorytrainer.R;

public class GridzWorkout_006 extends GridzWorkout {

	public GridzWorkout_006(){
		super();
		// The starting pair of 2 object types and 3 correct answers is the first state that
		// increaseComplexity knows how to advance.
		this.correctCount=3;
		this.numDifferentObjects=2;
	}
	
	@Override
	public int getResIdForObjectType(int type) {
		// Types 0 to 5 each get a fixed drawable, and any other value falls back to back_item_1,
		// which is also what type 5 returns here.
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
		// Only indices 1 to 7 are assigned, so index 0 keeps Java's default of 0 and position 0
		// belongs to this first block; data5 is filled the same way.
		int[] data1 = new int[8];
		data1[1] = 1;
		data1[2] = 6;
		data1[3] = 7;
		data1[4] = 28;
		data1[5] = 29;
		data1[6] = 34;
		data1[7] = 35;
		start.setCardPositions(data1);

		start.setVisibleDuration(300);

		// The chain runs start, block1, block2, block3, block4, and the returned vector lists the
		// same blocks in that order.
		this.rootNode = start;

		AnimationBlockImpl block1 = new AnimationBlockImpl();
		int[] data2 = { 4, 5, 10, 11, 24, 25, 30, 31 };
		block1.setCardPositions(data2);
		block1.setVisibleDuration(300);

		start.setNextAnimationBlock(block1, 6);

		AnimationBlockImpl block2 = new AnimationBlockImpl();
		int[] data3 = { 12, 13, 18, 19, 16, 17, 22, 23 };
		block2.setCardPositions(data3);
		block2.setVisibleDuration(300);

		block1.setNextAnimationBlock(block2, 6);

		AnimationBlockImpl block3 = new AnimationBlockImpl();
		int[] data4 = { 2, 3, 8, 9, 26, 27, 32, 33 };
		block3.setCardPositions(data4);
		block3.setVisibleDuration(300);

		block2.setNextAnimationBlock(block3, 6);

		AnimationBlockImpl block4 = new AnimationBlockImpl();
		int[] data5 = new int[8];
		data5[1] = 5;
		data5[2] = 14;
		data5[3] = 15;
		data5[4] = 20;
		data5[5] = 21;
		data5[6] = 30;
		data5[7] = 35;
		block4.setCardPositions(data5);
		block4.setVisibleDuration(300);

		block3.setNextAnimationBlock(block4, 6);

		this.lastNode = block4;

		toReturn.add(start);
		toReturn.add(block1);
		toReturn.add(block2);
		toReturn.add(block3);
		toReturn.add(block4);

		return toReturn;
	}

	@Override
	public boolean increaseComplexity() {
		// From 2 types with a count of 3, calls raise the count to 4 and then 5, and the next call
		// moves to 3 types with the count reset to 3. At 3 types the ceiling is 6, and at 4 types
		// it is 10. Once there are 5 types, or any value other than 2, 3 or 4, nothing changes and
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
