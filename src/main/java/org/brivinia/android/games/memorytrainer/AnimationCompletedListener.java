/*
 * Callback with one no-argument method, for whatever should happen once an animation completes.
 */
package org.brivinia.android.games.memorytrainer;

public interface AnimationCompletedListener {
	public void animationCompleted();
}
