// Stand-in for the Bukkit server API: an entity stands at a location until it is removed.
package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.Location;

public class Entity {
	private final UUID uniqueId;
	private Location location;
	private boolean valid = true;

	public Entity(UUID uniqueId, Location location) {
		this.uniqueId = uniqueId;
		this.location = location;
	}

	public UUID getUniqueId() {
		return uniqueId;
	}

	public Location getLocation() {
		return location;
	}

	public boolean teleport(Location location) {
		this.location = location;
		return true;
	}

	public boolean teleport(Entity entity) {
		return teleport(entity.getLocation());
	}

	public boolean isValid() {
		return valid;
	}

	public void remove() {
		valid = false;
	}
}
