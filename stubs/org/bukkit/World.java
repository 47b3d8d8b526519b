// Stand-in for the Minecraft server's API: the stand-in has no world for items to lie in.
package org.bukkit;

import org.bukkit.inventory.ItemStack;

public class World {

	public void dropItem(Location location, ItemStack item) {
	}
}
