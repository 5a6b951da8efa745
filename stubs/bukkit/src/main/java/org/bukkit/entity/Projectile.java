// Stand-in for the Bukkit server API.
package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.Location;

public class Projectile extends Entity {
	public Projectile(UUID uniqueId, Location location) {
		super(uniqueId, location);
	}
}
