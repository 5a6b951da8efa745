// Stand-in for the Bukkit server API: worlds have no terrain here, so the type changes nothing.
package org.bukkit;

public class WorldCreator {
	private final String name;
	private World.Environment environment = World.Environment.NORMAL;

	private WorldCreator(String name) {
		this.name = name;
	}

	public static WorldCreator name(String name) {
		return new WorldCreator(name);
	}

	public WorldCreator type(WorldType type) {
		return this;
	}

	public WorldCreator environment(World.Environment environment) {
		this.environment = environment;
		return this;
	}

	/** Loads the world of this name, made anew when none is loaded. */
	public World createWorld() {
		return Bukkit.worlds.computeIfAbsent(name, n -> new World(n, environment));
	}
}
