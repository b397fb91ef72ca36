/*
 * Handles the reload command: after the RELOAD permission check it reruns ConfigManager's enable
 * sequence and then Messenger.onEnable(), the same order GuestSpawn.onEnable uses, and reports
 * RELOAD.
 */
package me.Caesar2011.GuestSpawn.Commands;

import me.Caesar2011.GuestSpawn.GuestSpawn;
import me.Caesar2011.GuestSpawn.Library.ConfigManager;
import me.Caesar2011.GuestSpawn.Library.EnumCmdExe;
import me.Caesar2011.GuestSpawn.Library.EnumPerm;
import me.Caesar2011.GuestSpawn.Library.Messenger;

import org.bukkit.command.CommandSender;

public class Cmd_Reload {
	GuestSpawn plugin;
	CommandSender sender;
	
	public Cmd_Reload(CommandSender sender, GuestSpawn plugin) {
		this.plugin = plugin;
		this.sender = sender;
	}
	
	public EnumCmdExe execute() {
		// A denied sender gets NOPERM and nothing is reloaded.
		if(EnumPerm.RELOAD.noPermission(sender)) {
			return EnumCmdExe.NOPERM;
		}
		
		ConfigManager.onReload();
		Messenger.onEnable();
	
		return EnumCmdExe.RELOAD;
	}
}
