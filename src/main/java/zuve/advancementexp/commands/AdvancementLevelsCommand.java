/*
 * Lets a permitted sender set one integer config value and saves the config at once, for the
 * listener to read. The default command is advancementlevels with the key
 * xp_levels_per_advancement: /advancementlevels 3 stores 3, and the next advancement gives 3
 * levels. A false return, for another command name, a wrong argument count or a non-integer, makes
 * the server print the usage.
 */
package zuve.advancementexp.commands;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;

import zuve.advancementexp.main.AdvancementExpMainClass;

public class AdvancementLevelsCommand implements CommandExecutor {

	
	private static AdvancementExpMainClass plugin = AdvancementExpMainClass.getPlugin();
	
	/**
	 * Captured at construction, so later writes go to the config object the plug-in had then.
	 */
	protected FileConfiguration config = plugin.getConfig();
	
	private final String name;
	
	private final String key;
	
	public AdvancementLevelsCommand() {
		this("advancementlevels", "xp_levels_per_advancement");
	}
	
	// The command's name and the config key, which the listener reads, that it sets.
	protected AdvancementLevelsCommand(String name, String key) {
		this.name = name;
		this.key = key;
	}
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		if (cmd.getName().equalsIgnoreCase(name)) {
			
			if (sender.hasPermission("advancementxp")) {
				
				if (args.length == 1) {
					
					int amount;
					
					// Anything but a whole number returns false, so Bukkit prints the usage.
					try {
						amount = Integer.parseInt(args[0]);
					} catch (NumberFormatException e) {
						return false;
					}
					
					config.set(key, amount);
					
				    plugin.saveConfig();
					return true;
					
				} else {
					return false;
				}
				
			} else {
				sender.sendMessage(ChatColor.DARK_RED + "You do not have permission to use that command");
				return true;
			}
			
		}

		return false;
	}
}
