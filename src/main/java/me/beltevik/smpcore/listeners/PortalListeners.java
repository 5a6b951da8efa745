/*
 * Declares a handler for a player entering a portal whose empty body leaves the event unchanged.
 */
package me.beltevik.smpcore.listeners;

import org.bukkit.event.EventHandler;
import org.bukkit.event.player.PlayerPortalEvent;

public class PortalListeners {

    @EventHandler
    public static void onPortalEnter(PlayerPortalEvent event) {

    }

}
