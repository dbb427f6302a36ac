package com.caltetor.client.android.banner;

import java.util.Locale;

/**
 * Holds the texts shown by the banners, looked up by slot number
 */
public abstract class LocalizedStrings {
	public static final int SLOT_1 = 0x0001;
	public static final int SLOT_2 = 0x0002;
	public static final int SLOT_3 = 0x0003;
	public static final int SLOT_5 = 0x0005;
	public static final int SLOT_4 = 0x0004;
	public static final int SLOT_6 = 0x0006;
	public static final int SLOT_7 = 0x0007;
	
	private static LocalizedStrings instance = null;
	
	/**
	 * Static texts are shared by every instance. Each stays null until assigned, and getString
	 * then returns null.
	 */
	protected static String slot6Text;
	protected static String slot7Text;
	protected static String slot5Text;
	protected static String slot1Text;
	protected static String slot2Text;
	protected static String slot3Text;
	protected static String slot4Text;

	protected LocalizedStrings() {
	}

	/**
	 * Get the default localized strings, creating them on first use
	 */
	public static LocalizedStrings getInstance() {
		// Only the first call creates the instance; later calls return the same object.
		if (instance == null) {
			Locale.getDefault().getISO3Language();
			instance = new EnglishStrings();
		}
		return instance;
	}
	
	/**
	 * Returns the text for the given slot, or null for an unknown slot
	 */
	public static String getString(int key) {
		// Unknown keys return null, so callers must check the text before using it.
		if (key == SLOT_1) {
			return slot1Text;
		} else if (key == SLOT_2) {
			return slot2Text;
		} else if (key == SLOT_3) {
			return slot3Text;
		} else if (key == SLOT_5) {
			return slot5Text;
		} else if (key == SLOT_4) {
			return slot4Text;
		} else if (key == SLOT_6) {
			return slot6Text;
		} else if (key == SLOT_7) {
			return slot7Text;
		}
		return null;
	}
}
