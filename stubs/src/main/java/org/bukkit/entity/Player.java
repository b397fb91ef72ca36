// Stand-in for the Bukkit API: an online player; ops have every permission node, others none.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.OfflinePlayer;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.event.player.PlayerTeleportEvent;
import org.bukkit.event.player.PlayerTeleportEvent.TeleportCause;

public class Player implements CommandSender, OfflinePlayer {
	private final Server server;
	private final String name;
	private Location location;
	private boolean op;

	public Player(Server server, String name, Location location) {
		this.server = server;
		this.name = name;
		this.location = location;
	}

	public String getName() {
		return name;
	}

	public Location getLocation() {
		return location;
	}

	/** The stand-in's own: moves the player and prints where to. */
	public void setLocation(Location location) {
		this.location = location;
		server.print(name + " is now at " + location.getWorld().getName() + " " + location.getX() + " " + location.getY() + " " + location.getZ());
	}

	public void setOp(boolean op) {
		this.op = op;
	}

	public boolean hasPermission(String node) {
		return op;
	}

	public void sendMessage(String message) {
		server.print("[to " + name + "] " + message);
	}

	/** Moves the player unless a PlayerTeleportEvent handler cancels it; the cause is not kept. */
	public void teleport(Location to, TeleportCause cause) {
		PlayerTeleportEvent event = new PlayerTeleportEvent(this, to);
		server.getPluginManager().callEvent(event);
		if(event.isCancelled()) {
			server.print(name + "'s teleport was cancelled");
		} else {
			setLocation(to);
		}
	}
}
