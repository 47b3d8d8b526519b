// Stand-in for the Minecraft server's API.
package org.bukkit.event.player;

import org.bukkit.advancement.Advancement;
import org.bukkit.entity.Player;

/**
 * Not an Event here; the Bukkit class extends PlayerEvent.
 */
public class PlayerAdvancementDoneEvent {

	private final Player player;

	private final Advancement advancement;

	public PlayerAdvancementDoneEvent(Player player, Advancement advancement) {
		this.player = player;
		this.advancement = advancement;
	}

	public Player getPlayer() {
		return player;
	}

	public Advancement getAdvancement() {
		return advancement;
	}
}
