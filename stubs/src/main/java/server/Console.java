// Stand-in for a Minecraft server, not the real thing: loads the plug-ins in plugins/ and runs them from console lines.
package server;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerTeleportEvent.TeleportCause;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Console {
	private record Registered(JavaPlugin plugin, Command command, String usage) {}

	private final Server server;
	private final CommandSender console;
	private final List<JavaPlugin> plugins = new ArrayList<>();
	private final Map<String, Registered> commands = new HashMap<>();

	/** Every line goes to out, the plug-ins' own System.out lines too. */
	public Console(PrintStream out) {
		System.setOut(out);
		server = new Server(out);
		console = text -> out.println("[console] " + text);
		new File("plugins").mkdirs();
	}

	public static void main(String[] args) throws Exception {
		Console console = new Console(System.out);
		for(File jar : new File("plugins").listFiles((dir, name) -> name.endsWith(".jar"))) {
			console.load(new URLClassLoader(new URL[] {jar.toURI().toURL()}, Console.class.getClassLoader()));
		}
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		String line;
		do {
			line = in.readLine();
		} while(console.run(line == null ? "stop" : line));
	}

	/** Loads and enables the plug-in that the loader's plugin.yml names, with its commands and aliases. */
	@SuppressWarnings("unchecked")
	public JavaPlugin load(ClassLoader loader) throws Exception {
		Map<String, Object> yml;
		try(InputStream in = loader.getResourceAsStream("plugin.yml")) {
			yml = new Yaml().load(in);
		}
		JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) yml.get("main")).getDeclaredConstructor().newInstance();
		plugin.setup(server, (String) yml.get("name"));
		((Map<String, Map<String, Object>>) yml.get("commands")).forEach((name, entry) -> {
			// Here every plugin.yml command needs both usage and aliases, while Bukkit treats both
			// as optional.
			Registered registered = new Registered(plugin, new Command(name), (String) entry.get("usage"));
			commands.put(name, registered);
			for(String alias : (List<String>) entry.get("aliases")) {
				commands.put(alias, registered);
			}
		});
		plugins.add(plugin);
		plugin.onEnable();
		return plugin;
	}

	/** Runs one console line; false after stop, when every plug-in is disabled. */
	public boolean run(String line) {
		String[] words = line.trim().split(" +");
		try {
			switch(words[0]) {
				case "stop" -> {
					plugins.forEach(JavaPlugin::onDisable);
					return false;
				}
				case "join" -> server.join(words[1]);
				case "op" -> server.getPlayer(words[1]).setOp(true);
				case "respawn" -> server.respawn(words[1]);
				case "tp" -> server.getPlayer(words[1]).teleport(new Location(server.getWorld(words.length > 5 ? words[5] : "world"), Double.parseDouble(words[2]),
						Double.parseDouble(words[3]), Double.parseDouble(words[4]), 0, 0), TeleportCause.COMMAND);
				default -> {
					boolean fromConsole = words[0].startsWith("/");
					command(fromConsole ? console : server.getPlayer(words[0]), fromConsole ? words : Arrays.copyOfRange(words, 1, words.length));
				}
			}
		} catch(RuntimeException e) {
			console.sendMessage("Could not run \"" + line + "\": " + e);
		}
		return true;
	}

	private void command(CommandSender sender, String[] words) {
		String label = words.length > 0 && words[0].startsWith("/") ? words[0].substring(1) : "";
		Registered registered = commands.get(label.toLowerCase());
		if(registered == null) {
			sender.sendMessage("Unknown command.");
		} else if(!registered.plugin().onCommand(sender, registered.command(), label, Arrays.copyOfRange(words, 1, words.length))) {
			// An empty usage still sends an empty message here, while Bukkit sends nothing when
			// the usage is empty.
			sender.sendMessage(registered.usage().replace("<command>", label));
		}
	}
}
