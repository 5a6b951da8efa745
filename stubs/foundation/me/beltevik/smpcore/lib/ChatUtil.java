// Replacement for the Foundation library, which is not served here.
package me.beltevik.smpcore.lib;

public final class ChatUtil {

	/**
	 * Upper-cases the first letter and lower-cases the rest, so CREATIVE gives Creative
	 */
	public static String capitalize(final String text) {
		return text.substring(0, 1).toUpperCase() + text.substring(1).toLowerCase();
	}
}
