/*
 * Maps permission suffixes to nodes under "guestspawn.", so RELOAD checks "guestspawn.reload".
 * Every check passes for a sender that is not a player, such as the console.
 */
package me.Caesar2011.GuestSpawn.Library;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public enum EnumPerm {
	SPAWN ("spawn"),
	NOEVENT ("noevent"),
	SETSPAWN ("setspawn"),
	RELOAD ("reload"),
	RESET ("reset");



	private String perm;
	private final String main = "guestspawn.";
	
	private EnumPerm(String perm){
		this.perm = perm;
	}
	
	public boolean hasPermission(CommandSender sender){
		if(!(sender instanceof Player)){
			return true;
		}
		
		if(((Player) sender).hasPermission(main + perm)){
			return true;
		}
		
		return false;
	}
	
	public boolean noPermission(CommandSender sender){
		return !this.hasPermission(sender);
	}
}
