// Stand-in for the Bukkit server API: nothing here uses portals, so no such event is fired.
package org.bukkit.event.player;

import org.bukkit.event.Event;

public class PlayerPortalEvent extends Event {
}
