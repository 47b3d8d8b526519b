/*
 * The same command, bound to advancementxp and the key xp_per_advancement.
 */
package zuve.advancementexp.commands;

public class AdvancementXPCommand extends AdvancementLevelsCommand {

	public AdvancementXPCommand() {
		super("advancementxp", "xp_per_advancement");
	}
}
