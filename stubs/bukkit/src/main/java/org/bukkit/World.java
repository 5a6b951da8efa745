// Stand-in for the Bukkit server API: a world is its folder, its mobs and the players standing in it.
package org.bukkit;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;

public class World {
	private final String name;
	private final Environment environment;
	final List<Entity> entities = new ArrayList<>();

	World(String name, Environment environment) {
		this.name = name;
		this.environment = environment;
		getWorldFolder().mkdirs();
	}

	public String getName() {
		return name;
	}

	public File getWorldFolder() {
		return new File(Bukkit.getWorldContainer(), name);
	}

	public Location getSpawnLocation() {
		return new Location(this, 0, 64, 0);
	}

	public List<Player> getPlayers() {
		return Bukkit.getOnlinePlayers().stream().filter(p -> p.getLocation().getWorld() == this).collect(Collectors.toList());
	}

	/** The mobs in this world that are not removed. */
	public List<Entity> getEntities() {
		entities.removeIf(e -> !e.isValid());
		return new ArrayList<>(entities);
	}

	@Override
	public String toString() {
		return name + " (" + environment + "): folder " + getWorldFolder().isDirectory() + ", players " + getPlayers() + ", entities " + getEntities().size();
	}

	public enum Environment {
		NORMAL, NETHER, THE_END
	}
}
