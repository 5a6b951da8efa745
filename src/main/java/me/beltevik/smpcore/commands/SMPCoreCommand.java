/*
 * Handles the plugin's admin command. With no arguments it prints a credit line, and with one
 * argument it reloads the plugin or regenerates the nether or the end through WorldManager. Tab
 * completion offers those three subcommands for the first argument only.
 */
package me.beltevik.smpcore.commands;

import java.util.Arrays;
import java.util.List;

import me.beltevik.smpcore.CorePlugin;
import me.beltevik.smpcore.lib.command.SimpleCommand;
import me.beltevik.smpcore.lib.exception.FoException;
import me.beltevik.smpcore.world.WorldManager;

public class SMPCoreCommand extends SimpleCommand {

    public SMPCoreCommand() {
        super("smpcore|smp");
        setUsage("/{label} <reload>");
    }

    @Override
    protected void onCommand() {
        // The argument count picks the branch; two or more arguments fall to the default case and
        // produce no output.
        switch (args.length) {
            case 0:
                tell("&aSMPCore made by exampledev");
                break;
            case 1:
                // Unrecognised subcommands match no case, and the command ends silently.
                switch (args[0]) {
                    case "reload":
                        CorePlugin.getInstance().reload();
                        tell("&aSuccessfully reloaded SMPCore");
                        break;
                    case "resetnether":
                        tell("&aResetting the nether...");
                        tell("&cExpect some lag.");
                        try {
                            WorldManager.createNewNether();
                        } catch (FoException e) {
                            tell("&cThere is a error resetting the nether please look at the console!");
                            // Returning here stops the success message after a failed reset.
                            // Exceptions other than FoException are not caught here and propagate
                            // out of the command.
                            return;
                        }
                        tell("&aSuccessfully reset the nether!");
                        break;
                    case "resetend":
                        tell("&aResetting the end...");
                        tell("&cExpect some lag.");
                        try {
                            WorldManager.createNewEnd();
                        } catch (FoException e) {
                            tell("&cThere is a error resetting the end please look at the console!");
                            return;
                        }
                        tell("&aSuccessfully reset the end!");
                        break;
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected List<String> tabComplete() {
        // Suggestions are offered only for the first argument; later positions get NO_COMPLETE.
        if (args.length == 1) {
            return Arrays.asList("reload", "resetnether", "resetend");
        }
        return NO_COMPLETE;
    }
}
