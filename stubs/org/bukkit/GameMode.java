// Stand-in for the Minecraft server's API.
package org.bukkit;

public enum GameMode {

	SURVIVAL, CREATIVE, ADVENTURE, SPECTATOR
}
