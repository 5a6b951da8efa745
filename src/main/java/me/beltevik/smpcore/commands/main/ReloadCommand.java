/*
 * Subcommand named reload, attached to a newly built SMPCoreCommandGroup; running it calls reload
 * on the CorePlugin instance.
 */
package me.beltevik.smpcore.commands.main;

import me.beltevik.smpcore.CorePlugin;
import me.beltevik.smpcore.lib.command.SimpleSubCommand;

public class ReloadCommand extends SimpleSubCommand {

    protected ReloadCommand() {
        super(new SMPCoreCommandGroup(), "reload");
    }

    @Override
    protected void onCommand() {
        CorePlugin.getInstance().reload();
    }
}
