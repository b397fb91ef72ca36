/*
 * On respawn, a player who passes the NOEVENT check gets the guest spawn as their respawn location
 * when the RESPAWN option is on, plus a spawn message, or an error message if no spawn is set.
 */
package me.Caesar2011.GuestSpawn.Listener;

import me.Caesar2011.GuestSpawn.GuestSpawn;
import me.Caesar2011.GuestSpawn.Library.ConfigManager;
import me.Caesar2011.GuestSpawn.Library.EnumPerm;
import me.Caesar2011.GuestSpawn.Library.Messenger;

import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerRespawnEvent;

public class Listener_PlayerRespawn implements Listener
{
	
	private GuestSpawn plugin;
	
	public Listener_PlayerRespawn(GuestSpawn plugin)
	{
		this.plugin = plugin;
		plugin.getServer().getPluginManager().registerEvents(this, plugin);
	}

	/**
	 * HIGH runs after LOWEST, LOW and NORMAL handlers, so the location set here replaces theirs.
	 */
	@EventHandler(priority = EventPriority.HIGH)
	public void onPlayerRespawn(PlayerRespawnEvent event)
	{
		execute(event, plugin);
	}
	
	/**
	 * The server puts the player at the event's respawn location after the event, so that is set
	 * instead of a teleport, which it would override.
	 */
	public static void execute(PlayerRespawnEvent event, GuestSpawn plugin)
	{
		Player p = event.getPlayer();
		if(EnumPerm.NOEVENT.noPermission(p) && ConfigManager.CfgEvent.RESPAWN.getValue())
		{
			Location loc = ConfigManager.getGuestSpawnLoc(plugin);
			// With no spawn configured, the event's respawn location is left as it was.
			if(loc != null)
			{
				event.setRespawnLocation(loc);
				Messenger.sendOtherMsg(p, ConfigManager.CfgOther.SPAWN);
			}
			else
				Messenger.sendErrorMsg(p, ConfigManager.CfgError.NOTSET);
		}
	}

}
