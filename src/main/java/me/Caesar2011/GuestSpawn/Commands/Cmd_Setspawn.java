/*
 * Handles the set-spawn command by storing the calling player's current location as the guest
 * spawn.
 */
package me.Caesar2011.GuestSpawn.Commands;

import me.Caesar2011.GuestSpawn.Library.ConfigManager;
import me.Caesar2011.GuestSpawn.Library.EnumCmdExe;
import me.Caesar2011.GuestSpawn.Library.EnumPerm;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Cmd_Setspawn {
	CommandSender sender;
	
	public Cmd_Setspawn(CommandSender sender) {
		this.sender = sender;
	}

	public EnumCmdExe execute() {
		// Console senders are rejected before the permission check, because only a Player has a
		// location to store.
		if(!(sender instanceof Player)) {
			return EnumCmdExe.NOCONSOLE;
		}
		
		Player p = (Player) sender;
		
		if(EnumPerm.SETSPAWN.noPermission(p)) {
			return EnumCmdExe.NOPERM;
		}
		
		// Stores the position, yaw, pitch and world name; see ConfigManager.setGuestSpawnLoc.
		ConfigManager.setGuestSpawnLoc(p.getLocation());
	
		return EnumCmdExe.SET;
	}
}
