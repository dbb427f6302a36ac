/*
 * Defines a grid workout level whose start animation is seven chained blocks of six to eight card
 * indices each, each shown for 2000. The constructor and increaseComplexity share the inherited
 * correctCount and numDifferentObjects counters. getLevelStartAnimations sets the inherited
 * rootNode and lastNode to the chain's ends and returns the blocks in link order.
 */
package org.brivinia.android.games.memorytrainer.level;

import java.util.Vector;

import org.brivinia.android.games.memorytrainer.R;

public class GridzWorkout_015 extends GridzWorkout {
	
	
	public GridzWorkout_015() {
		correctCount = 3;
		numDifferentObjects = 2;
	}
	
	@Override
	public int getResIdForObjectType(int objectType) {
		// Types 0 to 5 map to backs 5, 2, 3, 4, 1, 6; any other value gets back_item_1.
		return (objectType == 0) ? R.drawable.back_item_5:
			(objectType == 1) ? R.drawable.back_item_2:
			(objectType == 2) ? R.drawable.back_item_3:
			(objectType == 3) ? R.drawable.back_item_4:
			(objectType == 4) ? R.drawable.back_item_1:
			(objectType == 5) ? R.drawable.back_item_6: R.drawable.back_item_1;
	}

	@Override
	public Vector<AnimationBlock> getLevelStartAnimations() {
		Vector<AnimationBlock> toReturn = new Vector<AnimationBlock>();
		
		AnimationBlockImpl block1 = new AnimationBlockImpl();
		// Blocks here hold different numbers of indices, from six in block7 to eight in block6.
		block1.setCardPositions(new int[]{35,24,26,13,15,17,3});
		block1.setVisibleDuration(2000L);
		
		rootNode = block1;
		
		AnimationBlockImpl block2 = new AnimationBlockImpl();
		block2.setCardPositions(new int[]{34,27,28,29,17,10,9});
		block2.setVisibleDuration(2000L);
		
		// The second argument of setNextAnimationBlock varies in this chain: 2 after block1 and
		// block3, and 6 after every other block.
		block1.setNextAnimationBlock(block2, 2);

		
		AnimationBlockImpl block3 = new AnimationBlockImpl();
		block3.setCardPositions(new int[]{0,1,2,7,20,21,23});
		block3.setVisibleDuration(2000L);
		
		block2.setNextAnimationBlock(block3, 6);
		
		AnimationBlockImpl block4 = new AnimationBlockImpl();
		block4.setCardPositions(new int[]{33,32,31,30,24,25,5});
		block4.setVisibleDuration(2000L);
		
		block3.setNextAnimationBlock(block4, 2);

		
		AnimationBlockImpl block5 = new AnimationBlockImpl();
		block5.setCardPositions(new int[]{0,1,2,6,12,13,19});
		block5.setVisibleDuration(2000L);
		
		block4.setNextAnimationBlock(block5, 6);

		
		AnimationBlockImpl block6 = new AnimationBlockImpl();
		block6.setCardPositions(new int[]{4,8,11,16,14,20,25,27});
		block6.setVisibleDuration(2000L);
		
		block5.setNextAnimationBlock(block6, 6);

		
		AnimationBlockImpl block7 = new AnimationBlockImpl();
		block7.setCardPositions(new int[]{7,18,21,22,23,26});
		block7.setVisibleDuration(2000L);
		
		block6.setNextAnimationBlock(block7, 6);

		
		// block7 ends both the chain and the list, and gets no next block.
		lastNode = block7;
		
		toReturn.add(block1);
		toReturn.add(block2);
		toReturn.add(block3);
		toReturn.add(block4);
		toReturn.add(block5);
		toReturn.add(block6);
		toReturn.add(block7);
		
		return toReturn;
	}

	
	/**
	 * Follows the same ladder the constructor starts: (2,3) up to (2,5), then (3,3) to (3,6), then
	 * (4,3) to (4,10), then (5,3). From there every call returns false.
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
