// Replacement for the Foundation library, which is not served here: a command that parses, checks and replies.
package me.beltevik.smpcore.lib.command;

import java.util.Arrays;
import java.util.List;

import me.beltevik.smpcore.lib.Common;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public abstract class SimpleCommand extends Command {

	protected static final List<String> NO_COMPLETE = List.of();

	protected CommandSender sender;

	protected String[] args;

	private String label;

	private int minArguments;

	private String usage;

	/**
	 * The label is the name, then the aliases, split by |
	 */
	protected SimpleCommand(final String label) {
		this(label.split("\\|"));
	}

	private SimpleCommand(final String[] labels) {
		super(labels[0], Arrays.asList(labels).subList(1, labels.length));
	}

	protected final void setMinArguments(final int minArguments) {
		this.minArguments = minArguments;
	}

	protected final void setUsage(final String usage) {
		this.usage = usage;
	}

	@Override
	public final boolean execute(final CommandSender sender, final String label, final String[] args) {
		this.sender = sender;
		this.label = label;
		this.args = args;

		try {
			if (args.length < minArguments)
				returnInvalidArgs();

			onCommand();
		} catch (final ReturnedCommandException ex) {
			tell(ex.getMessage());
		}

		return true;
	}

	@Override
	public final List<String> tabComplete(final CommandSender sender, final String alias, final String[] args) {
		this.sender = sender;
		this.label = alias;
		this.args = args;

		return tabComplete();
	}

	protected abstract void onCommand();

	protected List<String> tabComplete() {
		return NO_COMPLETE;
	}

	/**
	 * The sender as a player, or null for the console
	 */
	protected final Player getPlayer() {
		return sender instanceof Player ? (Player) sender : null;
	}

	/**
	 * The online player of this name; otherwise the command ends with a message
	 */
	protected final Player findPlayer(final String name) {
		final Player player = Bukkit.getPlayerExact(name);

		checkNotNull(player, "&cPlayer " + name + " is not online.");
		return player;
	}

	/**
	 * Tells the usage and ends the command
	 */
	protected final void returnInvalidArgs() {
		throw new ReturnedCommandException("&cUsage: " + usage.replace("{label}", label));
	}

	protected final void checkNotNull(final Object value, final String message) {
		checkBoolean(value != null, message);
	}

	protected final void checkBoolean(final boolean value, final String message) {
		if (!value)
			throw new ReturnedCommandException(message);
	}

	protected final void tell(final String... messages) {
		Common.tell(sender, messages);
	}

	/**
	 * Ends the command, telling its message
	 */
	private static final class ReturnedCommandException extends RuntimeException {
		private ReturnedCommandException(final String message) {
			super(message);
		}
	}
}
