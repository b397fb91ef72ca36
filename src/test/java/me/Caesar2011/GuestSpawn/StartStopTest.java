/*
 * Checks the config.yml life cycle in a single test: defaults are written on enable, edits survive
 * a restart, ErrColor is moved to FirstErrColor, and stopping prints the save message.
 */
package me.Caesar2011.GuestSpawn;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;

import org.bukkit.configuration.file.FileConfiguration;
import org.junit.jupiter.api.Test;

/** In a JVM of its own: after onDisable, ConfigManager's static state is unusable. */
class StartStopTest extends ServerTest {
	@Test
	void enableWritesDefaultsKeepsEditsMovesErrColorAndStopSaves() throws Exception {
		assertTrue(CONFIG.exists());
		assertEquals(true, config().get(PROPERTIES + "Events.Join"));

		// The file holds only PrefixName and the old ErrColor key, so the restart has to fill in
		// everything else from the defaults.
		Files.writeString(CONFIG.toPath(), "GuestSpawn:\n  Config:\n    Proerties:\n      PrefixName: Guests\n      ErrColor: '&5'\n");
		start();
		FileConfiguration config = config();
		assertEquals("Guests", config.get(PROPERTIES + "PrefixName"));
		assertEquals("&5", config.get(PROPERTIES + "FirstErrColor"));
		assertFalse(config.contains(PROPERTIES + "ErrColor"));
		assertEquals(true, config.get(PROPERTIES + "Events.Join"));

		String stop = run("stop");
		// The save message already carries the edited prefix Guests.
		assertTrue(stop.contains("[Guests] ConfigManager: Saved."));
		assertTrue(stop.contains("[GuestSpawn] Plugin deactivated successfully."));
	}
}
