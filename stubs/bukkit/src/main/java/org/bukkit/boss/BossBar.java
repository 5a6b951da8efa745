// Stand-in for the Bukkit server API: a boss bar prints itself to the console for each player it is shown to.
package org.bukkit.boss;

import org.bukkit.entity.Player;

public class BossBar {
	private final String title;
	private final BarColor color;
	private final BarStyle style;
	private double progress = 1;

	public BossBar(String title, BarColor color, BarStyle style) {
		this.title = title;
		this.color = color;
		this.style = style;
	}

	public void setProgress(double progress) {
		this.progress = progress;
	}

	public void addPlayer(Player player) {
		player.sendMessage("boss bar: " + title + " (" + color + ", " + style + ", " + progress + ")");
	}
}
