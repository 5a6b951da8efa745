/*
 * Command group whose one registered subcommand is reload; a static instance is created when the
 * class loads and returned by getInstance.
 */
package me.beltevik.smpcore.commands.main;

import me.beltevik.smpcore.lib.command.SimpleCommandGroup;

public class SMPCoreCommandGroup extends SimpleCommandGroup {

    static SimpleCommandGroup instance = new SMPCoreCommandGroup();

    @Override
    protected void registerSubcommands() {
        registerSubcommand(new ReloadCommand());
    }

    public static SimpleCommandGroup getInstance(){
        return instance;
    }
}
