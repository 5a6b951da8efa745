// Stand-in for a Bukkit/Spigot server: loads plug-in jars, then runs console lines (see the README).
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

import org.bukkit.command.Command;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scheduler.BukkitTask;

public final class StandInServer {
	private static final List<JavaPlugin> plugins = new ArrayList<>();

	/** Run in the server folder, with the plug-in jars as arguments. */
	public static void main(String[] args) throws Exception {
		System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, StandardCharsets.UTF_8));
		start(new File("."));
		for (String jar : args)
			try {
				load(new URLClassLoader(new URL[]{new File(jar).toURI().toURL()}, StandInServer.class.getClassLoader()));
			} catch (Exception e) {
				e.printStackTrace();
			}
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line; (line = in.readLine()) != null && !line.equals("stop"); )
			try {
				run(line);
			} catch (RuntimeException e) {
				e.printStackTrace();
			}
		stop();
		System.exit(0);
	}

	/** A new server in this folder, with the three vanilla worlds. */
	public static void start(File folder) {
		Bukkit.worldContainer = folder;
		Bukkit.worlds.clear();
		Bukkit.players.clear();
		Bukkit.commands.clear();
		Bukkit.pluginManager = new PluginManager();
		Bukkit.scheduler = new Scheduler();
		String[] names = {"world", "world_nether", "world_the_end"};
		for (int i = 0; i < names.length; i++)
			WorldCreator.name(names[i]).environment(World.Environment.values()[i]).createWorld();
	}

	/** Loads and enables the plug-in whose plugin.yml this class loader holds. */
	public static JavaPlugin load(ClassLoader loader) throws Exception {
		PluginDescriptionFile description = new PluginDescriptionFile(loader.getResourceAsStream("plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) loader.loadClass(description.getMain()).getDeclaredConstructor().newInstance();
		plugin.init(description, new File(Bukkit.worldContainer, "plugins/" + description.getName()));
		plugins.add(plugin);
		plugin.setEnabled(true);
		return plugin;
	}

	public static void stop() {
		plugins.forEach(plugin -> plugin.setEnabled(false));
		plugins.clear();
	}

	/** Runs one console line. */
	public static void run(String line) {
		String[] words = line.split(" ");
		Player player = words.length > 1 ? Bukkit.getPlayerExact(words[1]) : null;
		if (line.startsWith("/")) {
			Bukkit.dispatchCommand(Bukkit.getConsoleSender(), line.substring(1));
			return;
		}
		switch (words[0]) {
			case "join" -> {
				Player joining = new Player(words[1], Bukkit.getWorld("world").getSpawnLocation());
				player = Bukkit.players.computeIfAbsent(joining.getUniqueId(), id -> joining);
				player.setOnline(true);
				Bukkit.pluginManager.callEvent(new PlayerJoinEvent(player));
			}
			case "quit" -> player.setOnline(false);
			case "die" -> {
				player.setLastDamageCause(new EntityDamageEvent(EntityDamageEvent.DamageCause.valueOf(words[2])));
				PlayerDeathEvent event = new PlayerDeathEvent(player, player.getName() + " died");
				Bukkit.pluginManager.callEvent(event);
				System.out.println("death message: " + event.getDeathMessage() + ", keep inventory: " + event.getKeepInventory() + ", keep level: " + event.getKeepLevel());
			}
			case "tp" -> {
				World world = Bukkit.getWorld(words[2]);
				player.teleport(words.length > 5 ? new Location(world, Double.parseDouble(words[3]), Double.parseDouble(words[4]), Double.parseDouble(words[5])) : world.getSpawnLocation());
			}
			case "bed" -> player.setBedSpawnLocation(player.getLocation());
			case "spawn" -> {
				World world = Bukkit.getWorld(words[1]);
				world.entities.add(new Entity(UUID.randomUUID(), world.getSpawnLocation()));
			}
			case "worlds" -> Bukkit.worlds.values().forEach(System.out::println);
			// Time advances only when a tick line is run, whereas a real server ticks twenty times
			// a second on its own.
			case "tick" -> Bukkit.scheduler.tick(Integer.parseInt(words[1]));
			case "tab" -> {
				String[] command = line.substring(line.indexOf('/') + 1).split(" ", -1);
				Command target = Bukkit.commands.get(command[0].toLowerCase());
				System.out.println(target.tabComplete(player, command[0], Arrays.copyOfRange(command, 1, command.length)));
			}
			default -> {
				Player sender = Bukkit.getPlayerExact(words[0]);
				if (sender != null && words.length > 1 && words[1].startsWith("/"))
					Bukkit.dispatchCommand(sender, line.substring(line.indexOf('/') + 1));
				else
					System.out.println("Unknown line: " + line);
			}
		}
	}

	/** Runs tasks by tick, when the console says "tick", and async ones on their own thread. */
	static final class Scheduler implements BukkitScheduler {
		private final List<Task> tasks = new CopyOnWriteArrayList<>();
		private long tick;

		@Override
		public BukkitTask runTask(Plugin plugin, Runnable task) {
			return runTaskLater(plugin, task, 1);
		}

		@Override
		public BukkitTask runTaskLater(Plugin plugin, Runnable task, long delay) {
			Task scheduled = new Task(task, tick + Math.max(1, delay));
			tasks.add(scheduled);
			return scheduled;
		}

		@Override
		public BukkitTask runTaskAsynchronously(Plugin plugin, Runnable task) {
			// Each async task gets a new thread of its own, where Bukkit uses a thread pool.
			new Thread(task).start();
			return new Task(task, tick);
		}

		void tick(int ticks) {
			for (int i = 0; i < ticks; i++) {
				tick++;
				for (Task task : tasks)
					if (task.due() <= tick && tasks.remove(task))
						task.runnable().run();
			}
		}

		private record Task(Runnable runnable, long due) implements BukkitTask {
		}
	}
}
