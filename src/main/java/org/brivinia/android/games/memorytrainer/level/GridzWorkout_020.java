/*
 * Defines one level of the grid memory workout: its starting difficulty, the drawable shown for
 * each object type, a fixed opening sequence that reveals 36 grid positions one at a time, and the
 * rule for stepping up difficulty. getLevelStartAnimations also stores the head and tail of the
 * chain it builds in the inherited rootNode and lastNode fields. Those fields therefore hold this
 * chain only after that method has run.
 */
package org.brivinia.android.games.memorytrainer.level;

import java.util.Vector;

import org.brivinia.android.games.memorytrainer.R;

public class GridzWorkout_020 extends GridzWorkout {

	/**
	 * Sets the starting point for increaseComplexity: three correct answers with two distinct
	 * object types. That method then raises correctCount from here and resets it to 3 each time
	 * numDifferentObjects grows.
	 */
	public GridzWorkout_020() {
		correctCount = 3;
		numDifferentObjects = 2;
	}
	
	@Override
	public int getResIdForObjectType(int objectType) {
		// Types 0 to 5 map to six drawables in a fixed, non-sequential order (type 0 gets
		// back_item_6, type 5 gets back_item_1). Any other value, negative or above 5, also falls
		// back to back_item_1, so it shares a drawable with type 5.
		return (objectType == 0) ? R.drawable.back_item_6 
				: (objectType == 1) ? R.drawable.back_item_5
				: (objectType == 2) ? R.drawable.back_item_3
				: (objectType == 3) ? R.drawable.back_item_4
				: (objectType == 4) ? R.drawable.back_item_2
				: (objectType == 5) ? R.drawable.back_item_1
				: R.drawable.back_item_1;
	}
	
	@Override
	public Vector<AnimationBlock> getLevelStartAnimations() {
		// Builds one chain of 36 blocks, each showing a single card. All 36 positions are
		// different. Five blocks stay visible 1000 ms and the rest 100 ms, so the visible time
		// sums to 5*1000 + 31*100 = 8100 ms.
		Vector<AnimationBlock> toReturn = new Vector<AnimationBlock>();
		
		AnimationBlockImpl abi0 = new AnimationBlockImpl();
		abi0.setCardPositions(new int[] { 4 });
		// The first card, at position 4, is one of the five long 1000 ms reveals. The others are
		// positions 2, 27, 8 and 10 (abi9, abi13, abi15 and abi17).
		abi0.setVisibleDuration(1000);
		// abi0 becomes rootNode, the entry point of the chain, and the vector below lists the same
		// blocks again.
		this.rootNode = abi0;
		AnimationBlockImpl abi2 = new AnimationBlockImpl();
		abi2.setCardPositions(new int[] { 31 });
		abi2.setVisibleDuration(100);
		// Every link in this chain passes the same value, 5, as the second argument.
		abi0.setNextAnimationBlock(abi2, 5);
		AnimationBlockImpl abi3 = new AnimationBlockImpl();
		abi3.setCardPositions(new int[] { 11 });
		abi3.setVisibleDuration(100);
		abi2.setNextAnimationBlock(abi3, 5);
		AnimationBlockImpl abi4 = new AnimationBlockImpl();
		abi4.setCardPositions(new int[] { 18 });
		abi4.setVisibleDuration(100);
		abi3.setNextAnimationBlock(abi4, 5);
		AnimationBlockImpl abi5 = new AnimationBlockImpl();
		abi5.setCardPositions(new int[] { 34 });
		abi5.setVisibleDuration(100);
		abi4.setNextAnimationBlock(abi5, 5);
		AnimationBlockImpl abi6 = new AnimationBlockImpl();
		abi6.setCardPositions(new int[] { 1 });
		abi6.setVisibleDuration(100);
		abi5.setNextAnimationBlock(abi6, 5);
		AnimationBlockImpl abi7 = new AnimationBlockImpl();
		abi7.setCardPositions(new int[] { 23 });
		abi7.setVisibleDuration(100);
		abi6.setNextAnimationBlock(abi7, 5);
		AnimationBlockImpl abi8 = new AnimationBlockImpl();
		abi8.setCardPositions(new int[] { 21 });
		abi8.setVisibleDuration(100);
		abi7.setNextAnimationBlock(abi8, 5);
		AnimationBlockImpl abi9 = new AnimationBlockImpl();
		abi9.setCardPositions(new int[] { 2 });
		abi9.setVisibleDuration(1000);
		abi8.setNextAnimationBlock(abi9, 5);
		AnimationBlockImpl abi10 = new AnimationBlockImpl();
		abi10.setCardPositions(new int[] { 3 });
		abi10.setVisibleDuration(100);
		abi9.setNextAnimationBlock(abi10, 5);
		AnimationBlockImpl abi11 = new AnimationBlockImpl();
		abi11.setCardPositions(new int[] { 0 });
		abi11.setVisibleDuration(100);
		abi10.setNextAnimationBlock(abi11, 5);
		AnimationBlockImpl abi12 = new AnimationBlockImpl();
		abi12.setCardPositions(new int[] { 20 });
		abi12.setVisibleDuration(100);
		abi11.setNextAnimationBlock(abi12, 5);
		AnimationBlockImpl abi13 = new AnimationBlockImpl();
		abi13.setCardPositions(new int[] { 27 });
		abi13.setVisibleDuration(1000);
		abi12.setNextAnimationBlock(abi13, 5);
		AnimationBlockImpl abi14 = new AnimationBlockImpl();
		abi14.setCardPositions(new int[] { 5 });
		abi14.setVisibleDuration(100);
		abi13.setNextAnimationBlock(abi14, 5);
		AnimationBlockImpl abi15 = new AnimationBlockImpl();
		abi15.setCardPositions(new int[] { 8 });
		abi15.setVisibleDuration(1000);
		abi14.setNextAnimationBlock(abi15, 5);
		AnimationBlockImpl abi16 = new AnimationBlockImpl();
		abi16.setCardPositions(new int[] { 30 });
		abi16.setVisibleDuration(100);
		abi15.setNextAnimationBlock(abi16, 5);
		AnimationBlockImpl abi17 = new AnimationBlockImpl();
		abi17.setCardPositions(new int[] { 10 });
		abi17.setVisibleDuration(1000);
		abi16.setNextAnimationBlock(abi17, 5);
		AnimationBlockImpl abi18 = new AnimationBlockImpl();
		abi18.setCardPositions(new int[] { 22 });
		abi18.setVisibleDuration(100);
		abi17.setNextAnimationBlock(abi18, 5);
		AnimationBlockImpl abi19 = new AnimationBlockImpl();
		abi19.setCardPositions(new int[] { 29 });
		abi19.setVisibleDuration(100);
		abi18.setNextAnimationBlock(abi19, 5);
		AnimationBlockImpl abi20 = new AnimationBlockImpl();
		abi20.setCardPositions(new int[] { 6 });
		abi20.setVisibleDuration(100);
		abi19.setNextAnimationBlock(abi20, 5);
		AnimationBlockImpl abi21 = new AnimationBlockImpl();
		abi21.setCardPositions(new int[] { 7 });
		abi21.setVisibleDuration(100);
		abi20.setNextAnimationBlock(abi21, 5);
		AnimationBlockImpl abi22 = new AnimationBlockImpl();
		abi22.setCardPositions(new int[] { 35 });
		abi22.setVisibleDuration(100);
		abi21.setNextAnimationBlock(abi22, 5);
		AnimationBlockImpl abi23 = new AnimationBlockImpl();
		abi23.setCardPositions(new int[] { 16 });
		abi23.setVisibleDuration(100);
		abi22.setNextAnimationBlock(abi23, 5);
		AnimationBlockImpl abi24 = new AnimationBlockImpl();
		abi24.setCardPositions(new int[] { 12 });
		abi24.setVisibleDuration(100);
		abi23.setNextAnimationBlock(abi24, 5);
		AnimationBlockImpl abi25 = new AnimationBlockImpl();
		abi25.setCardPositions(new int[] { 24 });
		abi25.setVisibleDuration(100);
		abi24.setNextAnimationBlock(abi25, 5);
		AnimationBlockImpl abi26 = new AnimationBlockImpl();
		abi26.setCardPositions(new int[] { 19 });
		abi26.setVisibleDuration(100);
		abi25.setNextAnimationBlock(abi26, 5);
		AnimationBlockImpl abi27 = new AnimationBlockImpl();
		abi27.setCardPositions(new int[] { 26 });
		abi27.setVisibleDuration(100);
		abi26.setNextAnimationBlock(abi27, 5);
		AnimationBlockImpl abi28 = new AnimationBlockImpl();
		abi28.setCardPositions(new int[] { 9 });
		abi28.setVisibleDuration(100);
		abi27.setNextAnimationBlock(abi28, 5);
		AnimationBlockImpl abi29 = new AnimationBlockImpl();
		abi29.setCardPositions(new int[] { 17 });
		abi29.setVisibleDuration(100);
		abi28.setNextAnimationBlock(abi29, 5);
		AnimationBlockImpl abi30 = new AnimationBlockImpl();
		abi30.setCardPositions(new int[] { 14 });
		abi30.setVisibleDuration(100);
		abi29.setNextAnimationBlock(abi30, 5);
		AnimationBlockImpl abi31 = new AnimationBlockImpl();
		abi31.setCardPositions(new int[] { 33 });
		abi31.setVisibleDuration(100);
		abi30.setNextAnimationBlock(abi31, 5);
		AnimationBlockImpl abi32 = new AnimationBlockImpl();
		abi32.setCardPositions(new int[] { 13 });
		abi32.setVisibleDuration(100);
		abi31.setNextAnimationBlock(abi32, 5);
		AnimationBlockImpl abi33 = new AnimationBlockImpl();
		abi33.setCardPositions(new int[] { 25 });
		abi33.setVisibleDuration(100);
		abi32.setNextAnimationBlock(abi33, 5);
		AnimationBlockImpl abi34 = new AnimationBlockImpl();
		abi34.setCardPositions(new int[] { 15 });
		abi34.setVisibleDuration(100);
		abi33.setNextAnimationBlock(abi34, 5);
		AnimationBlockImpl abi35 = new AnimationBlockImpl();
		abi35.setCardPositions(new int[] { 28 });
		abi35.setVisibleDuration(100);
		abi34.setNextAnimationBlock(abi35, 5);
		AnimationBlockImpl abi36 = new AnimationBlockImpl();
		abi36.setCardPositions(new int[] { 32 });
		abi36.setVisibleDuration(100);
		abi35.setNextAnimationBlock(abi36, 5);
		// lastNode must point at the tail of the chain, abi36. Move it if blocks are appended.
		lastNode = abi36;
		// The blocks are added in the same order as the chain, so list index and chain position
		// line up: index 0 is the root at position 4, and index 35 is lastNode at position 32.
		toReturn.add(abi0);
		toReturn.add(abi2);
		toReturn.add(abi3);
		toReturn.add(abi4);
		toReturn.add(abi5);
		toReturn.add(abi6);
		toReturn.add(abi7);
		toReturn.add(abi8);
		toReturn.add(abi9);
		toReturn.add(abi10);
		toReturn.add(abi11);
		toReturn.add(abi12);
		toReturn.add(abi13);
		toReturn.add(abi14);
		toReturn.add(abi15);
		toReturn.add(abi16);
		toReturn.add(abi17);
		toReturn.add(abi18);
		toReturn.add(abi19);
		toReturn.add(abi20);
		toReturn.add(abi21);
		toReturn.add(abi22);
		toReturn.add(abi23);
		toReturn.add(abi24);
		toReturn.add(abi25);
		toReturn.add(abi26);
		toReturn.add(abi27);
		toReturn.add(abi28);
		toReturn.add(abi29);
		toReturn.add(abi30);
		toReturn.add(abi31);
		toReturn.add(abi32);
		toReturn.add(abi33);
		toReturn.add(abi34);
		toReturn.add(abi35);
		toReturn.add(abi36);
		
		return toReturn;
	}
	
	@Override
	public boolean increaseComplexity() {
		// Each call raises correctCount by one until it reaches the cap for the current
		// numDifferentObjects: 5 for two types, 6 for three and 10 for four. The call after that
		// adds one type and resets correctCount to 3 instead. From the constructor's state (2
		// types, count 3), this gives 3 + 4 + 8 = 15 calls that return true, ending at 5 types
		// with count 3.
		if (numDifferentObjects == 2) {
			if (correctCount < 5) {
				correctCount++;
			} else {
				numDifferentObjects++;
				correctCount = 3;
			}
			return true;
		}
		if (numDifferentObjects == 3) {
			if (correctCount < 6) {
				correctCount++;
			} else {
				numDifferentObjects++;
				correctCount = 3;
			}
			return true;
		}
		if (numDifferentObjects == 4) {
			if (correctCount < 10) {
				correctCount++;
			} else {
				numDifferentObjects++;
				correctCount = 3;
			}
			return true;
		}
		// Reached once numDifferentObjects is 5, or any value outside 2 to 4. Nothing changes, and
		// false tells the caller there is no harder setting.
		return false;
	}


}
