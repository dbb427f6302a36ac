/*
 * Builds image-flip levels from a fixed table of twelve settings, reached through a single lazily
 * created instance. Each call to getLevelAt creates a new ImageFlipWorkout, so callers may change
 * the result without affecting later calls.
 */
package org.brivinia.android.games.memorytrainer.level;

public class ImageflipWorkoutFactory {

	private static ImageflipWorkoutFactory _instance;

	private ImageflipWorkoutFactory() {
	}

	public static ImageflipWorkoutFactory getInstance() {
		if (ImageflipWorkoutFactory._instance == null) {
			ImageflipWorkoutFactory._instance = new ImageflipWorkoutFactory();
		}
		return ImageflipWorkoutFactory._instance;
	}

	/**
	 * Level numbers start at 1. Zero, negative numbers and anything above 12 match no case and
	 * return null, so callers must check the result.
	 */
	public ImageFlipWorkout getLevelAt(int i) {
		ImageFlipWorkout toReturn = null;
		switch (i) {
		// Levels 1 to 3 use 4 tiles and levels 4 to 12 use 9, with blank tiles and visible time
		// traded off within each size. For example, level 3 has 4 tiles, no blanks and 2000 ms,
		// while level 4 jumps to 9 tiles with 5 blanks and 4000 ms.
		case 1:
			toReturn = new ImageFlipWorkout();
			toReturn.setNumTiles(4);
			toReturn.setBlankTiles(2);
			toReturn.setVisibleDuration(3000);
			break;
		case 2:
			toReturn = new ImageFlipWorkout();
			toReturn.setNumTiles(4);
			toReturn.setBlankTiles(0);
			toReturn.setVisibleDuration(3000);
			break;
		case 3:
			toReturn = new ImageFlipWorkout();
			toReturn.setNumTiles(4);
			toReturn.setBlankTiles(0);
			toReturn.setVisibleDuration(2000);
			break;
		case 4:
			toReturn = new ImageFlipWorkout();
			toReturn.setNumTiles(9);
			toReturn.setBlankTiles(5);
			toReturn.setVisibleDuration(4000);
			break;
		case 5:
			toReturn = new ImageFlipWorkout();
			toReturn.setNumTiles(9);
			toReturn.setBlankTiles(4);
			toReturn.setVisibleDuration(5000);
			break;
		case 6:
			toReturn = new ImageFlipWorkout();
			toReturn.setNumTiles(9);
			toReturn.setBlankTiles(4);
			toReturn.setVisibleDuration(3000);
			break;
		case 7:
			toReturn = new ImageFlipWorkout();
			toReturn.setNumTiles(9);
			toReturn.setBlankTiles(3);
			toReturn.setVisibleDuration(5000);
			break;
		case 8:
			toReturn = new ImageFlipWorkout();
			toReturn.setNumTiles(9);
			toReturn.setBlankTiles(3);
			toReturn.setVisibleDuration(4000);
			break;
		case 9:
			toReturn = new ImageFlipWorkout();
			toReturn.setNumTiles(9);
			toReturn.setBlankTiles(2);
			toReturn.setVisibleDuration(5000);
			break;
		case 10:
			toReturn = new ImageFlipWorkout();
			toReturn.setNumTiles(9);
			toReturn.setBlankTiles(1);
			toReturn.setVisibleDuration(5000);
			break;
		case 11:
			toReturn = new ImageFlipWorkout();
			toReturn.setNumTiles(9);
			toReturn.setBlankTiles(0);
			toReturn.setVisibleDuration(4000);
			break;
		case 12:
			toReturn = new ImageFlipWorkout();
			toReturn.setNumTiles(9);
			toReturn.setBlankTiles(0);
			toReturn.setVisibleDuration(3000);
			break;
		}
		return toReturn;
	}
	

}
