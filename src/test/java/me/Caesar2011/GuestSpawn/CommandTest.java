/*
 * Drives the GuestSpawn commands through console lines and checks both the printed replies and the
 * saved config.yml. Each test starts from a deleted config and a freshly loaded plugin. setSpawn
 * makes Admin an op at 100 70 100 and stores that spot as the guest spawn, which is why the moves
 * are expected at world 100.0 70.0 100.0.
 */
package me.Caesar2011.GuestSpawn;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Map;

import me.Caesar2011.GuestSpawn.Commands.Cmd_Teleport;

import org.junit.jupiter.api.Test;

class CommandTest extends ServerTest {
	@Test
	void helpShowsTheAskedPageAndPageOneOtherwise() {
		String first = run("/ghelp");
		assertTrue(first.contains("Help - Shortcuts - Page 1"));
		// Page 4 gives exactly page 1's text, so a page past the last one falls back to the first.
		assertEquals(first, run("/ghelp 4"));
		assertTrue(run("/ghelp 2").contains("Help - Longcuts - Page 2"));
		assertTrue(run("/guestspawnhelp 3").contains("Help - Longcuts - Page 3"));
	}

	@Test
	void setspawnStoresTheOpsSpotButNotForConsoleOrGuests() {
		run("join Guest");
		setSpawn();
		// The spawn is stored as doubles, with Yaw and Pitch 0.0 taken from the tp and the world
		// stored by its name; Guest joins first only so that the last line has a sender.
		assertEquals(Map.of("X", 100.0, "Y", 70.0, "Z", 100.0, "Yaw", 0.0, "Pitch", 0.0, "World", "world"),
				config().get(PROPERTIES + "GuestSpawn"));
		// A line that starts with a slash is sent by the console, and the command refuses that
		// sender.
		assertTrue(run("/gsetspawn").contains("[console] [GuestSpawn] Not from console until now."));
		assertTrue(run("Guest /gsetspawn").contains("[to Guest] [GuestSpawn] You have not enough permissions."));
	}

	@Test
	void spawnTeleportsToTheStoredSpawnOrSaysNotSet() {
		run("join Admin", "op Admin");
		assertTrue(run("Admin /gspawn").contains("[to Admin] [GuestSpawn] Guest spawn is not set."));
		setSpawn();
		// Admin is moved away first, so the printed move to 100 70 100 can only come from /gspawn.
		String spawn = run("tp Admin 0 64 0", "Admin /gspawn");
		assertTrue(spawn.contains("Admin is now at world 100.0 70.0 100.0"));
		assertTrue(spawn.contains("[to Admin] [GuestSpawn] You was teleport to guest spawn."));
	}

	@Test
	void resetRemovesTheSpawn() {
		setSpawn();
		assertTrue(run("Admin /greset").contains("Guest spawn loation was removed."));
		assertFalse(config().contains(PROPERTIES + "GuestSpawn"));
		assertTrue(run("Admin /gspawn").contains("Guest spawn is not set."));
	}

	@Test
	void reloadShowsEditedMessagesAndColours() throws Exception {
		edit("GuestSpawn.Config.Messages.Other.ReloadConfig", "Read again.");
		edit(PROPERTIES + "FirstMsgColor", "&e");
		console.run("/greload");
		assertTrue(output.toString().contains("[console] \u00A73[GuestSpawn] \u00A7eRead again."));
	}

	@Test
	void teleportCommandNeedsItsNode() {
		setSpawn();
		run("join Guest", "tp Admin 0 64 0");
		// Cmd_Teleport is run without any command line; calling run() with no lines then only
		// collects what it printed.
		new Cmd_Teleport(plugin.getServer().getPlayer("Admin"), plugin).execute();
		String admin = run();
		assertTrue(admin.contains("Admin is now at world 100.0 70.0 100.0"));
		assertTrue(admin.contains("[to Admin] [GuestSpawn] You was teleport to guest spawn."));
		new Cmd_Teleport(plugin.getServer().getPlayer("Guest"), plugin).execute();
		assertTrue(run().contains("[to Guest] [GuestSpawn] You have not enough permissions."));
	}
}
