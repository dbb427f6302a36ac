/*
 * Loads each of the twenty classes GridzWorkout_001 to GridzWorkout_020 by reflection and checks
 * that its start animations together reveal 36 distinct card positions.
 */
package org.brivinia.android.games.memorytrainer.level;

import static org.junit.Assert.assertEquals;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;

public class GridzWorkoutTest {

	@Test
	public void eachWorkoutRevealsEachOfTheThirtySixCards() throws Exception {
		for (int i = 1; i <= 20; i++) {
			// %03d pads the number to three digits, so i = 7 gives GridzWorkout_007.
			String name = String.format("%s.GridzWorkout_%03d", getClass().getPackage().getName(), i);
			Set<Integer> shown = new HashSet<Integer>();
			for (AnimationBlock block : ((GridzWorkout) Class.forName(name).getDeclaredConstructor().newInstance())
					.getLevelStartAnimations()) {
				for (int position : block.getCardPositions()) {
					shown.add(position);
				}
			}
			assertEquals(name, 36, shown.size());
		}
	}
}
