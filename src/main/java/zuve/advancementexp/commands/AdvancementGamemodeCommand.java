/*
 * Handles the advancementgamemode command. For a sender with the advancementxp permission, it
 * takes a game mode name and a literal true or false, writes that flag under the gamemodes section
 * of the shared plugin configuration and saves it to disk, where the listener reads it when an
 * advancement is completed.
 */
package zuve.advancementexp.commands;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;

import zuve.advancementexp.main.AdvancementExpMainClass;

public class AdvancementGamemodeCommand implements CommandExecutor {

	
	private static AdvancementExpMainClass plugin = AdvancementExpMainClass.getPlugin();
	
	protected FileConfiguration config = plugin.getConfig();
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		if (cmd.getName().equalsIgnoreCase("advancementgamemode")) {
			
			if (sender.hasPermission("advancementxp")) {
				
				if (args.length == 2) {
					
					String gamemode = args[0];
					
					String valueString =  args[1];
					
					boolean value = false;
					
					// Only the exact lowercase words are accepted; anything else, such as "True"
					// or "yes", returns false so Bukkit shows the command's usage message.
					if (valueString.equals("true")) {
					    value = true;
					} else if (valueString.equals("false")) {
					    value = false;
					} else {
						return false;
					}
					
					// The game mode name is not checked, so any first argument becomes a key, e.g.
					// "spectator" gives gamemodes.spectator, although the listener only consults
					// survival, creative and adventure.
					config.set("gamemodes." + gamemode, value);
					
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
