/*
 * Handles the reset command: a sender who passes the RESET permission check has the stored guest
 * spawn removed from the config, and RESET is reported; console senders are not turned away.
 */
package me.Caesar2011.GuestSpawn.Commands;

import me.Caesar2011.GuestSpawn.GuestSpawn;
import me.Caesar2011.GuestSpawn.Library.ConfigManager;
import me.Caesar2011.GuestSpawn.Library.EnumCmdExe;
import me.Caesar2011.GuestSpawn.Library.EnumPerm;

import org.bukkit.command.CommandSender;

public class Cmd_Reset {

	CommandSender sender;
	GuestSpawn plugin;
	
	public Cmd_Reset(CommandSender sender) {
		this.sender = sender;
	}
	
	public EnumCmdExe execute() {
		if(EnumPerm.RESET.noPermission(sender)) {
			return EnumCmdExe.NOPERM;
		}
		
		ConfigManager.setGuestSpawnLoc(null);

		return EnumCmdExe.RESET;
	}
}
