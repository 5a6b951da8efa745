/*
 * Declares a command registered under the label spawn, built on SimpleCommand.
 */
package me.beltevik.smpcore.commands;

import me.beltevik.smpcore.lib.command.SimpleCommand;

public class SpawnCommand extends SimpleCommand {

    protected SpawnCommand() {
        super("spawn");
    }

    @Override
    protected void onCommand() {

    }

}
