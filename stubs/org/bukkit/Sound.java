// Stand-in for the Minecraft server's API.
package org.bukkit;

public enum Sound {

	ENTITY_EXPERIENCE_ORB_PICKUP
}
