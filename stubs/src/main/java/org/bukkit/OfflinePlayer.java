// Stand-in for the Bukkit API: a player who has joined the server at least once.
package org.bukkit;

public interface OfflinePlayer {
	public String getName();
}
