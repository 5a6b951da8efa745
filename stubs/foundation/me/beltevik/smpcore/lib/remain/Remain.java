// Replacement for the Foundation library, which is not served here.
package me.beltevik.smpcore.lib.remain;

import org.bukkit.Bukkit;
import org.bukkit.boss.BarColor;
import org.bukkit.boss.BarStyle;
import org.bukkit.boss.BossBar;
import org.bukkit.entity.Player;

public final class Remain {

	/**
	 * Shows the player a boss bar filled to the given percent
	 */
	public static void sendBossbarPercent(final Player player, final String text, final float percent, final CompBarColor color, final CompBarStyle style) {
		final BossBar bar = Bukkit.createBossBar(text, BarColor.valueOf(color.name()), BarStyle.valueOf(style.name()));

		bar.setProgress(percent / 100);
		bar.addPlayer(player);
	}
}
