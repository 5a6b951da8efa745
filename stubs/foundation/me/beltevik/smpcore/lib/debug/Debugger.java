// Replacement for the Foundation library, which is not served here.
package me.beltevik.smpcore.lib.debug;

import me.beltevik.smpcore.lib.Common;
import me.beltevik.smpcore.lib.settings.SimpleSettings;

public final class Debugger {

	/**
	 * Logs the messages when settings.yml's Debug list holds the section or *
	 */
	public static void debug(final String section, final String... messages) {
		if (SimpleSettings.DEBUG_SECTIONS.contains(section) || SimpleSettings.DEBUG_SECTIONS.contains("*"))
			for (final String message : messages)
				Common.log("[" + section + "] " + message);
	}
}
