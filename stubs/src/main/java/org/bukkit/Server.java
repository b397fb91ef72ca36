// Stand-in for the Bukkit API's server: two worlds, the players who joined, and one output stream.
package org.bukkit;

import java.io.PrintStream;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.plugin.PluginManager;

public class Server {
	private final PrintStream out;
	private final World world = new World("world");
	private final World nether = new World("world_nether");
	private final Map<String, Player> players = new LinkedHashMap<>();
	private final PluginManager pluginManager = new PluginManager();

	public Server(PrintStream out) {
		this.out = out;
	}

	public OfflinePlayer[] getOfflinePlayers() {
		return players.values().toArray(new OfflinePlayer[0]);
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public World getWorld(String name) {
		return world.getName().equals(name) ? world : nether.getName().equals(name) ? nether : null;
	}

	public void broadcastMessage(String message) {
		print("[broadcast] " + message);
	}

	/** The stand-in's own: the player who joined under that name, or null. */
	public Player getPlayer(String name) {
		return players.get(name);
	}

	/** The stand-in's own: a new name starts at the world spawn and is known before the event fires. */
	public void join(String name) {
		Player player = players.computeIfAbsent(name, n -> new Player(this, n, getSpawn()));
		pluginManager.callEvent(new PlayerJoinEvent(player));
	}

	/** The stand-in's own: fires the event, then puts the player where it says, at first the world spawn. */
	public void respawn(String name) {
		PlayerRespawnEvent event = new PlayerRespawnEvent(players.get(name), getSpawn());
		pluginManager.callEvent(event);
		event.getPlayer().setLocation(event.getRespawnLocation());
	}

	private Location getSpawn() {
		return new Location(world, 0, 64, 0, 0, 0);
	}

	public void print(String line) {
		out.println(line);
	}
}
