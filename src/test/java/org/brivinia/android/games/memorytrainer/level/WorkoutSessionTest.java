/*
 * Plain JUnit tests for how a WorkoutSession counts wrong taps and replays against a separate
 * budget for each workout type, and for when it reports failure.
 */
package org.brivinia.android.games.memorytrainer.level;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class WorkoutSessionTest {

	private WorkoutSession sessionWithBudgets() {
		WorkoutSession session = new WorkoutSession(1);
		// Each array holds one budget per type index, 0 to 5, the same index the report methods
		// take.
		session.setMaxAllowedErrorsSeperated(new int[] { 2, 2, 1, 1, 2, 7 });
		session.setMaxAllowedRefreshSeperated(new int[] { 1, 1, 1, 1, 0, 0 });
		return session;
	}

	@Test
	public void wrongTapsCountAgainstTheirOwnTypesBudget() {
		WorkoutSession session = sessionWithBudgets();
		session.reportWrongTileClicked(0);
		session.reportWrongTileClicked(0);
		session.reportWrongTileClicked(3);
		assertFalse(session.isFailed());
		// Type 0 allows two wrong taps, so its third one fails the session; the single tap on type
		// 3 stays within its budget of 1.
		session.reportWrongTileClicked(0);
		assertTrue(session.isFailed());
	}

	@Test
	public void replaysCountAgainstTheirOwnTypesBudget() {
		WorkoutSession session = sessionWithBudgets();
		session.reportRefreshButtonClicked(0);
		session.reportRefreshButtonClicked(3);
		assertFalse(session.isFailed());
		// Type 4 allows no replays, so its first replay fails the session, while types 0 and 3
		// each use their one allowed replay.
		session.reportRefreshButtonClicked(4);
		assertTrue(session.isFailed());
	}

	@Test
	public void sessionWithoutBudgetsNeverFails() {
		// With no budget arrays set, neither a wrong tap nor a replay fails the session.
		WorkoutSession session = new WorkoutSession(0);
		session.reportWrongTileClicked(2);
		session.reportRefreshButtonClicked(2);
		assertFalse(session.isFailed());
	}
}
