// Stand-in for the Minecraft server's API.
package org.bukkit;

public class NamespacedKey {

	private final String key;

	// A key of the game's own namespace.
	public NamespacedKey(String key) {
		this.key = key;
	}

	public String getKey() {
		return key;
	}
}
