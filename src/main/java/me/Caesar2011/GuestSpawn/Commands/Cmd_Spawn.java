/*
 * Handles the spawn command: a player who passes the SPAWN permission check is teleported to the
 * guest spawn read from the config, with PLUGIN as the teleport cause.
 */
package me.Caesar2011.GuestSpawn.Commands;

import me.Caesar2011.GuestSpawn.GuestSpawn;
import me.Caesar2011.GuestSpawn.Library.ConfigManager;
import me.Caesar2011.GuestSpawn.Library.EnumCmdExe;
import me.Caesar2011.GuestSpawn.Library.EnumPerm;

import org.bukkit.Location;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerTeleportEvent;

public class Cmd_Spawn {
	CommandSender sender;
	GuestSpawn plugin;
	
	public Cmd_Spawn(CommandSender sender, GuestSpawn plugin) {
		this.sender = sender;
		this.plugin = plugin;
	}
	
	public EnumCmdExe execute() {
		if(!(sender instanceof Player)) {
			return EnumCmdExe.NOCONSOLE;
		}
		
		Player p = (Player) sender;
		
		if(EnumPerm.SPAWN.noPermission(p)) {
			return EnumCmdExe.NOPERM;
		}
		
		// Null here means at least one stored part is missing or wrongly typed, or the world it
		// names is not loaded; each of these cases is reported as NOSET.
		Location loc = ConfigManager.getGuestSpawnLoc(plugin);
		
		if(loc != null) {
			p.teleport(loc, PlayerTeleportEvent.TeleportCause.PLUGIN);
		} else {return EnumCmdExe.NOSET;}
				

		return EnumCmdExe.TELEPORT;
	}
}
