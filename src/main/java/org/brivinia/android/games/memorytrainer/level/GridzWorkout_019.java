/*
 * Supplies the settings of one grid workout: a mapping from object types to drawables, an opening
 * animation that shows each of the 36 card positions once in a scattered order, and a step-by-step
 * difficulty rule over the inherited correctCount and numDifferentObjects. The constructor's
 * values 3 and 2 are where the first branch of increaseComplexity begins. getLevelStartAnimations
 * returns the blocks in a Vector and also chains them, storing the first in rootNode and the last
 * in lastNode. A repeat call points both fields at new blocks.
 */
package org.brivinia.android.games.memorytrainer.level;

import java.util.Vector;

import org.brivinia.android.games.memorytrainer.R;

public class GridzWorkout_019 extends GridzWorkout {

	public GridzWorkout_019() {
		// This is the lowest tier of the progression; from here 15 calls to increaseComplexity
		// return true.
		correctCount = 3;
		numDifferentObjects = 2;
	}
	
	@Override
	public int getResIdForObjectType(int objectType) {
		// Types 0 to 5 map to six different drawables, with type 0 on back_item_3 and type 5 on
		// back_item_2. Any other value falls back to back_item_1, the drawable of type 2.
		return objectType == 0 ? R.drawable.back_item_3 : 
			objectType == 1 ? R.drawable.back_item_6 :
			objectType ==2 ? R.drawable.back_item_1 :
			objectType == 3 ? R.drawable.back_item_4 :
			objectType == 4 ? R.drawable.back_item_5 :
			objectType == 5 ? R.drawable.back_item_2 :
				R.drawable.back_item_1;
	}
	
	// chain of animation blocks, each one showing a single card
	@Override
	public Vector<AnimationBlock> getLevelStartAnimations()	{
		// Positions run 4, 31, 11, 18, 34, 1, ... 15, 32, 28 with no fixed step between
		// neighbours. Even so, the 36 blocks name every position from 0 to 35 exactly once.
		Vector<AnimationBlock> toReturn = new Vector<AnimationBlock>();
		// create blocks -> sequence, each block is added to the vector in chain order
		AnimationBlockImpl start = new AnimationBlockImpl();
		start.setCardPositions(new int[] {4});
		// Long holds of 1000, against 100 elsewhere, go to the head and to positions 2, 27, 8 and
		// 10. These sit at chain places 0, 8, 12, 14 and 16.
		start.setVisibleDuration(1000);
		// rootNode refers to this block object, so the links added below are reachable from it
		// once the method returns.
		rootNode = start;
		toReturn.add(start);
		AnimationBlockImpl next = new AnimationBlockImpl();
		next.setCardPositions(new int[] {31});
		next.setVisibleDuration(100);
		start.setNextAnimationBlock(next, 5);
		toReturn.add(next);
		
		AnimationBlockImpl ab = new AnimationBlockImpl();
		ab.setCardPositions(new int[] {11});
		ab.setVisibleDuration(100);
		next.setNextAnimationBlock(ab, 5);
		toReturn.add(ab);
		// next is advanced to each new block right after it is linked, which keeps next on the
		// tail. Skipping that would link every later block from the same predecessor.
		next = ab;
		
		ab = new AnimationBlockImpl();
		ab.setCardPositions(new int[] {18});
		ab.setVisibleDuration(100);
		next.setNextAnimationBlock(ab, 5);
		toReturn.add(ab);
		next = ab;
		
		ab = new AnimationBlockImpl();
		ab.setCardPositions(new int[] {34});
		ab.setVisibleDuration(100);
		next.setNextAnimationBlock(ab, 5);
		toReturn.add(ab);
		next = ab;
		
		ab = new AnimationBlockImpl();
		ab.setCardPositions(new int[] {1});
		ab.setVisibleDuration(100);
		next.setNextAnimationBlock(ab, 5);
		toReturn.add(ab);
		next = ab;
		
		ab = new AnimationBlockImpl();
		ab.setCardPositions(new int[] {23});
		ab.setVisibleDuration(100);
		next.setNextAnimationBlock(ab, 5);
		toReturn.add(ab);
		next = ab;
		
		ab = new AnimationBlockImpl();
		ab.setCardPositions(new int[] {21});
		ab.setVisibleDuration(100);
		next.setNextAnimationBlock(ab, 5);
		toReturn.add(ab);
		next = ab;
		
		ab = new AnimationBlockImpl();
		ab.setCardPositions(new int[] {2});
		ab.setVisibleDuration(1000);
		next.setNextAnimationBlock(ab, 5);
		toReturn.add(ab);
		next = ab;
	
		ab = new AnimationBlockImpl();
		ab.setCardPositions(new int[] {3});
		ab.setVisibleDuration(100);
		next.setNextAnimationBlock(ab, 5);
		toReturn.add(ab);
		next = ab;				

		ab = new AnimationBlockImpl();
		ab.setCardPositions(new int[] {0});
		ab.setVisibleDuration(100);
		next.setNextAnimationBlock(ab, 5);
		toReturn.add(ab);
		next = ab;	
		
		ab = new AnimationBlockImpl();
		ab.setCardPositions(new int[] {20});
		ab.setVisibleDuration(100);
		next.setNextAnimationBlock(ab, 5);
		toReturn.add(ab);
		next = ab;	
		
		ab = new AnimationBlockImpl();
		ab.setCardPositions(new int[] {27});
		ab.setVisibleDuration(1000);
		next.setNextAnimationBlock(ab, 5);
		toReturn.add(ab);
		next = ab;		
		
		ab = new AnimationBlockImpl();
		ab.setCardPositions(new int[] {5});
		ab.setVisibleDuration(100);
		next.setNextAnimationBlock(ab, 5);
		toReturn.add(ab);
		next = ab;
		
		ab = new AnimationBlockImpl();
		ab.setCardPositions(new int[] {8});
		ab.setVisibleDuration(1000);
		next.setNextAnimationBlock(ab, 5);
		toReturn.add(ab);
		next = ab;
		
		ab = new AnimationBlockImpl();
		ab.setCardPositions(new int[] {30});
		ab.setVisibleDuration(100);
		next.setNextAnimationBlock(ab, 5);
		toReturn.add(ab);
		next = ab;
		
		ab = new AnimationBlockImpl();
		ab.setCardPositions(new int[] {10});
		ab.setVisibleDuration(1000);
		next.setNextAnimationBlock(ab, 5);
		toReturn.add(ab);
		next = ab;
		
		ab = new AnimationBlockImpl();
		ab.setCardPositions(new int[] {22});
		ab.setVisibleDuration(100);
		next.setNextAnimationBlock(ab, 5);
		toReturn.add(ab);
		next = ab;
		
		ab = new AnimationBlockImpl();
		ab.setCardPositions(new int[] {29});
		ab.setVisibleDuration(100);
		next.setNextAnimationBlock(ab, 5);
		toReturn.add(ab);
		next = ab;
		
		ab = new AnimationBlockImpl();
		ab.setCardPositions(new int[] {6});
		ab.setVisibleDuration(100);
		next.setNextAnimationBlock(ab, 5);
		toReturn.add(ab);
		next = ab;
		
		ab = new AnimationBlockImpl();
		ab.setCardPositions(new int[] {7});
		ab.setVisibleDuration(100);
		next.setNextAnimationBlock(ab, 5);
		toReturn.add(ab);
		next = ab;
		
		ab = new AnimationBlockImpl();
		ab.setCardPositions(new int[] {35});
		ab.setVisibleDuration(100);
		next.setNextAnimationBlock(ab, 5);
		toReturn.add(ab);
		next = ab;
		
		ab = new AnimationBlockImpl();
		ab.setCardPositions(new int[] {16});
		ab.setVisibleDuration(100);
		next.setNextAnimationBlock(ab, 5);
		toReturn.add(ab);
		next = ab;
		
		ab = new AnimationBlockImpl();
		ab.setCardPositions(new int[] {12});
		ab.setVisibleDuration(100);
		next.setNextAnimationBlock(ab, 5);
		toReturn.add(ab);
		next = ab;
		
		ab = new AnimationBlockImpl();
		ab.setCardPositions(new int[] {24});
		ab.setVisibleDuration(100);
		next.setNextAnimationBlock(ab, 5);
		toReturn.add(ab);
		next = ab;
		
		ab = new AnimationBlockImpl();
		ab.setCardPositions(new int[] {19});
		ab.setVisibleDuration(100);
		next.setNextAnimationBlock(ab, 5);
		toReturn.add(ab);
		next = ab;

		ab = new AnimationBlockImpl();
		ab.setCardPositions(new int[] {26});
		ab.setVisibleDuration(100);
		next.setNextAnimationBlock(ab, 5);
		toReturn.add(ab);
		next = ab;
		
		ab = new AnimationBlockImpl();
		ab.setCardPositions(new int[] {9});
		ab.setVisibleDuration(100);
		next.setNextAnimationBlock(ab, 5);
		toReturn.add(ab);
		next = ab;
		
		ab = new AnimationBlockImpl();
		ab.setCardPositions(new int[] {17});
		ab.setVisibleDuration(100);
		next.setNextAnimationBlock(ab, 5);
		toReturn.add(ab);
		next = ab;	

		ab = new AnimationBlockImpl();
		ab.setCardPositions(new int[] {14});
		ab.setVisibleDuration(100);
		next.setNextAnimationBlock(ab, 5);
		toReturn.add(ab);
		next = ab;
		
		ab = new AnimationBlockImpl();
		ab.setCardPositions(new int[] {33});
		ab.setVisibleDuration(100);
		next.setNextAnimationBlock(ab, 5);
		toReturn.add(ab);
		next = ab;
		
		ab = new AnimationBlockImpl();
		ab.setCardPositions(new int[] {13});
		ab.setVisibleDuration(100);
		next.setNextAnimationBlock(ab, 5);
		toReturn.add(ab);
		next = ab;
		
		ab = new AnimationBlockImpl();
		ab.setCardPositions(new int[] {25});
		ab.setVisibleDuration(100);
		next.setNextAnimationBlock(ab, 5);
		toReturn.add(ab);
		next = ab;
		
		ab = new AnimationBlockImpl();
		ab.setCardPositions(new int[] {15});
		ab.setVisibleDuration(100);
		next.setNextAnimationBlock(ab, 5);
		toReturn.add(ab);
		next = ab;
		
		ab = new AnimationBlockImpl();
		ab.setCardPositions(new int[] {32});
		ab.setVisibleDuration(100);
		next.setNextAnimationBlock(ab, 5);
		toReturn.add(ab);
		next = ab;
		
		ab = new AnimationBlockImpl();
		ab.setCardPositions(new int[] {28});
		ab.setVisibleDuration(100);
		next.setNextAnimationBlock(ab, 5);
		toReturn.add(ab);
		next = ab;
		
		// The block for position 28 closes the chain with no successor set and becomes lastNode.
		lastNode = next;
		return toReturn;
	}
	
	@Override
	public boolean increaseComplexity() {
		boolean increased = false;
		// The caps per tier are 5, 6 and 10 for 2, 3 and 4 objects; reaching a cap moves to the
		// next object count with correctCount back at 3. For example, 3 calls take (2,3) to (3,3),
		// 4 more reach (4,3), and 8 more reach (5,3).
		if (numDifferentObjects == 2) {
			if (correctCount < 5)
				correctCount ++;
			else {
				numDifferentObjects ++;
				// Resetting to 3 rather than keeping the cap means each new object count starts
				// again at the lowest correctCount.
				correctCount = 3;
		}
			increased = true;
		} else if (numDifferentObjects == 3) {
			if (correctCount < 6)
				correctCount ++;
			else {
				numDifferentObjects ++;
				correctCount = 3;
			}
			increased = true;
		} else if (numDifferentObjects == 4) {
			if (correctCount < 10)
				correctCount ++;
			else {
				numDifferentObjects ++;
				correctCount = 3;
			}
			increased = true;
		}
		// increased stays false only when numDifferentObjects is outside 2 to 4, as it is after
		// (5,3). In that case both fields are left unchanged.
		return increased;
	}
}
