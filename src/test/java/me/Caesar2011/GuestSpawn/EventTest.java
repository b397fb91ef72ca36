/*
 * Checks what GuestSpawn does when a player joins, respawns or is teleported, reading the lines
 * the test server prints for moves, cancelled teleports and broadcasts.
 */
package me.Caesar2011.GuestSpawn;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class EventTest extends ServerTest {
	@Test
	void firstJoinIsGreetedOnceAndGuestsJoinAtTheSpawn() throws Exception {
		setSpawn();
		String first = run("join Guest");
		assertTrue(first.contains("[broadcast] [GuestSpawn] Guest joined first time. Welcome!"));
		assertTrue(first.contains("Guest is now at world 100.0 70.0 100.0"));
		String again = run("join Guest");
		assertFalse(again.contains("[broadcast]"));
		assertTrue(again.contains("Guest is now at world 100.0 70.0 100.0"));
		// Admin, made an op by setSpawn, is not moved on join.
		assertFalse(run("join Admin").contains("is now at"));

		// With Events.Join off and reloaded, a new guest is still moved on the first join but no
		// longer on the second.
		edit(PROPERTIES + "Events.Join", false);
		run("/greload");
		assertTrue(run("join Visitor").contains("Visitor is now at world 100.0 70.0 100.0"));
		assertFalse(run("join Visitor").contains("is now at"));
	}

	@Test
	void guestsRespawnAtTheSpawnUnlessRespawnIsOff() throws Exception {
		setSpawn();
		run("join Guest");
		assertTrue(run("respawn Guest").endsWith("Guest is now at world 100.0 70.0 100.0\n"));
		edit(PROPERTIES + "Events.Respawn", false);
		run("/greload", "respawn Guest");
		// With Events.Respawn off, the player keeps the server's default respawn point at y 64.
		assertEquals(64.0, plugin.getServer().getPlayer("Guest").getLocation().getY());
	}

	@Test
	void guestsMayNotTeleportAwayFromTheSpawn() {
		setSpawn();
		run("join Guest");
		String away = run("tp Guest 0 64 0");
		assertTrue(away.contains("[to Guest] [GuestSpawn] You are not allowed to (be) teleport."));
		assertTrue(away.contains("Guest's teleport was cancelled"));
		// The same coordinates in world_nether are still refused, while 102 70 101 is allowed,
		// since it lies only sqrt(4 + 0 + 1), about 2.24 blocks, from the spawn.
		assertTrue(run("tp Guest 100 70 100 world_nether").contains("Guest's teleport was cancelled"));
		assertTrue(run("tp Guest 102 70 101").contains("Guest is now at world 102.0 70.0 101.0"));
		assertTrue(run("tp Admin 0 64 0").contains("Admin is now at world 0.0 64.0 0.0"));
	}
}
