/*
 * Handles tpaccept, which teleports the player who most recently sent a request to the accepting
 * player. Requests are read from and removed in the accepter's PlayerCache, as UUIDs.
 */
package me.beltevik.smpcore.commands.tpa;

import me.beltevik.smpcore.PlayerCache;
import me.beltevik.smpcore.lib.command.SimpleCommand;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;
import org.bukkit.entity.Player;

public class TpaAcceptCommand extends SimpleCommand {
    public TpaAcceptCommand() {
        super("tpaccept");
    }

    @Override
    protected void onCommand() {
        Player player = getPlayer();
        PlayerCache cache = PlayerCache.getCache(player);
        if (cache.getTpaRequests().size() > 0){
            // Takes the last entry in the request list.
            OfflinePlayer oTarget = Bukkit.getOfflinePlayer(cache.getTpaRequests().get(cache.getTpaRequests().size() - 1));
            checkNotNull(oTarget, "&cError");
            // An offline requester is dropped, and the command runs again to try the next entry.
            if (!oTarget.isOnline()){
                cache.removeTpaRequest(oTarget.getUniqueId());
                onCommand();
            }
            Player target = Bukkit.getPlayer(oTarget.getUniqueId());
            if (target != null){
                // The requester moves to the accepter, not the other way round.
                target.teleport(player);
                cache.removeTpaRequest(target.getUniqueId());
                tell("&a" + target.getName() + " has teleported to you!");
            }
        } else {
            tell("&cYou currently don't have any tpa requests!");
        }
    }
}
