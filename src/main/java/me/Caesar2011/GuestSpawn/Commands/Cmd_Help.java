/*
 * Answers the help command by sending one of three fixed pages of command usages through
 * Messenger, chosen by the first argument. A missing or unrecognised page argument is rewritten
 * and execute() is re-entered, so every call ends on a real page. Every call returns SUCCESS, for
 * which GuestSpawn.onCommand sends no further message.
 */
package me.Caesar2011.GuestSpawn.Commands;

import me.Caesar2011.GuestSpawn.Library.EnumCmdExe;
import me.Caesar2011.GuestSpawn.Library.Messenger;

import org.bukkit.command.CommandSender;

public class Cmd_Help {
	CommandSender sender;
	private String[] args;
	
	public Cmd_Help(CommandSender sender, String[] args) {
		this.sender = sender;
		this.args = args;
	}

	public EnumCmdExe execute() {
		if(args.length == 0) {
			
			// With no argument, page 1 is substituted and execute() runs again, so the page-1
			// branch handles it.
			this.args = new String[] {"1"};
			return execute();
		}
		
		// Pages are matched as exact text, so "01" or " 1" is not page 1 and falls to the last
		// branch.
		if(args[0].equalsIgnoreCase("1")) {
			
			Messenger.sendPlyHeader(sender, "Help - Shortcuts - Page 1");
			
			Messenger.sendPlyHelp(sender, "Show help", "/ghelp [Page]");
			Messenger.sendPlyHelp(sender, "Set new guest spawn", "/gsetspawn");
			Messenger.sendPlyHelp(sender, "Teleport to guest spawn", "/gspawn");
			Messenger.sendPlyHelp(sender, "Remove guest spawn", "/greset");
			Messenger.sendPlyHelp(sender, "Reload config", "/greload");
						
		} else if(args[0].equalsIgnoreCase("2")) {
			
			Messenger.sendPlyHeader(sender, "Help - Longcuts - Page 2");
			
			Messenger.sendPlyHelp(sender, "Show help", "/guesthelp [Page]");
			Messenger.sendPlyHelp(sender, "Set new guest spawn", "/guestsetspawn");
			Messenger.sendPlyHelp(sender, "Teleport to guest spawn", "/guestspawn");
			Messenger.sendPlyHelp(sender, "Remove guest spawn", "/guestreset");
			Messenger.sendPlyHelp(sender, "Reload config", "/guestreload");
			
		} else if(args[0].equalsIgnoreCase("3")) {
			
			Messenger.sendPlyHeader(sender, "Help - Longcuts - Page 3");
			
			Messenger.sendPlyHelp(sender, "Show help", "/guestspawnhelp [Page]");
			Messenger.sendPlyHelp(sender, "Set new guest spawn", "/guestspawnsetspawn");
			Messenger.sendPlyHelp(sender, "Teleport to guest spawn", "/guestspawnspawn");
			Messenger.sendPlyHelp(sender, "Remove guest spawn", "/guestspawnreset");
			Messenger.sendPlyHelp(sender, "Reload config", "/guestspawnreload");
			
		} else {
			// unknown page: fall back to the first page
			this.args = new String[] {};
			// Example: "/ghelp 9" clears args here, the next call turns the empty array into
			// {"1"}, and the third call prints page 1; the recursion never goes deeper than this.
			return execute();
		}
		
		return EnumCmdExe.SUCCESS;
	}
}
