/*
 * Plugin entry point: onEnable prepares ConfigManager and then Messenger, creates the three player
 * listeners with this plugin and takes a snapshot of the server's offline players. onCommand
 * routes each of the five commands to a short-lived Cmd_* object that returns an EnumCmdExe
 * status. That status decides which Messenger call reports back and which boolean Bukkit receives.
 * onDisable only shuts down ConfigManager.
 */
package me.Caesar2011.GuestSpawn;

import me.Caesar2011.GuestSpawn.Commands.Cmd_Help;
import me.Caesar2011.GuestSpawn.Commands.Cmd_Reload;
import me.Caesar2011.GuestSpawn.Commands.Cmd_Reset;
import me.Caesar2011.GuestSpawn.Commands.Cmd_Setspawn;
import me.Caesar2011.GuestSpawn.Commands.Cmd_Spawn;
import me.Caesar2011.GuestSpawn.Library.ConfigManager;
import me.Caesar2011.GuestSpawn.Library.EnumCmdExe;
import me.Caesar2011.GuestSpawn.Library.Messenger;
import me.Caesar2011.GuestSpawn.Listener.Listener_PlayerJoin;
import me.Caesar2011.GuestSpawn.Listener.Listener_PlayerRespawn;
import me.Caesar2011.GuestSpawn.Listener.Listener_PlayerTeleport;

import org.bukkit.OfflinePlayer;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.java.JavaPlugin;

public class GuestSpawn extends JavaPlugin {
	/**
	 * Filled once in onEnable; nothing in this class refreshes it, so players who join for the
	 * first time later are not in it.
	 */
	public OfflinePlayer[] players;

	@Override
	public void onEnable() {
		ConfigManager.onEnable();
		Messenger.onEnable();
		
		// The created listener objects are not stored.
		new Listener_PlayerJoin(this);
		new Listener_PlayerTeleport(this);
		new Listener_PlayerRespawn(this);
		
		players = getServer().getOfflinePlayers();
		
		System.out.println("[" + getName() + "] Plugin activated successfully.");
	}

	@Override
	public void onDisable() {
		ConfigManager.onDisable();
		System.out.println("[" + getName() + "] Plugin deactivated successfully.");
	}
	
	public boolean onCommand(CommandSender sender, Command cmd, String cmdLabel,
			String[] args) {
		EnumCmdExe result = EnumCmdExe.UNKNOWN;
		
		// Matched on the command's registered name, not on cmdLabel, so any alias of a command
		// takes the same branch.
		if(cmd.getName().equalsIgnoreCase("ghelp")) {
			result = new Cmd_Help(sender, args).execute();
		} else if(cmd.getName().equalsIgnoreCase("gsetspawn")) {
			result = new Cmd_Setspawn(sender).execute();
		} else if(cmd.getName().equalsIgnoreCase("gspawn")) {
			result = new Cmd_Spawn(sender, this).execute();
		} else if(cmd.getName().equalsIgnoreCase("greset")) {
			result = new Cmd_Reset(sender).execute();
		} else if(cmd.getName().equalsIgnoreCase("greload")) {
			result = new Cmd_Reload(sender, this).execute();
		} else {result = EnumCmdExe.UNKNOWN;}
			
		// Error statuses go to sendErrorMsg. Every other status except SUCCESS goes to
		// sendOtherMsg; help returns SUCCESS after printing its own page.
		if(result.isError()) {
			Messenger.sendErrorMsg(sender, result.getMsg(), result.getArgs());
		} else if(result != EnumCmdExe.SUCCESS){
				 Messenger.sendOtherMsg(sender, result.getMsg(), result.getArgs());
		}
		
		return result.getReturn();
	}
}
