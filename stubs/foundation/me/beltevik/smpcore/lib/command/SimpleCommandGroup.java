// Replacement for the Foundation library, which is not served here: a command made of sub-commands.
package me.beltevik.smpcore.lib.command;

import java.util.ArrayList;
import java.util.List;

public abstract class SimpleCommandGroup {

	protected final List<SimpleSubCommand> subcommands = new ArrayList<>();

	protected abstract void registerSubcommands();

	protected final void registerSubcommand(final SimpleSubCommand command) {
		subcommands.add(command);
	}
}
