// Replacement for the Foundation library, which is not served here: a sub-command of a command group.
package me.beltevik.smpcore.lib.command;

public abstract class SimpleSubCommand extends SimpleCommand {

	protected SimpleSubCommand(final SimpleCommandGroup group, final String sublabel) {
		super(sublabel);
	}
}
