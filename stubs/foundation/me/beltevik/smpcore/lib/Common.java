// Replacement for the Foundation library, which is not served here: logging and chat helpers.
package me.beltevik.smpcore.lib;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;

public final class Common {

	/**
	 * Whether log lines start with the log prefix
	 */
	public static boolean ADD_LOG_PREFIX = false;

	private static String logPrefix = "";

	public static void setLogPrefix(final String prefix) {
		logPrefix = prefix;
	}

	/**
	 * Logs each message to the console, colorized and after the prefix when it is on
	 */
	public static void log(final String... messages) {
		for (final String message : messages)
			Bukkit.getConsoleSender().sendMessage(colorize((ADD_LOG_PREFIX ? logPrefix + " " : "") + message));
	}

	/**
	 * Logs the messages, then the stack trace
	 */
	public static void error(final Throwable throwable, final String... messages) {
		log(messages);
		throwable.printStackTrace();
	}

	/**
	 * Turns & colour codes into the ones Minecraft reads
	 */
	public static String colorize(final String message) {
		return message.replaceAll("&([0-9a-fk-orA-FK-OR])", "§$1");
	}

	public static void tell(final CommandSender sender, final String... messages) {
		for (final String message : messages)
			sender.sendMessage(colorize(message));
	}
}
