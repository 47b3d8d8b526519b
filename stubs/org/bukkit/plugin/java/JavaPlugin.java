// Stand-in for the Minecraft server's API: the base of a plug-in, which the server hands its parts.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;

public abstract class JavaPlugin {

	private Server server;

	private File configFile;

	private Logger logger;

	private FileConfiguration config;

	public void init(Server server, File dataFolder, Logger logger) {
		this.server = server;
		this.configFile = new File(dataFolder, "config.yml");
		this.logger = logger;
	}

	public void onEnable() {
	}

	public void onDisable() {
	}

	public Server getServer() {
		return server;
	}

	public Logger getLogger() {
		return logger;
	}

	public PluginCommand getCommand(String name) {
		return server.getPluginCommand(name);
	}

	/**
	 * Unlike Bukkit, no config.yml bundled with the plug-in is read here as defaults.
	 */
	public FileConfiguration getConfig() {
		if (config == null) {
			config = new FileConfiguration();
			try {
				if (configFile.exists()) {
					config.load(configFile);
				}
			} catch (IOException e) {
				logger.severe(e.toString());
			}
		}
		return config;
	}

	public void saveConfig() {
		try {
			getConfig().save(configFile);
		} catch (IOException e) {
			logger.severe(e.toString());
		}
	}
}
