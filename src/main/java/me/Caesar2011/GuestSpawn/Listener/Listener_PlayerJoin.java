/*
 * Reacts to each player join by comparing the player's name against the plugin's stored player
 * list to detect a first join, announcing first joins to everyone and possibly moving the player
 * to the guest spawn. Before teleporting it registers the name with Listener_PlayerTeleport, so
 * that listener lets this teleport through instead of cancelling it.
 */
package me.Caesar2011.GuestSpawn.Listener;

import me.Caesar2011.GuestSpawn.GuestSpawn;
import me.Caesar2011.GuestSpawn.Library.ConfigManager;
import me.Caesar2011.GuestSpawn.Library.EnumPerm;
import me.Caesar2011.GuestSpawn.Library.Messenger;

import org.bukkit.Location;
import org.bukkit.OfflinePlayer;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerTeleportEvent;

public class Listener_PlayerJoin implements Listener
{
	
	private GuestSpawn plugin;
	
	public Listener_PlayerJoin(GuestSpawn plugin)
	{
		this.plugin = plugin;
		plugin.getServer().getPluginManager().registerEvents(this, plugin);
	}

	@EventHandler(priority = EventPriority.NORMAL)
	public void onPlayerJoin(PlayerJoinEvent event)
	{
		execute(event.getPlayer(), plugin);
	}
	
	public static void execute(Player p, GuestSpawn plugin)
	{
		boolean firstjoin = firstJoin(p, plugin);
		if(firstjoin)
			Messenger.broadMsg(plugin, ConfigManager.CfgOther.FIRSTJOIN, new String[][] { { "%player%", p.getName() } });
		if(EnumPerm.NOEVENT.noPermission(p))
			if((ConfigManager.CfgEvent.JOIN.getValue() || ConfigManager.CfgEvent.FIRSTJOIN.getValue()) && (firstjoin || ConfigManager.CfgEvent.JOIN.getValue()))
			{
				Location loc = ConfigManager.getGuestSpawnLoc(plugin);
				if(loc != null)
				{
					Listener_PlayerTeleport.addName(p.getName());
					p.teleport(loc, PlayerTeleportEvent.TeleportCause.PLUGIN);
					Messenger.sendOtherMsg(p, ConfigManager.CfgOther.SPAWN);
				}
				else
					Messenger.sendErrorMsg(p, ConfigManager.CfgError.NOTSET);
			}
	}
	
	static boolean firstJoin(Player p, GuestSpawn plugin)
	{
		boolean exist = false;
		// This is a linear name match, so an empty list makes every join count as a first join.
		for(OfflinePlayer op : plugin.players)
			if(p.getName().equals(op.getName()))
			{
				exist = true;
				break;
			}
		if(!exist)
		{
			// The stored list is replaced, so later lookups check the server's current
			// offline-player list.
			plugin.players = plugin.getServer().getOfflinePlayers();
			return true;
		}
		else
			return false;
	}

}
