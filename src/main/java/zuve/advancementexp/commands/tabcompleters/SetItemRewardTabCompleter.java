/*
 * Suggests arguments for setitemreward. The first argument is any configuration path holding an
 * item reward, filtered by the typed prefix. The second is a Material constant name whose prefix
 * matches the typed text in any case, the same form the listener resolves with
 * Material.getMaterial.
 */
package zuve.advancementexp.commands.tabcompleters;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;
import org.bukkit.configuration.file.FileConfiguration;

import zuve.advancementexp.main.AdvancementExpMainClass;

public class SetItemRewardTabCompleter implements TabCompleter {
	
	private static AdvancementExpMainClass plugin = AdvancementExpMainClass.getPlugin();
	
	protected FileConfiguration config = plugin.getConfig();
	

	
	@Override
	public List<String> onTabComplete(CommandSender sender, Command cmd, String label, String[] args) {
		
		if (args.length == 1) {
			
			// Full dotted paths from nested sections are collected, so the suggestions match the
			// keys the main class seeds for every advancement.
			Set<String> configKeys = config.getKeys(true);
			
			List<String> itemRewardKeys = new ArrayList<String>();
			for (String key : configKeys) {
					
				if (key.contains("_reward_item")){
					itemRewardKeys.add(key);
				}
					
			}
			
	        List<String> completions = new ArrayList<>();
	        
	        for (String key : itemRewardKeys) {
	        	
		        if (key.indexOf(args[0]) == 0) {
		        	completions.add(key);
		        }
		        
	        }
	        
	        return completions;
			
		} else if (args.length == 2) {
			List<String> itemRewards = new ArrayList<String>();
			
			for (Material material : Material.values()) {
				
				String materialName = material.name();
				
				// The typed text is upper-cased because Material constant names are upper case, so
				// "dia" offers DIAMOND, DIAMOND_BLOCK and the other names starting that way.
				if (materialName.indexOf(args[1].toUpperCase()) == 0) {
					itemRewards.add(materialName);
				}
				
			}
			
			return itemRewards;
			
		} else {
			
		// Null for further arguments falls back to Bukkit's default completion of player names.
		return null;

		}
		
	}

}
