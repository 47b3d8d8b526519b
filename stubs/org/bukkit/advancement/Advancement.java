// Stand-in for the Minecraft server's API.
package org.bukkit.advancement;

import org.bukkit.NamespacedKey;

public class Advancement {

	private final NamespacedKey key;

	public Advancement(NamespacedKey key) {
		this.key = key;
	}

	public NamespacedKey getKey() {
		return key;
	}
}
