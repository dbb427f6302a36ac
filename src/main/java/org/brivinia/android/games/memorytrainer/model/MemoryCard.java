package org.brivinia.android.games.memorytrainer.model;

/**
 * A Gridz card: its picture (a drawable resource id) and whether it is covered (state 0) or shows
 * its picture (state 1). A new card is covered.
 */
public class MemoryCard {

	private int type;
	private int state = 0;

	public MemoryCard(int type) {
		this.type = type;
	}

	public int getType() {
		return type;
	}

	public int getState() {
		return state;
	}

	public void setState(int state) {
		this.state = state;
	}
}
