/*
 * Suggests arguments for the advancementgamemode command. The first argument completes to the
 * three game modes the listener checks, and the second to true or false. Each list keeps only the
 * candidates that start with what has been typed.
 */
package zuve.advancementexp.commands.tabcompleters;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;
import org.bukkit.configuration.file.FileConfiguration;

import zuve.advancementexp.main.AdvancementExpMainClass;

public class AdvancementGamemodeTabCompleter implements TabCompleter {

	private static AdvancementExpMainClass plugin = AdvancementExpMainClass.getPlugin();
	
	protected FileConfiguration config = plugin.getConfig();

	@Override
	public List<String> onTabComplete(CommandSender sender, Command cmd, String label, String[] args) {

		if (args.length == 1) {

	        List<String> completions = new ArrayList<>();
	        
	        // indexOf returning 0 is a prefix test: an empty typed argument matches at index 0 so
	        // all three modes are offered, while "s" keeps only survival; matching is
	        // case-sensitive.
	        if ("survival".indexOf(args[0]) == 0) {
	        	completions.add("survival");
	        }
	        if ("creative".indexOf(args[0]) == 0) {
	        	completions.add("creative");
	        }
	        if ("adventure".indexOf(args[0]) == 0) {
	        	completions.add("adventure");
	        }
	        
	        
	        return completions;

		} else if (args.length == 2) {
			
			List<String> completions = new ArrayList<>();
			
			if ("true".indexOf(args[1]) == 0) {
	        	completions.add("true");
	        }
	        if ("false".indexOf(args[1]) == 0) {
	        	completions.add("false");
	        }
			
			return completions;
			
		} else {
			// Returning null for any further argument lets Bukkit fall back to its default
			// completion, which suggests online player names.
			return null;
		}

	}
}
