package me.Caesar2011.GuestSpawn;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.jupiter.api.BeforeEach;

import server.Console;

/**
 * Starts the server stand-in with GuestSpawn from the class path, from a deleted config.yml, and drives it with
 * console lines.
 */
abstract class ServerTest {
	static final File CONFIG = new File("plugins/GuestSpawn/config.yml");
	static final String PROPERTIES = "GuestSpawn.Config.Proerties.";
	final ByteArrayOutputStream output = new ByteArrayOutputStream();
	Console console;
	GuestSpawn plugin;

	@BeforeEach
	void startFresh() throws Exception {
		CONFIG.delete();
		start();
	}

	void start() throws Exception {
		console = new Console(new PrintStream(output, true));
		plugin = (GuestSpawn) console.load(getClass().getClassLoader());
		output.reset();
	}

	/** Runs the lines and returns all printed since the last call, without colour codes. */
	String run(String... lines) {
		for(String line : lines) console.run(line);
		String printed = output.toString().replaceAll("\u00A7.", "");
		output.reset();
		return printed;
	}

	/** Admin, an op, stores the guest spawn at 100 70 100. */
	void setSpawn() {
		run("join Admin", "op Admin", "tp Admin 100 70 100", "Admin /gsetspawn");
	}

	FileConfiguration config() {
		return YamlConfiguration.loadConfiguration(CONFIG);
	}

	void edit(String path, Object value) throws IOException {
		FileConfiguration config = config();
		config.set(path, value);
		config.save(CONFIG);
	}
}
