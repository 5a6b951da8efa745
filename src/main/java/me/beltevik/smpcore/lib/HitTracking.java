/*
 * Stores hit callbacks per projectile UUID in an ExpiringMap with a 30-second expiration and fires
 * them from a HIGHEST-priority ProjectileHitEvent handler. addFlyingProjectile appends to a
 * projectile's list, and onHit removes that list and runs it; both lock on the shared map.
 */
package me.beltevik.smpcore.lib;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import net.jodah.expiringmap.ExpiringMap;

import org.bukkit.entity.Projectile;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.ProjectileHitEvent;

/**
 * Internal listener that runs the hit listeners registered for flying projectiles
 */
class HitTracking implements Listener {

	/**
	 * The map of flying projectiles
	 */
	private static volatile ExpiringMap<UUID, List<EntityUtil.HitListener>> flyingProjectiles =
			ExpiringMap.builder().expiration(30, TimeUnit.SECONDS).build();

	/**
	 * Fires on hit event
	 */
	@EventHandler(priority = EventPriority.HIGHEST)
	public void onHit(final ProjectileHitEvent event) {
		synchronized (flyingProjectiles) {
			// Removing rather than reading means each registered list fires at most once, even if
			// the projectile raises further hit events.
			final List<EntityUtil.HitListener> listeners = flyingProjectiles.remove(event.getEntity().getUniqueId());

			if (listeners != null)
				for (final EntityUtil.HitListener listener : listeners)
					listener.onHit(event);
		}
	}

	/**
	 * Registers a hit listener for the given projectile
	 */
	static void addFlyingProjectile(final Projectile projectile, final EntityUtil.HitListener hitTask) {
		synchronized (flyingProjectiles) {
			final UUID uniqueID = projectile.getUniqueId();

			final List<EntityUtil.HitListener> list = flyingProjectiles.getOrDefault(uniqueID, new ArrayList<>());
			list.add(hitTask);

			// The put is required because getOrDefault returns a new list that the map does not
			// yet hold.
			flyingProjectiles.put(uniqueID, list);
		}
	}
}
