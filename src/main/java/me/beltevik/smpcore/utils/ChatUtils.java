/*
 * Offers a static sendDeath method taking a player and text.
 */
package me.beltevik.smpcore.utils;

import org.bukkit.entity.Player;

public class ChatUtils {

    public static void sendDeath(Player player, String text) {
    }
}
