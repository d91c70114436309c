/*
 * Drives the plug-in through console lines. It checks that worn items grant effects, both from the
 * default effects.yml and from lore written by the effectarmor command. It also checks that
 * refused commands leave the held item unchanged. The server is enabled once for the whole class,
 * so players, ticks and the file are shared, and each test uses its own player names.
 */
package me.alvirix.EffectArmor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class EffectArmorTest extends ServerTest {

	/**
	 * The single line a player gets for a bare command or for an unknown subcommand.
	 */
	private static final String USAGE = "[Fay] §c/EffectArmor Add|Remove <Args...>\n";

	@BeforeAll
	static void start() throws Exception {
		// With no entries effects.yml is deleted, so the plug-in writes its two defaults, which
		// the first test reads back in material:effect:level form.
		enable();
	}

	@Test
	void theDefaultsGiveAWornMaterialItsEffectForAsLongAsItIsWorn() throws Exception {
		assertEquals("effects:\n- DIAMOND_CHESTPLATE:REGENERATION:1\n- LEATHER_BOOTS:ABSORPTION:1\n",
				Files.readString(EFFECTS.toPath()));
		run("join Ann", "give Ann DIAMOND_CHESTPLATE", "wear Ann", "tick 400");
		// effects() shows the amplifier plus one, so REGENERATION 1 matches the level 1 in the
		// default line.
		assertEquals(List.of("REGENERATION 1"), effects("Ann"));
	}

	@Test
	void addWritesLoreThatGivesTheEffectWhenWorn() {
		run("join Bea", "op Bea", "give Bea IRON_HELMET");
		assertEquals("[Bea] §7The effect has been applied to the item!\n",
				run("as Bea /effectarmor add FIRE_RESISTANCE 2"));
		run("as Bea /effectarmor add SPEED 1");
		// Lore is a header, then one line per add in add order, with the effect name lower-cased
		// and spaces for underscores: FIRE_RESISTANCE 2 becomes §7fire resistance: 2.
		assertEquals(List.of("§6Effects:", "§7fire resistance: 2", "§7speed: 1"), lore("Bea"));
		run("wear Bea", "tick 140");
		assertEquals(List.of("FIRE_RESISTANCE 2", "SPEED 1"), effects("Bea"));
	}

	@Test
	void removeTakesOffOneEffectAndTheLastOrAllLeaveNoLore() {
		run("join Cal", "op Cal", "give Cal IRON_BOOTS", "as Cal /effectarmor add SPEED 1",
				"as Cal /effectarmor add JUMP 3", "as Cal /effectarmor add FIRE_RESISTANCE 2",
				"as Cal /effectarmor remove JUMP");
		assertEquals(List.of("§6Effects:", "§7speed: 1", "§7fire resistance: 2"), lore("Cal"));
		run("as Cal /effectarmor remove SPEED", "as Cal /effectarmor remove FIRE_RESISTANCE");
		// Removing the last effect leaves no header behind.
		assertEquals(List.of(), lore("Cal"));
		run("as Cal /effectarmor add SPEED 1", "as Cal /effectarmor add JUMP 3", "as Cal /effectarmor remove all");
		assertEquals(List.of(), lore("Cal"));
	}

	@Test
	void refusedAddsLeaveTheItemAlone() {
		run("join Dan", "give Dan IRON_BOOTS", "join Eve", "op Eve", "join Flo", "op Flo", "give Flo IRON_BOOTS",
				"as Flo /effectarmor add SPEED 1");
		assertEquals("[Console] §cYou only can use this command as player!\n"
				+ "[Console] /effectarmor add <effect> <level> | remove <effect>|all\n", run("/effectarmor add JUMP 1"));
		assertTrue(run("as Dan /effectarmor add JUMP 1").startsWith("[Dan] §cYou don't have the permission"));
		assertTrue(run("as Eve /effectarmor add JUMP 1").startsWith("[Eve] §cYou have to hold an item"));
		// A missing level, an extra argument, an unknown effect, levels 0 and 11, a non-number and
		// an effect the item already has must all be refused.
		for (String args : List.of("add JUMP", "add JUMP 1 1", "add FLYING 1", "add JUMP 0", "add JUMP 11", "add JUMP x",
				"add SPEED 2")) {
			assertTrue(run("as Flo /effectarmor " + args).startsWith("[Flo] §c"), args);
		}
		assertEquals(List.of("§6Effects:", "§7speed: 1"), lore("Flo"));
		run("give Eve STICK");
		setLore("Eve", "§5Sharp");
		// Eve now holds a stick with unrelated lore; the add is refused and that lore stays.
		assertEquals("[Eve] §cInvalid item!\n", run("as Eve /effectarmor add JUMP 1"));
		assertEquals(List.of("§5Sharp"), lore("Eve"));
	}

	@Test
	void refusedRemovesLeaveTheItemAlone() {
		run("join Fay", "op Fay", "give Fay STICK");
		assertTrue(run("as Fay /effectarmor remove SPEED").startsWith("[Fay] §cThere are no effects"));
		setLore("Fay", "§5Sharp");
		assertTrue(run("as Fay /effectarmor remove all").startsWith("[Fay] §cThere are no effects"));
		assertEquals(List.of("§5Sharp"), lore("Fay"));
		run("give Fay IRON_BOOTS", "as Fay /effectarmor add SPEED 1");
		// The cases are a missing effect, an extra argument, an unknown effect and an effect the
		// item lacks.
		for (String args : List.of("remove", "remove SPEED JUMP", "remove FLYING", "remove JUMP")) {
			assertTrue(run("as Fay /effectarmor " + args).startsWith("[Fay] §c"), args);
		}
		assertEquals(USAGE, run("as Fay /effectarmor"));
		assertEquals(USAGE, run("as Fay /effectarmor fly"));
		assertEquals(List.of("§6Effects:", "§7speed: 1"), lore("Fay"));
	}
}
