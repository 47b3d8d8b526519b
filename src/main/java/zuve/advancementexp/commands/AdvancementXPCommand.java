package zuve.advancementexp.commands;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;

import zuve.advancementexp.main.AdvancementExpMainClass;

public class AdvancementXPCommand implements CommandExecutor {

	
	private static AdvancementExpMainClass plugin = AdvancementExpMainClass.getPlugin();
	
	protected FileConfiguration config = plugin.getConfig();
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		if (cmd.getName().equalsIgnoreCase("advancementxp")) {
			
			if (sender.hasPermission("advancementxp")) {
				
				if (args.length == 1) {
					
					int points;
					
					// Anything but a whole number returns false, so Bukkit prints the usage.
					try {
						points = Integer.parseInt(args[0]);
					} catch (NumberFormatException e) {
						return false;
					}
					
					config.set("xp_per_advancement", points);
					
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
