/*
 * Plugin entry point. On enable it publishes itself through a static accessor and seeds
 * configuration defaults: experience amounts, enabled game modes, and a flag plus an item reward
 * for each server advancement. It writes these out, then creates the listener and connects the
 * command executors and tab completers. The other classes read the instance through getPlugin in
 * their static initialisers, so it must be assigned before any of them is constructed.
 */
package zuve.advancementexp.main;

import java.util.Arrays;
import java.util.Iterator;

import org.bukkit.advancement.Advancement;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

import zuve.advancementexp.commands.AdvancementGamemodeCommand;
import zuve.advancementexp.commands.AdvancementLevelsCommand;
import zuve.advancementexp.commands.AdvancementXPCommand;
import zuve.advancementexp.commands.ResetItemRewardCommand;
import zuve.advancementexp.commands.SetItemRewardCommand;
import zuve.advancementexp.commands.tabcompleters.AdvancementGamemodeTabCompleter;
import zuve.advancementexp.commands.tabcompleters.ResetItemRewardTabCompleter;
import zuve.advancementexp.commands.tabcompleters.SetItemRewardTabCompleter;

public class AdvancementExpMainClass extends JavaPlugin{
	
	private static AdvancementExpMainClass plugin;
	
	public void onEnable() {
		
		// Must come first: the listener, commands and completers fetch this instance when their
		// classes load during the calls below.
		plugin = this;
		
		FileConfiguration config = plugin.getConfig();
		
	    Iterator<Advancement> it = plugin.getServer().advancementIterator();
		
	    config.addDefault("xp_levels_per_advancement", 1);
	    config.addDefault("xp_per_advancement", 0);
	    
	    config.addDefault("gamemodes.survival", true);
	    config.addDefault("gamemodes.creative", false);
	    config.addDefault("gamemodes.adventure", false);
		
		while (it.hasNext()) {
			
			Advancement a = it.next();
			
			// Slashes become dots so each advancement becomes a nested configuration path, e.g.
			// story/mine_stone gives story.mine_stone.
			String advancementName = a.getKey().getKey().replace("/", ".");
			String advancementItemReward = advancementName + "_reward_item";
			
			String[] advancementTreeArray = advancementName.split("\\.");
			
		    // Adds a tree flag for each leading segment, e.g. story.mine_stone yields story.story,
		    // so a whole tree can be switched off from one key; the listener checks these same
		    // paths.
		    for (int i = 0; i <= advancementTreeArray.length - 2; i++) {
		    	
		    	String[] advancementTreePathArray = Arrays.copyOfRange(advancementTreeArray, 0, i+1);
		    	String advancementTreePath = String.join(".", advancementTreePathArray);
		    	
		    	String advancementTree = advancementTreeArray[i];
		    	
		    	config.addDefault(advancementTreePath + "." + advancementTree, true);
				
			}
		    
			config.addDefault(advancementName, true);
			// The empty string default means no item is given until setitemreward stores a
			// material name.
			config.addDefault(advancementItemReward, "");
			
			
		}
		
		// copyDefaults makes saveConfig write every seeded default into the file while keeping
		// values already set there.
		config.options().copyDefaults(true);
		saveConfig();
		
		new AdvancementExpListenerClass(plugin);
		
		plugin.getCommand("resetitemreward").setExecutor(new ResetItemRewardCommand());
		plugin.getCommand("resetitemreward").setTabCompleter(new ResetItemRewardTabCompleter());
		
		plugin.getCommand("setitemreward").setExecutor(new SetItemRewardCommand());
		plugin.getCommand("setitemreward").setTabCompleter(new SetItemRewardTabCompleter());
		
		plugin.getCommand("advancementgamemode").setExecutor(new AdvancementGamemodeCommand());
		plugin.getCommand("advancementgamemode").setTabCompleter(new AdvancementGamemodeTabCompleter());
		
		plugin.getCommand("advancementlevels").setExecutor(new AdvancementLevelsCommand());
		
		plugin.getCommand("advancementxp").setExecutor(new AdvancementXPCommand());
		
		getLogger().info("Plugin Advancement Exp Enabled!");
		
	}
	
	/**
	 * Returns null until onEnable has run.
	 */
	public static AdvancementExpMainClass getPlugin() {
		
		return plugin;
		
	}

	public void onDisable() {
		getLogger().info("Plugin Advancement Exp Disabled!");
		
	}

}
