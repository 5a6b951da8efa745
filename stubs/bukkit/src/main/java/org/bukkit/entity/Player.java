// Stand-in for the Bukkit server API: a player prints to the console what it is sent, shown and where it is moved.
package org.bukkit.entity;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.OfflinePlayer;
import org.bukkit.command.CommandSender;
import org.bukkit.event.entity.EntityDamageEvent;

public class Player extends Entity implements OfflinePlayer, CommandSender {
	private final String name;
	private GameMode gameMode = GameMode.SURVIVAL;
	private Location bedSpawnLocation;
	private EntityDamageEvent lastDamageCause;
	private boolean online;

	/** An offline-mode player: the id comes from the name. */
	public Player(String name, Location location) {
		super(UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8)), location);
		this.name = name;
	}

	public String getName() {
		return name;
	}

	@Override
	public void sendMessage(String message) {
		// The message goes to the console with the player's name in brackets, not to a client.
		Bukkit.getConsoleSender().sendMessage("[" + name + "] " + message);
	}

	@Override
	public boolean teleport(Location location) {
		// Every teleport is printed and succeeds, and no teleport event is fired.
		sendMessage("teleported to " + location);
		return super.teleport(location);
	}

	public GameMode getGameMode() {
		return gameMode;
	}

	public void setGameMode(GameMode gameMode) {
		this.gameMode = gameMode;
	}

	public Location getBedSpawnLocation() {
		return bedSpawnLocation;
	}

	public void setBedSpawnLocation(Location location) {
		bedSpawnLocation = location;
	}

	public EntityDamageEvent getLastDamageCause() {
		return lastDamageCause;
	}

	public void setLastDamageCause(EntityDamageEvent event) {
		lastDamageCause = event;
	}

	@Override
	public boolean isOnline() {
		return online;
	}

	public void setOnline(boolean online) {
		this.online = online;
	}

	@Override
	public String toString() {
		// Just the name, where Bukkit's player prints as CraftPlayer{name=...}.
		return name;
	}
}
