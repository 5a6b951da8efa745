// Replacement for the Foundation library, which is not served here.
package me.beltevik.smpcore.lib;

import org.bukkit.event.entity.ProjectileHitEvent;

public final class EntityUtil {

	/**
	 * Runs when a tracked projectile hits
	 */
	public interface HitListener {
		void onHit(ProjectileHitEvent event);
	}
}
