/*
 * Defines one grid workout level: its starting difficulty, the card-back drawable for each object
 * type, an eighteen-block start animation and a ladder of difficulty steps. The constructor seeds
 * the inherited correctCount and numDifferentObjects fields, and increaseComplexity raises them
 * one step per call. getLevelStartAnimations links its blocks with setNextAnimationBlock, records
 * the first and last in the inherited rootNode and lastNode fields, and returns all of them in
 * link order.
 */
package org.brivinia.android.games.memorytrainer.level;

import java.util.Vector;

import org.brivinia.android.games.memorytrainer.R;

public class GridzWorkout_013 extends GridzWorkout {
	
	
	/**
	 * Bottom rung of the increaseComplexity ladder: three correct items drawn from two kinds of
	 * object.
	 */
	public GridzWorkout_013() {
		correctCount = 3;
		numDifferentObjects = 2;
	}
	
	@Override
	public int getResIdForObjectType(int objectType) {
		// Types 0 to 5 each get a different card back. Any other value, negatives included, falls
		// back to back_item_1, the same back that type 4 gets.
		return (objectType == 0) ? R.drawable.back_item_6:
			(objectType == 1) ? R.drawable.back_item_5:
			(objectType == 2) ? R.drawable.back_item_3:
			(objectType == 3) ? R.drawable.back_item_4:
			(objectType == 4) ? R.drawable.back_item_1:
			(objectType == 5) ? R.drawable.back_item_2: R.drawable.back_item_1;
	}

	/**
	 * Every call builds new blocks and overwrites rootNode and lastNode, so both point into the
	 * latest chain.
	 */
	@Override
	public Vector<AnimationBlock> getLevelStartAnimations() {
		Vector<AnimationBlock> toReturn = new Vector<AnimationBlock>();
		
		//level workout object (horizontal snake)
		
		AnimationBlockImpl block1 = new AnimationBlockImpl();
		// Both indices in every block here are six apart. The first six blocks count down from
		// 35/29 to 30/24, each visible for 1000, and every link passes 5 as its second argument.
		block1.setCardPositions(new int[]{35,29});
		block1.setVisibleDuration(1000L);
		
		rootNode = block1;
		
		AnimationBlockImpl block2 = new AnimationBlockImpl();
		block2.setCardPositions(new int[]{34,28});
		block2.setVisibleDuration(1000L);
		
		block1.setNextAnimationBlock(block2, 5);

		
		AnimationBlockImpl block3 = new AnimationBlockImpl();
		block3.setCardPositions(new int[]{33,27});
		block3.setVisibleDuration(1000L);
		
		block2.setNextAnimationBlock(block3, 5);
		
		AnimationBlockImpl block4 = new AnimationBlockImpl();
		block4.setCardPositions(new int[]{32,26});
		block4.setVisibleDuration(1000L);
		
		block3.setNextAnimationBlock(block4, 5);

		
		AnimationBlockImpl block5 = new AnimationBlockImpl();
		block5.setCardPositions(new int[]{31,25});
		block5.setVisibleDuration(1000L);
		
		block4.setNextAnimationBlock(block5, 5);

		
		AnimationBlockImpl block6 = new AnimationBlockImpl();
		block6.setCardPositions(new int[]{30,24});
		block6.setVisibleDuration(1000L);
		
		block5.setNextAnimationBlock(block6, 5);

		
		AnimationBlockImpl block7 = new AnimationBlockImpl();
		// The middle six blocks count up instead, from 12/18 to 17/23. The last six count down
		// again, from 5/11 to 0/6.
		block7.setCardPositions(new int[]{12,18});
		block7.setVisibleDuration(1000L);
		
		block6.setNextAnimationBlock(block7, 5);

		
		AnimationBlockImpl block8 = new AnimationBlockImpl();
		block8.setCardPositions(new int[]{13,19});
		block8.setVisibleDuration(1000L);
		
		block7.setNextAnimationBlock(block8, 5);
		
		AnimationBlockImpl block9 = new AnimationBlockImpl();
		block9.setCardPositions(new int[]{14,20});
		block9.setVisibleDuration(1000L);
		
		block8.setNextAnimationBlock(block9, 5);

		
		AnimationBlockImpl block10 = new AnimationBlockImpl();
		block10.setCardPositions(new int[]{15,21});
		block10.setVisibleDuration(1000L);
		
		block9.setNextAnimationBlock(block10, 5);

		
		AnimationBlockImpl block11 = new AnimationBlockImpl();
		block11.setCardPositions(new int[]{16,22});
		block11.setVisibleDuration(1000L);
		
		block10.setNextAnimationBlock(block11, 5);

		
		AnimationBlockImpl block12 = new AnimationBlockImpl();
		block12.setCardPositions(new int[]{17,23});
		block12.setVisibleDuration(1000L);
		
		block11.setNextAnimationBlock(block12, 5);

		
		AnimationBlockImpl block13 = new AnimationBlockImpl();
		block13.setCardPositions(new int[]{5,11});
		block13.setVisibleDuration(1000L);
		
		block12.setNextAnimationBlock(block13, 5);

		
		AnimationBlockImpl block14 = new AnimationBlockImpl();
		block14.setCardPositions(new int[]{4,10});
		block14.setVisibleDuration(1000L);
		
		block13.setNextAnimationBlock(block14, 5);
		
		
		AnimationBlockImpl block15 = new AnimationBlockImpl();
		block15.setCardPositions(new int[]{3,9});
		block15.setVisibleDuration(1000L);
		
		block14.setNextAnimationBlock(block15, 5);

		
		AnimationBlockImpl block16 = new AnimationBlockImpl();
		block16.setCardPositions(new int[]{2,8});
		block16.setVisibleDuration(1000L);
		
		block15.setNextAnimationBlock(block16, 5);

		
		AnimationBlockImpl block17 = new AnimationBlockImpl();
		block17.setCardPositions(new int[]{1,7});
		block17.setVisibleDuration(1000L);
		
		block16.setNextAnimationBlock(block17, 5);

		
		AnimationBlockImpl block18 = new AnimationBlockImpl();
		block18.setCardPositions(new int[]{0,6});
		block18.setVisibleDuration(1000L);
		
		block17.setNextAnimationBlock(block18, 5);
		
		// No next block is set on block18, so it ends the chain.
		lastNode = block18;
		
		// Adding the blocks in link order keeps index 0 equal to rootNode and the last index equal
		// to lastNode.
		toReturn.add(block1);
		toReturn.add(block2);
		toReturn.add(block3);
		toReturn.add(block4);
		toReturn.add(block5);
		toReturn.add(block6);
		toReturn.add(block7);
		toReturn.add(block8);
		toReturn.add(block9);
		toReturn.add(block10);
		toReturn.add(block11);
		toReturn.add(block12);
		toReturn.add(block13);
		toReturn.add(block14);
		toReturn.add(block15);
		toReturn.add(block16);
		toReturn.add(block17);
		toReturn.add(block18);
		
		return toReturn;
	}

	
	/**
	 * Moves one rung per call. With 2 kinds, correctCount climbs from 3 to 5; with 3 kinds, from 3
	 * to 6; with 4 kinds, from 3 to 10. A call made at the cap instead raises the kind count and
	 * resets correctCount to 3, so (2,5) becomes (3,3) and (4,10) becomes (5,3).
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
		
		
		
		// From the constructor's (2,3), the first fifteen calls return true. The sixteenth finds 5
		// kinds, matches no branch, changes nothing and returns false, as does every later call.
		return increased;
	}

}
