/*
 * Handles the guest spawn teleport for one player: it checks the teleport permission, reads the
 * guest spawn location from config, then either teleports the player there with a confirmation or
 * sends a "not set" error.
 */
package me.Caesar2011.GuestSpawn.Commands;

import me.Caesar2011.GuestSpawn.GuestSpawn;
import me.Caesar2011.GuestSpawn.Library.ConfigManager;
import me.Caesar2011.GuestSpawn.Library.Messenger;

import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerTeleportEvent;

public class Cmd_Teleport {
	Player p;
	GuestSpawn plugin;
	
	public Cmd_Teleport(Player p, GuestSpawn plugin) {
		this.p = p;
		this.plugin = plugin;
	}
	
	/**
	 * Always returns true; each outcome is reported to the player by message.
	 */
	public boolean execute() {
		if (!p.hasPermission("guestspawn.teleport")) {
			Messenger.sendErrorMsg(p, ConfigManager.CfgError.NOPERM);
			return true;
		}
		Location loc = ConfigManager.getGuestSpawnLoc(plugin);
		// A null location leads to the "not set" error.
		if (loc != null) {
			p.teleport(loc, PlayerTeleportEvent.TeleportCause.PLUGIN);
			Messenger.sendOtherMsg(p, ConfigManager.CfgOther.SPAWN);
		} else
			Messenger.sendErrorMsg(p, ConfigManager.CfgError.NOTSET);
		return true;
	}

}
