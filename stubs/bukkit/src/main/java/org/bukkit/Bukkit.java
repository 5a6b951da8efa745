// Stand-in for the Bukkit server API: the server's state, which StandInServer sets up and drives.
package org.bukkit;

import java.io.File;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.stream.Collectors;

import org.bukkit.boss.BarColor;
import org.bukkit.boss.BarStyle;
import org.bukkit.boss.BossBar;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

public final class Bukkit {
	static File worldContainer;
	static final Map<String, World> worlds = new LinkedHashMap<>();
	static final Map<UUID, Player> players = new LinkedHashMap<>();
	static final Map<String, Command> commands = new HashMap<>();
	static PluginManager pluginManager;
	static StandInServer.Scheduler scheduler;
	private static final CommandSender console = message -> System.out.println(message.replaceAll("§.", ""));

	public static String getName() {
		return "StandIn";
	}

	public static String getVersion() {
		return "1.0.0";
	}

	public static boolean getOnlineMode() {
		// Always false here, where Bukkit reads the server's online-mode setting.
		return false;
	}

	public static BukkitScheduler getScheduler() {
		return scheduler;
	}

	public static PluginManager getPluginManager() {
		return pluginManager;
	}

	/** Each command under its lower-case name and aliases. */
	public static Map<String, Command> getCommandMap() {
		return commands;
	}

	public static CommandSender getConsoleSender() {
		return console;
	}

	public static Collection<Player> getOnlinePlayers() {
		return players.values().stream().filter(Player::isOnline).collect(Collectors.toList());
	}

	public static OfflinePlayer getOfflinePlayer(UUID id) {
		// An unknown id gives null here, whereas Bukkit always returns an OfflinePlayer.
		return players.get(id);
	}

	public static Player getPlayer(UUID id) {
		Player player = players.get(id);
		return player != null && player.isOnline() ? player : null;
	}

	public static Player getPlayerExact(String name) {
		return getOnlinePlayers().stream().filter(p -> p.getName().equalsIgnoreCase(name)).findFirst().orElse(null);
	}

	public static World getWorld(String name) {
		return worlds.get(name);
	}

	/** A world that still holds players stays loaded. */
	public static boolean unloadWorld(World world, boolean save) {
		// The save flag is ignored, and unlike Bukkit the main world can be unloaded as well; only
		// a world that holds players is kept.
		return world.getPlayers().isEmpty() && worlds.remove(world.getName()) != null;
	}

	public static File getWorldContainer() {
		return worldContainer;
	}

	public static BossBar createBossBar(String title, BarColor color, BarStyle style) {
		return new BossBar(title, color, style);
	}

	/** Runs a command line; what the command throws is told to the sender as an internal error and logged. */
	public static boolean dispatchCommand(CommandSender sender, String commandLine) {
		String[] words = commandLine.split(" ");
		Command command = commands.get(words[0].toLowerCase());
		if (command == null) {
			sender.sendMessage("Unknown command. Type \"/help\" for help.");
			return false;
		}
		try {
			return command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
		} catch (RuntimeException e) {
			sender.sendMessage("§cAn internal error occurred while attempting to perform this command");
			e.printStackTrace();
			return false;
		}
	}
}
