/*
 * Maps a level number from 1 to 172 to a newly built GridzWorkout by choosing one of twenty
 * workout classes and setting its correct count, its number of different objects and its
 * background. One shared instance, reached through getInstance, holds currentLevel. reset stores a
 * value in it, and getLevel overwrites it before getNextLevel adds one and looks up the
 * configuration, so the number a caller passes is one below the level it gets back. Levels form
 * tiers of equal correct count, from 3 up to 10. Any number that matches no case yields null.
 */
package org.brivinia.android.games.memorytrainer.level;

import org.brivinia.android.games.memorytrainer.R;

/**
 * Apart from currentLevel it stores no level data; every workout is built on demand in
 * getNextLevel, so each call returns a new object whose settings can be changed without affecting
 * any later call.
 */
public class GridzWorkoutFactory {
	/**
	 * Equals the highest case in getNextLevel. Asking for the level after it, as getLevel(172)
	 * does, reaches 173, which matches no case and returns null.
	 */
	public static final int HIGHEST_LEVEL = 172;
	/**
	 * Assigned on the first getInstance call and never replaced afterwards, so every caller of
	 * getInstance shares one currentLevel.
	 */
	private static GridzWorkoutFactory _instance;
	/**
	 * Number of the last level produced, or the value stored by reset. 0 means nothing has been
	 * produced yet, and because getNextLevel adds one before its lookup, 0 leads to level 1. No
	 * method clamps it, so getLevel can push it above HIGHEST_LEVEL or to zero and below.
	 */
	private int currentLevel = 0;
	
	/**
	 * Private so that the only instance comes from getInstance.
	 */
	private GridzWorkoutFactory() {
		
	}
	
	/**
	 * Creates the instance on the first call and returns that same object on every later call.
	 */
	public static GridzWorkoutFactory getInstance() {
		if (_instance == null) {
			_instance = new GridzWorkoutFactory();
		}
		
		return _instance;
	}
	
	/**
	 * Returns to the start: getCurrentLevelNumber then reports 0, and the next getNextLevel call
	 * yields level 1.
	 */
	public void reset() {
		currentLevel = 0;
	}
	
	/**
	 * Any toLevel of 1 or more stores toLevel - 1, while 0 and negatives fall back to reset(), so
	 * reset(0) and reset(-5) act like reset(). getLevel replaces currentLevel with its own
	 * argument, so the value stored here is seen by getCurrentLevelNumber and getNextLevel, not by
	 * a following getLevel call.
	 */
	public void reset(int toLevel){
		// Worked example: reset(10) passes this test because 9 >= 0 and leaves
		// getCurrentLevelNumber at 9; reset(1) stores 0, the same as reset().
		if (((toLevel - 1) >= 0) ){
			//setting currentLevel one below toLevel to ensure that calling getNextLevel()
			//access the desired toLevel
			currentLevel = toLevel-1;			
		} else {
			this.reset();
		}
		
	}
	
	/**
	 * Reports the level last produced or the value stored by reset. After getLevel(id) it is id +
	 * 1, even when that level does not exist and null was returned.
	 */
	public int getCurrentLevelNumber() {
		return currentLevel;
	}
	
	/**
	 * Returns the workout for level id + 1, not id, because getNextLevel increments before the
	 * switch. For example, getLevel(0) gives level 1, and getLevel(5) gives level 6, a
	 * GridzWorkout_004 with correct count 3 and 4 different objects. Any id from 0 to 171 gives a
	 * workout, while getLevel(172) or a negative id gives null, and currentLevel still ends at id
	 * + 1.
	 */
	public GridzWorkout getLevel(int id){
		// Overwrites whatever reset stored, so the previous level plays no part in the result.
		currentLevel = id;
		return getNextLevel();
	}
	
	/**
	 * Advances currentLevel first and then builds the workout for the new value, so the state
	 * changes even when no case matches. Each case creates a new instance, then sets its correct
	 * count and its number of different objects, then gives it R.drawable.bg_level.
	 */
	private GridzWorkout getNextLevel() {
		// Incrementing before the switch is what makes getLevel(id) yield level id + 1, and what
		// makes reset(n) followed by this method yield level n.
		currentLevel++;
		// Stays null when no case matches, which is the only way this method returns null.
		GridzWorkout l = null;
		
		// Inside each tier, levels come in pairs where the odd level uses an odd-numbered workout
		// class and the even level uses the next class. Each pair of classes appears twice in a
		// row, the second time with one more object; for example, levels 1 and 2 use _001 and _002
		// with 2 objects, and levels 3 and 4 use them again with 3.
		switch(currentLevel) {
		// Correct count 3 covers levels 1 to 12. It is the only tier with object counts below 4,
		// and GridzWorkout_001 and _002 appear only in levels 1 to 4.
		case 1:
			l = new GridzWorkout_001();
			l.setCorrectCount(3);
			l.setNumDifferentObjects(2);
			// Every case passes this same drawable, so the background never varies by level.
			l.setBackgroundResId(R.drawable.bg_level);
			break;
		case 2:
			l = new GridzWorkout_002();
			l.setCorrectCount(3);
			l.setNumDifferentObjects(2);
			l.setBackgroundResId(R.drawable.bg_level);
			break;
		case 3:
			l = new GridzWorkout_001();
			l.setCorrectCount(3);
			l.setNumDifferentObjects(3);
			l.setBackgroundResId(R.drawable.bg_level);
			break;
		case 4:
			l = new GridzWorkout_002();
			l.setCorrectCount(3);
			l.setNumDifferentObjects(3);
			l.setBackgroundResId(R.drawable.bg_level);
			break;
		// Levels 5 to 12 bring in _003 to _006. Each class pair steps its object count up by one
		// on its repeat, so _003/_004 use 4 and then 5 objects, and _005/_006 use 5 and then 6.
		case 5:
			l = new GridzWorkout_003();
			l.setCorrectCount(3);
			l.setNumDifferentObjects(4);
			l.setBackgroundResId(R.drawable.bg_level);
			break;
		case 6:
			l = new GridzWorkout_004();
			l.setCorrectCount(3);
			l.setNumDifferentObjects(4);
			l.setBackgroundResId(R.drawable.bg_level);
			break;
		case 7:
			l = new GridzWorkout_003();
			l.setCorrectCount(3);
			l.setNumDifferentObjects(5);
			l.setBackgroundResId(R.drawable.bg_level);
			break;
		case 8:
			l = new GridzWorkout_004();
			l.setCorrectCount(3);
			l.setNumDifferentObjects(5);
			l.setBackgroundResId(R.drawable.bg_level);
			break;
		case 9:
			l = new GridzWorkout_005();
			l.setCorrectCount(3);
			l.setNumDifferentObjects(5);
			l.setBackgroundResId(R.drawable.bg_level);
			break;
		case 10:
			l = new GridzWorkout_006();
			l.setCorrectCount(3);
			l.setNumDifferentObjects(5);
			l.setBackgroundResId(R.drawable.bg_level);
			break;
		case 11:
			l = new GridzWorkout_005();
			l.setCorrectCount(3);
			l.setNumDifferentObjects(6);
			l.setBackgroundResId(R.drawable.bg_level);
			break;
		case 12:
			l = new GridzWorkout_006();
			l.setCorrectCount(3);
			l.setNumDifferentObjects(6);
			l.setBackgroundResId(R.drawable.bg_level);
			break;
		// Correct count 4 covers levels 13 to 28 and starts over with _003 and _004 at 4 objects.
		// The first level of this tier therefore has fewer objects than the last of the previous
		// one: level 12 uses 6 objects with count 3, and level 13 uses 4 with count 4.
		case 13:
			l = new GridzWorkout_003();
			l.setCorrectCount(4);
			l.setNumDifferentObjects(4);
			l.setBackgroundResId(R.drawable.bg_level);
			break;
		case 14:
			l = new GridzWorkout_004();
			l.setCorrectCount(4);
			l.setNumDifferentObjects(4);
			l.setBackgroundResId(R.drawable.bg_level);
			break;
		case 15:
			l = new GridzWorkout_003();
			l.setCorrectCount(4);
			l.setNumDifferentObjects(5);
			l.setBackgroundResId(R.drawable.bg_level);
			break;
		case 16:
			l = new GridzWorkout_004();
			l.setCorrectCount(4);
			l.setNumDifferentObjects(5);
			l.setBackgroundResId(R.drawable.bg_level);
			break;
		case 17:
			l = new GridzWorkout_005();
			l.setCorrectCount(4);
			l.setNumDifferentObjects(5);
			l.setBackgroundResId(R.drawable.bg_level);
			break;
		case 18:
			l = new GridzWorkout_006();
			l.setCorrectCount(4);
			l.setNumDifferentObjects(5);
			l.setBackgroundResId(R.drawable.bg_level);
			break;
		case 19:
			l = new GridzWorkout_005();
			l.setCorrectCount(4);
			l.setNumDifferentObjects(6);
			l.setBackgroundResId(R.drawable.bg_level);
			break;
		case 20:
			l = new GridzWorkout_006();
			l.setCorrectCount(4);
			l.setNumDifferentObjects(6);
			l.setBackgroundResId(R.drawable.bg_level);
			break;
		// Levels 21 to 28 add _007 to _010, each pair used first with 5 objects and then with 6.
		case 21:
			l = new GridzWorkout_007();
			l.setCorrectCount(4);
			l.setNumDifferentObjects(5);
			l.setBackgroundResId(R.drawable.bg_level);
			break;
		case 22:
			l = new GridzWorkout_008();
			l.setCorrectCount(4);
			l.setNumDifferentObjects(5);
			l.setBackgroundResId(R.drawable.bg_level);
			break;
		case 23:
			l = new GridzWorkout_007();
			l.setCorrectCount(4);
			l.setNumDifferentObjects(6);
			l.setBackgroundResId(R.drawable.bg_level);
			break;
		case 24:
			l = new GridzWorkout_008();
			l.setCorrectCount(4);
			l.setNumDifferentObjects(6);
			l.setBackgroundResId(R.drawable.bg_level);
			break;
		case 25:
			l = new GridzWorkout_009();
			l.setCorrectCount(4);
			l.setNumDifferentObjects(5);
			l.setBackgroundResId(R.drawable.bg_level);
			break;
		case 26:
			l = new GridzWorkout_010();
			l.setCorrectCount(4);
			l.setNumDifferentObjects(5);
			l.setBackgroundResId(R.drawable.bg_level);
			break;
		case 27:
			l = new GridzWorkout_009();
			l.setCorrectCount(4);
			l.setNumDifferentObjects(6);
			l.setBackgroundResId(R.drawable.bg_level);
			break;
		case 28:
			l = new GridzWorkout_010();
			l.setCorrectCount(4);
			l.setNumDifferentObjects(6);
			l.setBackgroundResId(R.drawable.bg_level);
			break;
		// Levels 29 to 44 repeat levels 13 to 28 case for case, with correct count 5 in place of
		// 4. For example, level 29 builds _003 with 4 objects just as level 13 does. Levels 29 and
		// 30 are the last to use 4 objects; from level 31 on, every case uses 5 or 6.
		case 29:
			l = new GridzWorkout_003();
			l.setCorrectCount(5);
			l.setNumDifferentObjects(4);
			l.setBackgroundResId(R.drawable.bg_level);
			break;
		case 30:
			l = new GridzWorkout_004();
			l.setCorrectCount(5);
			l.setNumDifferentObjects(4);
			l.setBackgroundResId(R.drawable.bg_level);
			break;
		case 31:
			l = new GridzWorkout_003();
			l.setCorrectCount(5);
			l.setNumDifferentObjects(5);
			l.setBackgroundResId(R.drawable.bg_level);
			break;
		case 32:
			l = new GridzWorkout_004();
			l.setCorrectCount(5);
			l.setNumDifferentObjects(5);
			l.setBackgroundResId(R.drawable.bg_level);
			break;
		case 33:
			l = new GridzWorkout_005();
			l.setCorrectCount(5);
			l.setNumDifferentObjects(5);
			l.setBackgroundResId(R.drawable.bg_level);
			break;
		case 34:
			l = new GridzWorkout_006();
			l.setCorrectCount(5);
			l.setNumDifferentObjects(5);
			l.setBackgroundResId(R.drawable.bg_level);
			break;
		case 35:
			l = new GridzWorkout_005();
			l.setCorrectCount(5);
			l.setNumDifferentObjects(6);
			l.setBackgroundResId(R.drawable.bg_level);
			break;
		case 36:
			l = new GridzWorkout_006();
			l.setCorrectCount(5);
			l.setNumDifferentObjects(6);
			l.setBackgroundResId(R.drawable.bg_level);
			break;
		case 37:
			l = new GridzWorkout_007();
			l.setCorrectCount(5);
			l.setNumDifferentObjects(5);
			l.setBackgroundResId(R.drawable.bg_level);
			break;
		case 38:
			l = new GridzWorkout_008();
			l.setCorrectCount(5);
			l.setNumDifferentObjects(5);
			l.setBackgroundResId(R.drawable.bg_level);
			break;
		case 39:
			l = new GridzWorkout_007();
			l.setCorrectCount(5);
			l.setNumDifferentObjects(6);
			l.setBackgroundResId(R.drawable.bg_level);
			break;
		case 40:
			l = new GridzWorkout_008();
			l.setCorrectCount(5);
			l.setNumDifferentObjects(6);
			l.setBackgroundResId(R.drawable.bg_level);
			break;
		case 41:
			l = new GridzWorkout_009();
			l.setCorrectCount(5);
			l.setNumDifferentObjects(5);
			l.setBackgroundResId(R.drawable.bg_level);
			break;
		case 42:
			l = new GridzWorkout_010();
			l.setCorrectCount(5);
			l.setNumDifferentObjects(5);
			l.setBackgroundResId(R.drawable.bg_level);
			break;
		case 43:
			l = new GridzWorkout_009();
			l.setCorrectCount(5);
			l.setNumDifferentObjects(6);
			l.setBackgroundResId(R.drawable.bg_level);
			break;
		case 44:
			l = new GridzWorkout_010();
			l.setCorrectCount(5);
			l.setNumDifferentObjects(6);
			l.setBackgroundResId(R.drawable.bg_level);
			break;
		// Correct count 6 covers levels 45 to 64. It drops _003 and _004 and starts at _005. From
		// here each class pair fills four cases with 5, 5, 6 and 6 objects, so n pairs make 4n
		// levels; for example, the five pairs from _005 to _014 give 20 levels.
		case 45:
			l = new GridzWorkout_005();
			l.setCorrectCount(6);
			l.setNumDifferentObjects(5);
			l.setBackgroundResId(R.drawable.bg_level);
			break;
		case 46:
			l = new GridzWorkout_006();
			l.setCorrectCount(6);
			l.setNumDifferentObjects(5);
			l.setBackgroundResId(R.drawable.bg_level);
			break;
		case 47:
			l = new GridzWorkout_005();
			l.setCorrectCount(6);
			l.setNumDifferentObjects(6);
			l.setBackgroundResId(R.drawable.bg_level);
			break;
		case 48:
			l = new GridzWorkout_006();
			l.setCorrectCount(6);
			l.setNumDifferentObjects(6);
			l.setBackgroundResId(R.drawable.bg_level);
			break;
		case 49:
			l = new GridzWorkout_007();
			l.setCorrectCount(6);
			l.setNumDifferentObjects(5);
			l.setBackgroundResId(R.drawable.bg_level);
			break;
		case 50:
			l = new GridzWorkout_008();
			l.setCorrectCount(6);
			l.setNumDifferentObjects(5);
			l.setBackgroundResId(R.drawable.bg_level);
			break;
		case 51:
			l = new GridzWorkout_007();
			l.setCorrectCount(6);
			l.setNumDifferentObjects(6);
			l.setBackgroundResId(R.drawable.bg_level);
			break;
		case 52:
			l = new GridzWorkout_008();
			l.setCorrectCount(6);
			l.setNumDifferentObjects(6);
			l.setBackgroundResId(R.drawable.bg_level);
			break;
		case 53:
			l = new GridzWorkout_009();
			l.setCorrectCount(6);
			l.setNumDifferentObjects(5);
			l.setBackgroundResId(R.drawable.bg_level);
			break;
		case 54:
			l = new GridzWorkout_010();
			l.setCorrectCount(6);
			l.setNumDifferentObjects(5);
			l.setBackgroundResId(R.drawable.bg_level);
			break;
		case 55:
			l = new GridzWorkout_009();
			l.setCorrectCount(6);
			l.setNumDifferentObjects(6);
			l.setBackgroundResId(R.drawable.bg_level);
			break;
		case 56:
			l = new GridzWorkout_010();
			l.setCorrectCount(6);
			l.setNumDifferentObjects(6);
			l.setBackgroundResId(R.drawable.bg_level);
			break;
		// _011 and _012 first appear at level 57, followed by _013 and _014 at level 61, which
		// closes this tier at level 64.
		case 57:
			l = new GridzWorkout_011();
			l.setCorrectCount(6);
			l.setNumDifferentObjects(5);
			l.setBackgroundResId(R.drawable.bg_level);
			break;
		case 58:
			l = new GridzWorkout_012();
			l.setCorrectCount(6);
			l.setNumDifferentObjects(5);
			l.setBackgroundResId(R.drawable.bg_level);
			break;
		case 59:
			l = new GridzWorkout_011();
			l.setCorrectCount(6);
			l.setNumDifferentObjects(6);
			l.setBackgroundResId(R.drawable.bg_level);
			break;
		case 60:
			l = new GridzWorkout_012();
			l.setCorrectCount(6);
			l.setNumDifferentObjects(6);
			l.setBackgroundResId(R.drawable.bg_level);
			break;
		case 61:
			l = new GridzWorkout_013();
			l.setCorrectCount(6);
			l.setNumDifferentObjects(5);
			l.setBackgroundResId(R.drawable.bg_level);
			break;
		case 62:
			l = new GridzWorkout_014();
			l.setCorrectCount(6);
			l.setNumDifferentObjects(5);
			l.setBackgroundResId(R.drawable.bg_level);
			break;
		case 63:
			l = new GridzWorkout_013();
			l.setCorrectCount(6);
			l.setNumDifferentObjects(6);
			l.setBackgroundResId(R.drawable.bg_level);
			break;
		case 64:
			l = new GridzWorkout_014();
			l.setCorrectCount(6);
			l.setNumDifferentObjects(6);
			l.setBackgroundResId(R.drawable.bg_level);
			break;
		// Correct count 7 covers levels 65 to 88. It starts from _007, so _005 and _006 are not
		// used again, and it extends up to _018: six pairs, or 24 levels.
		case 65:
			l = new GridzWorkout_007();
			l.setCorrectCount(7);
			l.setNumDifferentObjects(5);
			l.setBackgroundResId(R.drawable.bg_level);
			break;
		case 66:
			l = new GridzWorkout_008();
			l.setCorrectCount(7);
			l.setNumDifferentObjects(5);
			l.setBackgroundResId(R.drawable.bg_level);
			break;
		case 67:
			l = new GridzWorkout_007();
			l.setCorrectCount(7);
			l.setNumDifferentObjects(6);
			l.setBackgroundResId(R.drawable.bg_level);
			break;
		case 68:
			l = new GridzWorkout_008();
			l.setCorrectCount(7);
			l.setNumDifferentObjects(6);
			l.setBackgroundResId(R.drawable.bg_level);
			break;
		case 69:
			l = new GridzWorkout_009();
			l.setCorrectCount(7);
			l.setNumDifferentObjects(5);
			l.setBackgroundResId(R.drawable.bg_level);
			break;
		case 70:
			l = new GridzWorkout_010();
			l.setCorrectCount(7);
			l.setNumDifferentObjects(5);
			l.setBackgroundResId(R.drawable.bg_level);
			break;
		case 71:
			l = new GridzWorkout_009();
			l.setCorrectCount(7);
			l.setNumDifferentObjects(6);
			l.setBackgroundResId(R.drawable.bg_level);
			break;
		case 72:
			l = new GridzWorkout_010();
			l.setCorrectCount(7);
			l.setNumDifferentObjects(6);
			l.setBackgroundResId(R.drawable.bg_level);
			break;
		case 73:
			l = new GridzWorkout_011();
			l.setCorrectCount(7);
			l.setNumDifferentObjects(5);
			l.setBackgroundResId(R.drawable.bg_level);
			break;
		case 74:
			l = new GridzWorkout_012();
			l.setCorrectCount(7);
			l.setNumDifferentObjects(5);
			l.setBackgroundResId(R.drawable.bg_level);
			break;
		case 75:
			l = new GridzWorkout_011();
			l.setCorrectCount(7);
			l.setNumDifferentObjects(6);
			l.setBackgroundResId(R.drawable.bg_level);
			break;
		case 76:
			l = new GridzWorkout_012();
			l.setCorrectCount(7);
			l.setNumDifferentObjects(6);
			l.setBackgroundResId(R.drawable.bg_level);
			break;
		case 77:
			l = new GridzWorkout_013();
			l.setCorrectCount(7);
			l.setNumDifferentObjects(5);
			l.setBackgroundResId(R.drawable.bg_level);
			break;
		case 78:
			l = new GridzWorkout_014();
			l.setCorrectCount(7);
			l.setNumDifferentObjects(5);
			l.setBackgroundResId(R.drawable.bg_level);
			break;
		case 79:
			l = new GridzWorkout_013();
			l.setCorrectCount(7);
			l.setNumDifferentObjects(6);
			l.setBackgroundResId(R.drawable.bg_level);
			break;
		case 80:
			l = new GridzWorkout_014();
			l.setCorrectCount(7);
			l.setNumDifferentObjects(6);
			l.setBackgroundResId(R.drawable.bg_level);
			break;
		// _015 and _016 first appear at level 81, and _017 and _018 at level 85.
		case 81:
			l = new GridzWorkout_015();
			l.setCorrectCount(7);
			l.setNumDifferentObjects(5);
			l.setBackgroundResId(R.drawable.bg_level);
			break;
		case 82:
			l = new GridzWorkout_016();
			l.setCorrectCount(7);
			l.setNumDifferentObjects(5);
			l.setBackgroundResId(R.drawable.bg_level);
			break;
		case 83:
			l = new GridzWorkout_015();
			l.setCorrectCount(7);
			l.setNumDifferentObjects(6);
			l.setBackgroundResId(R.drawable.bg_level);
			break;
		case 84:
			l = new GridzWorkout_016();
			l.setCorrectCount(7);
			l.setNumDifferentObjects(6);
			l.setBackgroundResId(R.drawable.bg_level);
			break;
		case 85:
			l = new GridzWorkout_017();
			l.setCorrectCount(7);
			l.setNumDifferentObjects(5);
			l.setBackgroundResId(R.drawable.bg_level);
			break;
		case 86:
			l = new GridzWorkout_018();
			l.setCorrectCount(7);
			l.setNumDifferentObjects(5);
			l.setBackgroundResId(R.drawable.bg_level);
			break;
		case 87:
			l = new GridzWorkout_017();
			l.setCorrectCount(7);
			l.setNumDifferentObjects(6);
			l.setBackgroundResId(R.drawable.bg_level);
			break;
		case 88:
			l = new GridzWorkout_018();
			l.setCorrectCount(7);
			l.setNumDifferentObjects(6);
			l.setBackgroundResId(R.drawable.bg_level);
			break;
		// Correct counts 8, 9 and 10 each run for 28 levels over the same seven pairs, from _007
		// to _020. A level in these tiers therefore builds the same class with the same object
		// count as the level 28 above or below it; for example, levels 89 and 117 both build _007
		// with 5 objects.
		case 89:
			l = new GridzWorkout_007();
			l.setCorrectCount(8);
			l.setNumDifferentObjects(5);
			l.setBackgroundResId(R.drawable.bg_level);
			break;
		case 90:
			l = new GridzWorkout_008();
			l.setCorrectCount(8);
			l.setNumDifferentObjects(5);
			l.setBackgroundResId(R.drawable.bg_level);
			break;
		case 91:
			l = new GridzWorkout_007();
			l.setCorrectCount(8);
			l.setNumDifferentObjects(6);
			l.setBackgroundResId(R.drawable.bg_level);
			break;
		case 92:
			l = new GridzWorkout_008();
			l.setCorrectCount(8);
			l.setNumDifferentObjects(6);
			l.setBackgroundResId(R.drawable.bg_level);
			break;
		case 93:
			l = new GridzWorkout_009();
			l.setCorrectCount(8);
			l.setNumDifferentObjects(5);
			l.setBackgroundResId(R.drawable.bg_level);
			break;
		case 94:
			l = new GridzWorkout_010();
			l.setCorrectCount(8);
			l.setNumDifferentObjects(5);
			l.setBackgroundResId(R.drawable.bg_level);
			break;
		case 95:
			l = new GridzWorkout_009();
			l.setCorrectCount(8);
			l.setNumDifferentObjects(6);
			l.setBackgroundResId(R.drawable.bg_level);
			break;
		case 96:
			l = new GridzWorkout_010();
			l.setCorrectCount(8);
			l.setNumDifferentObjects(6);
			l.setBackgroundResId(R.drawable.bg_level);
			break;
		case 97:
			l = new GridzWorkout_011();
			l.setCorrectCount(8);
			l.setNumDifferentObjects(5);
			l.setBackgroundResId(R.drawable.bg_level);
			break;
		case 98:
			l = new GridzWorkout_012();
			l.setCorrectCount(8);
			l.setNumDifferentObjects(5);
			l.setBackgroundResId(R.drawable.bg_level);
			break;
		case 99:
			l = new GridzWorkout_011();
			l.setCorrectCount(8);
			l.setNumDifferentObjects(6);
			l.setBackgroundResId(R.drawable.bg_level);
			break;
		case 100:
			l = new GridzWorkout_012();
			l.setCorrectCount(8);
			l.setNumDifferentObjects(6);
			l.setBackgroundResId(R.drawable.bg_level);
			break;
		case 101:
			l = new GridzWorkout_013();
			l.setCorrectCount(8);
			l.setNumDifferentObjects(5);
			l.setBackgroundResId(R.drawable.bg_level);
			break;
		case 102:
			l = new GridzWorkout_014();
			l.setCorrectCount(8);
			l.setNumDifferentObjects(5);
			l.setBackgroundResId(R.drawable.bg_level);
			break;
		case 103:
			l = new GridzWorkout_013();
			l.setCorrectCount(8);
			l.setNumDifferentObjects(6);
			l.setBackgroundResId(R.drawable.bg_level);
			break;
		case 104:
			l = new GridzWorkout_014();
			l.setCorrectCount(8);
			l.setNumDifferentObjects(6);
			l.setBackgroundResId(R.drawable.bg_level);
			break;
		case 105:
			l = new GridzWorkout_015();
			l.setCorrectCount(8);
			l.setNumDifferentObjects(5);
			l.setBackgroundResId(R.drawable.bg_level);
			break;
		case 106:
			l = new GridzWorkout_016();
			l.setCorrectCount(8);
			l.setNumDifferentObjects(5);
			l.setBackgroundResId(R.drawable.bg_level);
			break;
		case 107:
			l = new GridzWorkout_015();
			l.setCorrectCount(8);
			l.setNumDifferentObjects(6);
			l.setBackgroundResId(R.drawable.bg_level);
			break;
		case 108:
			l = new GridzWorkout_016();
			l.setCorrectCount(8);
			l.setNumDifferentObjects(6);
			l.setBackgroundResId(R.drawable.bg_level);
			break;
		case 109:
			l = new GridzWorkout_017();
			l.setCorrectCount(8);
			l.setNumDifferentObjects(5);
			l.setBackgroundResId(R.drawable.bg_level);
			break;
		case 110:
			l = new GridzWorkout_018();
			l.setCorrectCount(8);
			l.setNumDifferentObjects(5);
			l.setBackgroundResId(R.drawable.bg_level);
			break;
		case 111:
			l = new GridzWorkout_017();
			l.setCorrectCount(8);
			l.setNumDifferentObjects(6);
			l.setBackgroundResId(R.drawable.bg_level);
			break;
		case 112:
			l = new GridzWorkout_018();
			l.setCorrectCount(8);
			l.setNumDifferentObjects(6);
			l.setBackgroundResId(R.drawable.bg_level);
			break;
		// _019 and _020 appear only in the last three tiers, at the final four positions of each:
		// levels 113 to 116, 141 to 144 and 169 to 172.
		case 113:
			l = new GridzWorkout_019();
			l.setCorrectCount(8);
			l.setNumDifferentObjects(5);
			l.setBackgroundResId(R.drawable.bg_level);
			break;
		case 114:
			l = new GridzWorkout_020();
			l.setCorrectCount(8);
			l.setNumDifferentObjects(5);
			l.setBackgroundResId(R.drawable.bg_level);
			break;
		case 115:
			l = new GridzWorkout_019();
			l.setCorrectCount(8);
			l.setNumDifferentObjects(6);
			l.setBackgroundResId(R.drawable.bg_level);
			break;
		case 116:
			l = new GridzWorkout_020();
			l.setCorrectCount(8);
			l.setNumDifferentObjects(6);
			l.setBackgroundResId(R.drawable.bg_level);
			break;
		// Correct count 9 covers levels 117 to 144, which differ from levels 89 to 116 only in the
		// correct count passed. For example, level 144 builds _020 with 6 objects, as level 116
		// does.
		case 117:
			l = new GridzWorkout_007();
			l.setCorrectCount(9);
			l.setNumDifferentObjects(5);
			l.setBackgroundResId(R.drawable.bg_level);
			break;
		case 118:
			l = new GridzWorkout_008();
			l.setCorrectCount(9);
			l.setNumDifferentObjects(5);
			l.setBackgroundResId(R.drawable.bg_level);
			break;
		case 119:
			l = new GridzWorkout_007();
			l.setCorrectCount(9);
			l.setNumDifferentObjects(6);
			l.setBackgroundResId(R.drawable.bg_level);
			break;
		case 120:
			l = new GridzWorkout_008();
			l.setCorrectCount(9);
			l.setNumDifferentObjects(6);
			l.setBackgroundResId(R.drawable.bg_level);
			break;
		case 121:
			l = new GridzWorkout_009();
			l.setCorrectCount(9);
			l.setNumDifferentObjects(5);
			l.setBackgroundResId(R.drawable.bg_level);
			break;
		case 122:
			l = new GridzWorkout_010();
			l.setCorrectCount(9);
			l.setNumDifferentObjects(5);
			l.setBackgroundResId(R.drawable.bg_level);
			break;
		case 123:
			l = new GridzWorkout_009();
			l.setCorrectCount(9);
			l.setNumDifferentObjects(6);
			l.setBackgroundResId(R.drawable.bg_level);
			break;
		case 124:
			l = new GridzWorkout_010();
			l.setCorrectCount(9);
			l.setNumDifferentObjects(6);
			l.setBackgroundResId(R.drawable.bg_level);
			break;
		case 125:
			l = new GridzWorkout_011();
			l.setCorrectCount(9);
			l.setNumDifferentObjects(5);
			l.setBackgroundResId(R.drawable.bg_level);
			break;
		case 126:
			l = new GridzWorkout_012();
			l.setCorrectCount(9);
			l.setNumDifferentObjects(5);
			l.setBackgroundResId(R.drawable.bg_level);
			break;
		case 127:
			l = new GridzWorkout_011();
			l.setCorrectCount(9);
			l.setNumDifferentObjects(6);
			l.setBackgroundResId(R.drawable.bg_level);
			break;
		case 128:
			l = new GridzWorkout_012();
			l.setCorrectCount(9);
			l.setNumDifferentObjects(6);
			l.setBackgroundResId(R.drawable.bg_level);
			break;
		case 129:
			l = new GridzWorkout_013();
			l.setCorrectCount(9);
			l.setNumDifferentObjects(5);
			l.setBackgroundResId(R.drawable.bg_level);
			break;
		case 130:
			l = new GridzWorkout_014();
			l.setCorrectCount(9);
			l.setNumDifferentObjects(5);
			l.setBackgroundResId(R.drawable.bg_level);
			break;
		case 131:
			l = new GridzWorkout_013();
			l.setCorrectCount(9);
			l.setNumDifferentObjects(6);
			l.setBackgroundResId(R.drawable.bg_level);
			break;
		case 132:
			l = new GridzWorkout_014();
			l.setCorrectCount(9);
			l.setNumDifferentObjects(6);
			l.setBackgroundResId(R.drawable.bg_level);
			break;
		case 133:
			l = new GridzWorkout_015();
			l.setCorrectCount(9);
			l.setNumDifferentObjects(5);
			l.setBackgroundResId(R.drawable.bg_level);
			break;
		case 134:
			l = new GridzWorkout_016();
			l.setCorrectCount(9);
			l.setNumDifferentObjects(5);
			l.setBackgroundResId(R.drawable.bg_level);
			break;
		case 135:
			l = new GridzWorkout_015();
			l.setCorrectCount(9);
			l.setNumDifferentObjects(6);
			l.setBackgroundResId(R.drawable.bg_level);
			break;
		case 136:
			l = new GridzWorkout_016();
			l.setCorrectCount(9);
			l.setNumDifferentObjects(6);
			l.setBackgroundResId(R.drawable.bg_level);
			break;
		case 137:
			l = new GridzWorkout_017();
			l.setCorrectCount(9);
			l.setNumDifferentObjects(5);
			l.setBackgroundResId(R.drawable.bg_level);
			break;
		case 138:
			l = new GridzWorkout_018();
			l.setCorrectCount(9);
			l.setNumDifferentObjects(5);
			l.setBackgroundResId(R.drawable.bg_level);
			break;
		case 139:
			l = new GridzWorkout_017();
			l.setCorrectCount(9);
			l.setNumDifferentObjects(6);
			l.setBackgroundResId(R.drawable.bg_level);
			break;
		case 140:
			l = new GridzWorkout_018();
			l.setCorrectCount(9);
			l.setNumDifferentObjects(6);
			l.setBackgroundResId(R.drawable.bg_level);
			break;
		case 141:
			l = new GridzWorkout_019();
			l.setCorrectCount(9);
			l.setNumDifferentObjects(5);
			l.setBackgroundResId(R.drawable.bg_level);
			break;
		case 142:
			l = new GridzWorkout_020();
			l.setCorrectCount(9);
			l.setNumDifferentObjects(5);
			l.setBackgroundResId(R.drawable.bg_level);
			break;
		case 143:
			l = new GridzWorkout_019();
			l.setCorrectCount(9);
			l.setNumDifferentObjects(6);
			l.setBackgroundResId(R.drawable.bg_level);
			break;
		case 144:
			l = new GridzWorkout_020();
			l.setCorrectCount(9);
			l.setNumDifferentObjects(6);
			l.setBackgroundResId(R.drawable.bg_level);
			break;
		// Correct count 10 covers levels 145 to 172, the last tier, and repeats the same sequence
		// once more. For example, level 150 builds _010 with 5 objects, as levels 94 and 122 do,
		// with counts 8 and 9.
		case 145:
			l = new GridzWorkout_007();
			l.setCorrectCount(10);
			l.setNumDifferentObjects(5);
			l.setBackgroundResId(R.drawable.bg_level);
			break;
		case 146:
			l = new GridzWorkout_008();
			l.setCorrectCount(10);
			l.setNumDifferentObjects(5);
			l.setBackgroundResId(R.drawable.bg_level);
			break;
		case 147:
			l = new GridzWorkout_007();
			l.setCorrectCount(10);
			l.setNumDifferentObjects(6);
			l.setBackgroundResId(R.drawable.bg_level);
			break;
		case 148:
			l = new GridzWorkout_008();
			l.setCorrectCount(10);
			l.setNumDifferentObjects(6);
			l.setBackgroundResId(R.drawable.bg_level);
			break;
		case 149:
			l = new GridzWorkout_009();
			l.setCorrectCount(10);
			l.setNumDifferentObjects(5);
			l.setBackgroundResId(R.drawable.bg_level);
			break;
		case 150:
			l = new GridzWorkout_010();
			l.setCorrectCount(10);
			l.setNumDifferentObjects(5);
			l.setBackgroundResId(R.drawable.bg_level);
			break;
		case 151:
			l = new GridzWorkout_009();
			l.setCorrectCount(10);
			l.setNumDifferentObjects(6);
			l.setBackgroundResId(R.drawable.bg_level);
			break;
		case 152:
			l = new GridzWorkout_010();
			l.setCorrectCount(10);
			l.setNumDifferentObjects(6);
			l.setBackgroundResId(R.drawable.bg_level);
			break;
		case 153:
			l = new GridzWorkout_011();
			l.setCorrectCount(10);
			l.setNumDifferentObjects(5);
			l.setBackgroundResId(R.drawable.bg_level);
			break;
		case 154:
			l = new GridzWorkout_012();
			l.setCorrectCount(10);
			l.setNumDifferentObjects(5);
			l.setBackgroundResId(R.drawable.bg_level);
			break;
		case 155:
			l = new GridzWorkout_011();
			l.setCorrectCount(10);
			l.setNumDifferentObjects(6);
			l.setBackgroundResId(R.drawable.bg_level);
			break;
		case 156:
			l = new GridzWorkout_012();
			l.setCorrectCount(10);
			l.setNumDifferentObjects(6);
			l.setBackgroundResId(R.drawable.bg_level);
			break;
		case 157:
			l = new GridzWorkout_013();
			l.setCorrectCount(10);
			l.setNumDifferentObjects(5);
			l.setBackgroundResId(R.drawable.bg_level);
			break;
		case 158:
			l = new GridzWorkout_014();
			l.setCorrectCount(10);
			l.setNumDifferentObjects(5);
			l.setBackgroundResId(R.drawable.bg_level);
			break;
		case 159:
			l = new GridzWorkout_013();
			l.setCorrectCount(10);
			l.setNumDifferentObjects(6);
			l.setBackgroundResId(R.drawable.bg_level);
			break;
		case 160:
			l = new GridzWorkout_014();
			l.setCorrectCount(10);
			l.setNumDifferentObjects(6);
			l.setBackgroundResId(R.drawable.bg_level);
			break;
		case 161:
			l = new GridzWorkout_015();
			l.setCorrectCount(10);
			l.setNumDifferentObjects(5);
			l.setBackgroundResId(R.drawable.bg_level);
			break;
		case 162:
			l = new GridzWorkout_016();
			l.setCorrectCount(10);
			l.setNumDifferentObjects(5);
			l.setBackgroundResId(R.drawable.bg_level);
			break;
		case 163:
			l = new GridzWorkout_015();
			l.setCorrectCount(10);
			l.setNumDifferentObjects(6);
			l.setBackgroundResId(R.drawable.bg_level);
			break;
		case 164:
			l = new GridzWorkout_016();
			l.setCorrectCount(10);
			l.setNumDifferentObjects(6);
			l.setBackgroundResId(R.drawable.bg_level);
			break;
		case 165:
			l = new GridzWorkout_017();
			l.setCorrectCount(10);
			l.setNumDifferentObjects(5);
			l.setBackgroundResId(R.drawable.bg_level);
			break;
		case 166:
			l = new GridzWorkout_018();
			l.setCorrectCount(10);
			l.setNumDifferentObjects(5);
			l.setBackgroundResId(R.drawable.bg_level);
			break;
		case 167:
			l = new GridzWorkout_017();
			l.setCorrectCount(10);
			l.setNumDifferentObjects(6);
			l.setBackgroundResId(R.drawable.bg_level);
			break;
		case 168:
			l = new GridzWorkout_018();
			l.setCorrectCount(10);
			l.setNumDifferentObjects(6);
			l.setBackgroundResId(R.drawable.bg_level);
			break;
		case 169:
			l = new GridzWorkout_019();
			l.setCorrectCount(10);
			l.setNumDifferentObjects(5);
			l.setBackgroundResId(R.drawable.bg_level);
			break;
		case 170:
			l = new GridzWorkout_020();
			l.setCorrectCount(10);
			l.setNumDifferentObjects(5);
			l.setBackgroundResId(R.drawable.bg_level);
			break;
		case 171:
			l = new GridzWorkout_019();
			l.setCorrectCount(10);
			l.setNumDifferentObjects(6);
			l.setBackgroundResId(R.drawable.bg_level);
			break;
		// This last case equals HIGHEST_LEVEL, so the two have to change together if a level is
		// added after it.
		case 172:
			l = new GridzWorkout_020();
			l.setCorrectCount(10);
			l.setNumDifferentObjects(6);
			l.setBackgroundResId(R.drawable.bg_level);
			break;
		}
		
		// Null when currentLevel matched no case, for example after getLevel(172). Any non-null
		// result is an object created during this call.
		return l;
	}

}
