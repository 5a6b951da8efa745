// Stand-in for the Bukkit server API: what the plug-in manager hands to listeners.
package org.bukkit.event;

public abstract class Event {
}
