/*
 * Rewards players when they complete an advancement. The event handler refreshes the configuration
 * and checks that the player's game mode is enabled under gamemodes. rewardGiveEvent then walks
 * the advancement's dotted path and requires each tree flag and the advancement's own flag to be
 * true. When they are, expReward grants levels and experience and itemReward hands out any
 * configured item. The keys read here are the ones the main class seeds as defaults.
 */
package zuve.advancementexp.main;

import java.util.Arrays;
import java.util.Iterator;

import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.advancement.Advancement;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerAdvancementDoneEvent;
import org.bukkit.inventory.ItemStack;

public class AdvancementExpListenerClass implements Listener {
	

	private static AdvancementExpMainClass plugin = AdvancementExpMainClass.getPlugin();
	
	protected FileConfiguration config = plugin.getConfig();
	
	Iterator<Advancement> it = plugin.getServer().advancementIterator();

	/**
	 * Registers itself with the plugin manager on construction, so creating the object is enough
	 * to start receiving advancement events.
	 */
	public AdvancementExpListenerClass(AdvancementExpMainClass main) {
		main.getServer().getPluginManager().registerEvents(this, main);
		plugin = main;
	}
	
	public void expReward(Player player) {
		
        player.playSound(player.getLocation(), Sound.ENTITY_EXPERIENCE_ORB_PICKUP, 1.0f, 1.0f);
        
        // Levels and raw experience points are both granted; either can be 0 to switch that part
        // off.
        player.giveExpLevels(config.getInt("xp_levels_per_advancement"));
        player.giveExp(config.getInt("xp_per_advancement"));
		
	}
	
	public void itemReward(Player player, String advancementName) {
		
		if (plugin.getConfig().getBoolean(advancementName)) {
			
			String rewardString = config.getString(advancementName + "_reward_item");
			// A missing key gives null and skips the reward; the seeded empty string goes on to
			// the lookup below.
			if (rewardString != null) {
				
				try {
					ItemStack reward = new ItemStack(Material.getMaterial(rewardString));
					// addItem returns the stacks that did not fit, and each is dropped at the
					// player's location so a full inventory loses nothing.
					for (ItemStack leftover : player.getInventory().addItem(reward).values()) {
						player.getWorld().dropItem(player.getLocation(), leftover);
					}
				} catch (Exception e) {
					
					// Any failure to resolve or give the item is logged instead of reaching the
					// event, and the experience granted earlier is kept.
					plugin.getLogger().info("Invalid or nonexistent item reward for this advancement");
					
				}
				
			}
			
		}
		
	}
	
	public void rewardGiveEvent(Player player, String advancementName) {
		
		// The advancement's own flag starts the decision; any disabled tree flag below overrides
		// it.
		boolean advancementIsRewardable = config.getBoolean(advancementName);
		String[] advancementTreeArray = advancementName.split("\\.");
		
		// For story.mine_stone the loop runs once and checks story.story; for a.b.c it checks a.a
		// then a.b.b; a single-segment name skips the loop.
		for (int i = 0; i <= advancementTreeArray.length - 2; i++) {
			
			String[] advancementTreePathArray = Arrays.copyOfRange(advancementTreeArray, 0, i+1);
			String advancementTreePath = String.join(".", advancementTreePathArray);
			String advancementTree = advancementTreeArray[i];
			
			if (!config.getBoolean(advancementTreePath + "." + advancementTree)) {
				advancementIsRewardable = false;
				break;
			}

			
		}
		
		// Experience is always granted before the item, so a failed item lookup never blocks it.
		if (advancementIsRewardable) {
			expReward(player);
			itemReward(player, advancementName);
		}
		
	}
	
	@EventHandler
	public void onPlayerAdvancementDone(PlayerAdvancementDoneEvent e) {
		
		// Refreshed on each event so this listener follows the plugin's current configuration
		// object rather than the one captured when it was constructed.
		config = plugin.getConfig();
		
		Player player = e.getPlayer();
		// Namespaced key paths such as story/mine_stone become story.mine_stone, the dotted form
		// the configuration uses for nesting.
		String advancementName = e.getAdvancement().getKey().getKey().replace("/", ".");
		
		// Only the branch matching the player's mode can fire, so a player is rewarded at most
		// once per advancement, and spectator mode never rewards.
		if (config.getBoolean("gamemodes.survival") && (player.getGameMode() == GameMode.SURVIVAL)){
			rewardGiveEvent(player, advancementName);
		} else if (config.getBoolean("gamemodes.creative") && (player.getGameMode() == GameMode.CREATIVE)){
			rewardGiveEvent(player, advancementName);
		} else if (config.getBoolean("gamemodes.adventure") && (player.getGameMode() == GameMode.ADVENTURE)) {
			rewardGiveEvent(player, advancementName);
		}
		
	}

}
