// Replacement for the Foundation library, which is not served here: the plugin's settings.yml.
package me.beltevik.smpcore.lib.settings;

import java.util.List;

public abstract class SimpleSettings extends YamlStaticConfig {

	/**
	 * The sections that Debugger logs, or * for all
	 */
	public static List<String> DEBUG_SECTIONS = List.of();

	private static void init() {
		loadConfiguration("settings.yml");

		DEBUG_SECTIONS = getStringList("Debug");
	}

	protected abstract int getConfigVersion();
}
