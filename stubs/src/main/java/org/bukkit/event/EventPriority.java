// Stand-in for the Bukkit API: handler priorities in the order they run.
package org.bukkit.event;

public enum EventPriority {
	NORMAL, HIGH
}
