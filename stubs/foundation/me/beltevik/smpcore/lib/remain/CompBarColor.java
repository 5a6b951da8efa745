// Replacement for the Foundation library, which is not served here.
package me.beltevik.smpcore.lib.remain;

public enum CompBarColor {
	PINK, BLUE, RED, GREEN, YELLOW, PURPLE, WHITE;

	/**
	 * The colour of this name; an unknown name throws, naming it
	 */
	public static CompBarColor fromKey(final String key) {
		return valueOf(key);
	}
}
