/*
 * Holds one grid workout level's settings: the starting difficulty in the inherited correctCount
 * and numDifferentObjects fields, a card-back drawable per object type, and an eighteen-block
 * start animation. increaseComplexity steps the two counters up a fixed ladder and reports false
 * once no rung is left. getLevelStartAnimations chains its blocks with setNextAnimationBlock,
 * stores the head and tail in the inherited rootNode and lastNode fields, and returns the blocks
 * as a list in the same order.
 */
package org.brivinia.android.games.memorytrainer.level;

import java.util.Vector;

import org.brivinia.android.games.memorytrainer.R;

public class GridzWorkout_014 extends GridzWorkout {
	
	
	/**
	 * Bottom rung of the ladder: three correct items from two kinds.
	 */
	public GridzWorkout_014() {
		correctCount = 3;
		numDifferentObjects = 2;
	}
	
	@Override
	public int getResIdForObjectType(int objectType) {
		// Object types 0 to 5 cover all six card backs in the order 4, 3, 2, 1, 5, 6. Any other
		// type gets back_item_1, duplicating type 3.
		return (objectType == 0) ? R.drawable.back_item_4:
			(objectType == 1) ? R.drawable.back_item_3:
			(objectType == 2) ? R.drawable.back_item_2:
			(objectType == 3) ? R.drawable.back_item_1:
			(objectType == 4) ? R.drawable.back_item_5:
			(objectType == 5) ? R.drawable.back_item_6: R.drawable.back_item_1;
	}

	/**
	 * The two indices in every block sum to 35, so each block pairs an index with its counterpart
	 * counted from the other end.
	 */
	@Override
	public Vector<AnimationBlock> getLevelStartAnimations() {
		Vector<AnimationBlock> toReturn = new Vector<AnimationBlock>();
		
		//level workout object (horizontal snake)
		
		AnimationBlockImpl block1 = new AnimationBlockImpl();
		// The first six blocks pair 35 down to 30 with 0 up to 5. Each block is visible for 1000,
		// and every link passes 5 as its second argument.
		block1.setCardPositions(new int[]{35,0});
		block1.setVisibleDuration(1000L);
		
		rootNode = block1;
		
		AnimationBlockImpl block2 = new AnimationBlockImpl();
		block2.setCardPositions(new int[]{34,1});
		block2.setVisibleDuration(1000L);
		
		block1.setNextAnimationBlock(block2, 5);

		
		AnimationBlockImpl block3 = new AnimationBlockImpl();
		block3.setCardPositions(new int[]{33,2});
		block3.setVisibleDuration(1000L);
		
		block2.setNextAnimationBlock(block3, 5);
		
		AnimationBlockImpl block4 = new AnimationBlockImpl();
		block4.setCardPositions(new int[]{32,3});
		block4.setVisibleDuration(1000L);
		
		block3.setNextAnimationBlock(block4, 5);

		
		AnimationBlockImpl block5 = new AnimationBlockImpl();
		block5.setCardPositions(new int[]{31,4});
		block5.setVisibleDuration(1000L);
		
		block4.setNextAnimationBlock(block5, 5);

		
		AnimationBlockImpl block6 = new AnimationBlockImpl();
		block6.setCardPositions(new int[]{30,5});
		block6.setVisibleDuration(1000L);
		
		block5.setNextAnimationBlock(block6, 5);

		
		AnimationBlockImpl block7 = new AnimationBlockImpl();
		// Blocks 7 to 12 pair 24 up to 29 with 11 down to 6.
		block7.setCardPositions(new int[]{24,11});
		block7.setVisibleDuration(1000L);
		
		block6.setNextAnimationBlock(block7, 5);

		
		AnimationBlockImpl block8 = new AnimationBlockImpl();
		block8.setCardPositions(new int[]{25,10});
		block8.setVisibleDuration(1000L);
		
		block7.setNextAnimationBlock(block8, 5);
		
		AnimationBlockImpl block9 = new AnimationBlockImpl();
		block9.setCardPositions(new int[]{26,9});
		block9.setVisibleDuration(1000L);
		
		block8.setNextAnimationBlock(block9, 5);
		
		AnimationBlockImpl block10 = new AnimationBlockImpl();
		block10.setCardPositions(new int[]{27,8});
		block10.setVisibleDuration(1000L);
		
		block9.setNextAnimationBlock(block10, 5);
		
		AnimationBlockImpl block11 = new AnimationBlockImpl();
		block11.setCardPositions(new int[]{28,7});
		block11.setVisibleDuration(1000L);
		
		block10.setNextAnimationBlock(block11, 5);
		
		AnimationBlockImpl block12 = new AnimationBlockImpl();
		block12.setCardPositions(new int[]{29,6});
		block12.setVisibleDuration(1000L);
		
		block11.setNextAnimationBlock(block12, 5);

		
		AnimationBlockImpl block13 = new AnimationBlockImpl();
		// Blocks 13 to 18 pair 12 up to 17 with 23 down to 18, ending on the adjacent pair 17/18.
		block13.setCardPositions(new int[]{12,23});
		block13.setVisibleDuration(1000L);
		
		block12.setNextAnimationBlock(block13, 5);

		
		AnimationBlockImpl block14 = new AnimationBlockImpl();
		block14.setCardPositions(new int[]{13,22});
		block14.setVisibleDuration(1000L);
		
		block13.setNextAnimationBlock(block14, 5);
		
		
		AnimationBlockImpl block15 = new AnimationBlockImpl();
		block15.setCardPositions(new int[]{14,21});
		block15.setVisibleDuration(1000L);
		
		block14.setNextAnimationBlock(block15, 5);

		
		AnimationBlockImpl block16 = new AnimationBlockImpl();
		block16.setCardPositions(new int[]{15,20});
		block16.setVisibleDuration(1000L);
		
		block15.setNextAnimationBlock(block16, 5);

		
		AnimationBlockImpl block17 = new AnimationBlockImpl();
		block17.setCardPositions(new int[]{16,19});
		block17.setVisibleDuration(1000L);
		
		block16.setNextAnimationBlock(block17, 5);

		
		AnimationBlockImpl block18 = new AnimationBlockImpl();
		block18.setCardPositions(new int[]{17,18});
		block18.setVisibleDuration(1000L);
		
		block17.setNextAnimationBlock(block18, 5);
		
		// This is the tail of the chain; no next block is set on block18.
		lastNode = block18;
		
		// The list uses the same order as the links, so it starts at rootNode and ends at
		// lastNode.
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
	 * Each call moves one rung. correctCount rises until it reaches 5 with 2 kinds, 6 with 3 kinds
	 * or 10 with 4 kinds; a call at that cap bumps numDifferentObjects and resets correctCount to
	 * 3. Trace: (2,3) to (2,4) to (2,5) to (3,3).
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
			// Four kinds hold the longest stretch: eight calls, from 3 through 10 and then on to
			// (5,3).
			if (correctCount < 10) 
				correctCount++;
			else {
				numDifferentObjects++;
				correctCount = 3;
			}
			increased = true;
		}
		
		
		
		// Returns false only when numDifferentObjects is outside 2 to 4, in which case nothing
		// changes. This is reached after fifteen true calls from (2,3).
		return increased;
	}

}
