// Stand-in for the Minecraft server's API: the server, and a console start that hosts the plug-in and one player.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bukkit.advancement.Advancement;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerAdvancementDoneEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {

	private static final String[] ADVANCEMENTS = { "story/root", "story/mine_stone", "story/smelt_iron", "nether/root",
			"nether/find_fortress", "recipes/building_blocks/stone" };

	private final PluginManager pluginManager = new PluginManager();

	private final Map<String, PluginCommand> commands = new HashMap<>();

	/**
	 * Only these six keys are listed, while the Bukkit server iterates every advancement it has
	 * loaded.
	 */
	public Iterator<Advancement> advancementIterator() {
		return Arrays.stream(ADVANCEMENTS).map(key -> new Advancement(new NamespacedKey(key))).iterator();
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public PluginCommand getPluginCommand(String name) {
		return commands.get(name);
	}

	public static void main(String[] args) throws Exception {
		run(new File("plugins"), new BufferedReader(new InputStreamReader(System.in)), System.out);
	}

	// Loads the plug-in that plugin.yml names, enables it, then reads the console's lines until stop.
	@SuppressWarnings("unchecked")
	public static void run(File pluginsFolder, BufferedReader in, PrintStream out) throws Exception {
		URL description = Server.class.getResource("/plugin.yml");
		Map<String, Object> yml;
		try (InputStream stream = description.openStream()) {
			yml = new Yaml().load(stream);
		}
		String name = (String) yml.get("name");
		String main = (String) yml.get("main");
		Server server = new Server();
		((Map<String, Map<String, String>>) yml.get("commands"))
				.forEach((command, entry) -> server.commands.put(command, new PluginCommand(command, entry.get("usage"))));
		// Each start loads the plug-in's own classes anew, as a server gives each plug-in a loader of its own.
		String own = main.substring(0, main.indexOf('.') + 1);
		ClassLoader loader = new URLClassLoader(new URL[] { new URL(description, ".") }, Server.class.getClassLoader()) {
			@Override
			protected Class<?> loadClass(String className, boolean resolve) throws ClassNotFoundException {
				if (!className.startsWith(own)) {
					return super.loadClass(className, resolve);
				}
				Class<?> loaded = findLoadedClass(className);
				return loaded != null ? loaded : findClass(className);
			}
		};
		Logger logger = new Logger(name, null) {
			@Override
			public void log(LogRecord record) {
				out.println("[" + name + "] " + record.getMessage());
			}
		};
		JavaPlugin plugin = (JavaPlugin) loader.loadClass(main).getDeclaredConstructor().newInstance();
		plugin.init(server, new File(pluginsFolder, name), logger);
		plugin.onEnable();
		Player player = new Player(out);
		for (String line; (line = in.readLine()) != null && !line.equals("stop");) {
			boolean tab = line.startsWith("tab /");
			// For tab lines the split keeps a trailing empty word, so "creative " ends in an empty
			// last argument; for other lines trailing spaces are dropped.
			String[] words = line.substring(tab ? 4 : 0).split(" ", tab ? -1 : 0);
			String[] args = Arrays.copyOfRange(words, 1, words.length);
			// Matched by exact name only, while the Bukkit command map ignores case and knows
			// aliases.
			PluginCommand command = words[0].startsWith("/") ? server.commands.get(words[0].substring(1)) : null;
			if (words[0].equals("advancement")) {
				server.pluginManager.callEvent(new PlayerAdvancementDoneEvent(player, new Advancement(new NamespacedKey(args[0]))));
				out.println(player);
			} else if (words[0].equals("gamemode")) {
				player.setGameMode(GameMode.valueOf(args[0].toUpperCase()));
			} else if (line.equals("op") || line.equals("deop")) {
				player.setOp(line.equals("op"));
			} else if (command == null) {
				out.println("Unknown line: " + line);
			} else if (tab) {
				out.println(command.tabComplete(player, command.getName(), args));
			} else {
				command.execute(player, command.getName(), args);
			}
		}
		plugin.onDisable();
	}
}
