package org.brivinia.android.games.memorytrainer.level;

import static org.junit.Assert.assertEquals;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;

public class GridzWorkoutTest {

	@Test
	public void workout019RevealsEachOfTheThirtySixCards() {
		Set<Integer> shown = new HashSet<Integer>();
		for (AnimationBlock block : new GridzWorkout_019().getLevelStartAnimations()) {
			for (int position : block.getCardPositions()) {
				shown.add(position);
			}
		}
		assertEquals(36, shown.size());
	}
}
