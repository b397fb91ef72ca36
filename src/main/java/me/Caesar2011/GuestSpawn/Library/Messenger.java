/*
 * Formats and sends chat messages behind a coloured "[prefix] " tag. Colours, the prefix text and
 * the bold and underline switches are static fields that start with built-in defaults until
 * onEnable copies the configured values over them. Message text comes from configured strings.
 * Each placeholder pair replaces its match with the value in the secondary colour, then switches
 * back to the primary colour. Ordinary messages and errors go to one sender, with errors getting
 * optional bold and underline, while broadMsg goes to the whole server.
 */
package me.Caesar2011.GuestSpawn.Library;

import me.Caesar2011.GuestSpawn.GuestSpawn;
import me.Caesar2011.GuestSpawn.Library.ConfigManager.CfgColor;
import me.Caesar2011.GuestSpawn.Library.ConfigManager.CfgFormat;
import me.Caesar2011.GuestSpawn.Library.ConfigManager.CfgOther;
import me.Caesar2011.GuestSpawn.Library.ConfigManager.CfgPropStr;
import me.Caesar2011.GuestSpawn.Library.ConfigManager.CfgStr;

import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;

public class Messenger {
	private static ChatColor preColor = ChatColor.DARK_BLUE;
	private static String preString = "GuestSpawn";
	private static ChatColor msgColor1 = ChatColor.DARK_GREEN;
	private static ChatColor msgColor2 = ChatColor.GREEN;
	private static ChatColor errColor1 = ChatColor.DARK_RED;
	private static ChatColor errColor2 = ChatColor.RED;
	private static boolean errUnderlined = true;
	private static boolean errBolded = true;
	private static boolean headUnderlined = true;
	private static boolean headBolded = true;
	
	public static void onEnable(){
		preColor = CfgColor.PREFIX.getValue();
		preString = CfgPropStr.PRESTRING.getValue();
		msgColor1 = CfgColor.MSG_FST.getValue();
		msgColor2 = CfgColor.MSG_SEC.getValue();
		errColor1 = CfgColor.ERR_FST.getValue();
		errColor2 = CfgColor.ERR_SEC.getValue();
		errUnderlined = CfgFormat.ERR_UNDER.getValue();
		errBolded = CfgFormat.ERR_BOLD.getValue();
		headUnderlined = CfgFormat.HEAD_UNDER.getValue();
		headBolded = CfgFormat.HEAD_BOLD.getValue();
	}
	
	protected static String getPreStr(){
		return preString;
	}
	
	private static void send(CommandSender sender, String arg){
		arg = preColor + "[" + preString + "] "+ arg;
		
		sender.sendMessage(arg);
	}
	
	public static void sendOtherMsg(CommandSender sender, CfgStr msg){
		sendOtherMsg(sender, msg, new String[0][0]);
	}
	
	/**
	 * With the pair {"%player%", "Steve"}, "Hi %player%!" becomes "Hi " in msgColor1, "Steve" in
	 * msgColor2, then "!" in msgColor1. replaceAll reads v[0] as a regular expression, and it
	 * reads $ or \ in v[1] as group references or escapes rather than as plain text.
	 */
	public static void sendOtherMsg(CommandSender sender, CfgStr msg, String[]... value){
		String arg;
		
		arg = msgColor1 + msg.getValue();
		
		for(String[] v : value){
			arg = arg.replaceAll(v[0], msgColor2 + v[1] + msgColor1);
		}
		
		send(sender, arg);
	}
	
	public static void sendErrorMsg(CommandSender sender, CfgStr msg){
		sendErrorMsg(sender, msg, new String[0][0]);
	}
	
	public static void sendErrorMsg(CommandSender sender, CfgStr msg, String[]... value){
		String arg;
		
		arg = msg.getValue();
		
		if(errUnderlined){
			arg = ChatColor.UNDERLINE + arg;
		}
		
		// A colour code resets bold and underline, so the colour comes first: colour, bold,
		// underline.
		if(errBolded){
			arg = ChatColor.BOLD + arg;
		}
		
		arg = errColor1 + arg;
		
		for(String[] v : value){
			arg = arg.replaceAll(v[0], errColor2 + v[1] + errColor1);
		}
		
		send(sender, arg);
	}
	
	/**
	 * The description is shown in the primary colour, the " - " separator in the prefix colour and
	 * the command in the secondary colour.
	 */
	public static void sendPlyHelp(CommandSender sender, String desc, String command){
		String arg;
		
		arg = msgColor1 + desc + preColor + " - " + msgColor2 + command;
		
		send(sender, arg);
	}
	
	public static void sendPlyHeader(CommandSender sender, String header){
		if(headUnderlined){
			header = ChatColor.UNDERLINE + header;
		}
		
		if(headBolded){
			header = ChatColor.BOLD + header;
		}
		
		header = msgColor1 + header;
		
		send(sender, header);
	}
	
	public static void broadMsg(GuestSpawn plugin, CfgOther msg){
		broadMsg(plugin, msg, new String[0][0]);
	}
	
	public static void broadMsg(GuestSpawn plugin, CfgOther msg, String[]... value){
		String arg;
		
		arg = msgColor1 + msg.getValue();
				
		for(String[] v : value){
			arg = arg.replaceAll(v[0], msgColor2 + v[1] + msgColor1);
		}

		// The tag is built inline here instead of through send, because the message goes to the
		// server broadcast rather than to a single sender.
		plugin.getServer().broadcastMessage(preColor + "[" + preString + "] " + msgColor1 + arg);
	}
}
