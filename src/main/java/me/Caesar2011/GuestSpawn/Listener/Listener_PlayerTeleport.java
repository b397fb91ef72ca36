package me.Caesar2011.GuestSpawn.Listener;

import java.util.ArrayList;

import me.Caesar2011.GuestSpawn.GuestSpawn;
import me.Caesar2011.GuestSpawn.Library.ConfigManager;
import me.Caesar2011.GuestSpawn.Library.EnumPerm;
import me.Caesar2011.GuestSpawn.Library.Messenger;

import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerTeleportEvent;

public class Listener_PlayerTeleport implements Listener
{
	
	private GuestSpawn plugin;
	// Players whose next teleport was started by this plugin and must not be cancelled
	private static ArrayList<String> exemptPlayers;
	
	public Listener_PlayerTeleport(GuestSpawn plugin)
	{
		this.plugin = plugin;
		plugin.getServer().getPluginManager().registerEvents(this, plugin);
		// The list is static, so each new listener drops all pending names.
		exemptPlayers = new ArrayList<String>();
	}
	
	@EventHandler(priority = EventPriority.HIGH)
	public void onPlayerTeleport(PlayerTeleportEvent event)
	{
		// True means the teleport gets cancelled.
		if(execute(event.getPlayer(), event.getTo(), plugin))
			event.setCancelled(true);
	}
	
	public static boolean execute(Player p, Location to, GuestSpawn plugin)
	{
		Location loc = ConfigManager.getGuestSpawnLoc(plugin);
		// One queued name exempts exactly one teleport: the first match is removed and the move is
		// allowed.
		for(int i = 0; i < exemptPlayers.size(); i++)
		{
			if(p.getName().equals(exemptPlayers.get(i)))
			{
				exemptPlayers.remove(i);
				return false;
			}
		}
		// Cancel only if the NOEVENT check passes, a spawn is set, the target is in another world
		// or over 3 blocks from the spawn and TELEPORT is enabled.
		if(EnumPerm.NOEVENT.noPermission(p))
			if(loc != null)
				if(loc.getWorld() != to.getWorld() || loc.distance(to) > 3)
					if(ConfigManager.CfgEvent.TELEPORT.getValue())
					{
						Messenger.sendErrorMsg(p, ConfigManager.CfgError.TPCANCEL);
						return true;
					}
		return false;
	}
	
	public static void addName(String name)
	{
		exemptPlayers.add(name);
	}

}
