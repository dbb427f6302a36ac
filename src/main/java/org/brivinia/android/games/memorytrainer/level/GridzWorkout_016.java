/*
 * Sets up a grid workout level with six chained start-animation blocks of five to eight indices,
 * each visible for 2000, plus its own card-back mapping. A difficulty ladder runs over the
 * inherited correctCount and numDifferentObjects fields. The chain's ends are stored in the
 * inherited rootNode and lastNode fields on every call to getLevelStartAnimations.
 */
package org.brivinia.android.games.memorytrainer.level;

import java.util.Vector;

import org.brivinia.android.games.memorytrainer.R;

public class GridzWorkout_016 extends GridzWorkout {
	
	
	public GridzWorkout_016() {
		correctCount = 3;
		numDifferentObjects = 2;
	}
	
	@Override
	public int getResIdForObjectType(int objectType) {
		// Types 0 to 5 give backs 6, 4, 3, 2, 5, 1. Any other value also gives back_item_1, like
		// type 5.
		return (objectType == 0) ? R.drawable.back_item_6:
			(objectType == 1) ? R.drawable.back_item_4:
			(objectType == 2) ? R.drawable.back_item_3:
			(objectType == 3) ? R.drawable.back_item_2:
			(objectType == 4) ? R.drawable.back_item_5:
			(objectType == 5) ? R.drawable.back_item_1: R.drawable.back_item_1;
	}

	@Override
	public Vector<AnimationBlock> getLevelStartAnimations() {
		Vector<AnimationBlock> toReturn = new Vector<AnimationBlock>();
		
		AnimationBlockImpl block1 = new AnimationBlockImpl();
		// block1 covers 24 to 27 and 30 to 33, two runs of four consecutive indices.
		block1.setCardPositions(new int[]{24,25,26,27,30,31,32,33});
		block1.setVisibleDuration(2000L);
		
		rootNode = block1;
		
		AnimationBlockImpl block2 = new AnimationBlockImpl();
		block2.setCardPositions(new int[]{28,34,12,13,6,7,1,0});
		block2.setVisibleDuration(2000L);
		
		// The link arguments differ at each step here: 3, 6, 2, 3, 6.
		block1.setNextAnimationBlock(block2, 3);

		
		AnimationBlockImpl block3 = new AnimationBlockImpl();
		block3.setCardPositions(new int[]{35,29,23,22,15,8});
		block3.setVisibleDuration(2000L);
		
		block2.setNextAnimationBlock(block3, 6);
		
		AnimationBlockImpl block4 = new AnimationBlockImpl();
		block4.setCardPositions(new int[]{3,4,5,10,11,14,17,20});
		block4.setVisibleDuration(2000L);
		
		block3.setNextAnimationBlock(block4, 2);

		
		AnimationBlockImpl block5 = new AnimationBlockImpl();
		block5.setCardPositions(new int[]{21,19,18,16,9});
		block5.setVisibleDuration(2000L);
		
		block4.setNextAnimationBlock(block5, 3);

		
		AnimationBlockImpl block6 = new AnimationBlockImpl();
		block6.setCardPositions(new int[]{2,6,15,22,26,35});
		block6.setVisibleDuration(2000L);
		
		block5.setNextAnimationBlock(block6, 6);
		
		lastNode = block6;
		
		toReturn.add(block1);
		toReturn.add(block2);
		toReturn.add(block3);
		toReturn.add(block4);
		toReturn.add(block5);
		toReturn.add(block6);
		
		return toReturn;
	}

	
	/**
	 * Moves one rung per call. At 2, 3 or 4 kinds the cap on correctCount is 5, 6 or 10, and a
	 * call at the cap moves to the next kind count with correctCount back at 3. Example: (3,6)
	 * becomes (4,3). Once at 5 kinds, no branch matches and false is returned.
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
