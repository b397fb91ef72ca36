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
import org.bukkit.event.player.PlayerTeleportEvent;

public class Listener_PlayerRespawn implements Listener
{
	
	private GuestSpawn plugin;
	
	public Listener_PlayerRespawn(GuestSpawn plugin)
	{
		this.plugin = plugin;
		plugin.getServer().getPluginManager().registerEvents(this, plugin);
	}

	/**
	 * HIGH runs after NORMAL and LOW handlers, so this sees their changes to the respawn.
	 */
	@EventHandler(priority = EventPriority.HIGH)
	public void onPlayerRespawn(PlayerRespawnEvent event)
	{
		execute(event.getPlayer(), plugin);
	}
	
	/**
	 * Unlike the join handler, no name is queued before the teleport. The target is the spawn
	 * itself, so its distance is 0 and the 3-block rule does not cancel it.
	 */
	public static void execute(Player p, GuestSpawn plugin)
	{
		if(EnumPerm.NOEVENT.noPermission(p) && ConfigManager.CfgEvent.RESPAWN.getValue())
		{
			Location loc = ConfigManager.getGuestSpawnLoc(plugin);
			if(loc != null)
			{
				p.teleport(loc, PlayerTeleportEvent.TeleportCause.PLUGIN);
				Messenger.sendOtherMsg(p, ConfigManager.CfgOther.SPAWN);
			}
			else
				Messenger.sendErrorMsg(p, ConfigManager.CfgError.NOTSET);
		}
	}

}
