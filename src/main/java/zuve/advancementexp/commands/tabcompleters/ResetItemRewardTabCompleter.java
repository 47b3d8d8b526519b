/*
 * Suggests the first argument of resetitemreward from the live configuration: it gathers every key
 * path containing _reward_item and keeps those that start with the typed text.
 */
package zuve.advancementexp.commands.tabcompleters;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;
import org.bukkit.configuration.file.FileConfiguration;

import zuve.advancementexp.main.AdvancementExpMainClass;

public class ResetItemRewardTabCompleter implements TabCompleter {

	private static AdvancementExpMainClass plugin = AdvancementExpMainClass.getPlugin();
	
	protected FileConfiguration config = plugin.getConfig();

	@Override
	public List<String> onTabComplete(CommandSender sender, Command cmd, String label, String[] args) {
		
		if (args.length == 1) {
			
			// getKeys(true) walks nested sections and returns full dotted paths, e.g.
			// story.mine_stone_reward_item, so rewards stored deep inside advancement trees are
			// found as well.
			Set<String> configKeys = config.getKeys(true);
			
			List<String> itemRewardKeys = new ArrayList<String>();
			
			for (String key : configKeys) {
				
				if (key.contains("_reward_item")) {
					
					itemRewardKeys.add(key);
					
				}
				
			}
			
	        List<String> completions = new ArrayList<>();
	        
	        for (String key : itemRewardKeys) {
	        	
		        // Case-sensitive prefix match on the whole path, so typing "story." narrows the
		        // list to one tree.
		        if (key.indexOf(args[0]) == 0) {
		        	completions.add(key);
		        }
		        
	        }
	        
	        return completions;
			
		} else {
			
			return null;

		}
		
	}
}
