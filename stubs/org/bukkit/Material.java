// Stand-in for the Minecraft server's API: a few real item names.
package org.bukkit;

public enum Material {

	DIAMOND, DIAMOND_SWORD, IRON_INGOT, STONE;

	public static Material getMaterial(String name) {
		for (Material material : values()) {
			if (material.name().equals(name)) {
				return material;
			}
		}
		return null;
	}
}
