/*
 * Configures a grid workout level whose eight start-animation blocks hold two to six indices, each
 * visible for 2000. It also provides a card-back mapping and the difficulty ladder on the
 * inherited correctCount and numDifferentObjects fields. getLevelStartAnimations chains the
 * blocks, records the ends in rootNode and lastNode, and returns them in link order.
 */
package org.brivinia.android.games.memorytrainer.level;

import java.util.Vector;

import org.brivinia.android.games.memorytrainer.R;

public class GridzWorkout_017 extends GridzWorkout {
	
	
	public GridzWorkout_017() {
		correctCount = 3;
		numDifferentObjects = 2;
	}
	
	@Override
	public int getResIdForObjectType(int objectType) {
		// Types 0 to 5 give backs 1, 5, 6, 4, 2, 3. Anything else falls back to back_item_1,
		// matching type 0.
		return (objectType == 0) ? R.drawable.back_item_1:
			(objectType == 1) ? R.drawable.back_item_5:
			(objectType == 2) ? R.drawable.back_item_6:
			(objectType == 3) ? R.drawable.back_item_4:
			(objectType == 4) ? R.drawable.back_item_2:
			(objectType == 5) ? R.drawable.back_item_3: R.drawable.back_item_1;
	}

	@Override
	public Vector<AnimationBlock> getLevelStartAnimations() {
		Vector<AnimationBlock> toReturn = new Vector<AnimationBlock>();
		
		AnimationBlockImpl block1 = new AnimationBlockImpl();
		// Block sizes run 6, 5, 4, 6, 6, 5, 3, 2 down the chain.
		block1.setCardPositions(new int[]{30,32,35,16,8,3});
		block1.setVisibleDuration(2000L);
		
		rootNode = block1;
		
		AnimationBlockImpl block2 = new AnimationBlockImpl();
		block2.setCardPositions(new int[]{4,9,17,20,29});
		block2.setVisibleDuration(2000L);
		
		// Link arguments here are 3 or 2, in order: 3, 3, 2, 3, 2, 3, 3.
		block1.setNextAnimationBlock(block2, 3);

		
		AnimationBlockImpl block3 = new AnimationBlockImpl();
		block3.setCardPositions(new int[]{7,13,21,16});
		block3.setVisibleDuration(2000L);
		
		block2.setNextAnimationBlock(block3, 3);
		
		AnimationBlockImpl block4 = new AnimationBlockImpl();
		block4.setCardPositions(new int[]{11,14,22,25,28,33});
		block4.setVisibleDuration(2000L);
		
		block3.setNextAnimationBlock(block4, 2);

		
		AnimationBlockImpl block5 = new AnimationBlockImpl();
		block5.setCardPositions(new int[]{34,27,15,10,2,0});
		block5.setVisibleDuration(2000L);
		
		block4.setNextAnimationBlock(block5, 3);

		
		AnimationBlockImpl block6 = new AnimationBlockImpl();
		block6.setCardPositions(new int[]{1,12,18,24,26});
		block6.setVisibleDuration(2000L);
		
		block5.setNextAnimationBlock(block6, 2);
		
		
		AnimationBlockImpl block7 = new AnimationBlockImpl();
		block7.setCardPositions(new int[]{31,23,5});
		block7.setVisibleDuration(2000L);
		
		block6.setNextAnimationBlock(block7, 3);
		
		
		AnimationBlockImpl block8 = new AnimationBlockImpl();
		block8.setCardPositions(new int[]{6,19});
		block8.setVisibleDuration(2000L);
		
		block7.setNextAnimationBlock(block8, 3);
		
		// block8, the two-index block, is the tail and the last list entry.
		lastNode = block8;
		
		toReturn.add(block1);
		toReturn.add(block2);
		toReturn.add(block3);
		toReturn.add(block4);
		toReturn.add(block5);
		toReturn.add(block6);
		toReturn.add(block7);
		toReturn.add(block8);
		
		return toReturn;
	}

	
	/**
	 * Counting from (2,3), the calls that return true are three with 2 kinds, four with 3 and
	 * eight with 4. The call after that, at 5 kinds, returns false and leaves both fields
	 * unchanged.
	 */
	@Override
	public boolean increaseComplexity() {
		
		boolean increased = false;
		
		if (numDifferentObjects == 2) {
			if (correctCount < 5) 
				correctCount++;
			else {
				numDifferentObjects++;
				correctCount = 3;
			}			
			increased = true;
		}
		else if (numDifferentObjects == 3) {
			if (correctCount < 6) 
				correctCount++;
			else {
				numDifferentObjects++;
				correctCount = 3;
			}
			increased = true;
		}
		else if (numDifferentObjects == 4) {
			if (correctCount < 10) 
				correctCount++;
			else {
				numDifferentObjects++;
				correctCount = 3;
			}
			increased = true;
		}
		
		
		
		return increased;
	}

}
