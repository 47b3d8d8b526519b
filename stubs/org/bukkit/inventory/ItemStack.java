// Stand-in for the Minecraft server's API.
package org.bukkit.inventory;

import java.util.Objects;

import org.bukkit.Material;

public class ItemStack {

	private final Material type;

	public ItemStack(Material type) {
		this.type = Objects.requireNonNull(type, "Material cannot be null");
	}

	@Override
	public String toString() {
		// Bare material name; the Bukkit toString adds braces and the amount.
		return type.name();
	}
}
