/*
 * Runs the plug-in end to end on the console server: each test feeds lines to Server.run in a
 * fresh temporary plug-ins folder, then looks for text in the printed output followed by the saved
 * config.yml. Lines beginning with / run commands, and tab / asks for completions. The words
 * advancement, gamemode, op, deop and stop act for the player or the server. Joining the output
 * and the file lets one check span both, as the stop test does.
 */
package zuve.advancementexp;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.bukkit.Server;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import net.md_5.bungee.api.ChatColor;

class AdvancementExpTest {

	@TempDir
	Path folder;

	// What the console prints, then the config.yml that the run leaves.
	String run(String... lines) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// UTF-8 on both sides keeps the colour code in the refusal message comparable.
		Server.run(folder.toFile(), new BufferedReader(new StringReader(String.join("\n", lines))), new PrintStream(out, true, StandardCharsets.UTF_8));
		return out.toString(StandardCharsets.UTF_8) + Files.readString(folder.resolve("AdvancementExp/config.yml"));
	}

	/**
	 * Each part is checked on its own, with the part as the failure message, so the order of the
	 * parts is not tested.
	 */
	static void has(String run, String... parts) {
		for (String part : parts) {
			assertTrue(run.contains(part), part);
		}
	}

	@Test
	void enableWritesDefaults() throws Exception {
		has(run(), "[AdvancementExp] Plugin Advancement Exp Enabled!",
				"\nxp_levels_per_advancement: 1\nxp_per_advancement: 0\ngamemodes:\n  survival: true\n  creative: false\n  adventure: false\nstory:\n  story: true\n  root: true\n  root_reward_item: ''\n",
				"\n  building_blocks:\n    building_blocks: true\n    stone: true\n    stone_reward_item: ''");
	}

	@Test
	void stopDisables() throws Exception {
		// The advancement line after stop is never read, so Disabled! follows Enabled! directly
		// and the file starts with xp.
		has(run("stop", "advancement story/root"), "Enabled!\n[AdvancementExp] Plugin Advancement Exp Disabled!\nxp");
	}

	@Test
	void advancementRewards() throws Exception {
		// The reward for mine_stone is the default empty string, so the level and the sound are
		// still given, but no item.
		has(run("advancement story/mine_stone"), "\nsound ENTITY_EXPERIENCE_ORB_PICKUP\n[AdvancementExp] Invalid or nonexistent item reward for this advancement\nlevel 1, exp 0, items []");
	}

	@Test
	void gamemodeCommand() throws Exception {
		has(run("/advancementgamemode creative true", "gamemode creative", "advancement story/root"), "level 1, exp 0", "creative: true");
	}

	@Test
	void levelsCommand() throws Exception {
		has(run("/advancementlevels 3", "advancement story/root"), "level 3, exp 0", "xp_levels_per_advancement: 3");
	}

	@Test
	void xpCommand() throws Exception {
		has(run("/advancementxp 7", "advancement story/root"), "level 1, exp 7", "xp_per_advancement: 7");
	}

	@Test
	void setItemRewardCommand() throws Exception {
		has(run("/setitemreward story.mine_stone_reward_item diamond", "advancement story/mine_stone"), "items [DIAMOND]", "mine_stone_reward_item: DIAMOND");
	}

	@Test
	void resetItemRewardCommand() throws Exception {
		has(run("/setitemreward story.root_reward_item diamond", "/resetitemreward story.root_reward_item", "advancement story/root"), "items []", "root_reward_item: ''");
	}

	@Test
	void tabCompletesGamemode() throws Exception {
		// The trailing space leaves an empty last argument, so both values are offered.
		has(run("tab /advancementgamemode s", "tab /advancementgamemode creative "), "\n[survival]\n[true, false]\n");
	}

	@Test
	void tabCompletesSetItemReward() throws Exception {
		has(run("tab /setitemreward story.m", "tab /setitemreward story.root_reward_item dia"), "\n[story.mine_stone_reward_item]\n[DIAMOND, DIAMOND_SWORD]\n");
	}

	@Test
	void tabCompletesResetItemReward() throws Exception {
		has(run("tab /resetitemreward nether"), "\n[nether.root_reward_item, nether.find_fortress_reward_item]\n");
	}

	@Test
	void fileValuesAndSwitchesAreKept() throws Exception {
		// A file written before the run: its values beat the defaults. Switching off mine_stone or
		// the whole nether category gives nothing, while story/root still pays 1 level and 5 exp.
		Files.createDirectories(folder.resolve("AdvancementExp"));
		Files.writeString(folder.resolve("AdvancementExp/config.yml"), "xp_per_advancement: 5\nstory:\n  mine_stone: false\nnether:\n  nether: false\n");
		has(run("advancement story/mine_stone", "advancement nether/root", "advancement story/root"), "Enabled!\nlevel 0, exp 0, items []\nlevel 0, exp 0, items []\nsound",
				"level 1, exp 5", "xp_per_advancement: 5", "  mine_stone: false", "  nether: false");
	}

	@Test
	void switchedOffGamemodesGiveNothing() throws Exception {
		// Creative and adventure are off by default, and spectator gives nothing even after the
		// command, so no sound is ever played.
		assertFalse(run("gamemode creative", "advancement story/root", "gamemode adventure", "advancement story/root", "/advancementgamemode spectator true", "gamemode spectator", "advancement story/root").contains("sound"));
	}

	@Test
	void wrongCallsPrintUsage() throws Exception {
		// A capitalised True, a non-number and a missing argument each print their usage and
		// change no config value.
		has(run("/advancementgamemode creative True", "/advancementlevels x", "/resetitemreward"),
				"\n/advancementgamemode <survival|creative|adventure> <true|false>\n/advancementlevels <levels>\n/resetitemreward <key>\n", "xp_levels_per_advancement: 1", "creative: false");
	}

	@Test
	void withoutPermissionIsRefused() throws Exception {
		has(run("deop", "/advancementlevels 3"), ChatColor.DARK_RED + "You do not have permission to use that command", "xp_levels_per_advancement: 1");
	}
}
