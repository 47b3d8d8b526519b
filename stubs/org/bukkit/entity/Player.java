// Stand-in for the Minecraft server's API: the one player, who prints what the game would show.
package org.bukkit.entity;

import java.io.PrintStream;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.PlayerInventory;

public class Player implements CommandSender {

	private final PrintStream out;

	private final PlayerInventory inventory = new PlayerInventory();

	private GameMode gameMode = GameMode.SURVIVAL;

	private boolean op = true;

	private int level;

	private int exp;

	public Player(PrintStream out) {
		this.out = out;
	}

	public void playSound(Location location, Sound sound, float volume, float pitch) {
		out.println("sound " + sound);
	}

	public void giveExpLevels(int levels) {
		level += levels;
	}

	public void giveExp(int amount) {
		// Points just add up; the Bukkit giveExp also levels the player up.
		exp += amount;
	}

	public PlayerInventory getInventory() {
		return inventory;
	}

	public Location getLocation() {
		return new Location();
	}

	public World getWorld() {
		return new World();
	}

	public GameMode getGameMode() {
		return gameMode;
	}

	public void setGameMode(GameMode gameMode) {
		this.gameMode = gameMode;
	}

	public void setOp(boolean op) {
		this.op = op;
	}

	@Override
	public boolean hasPermission(String name) {
		// Any permission follows the op flag here, which starts true.
		return op;
	}

	@Override
	public void sendMessage(String message) {
		out.println(message);
	}

	@Override
	public String toString() {
		return "level " + level + ", exp " + exp + ", items " + inventory;
	}
}
