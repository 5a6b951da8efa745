/*
 * Shows each joining player a full boss bar with the configured text and colour in the solid
 * style, but only when the join boss bar is enabled.
 */
package me.beltevik.smpcore.listeners;

import me.beltevik.smpcore.lib.remain.CompBarStyle;
import me.beltevik.smpcore.lib.remain.Remain;
import me.beltevik.smpcore.settings.Settings;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class JoinListener implements Listener {

    @EventHandler
    public static void onJoin(PlayerJoinEvent event) {
        final Player player = event.getPlayer();

        // The value 100 makes the bar completely full. The text was already colorized when the
        // settings were loaded.
        if (Settings.Join.Bossbar.ENABLED)
            Remain.sendBossbarPercent(player, Settings.Join.Bossbar.TEXT,100,Settings.Join.Bossbar.COLOR, CompBarStyle.SOLID);
    }

}
