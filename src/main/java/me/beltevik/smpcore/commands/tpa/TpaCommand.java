/*
 * Handles tpa, which records a teleport request in the target's PlayerCache and notifies both
 * players. A delayed task later withdraws the request if it is still pending.
 */
package me.beltevik.smpcore.commands.tpa;

import me.beltevik.smpcore.CorePlugin;
import me.beltevik.smpcore.PlayerCache;
import me.beltevik.smpcore.lib.Messenger;
import me.beltevik.smpcore.lib.command.SimpleCommand;

import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;

public class TpaCommand extends SimpleCommand {

    public TpaCommand() {
        super("tpa");
        setMinArguments(1);
        setUsage("/{label} <Player>");
    }

    @Override
    protected void onCommand() {
        Player player = getPlayer();
        Player target = findPlayer(args[0]);
        PlayerCache targetCache = PlayerCache.getCache(target);
        // When addTpaRequest returns false, the check stops the command with the duplicate-request
        // message.
        boolean success = targetCache.addTpaRequest(player);
        checkBoolean(success, "&cYou already have a request to this person! Wait for it to expire!");
        tell("&aSend a request to " + target.getName());
        Messenger.info(target, "&aNew teleport request from " + player.getName());
        // Expire the request after 6000 ticks if it was not accepted
        new BukkitRunnable(){
            @Override
            public void run(){
                // An accepted request is already gone from the list, so it is not reported as
                // expired.
                if (targetCache.getTpaRequests().contains(player.getUniqueId())){
                    targetCache.removeTpaRequest(player);
                    tell("&cTpa request for " + target.getName() + " has expired!");
                }
            }
        }.runTaskLater(CorePlugin.getInstance(), 6000L);
    }
}
