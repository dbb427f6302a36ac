/*
 * Receives the level a RatingBar reports, one of 0, 20, 40, 60, 80 or 100.
 */
package com.caltetor.client.android.view;

public interface LevelListener
{
    public void onLevelChanged(int level);
}
