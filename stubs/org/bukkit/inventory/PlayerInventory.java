// Stand-in for the Minecraft server's API: an inventory without a slot limit, so nothing is left over.
package org.bukkit.inventory;

import java.util.ArrayList;
import java.util.HashMap;

public class PlayerInventory extends ArrayList<ItemStack> {

	public HashMap<Integer, ItemStack> addItem(ItemStack item) {
		add(item);
		return new HashMap<>();
	}
}
