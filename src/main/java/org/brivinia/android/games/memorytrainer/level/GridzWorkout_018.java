/*
 * Configures a grid workout: object types map to drawable resources, an opening animation shows
 * card positions 0 to 35 one at a time, and increaseComplexity raises the difficulty kept in the
 * inherited fields correctCount and numDifferentObjects. The constructor seeds those fields at 3
 * and 2, the state the first branch of increaseComplexity starts from. getLevelStartAnimations
 * returns its blocks in a Vector and also links them into a chain. It stores the head and tail of
 * that chain in the inherited rootNode and lastNode, so each call replaces both ends with a fresh
 * chain.
 */
package org.brivinia.android.games.memorytrainer.level;

import java.util.Vector;

import org.brivinia.android.games.memorytrainer.R;

public class GridzWorkout_018 extends GridzWorkout {

	public GridzWorkout_018() {
		// This is the start of the progression: from correctCount 3 and 2 objects,
		// increaseComplexity returns true 15 times before the state stops changing.
		correctCount = 3;
		numDifferentObjects = 2;
	}
	
	@Override
	public int getResIdForObjectType(int objectType) {
		// Types 0 to 5 each get a distinct drawable in shuffled order. Any other value, negatives
		// included, falls through to back_item_1, so it is drawn the same as type 2.
		return objectType == 0 ? R.drawable.back_item_2 : 
			objectType == 1 ? R.drawable.back_item_3 :
			objectType ==2 ? R.drawable.back_item_1 :
			objectType == 3 ? R.drawable.back_item_4 :
			objectType == 4 ? R.drawable.back_item_5 :
			objectType == 5 ? R.drawable.back_item_6 :
				R.drawable.back_item_1;
	}
	
	// chain of animation blocks, each one showing a single card
	@Override
	public Vector<AnimationBlock> getLevelStartAnimations()	{
		// The 36 blocks name positions 0 to 35, each exactly once. Consecutive positions always
		// differ by 1 or 6, so on a row-major grid six wide the path spirals outward from 15 (15,
		// 14, 20, 21, 22, 16, 10, ...) and finishes along the last row at 35.
		Vector<AnimationBlock> toReturn = new Vector<AnimationBlock>();
		// create blocks -> sequence, each block is added to the vector in chain order
		AnimationBlockImpl start = new AnimationBlockImpl();
		start.setCardPositions(new int[] {15});
		// The head and the blocks for positions 8, 25, 27 and 29 are held for 1000, ten times the
		// 100 that every other block gets. So the long pauses fall at chain places 0, 8, 12, 14
		// and 16.
		start.setVisibleDuration(1000);
		// rootNode gets the head before any link exists. The later links are set on these same
		// objects, so by the return rootNode leads to the whole chain.
		rootNode = start;
		toReturn.add(start);
		AnimationBlockImpl next = new AnimationBlockImpl();
		next.setCardPositions(new int[] {14});
		next.setVisibleDuration(100);
		start.setNextAnimationBlock(next, 5);
		toReturn.add(next);
		
		AnimationBlockImpl ab = new AnimationBlockImpl();
		ab.setCardPositions(new int[] {20});
		ab.setVisibleDuration(100);
		next.setNextAnimationBlock(ab, 5);
		toReturn.add(ab);
		// From here each step repeats: create ab, give it one position and a duration, link it
		// from next, then move next to ab. This keeps next on the tail; without the reassignment
		// every later block would be linked from the same predecessor.
		next = ab;
		
		ab = new AnimationBlockImpl();
		ab.setCardPositions(new int[] {21});
		ab.setVisibleDuration(100);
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
		ab.setCardPositions(new int[] {16});
		ab.setVisibleDuration(100);
		next.setNextAnimationBlock(ab, 5);
		toReturn.add(ab);
		next = ab;
		
		ab = new AnimationBlockImpl();
		ab.setCardPositions(new int[] {10});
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
		ab.setCardPositions(new int[] {8});
		ab.setVisibleDuration(1000);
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
		ab.setCardPositions(new int[] {13});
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
		ab.setCardPositions(new int[] {25});
		ab.setVisibleDuration(1000);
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
		ab.setCardPositions(new int[] {27});
		ab.setVisibleDuration(1000);
		next.setNextAnimationBlock(ab, 5);
		toReturn.add(ab);
		next = ab;
		
		ab = new AnimationBlockImpl();
		ab.setCardPositions(new int[] {28});
		ab.setVisibleDuration(100);
		next.setNextAnimationBlock(ab, 5);
		toReturn.add(ab);
		next = ab;
		
		ab = new AnimationBlockImpl();
		ab.setCardPositions(new int[] {29});
		ab.setVisibleDuration(1000);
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
		ab.setCardPositions(new int[] {17});
		ab.setVisibleDuration(100);
		next.setNextAnimationBlock(ab, 5);
		toReturn.add(ab);
		next = ab;
		
		ab = new AnimationBlockImpl();
		ab.setCardPositions(new int[] {11});
		ab.setVisibleDuration(100);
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
		ab.setCardPositions(new int[] {4});
		ab.setVisibleDuration(100);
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
		ab.setCardPositions(new int[] {2});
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
		ab.setCardPositions(new int[] {0});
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
		ab.setCardPositions(new int[] {12});
		ab.setVisibleDuration(100);
		next.setNextAnimationBlock(ab, 5);
		toReturn.add(ab);
		next = ab;
		
		ab = new AnimationBlockImpl();
		ab.setCardPositions(new int[] {18});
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
		ab.setCardPositions(new int[] {30});
		ab.setVisibleDuration(100);
		next.setNextAnimationBlock(ab, 5);
		toReturn.add(ab);
		next = ab;
		
		ab = new AnimationBlockImpl();
		ab.setCardPositions(new int[] {31});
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
		ab.setCardPositions(new int[] {33});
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
		ab.setCardPositions(new int[] {35});
		ab.setVisibleDuration(100);
		next.setNextAnimationBlock(ab, 5);
		toReturn.add(ab);
		next = ab;
		
		// next now holds the block for position 35, which is given no successor. It becomes
		// lastNode, while the Vector keeps all 36 blocks in link order.
		lastNode = next;
		return toReturn;
	}
	
	@Override
	public boolean increaseComplexity() {
		boolean increased = false;
		// Each tier adds one to correctCount per call until its cap: 5 with 2 objects, 6 with 3,
		// and 10 with 4. The call that finds the cap reached adds an object and resets
		// correctCount to 3. From the constructor the pairs (objects, correctCount) run (2,3) →
		// (2,4) → (2,5) → (3,3) → (3,4) → (3,5) → (3,6) → (4,3) → ... → (4,10) → (5,3).
		if (numDifferentObjects == 2) {
			if (correctCount < 5)
				correctCount ++;
			else {
				numDifferentObjects ++;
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
		// No branch matches once numDifferentObjects is 5, so from then on the method changes
		// nothing and returns false.
		return increased;
	}
}
