/*
 * Tests the Library helpers: dates in dd.MM.yyyy form, colour codes, reading the guest spawn back
 * from the config, and the two permission enums.
 */
package me.Caesar2011.GuestSpawn;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Date;

import me.Caesar2011.GuestSpawn.Library.ColorOperations;
import me.Caesar2011.GuestSpawn.Library.ConfigManager;
import me.Caesar2011.GuestSpawn.Library.DateOperations;
import me.Caesar2011.GuestSpawn.Library.EnumPerm;
import me.Caesar2011.GuestSpawn.Library.NodePerm;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;

class LibraryTest extends ServerTest {
	@Test
	void datesRoundTripClampMonthsAndCompareWholeDays() {
		assertEquals("05.03.2024", new DateOperations("05.03.2024").toString());
		DateOperations january = new DateOperations("31.01.2024");
		january.addMonth(1);
		// Adding one month to 31 January gives 29 February 2024, the last day of that leap-year
		// month, and not a day in March.
		assertEquals("29.02.2024", january.toString());

		DateOperations day = new DateOperations("15.03.2024");
		// Twenty hours later on the same date counts as neither before nor after, so the
		// comparison goes by whole days.
		Date evening = new Date(day.toDate().getTime() + 20 * 3600 * 1000);
		assertFalse(day.isBefore(evening));
		assertFalse(day.isAfter(evening));
		assertTrue(day.isBefore("16.03.2024"));
		assertTrue(day.isAfter("14.03.2024"));
	}

	@Test
	void colourCodesAreAmpersandAndOneLowerCaseCharacter() {
		assertEquals(ChatColor.GREEN, ColorOperations.getChatColor("&a"));
		// Only an & followed by exactly one lower-case code character maps to a colour; upper
		// case, a missing & or an extra character all give null.
		assertNull(ColorOperations.getChatColor("&A"));
		assertNull(ColorOperations.getChatColor("a"));
		assertNull(ColorOperations.getChatColor("&ab"));
	}

	@Test
	void aWholeNumberCoordinateLeavesTheSpawnUnset() throws Exception {
		setSpawn();
		assertNotNull(ConfigManager.getGuestSpawnLoc(plugin));
		// Storing X as the integer 100 instead of 100.0 and then reloading is expected to make
		// getGuestSpawnLoc return null.
		edit(PROPERTIES + "GuestSpawn.X", 100);
		run("/greload");
		assertNull(ConfigManager.getGuestSpawnLoc(plugin));
	}

	@Test
	void bothPermissionEnumsAgreeAndTheConsolePasses() {
		run("join Admin", "op Admin", "join Guest");
		for(Player player : new Player[] {plugin.getServer().getPlayer("Admin"), plugin.getServer().getPlayer("Guest")}) {
			for(NodePerm node : NodePerm.values()) {
				// For every node, both Admin (an op) and Guest must get the same answer from
				// NodePerm and from the EnumPerm constant of the same name.
				assertEquals(node.hasPermission(player), EnumPerm.valueOf(node.name()).hasPermission(player));
			}
		}
		// A sender that is not a Player, here a lambda, passes the RELOAD check.
		assertTrue(EnumPerm.RELOAD.hasPermission(text -> {}));
	}
}
