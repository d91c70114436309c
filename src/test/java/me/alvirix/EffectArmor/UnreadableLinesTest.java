/*
 * Starts from an effects.yml whose only readable line is IRON_HELMET:JUMP:2, and checks that the
 * four bad file lines and the bad lore lines are skipped without stopping the good ones.
 */
package me.alvirix.EffectArmor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.nio.file.Files;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class UnreadableLinesTest extends ServerTest {

	@BeforeAll
	static void start() throws Exception {
		enable("IRON_HELMET:SPEED", "STONE_X:SPEED:1", "IRON_HELMET:FLYING:1", "IRON_HELMET:SPEED:x",
				"IRON_HELMET:JUMP:2");
	}

	@Test
	void unreadableLinesInTheFileAndInLoreAreSkipped() throws Exception {
		assertFalse(Files.readString(EFFECTS.toPath()).contains("DIAMOND_CHESTPLATE"));
		run("join Gus", "give Gus IRON_HELMET", "wear Gus", "give Gus IRON_BOOTS");
		// Only the last line is well formed; the others lack a colon, name an unknown effect or
		// give no number.
		setLore("Gus", "§6Effects:", "§7speed 2", "§7flying: 1", "§7speed: x", "§7fire resistance: 3");
		run("wear Gus", "tick 140");
		assertEquals(List.of("JUMP 2", "FIRE_RESISTANCE 3"), effects("Gus"));
	}
}
