// Replacement for the Foundation library, which is not served here.
package me.beltevik.smpcore.lib;

import org.bukkit.command.CommandSender;

public final class Messenger {

	/**
	 * Tells the message behind the info prefix
	 */
	public static void info(final CommandSender sender, final String message) {
		Common.tell(sender, "&8[&9i&8] &7" + message);
	}
}
