package org.brivinia.android.games.memorytrainer.level;

/**
 * A group of cards turned together. Blocks form a chain in which each block starts its successor
 * at one chosen phase of its own open, show and close cycle.
 */
public interface AnimationBlock {
	
	/**
	 * Trigger values for setNextAnimationBlock. A block fires only the one trigger it was given.
	 */
	public static int ON_START_OPENING = 1;
	public static int ON_END_OPENING = 2;
	
	public static int ON_START_CLOSING = 3;
	public static int ON_END_CLOSING = 4;
	
	public static int ON_HALF_OPENED = 5;
	public static int ON_HALF_CLOSED = 6;
	
	/**
	 * Returns the array which stores the position.
	 */
	public int[] getCardPositions();
	
	/**
	 * Sets the array which stores the position
	 */
	public void setCardPositions(int[] cardPos);
	
	/**
	 * Duration, how long the card should remain visible
	 */
	public void setVisibleDuration(long duration);
	
	/**
	 * Adds a new animation for this animation block
	 * @param animation
	 */
	public void addAnimation(Rotate3D animation);
	
	/**
	 * Sets next animation block for this animation block
	 * @param nextBlock
	 * @param trigger is one of ON_START_OPENING, ON_END_OPENING, ON_START_CLOSING, ON_END_CLOSING, ON_HALF_OPENED, ON_HALF_CLOSED
	 */
	public void setNextAnimationBlock(AnimationBlock nextBlock, int trigger);
	
	/**
	 * Starts an animation for this block
	 */
	public void startAnimation();

}
