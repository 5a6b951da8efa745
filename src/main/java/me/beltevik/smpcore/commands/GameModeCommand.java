/*
 * Implements the gamemode command, which changes the game mode of the sender or of a named online
 * player. onCommand reads the mode from the first argument through matchGameMode and the target
 * from the optional second argument. It checks that both resolved and that the mode actually
 * changes, then sets it, confirms in chat and logs to the commands debug channel. tabComplete
 * supplies mode names for the first argument and online player names for the second.
 */
package me.beltevik.smpcore.commands;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.beltevik.smpcore.lib.ChatUtil;
import me.beltevik.smpcore.lib.command.SimpleCommand;
import me.beltevik.smpcore.lib.debug.Debugger;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.entity.Player;

public class GameModeCommand extends SimpleCommand {


    public GameModeCommand() {
        super("gamemode");
        setMinArguments(1);
        setUsage("/{label} <creative/survival/adventure/spectator> &7- Set the gamemode of a player.");
    }

    /**
     * Matching is exact and case-sensitive: "creative", "c" and "1" all give CREATIVE, but
     * "Creative" or "4" fall through to null.
     */
    private static GameMode matchGameMode(String string){
        switch(string){
            case "0":
            case "survival":
            case "s":
                return GameMode.SURVIVAL;
            case "1":
            case "creative":
            case "c":
                return GameMode.CREATIVE;
            case "2":
            case "adventure":
            case "a":
                return GameMode.ADVENTURE;
            case "3":
            case "spectator":
            case "sp":
                return GameMode.SPECTATOR;
        }
        return null;
    }

    @Override
    protected void onCommand() {
        Player player = getPlayer();
        GameMode gameMode = null;
        Player target = null;
        // For example, "/gamemode 1 Steve" resolves CREATIVE and looks up Steve, while "/gamemode
        // s" applies SURVIVAL to the sender.
        if (args.length == 1){
            gameMode = matchGameMode(args[0]);
            target = player;
        } else if (args.length == 2){
            gameMode = matchGameMode(args[0]);
            target = findPlayer(args[1]);
        } else {
            returnInvalidArgs();
        }
        checkNotNull(gameMode, "&cYou need to specify a valid gamemode!");
        checkNotNull(target, "&cYou need to specify a target!");
        // Uses the target's own name in the message.
        checkBoolean(target.getGameMode() != gameMode, "&c" + target.getName() + " is already in " +
                ChatUtil.capitalize(gameMode.name()) + "!");
        target.setGameMode(gameMode);
        tell("&aSet the gamemode of " + target.getName() + " to " +ChatUtil.capitalize(gameMode.name()) + "!");
        Debugger.debug("commands", target + " set his gamemode to: " + ChatUtil.capitalize(gameMode.name()));
    }

    @Override
    protected List<String> tabComplete() {
        // Suggests only the full mode names, not the numeric or short aliases.
        switch (args.length){
            case 1:
                return Arrays.asList("creative", "survival", "spectator", "adventure");
            case 2:
                List<String> list = new ArrayList<>();
                Bukkit.getOnlinePlayers().forEach(player -> {
                    list.add(player.getName());
                });
                return list;
        }
        return NO_COMPLETE;
    }
}
