package org.brivinia.android.games.memorytrainer.model;

/**
 * An image flip tile: covered (state 0), showing its first picture (state 1) or its second
 * picture (state 2). Both pictures are drawable resource ids. A new tile is covered.
 */
public class ImageFlipMemoryCard {

	private int type1;
	private int type2;
	private int state = 0;

	public ImageFlipMemoryCard(int type1) {
		this.type1 = type1;
	}

	public int getType1() {
		return type1;
	}

	public void setType1(int type1) {
		this.type1 = type1;
	}

	public int getType2() {
		return type2;
	}

	public void setType2(int type2) {
		this.type2 = type2;
	}

	public int getState() {
		return state;
	}

	public void setState(int state) {
		this.state = state;
	}
}
