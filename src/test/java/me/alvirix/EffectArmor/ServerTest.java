package me.alvirix.EffectArmor;

import static java.nio.charset.StandardCharsets.UTF_8;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.List;

import org.bukkit.StandInServer;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Enables the plug-in from target/classes as the stand-in server does, then feeds it console lines.
 */
abstract class ServerTest {

	static final File EFFECTS = new File("plugins/EffectArmor/effects.yml");
	private static final ByteArrayOutputStream out = new ByteArrayOutputStream();

	/**
	 * Without entries, enabling starts from no effects.yml.
	 */
	static void enable(String... entries) throws Exception {
		EFFECTS.delete();
		if (entries.length > 0) {
			EFFECTS.getParentFile().mkdirs();
			// Entries become a YAML list under effects, one "- " line each, with no trailing
			// newline.
			Files.writeString(EFFECTS.toPath(), "effects:\n- " + String.join("\n- ", entries));
		}
		System.setOut(new PrintStream(out, true, UTF_8));
		StandInServer.enable(new File("classes"));
	}

	/**
	 * Gives what the lines printed.
	 */
	static String run(String... lines) {
		out.reset();
		for (String line : lines) {
			StandInServer.handle(line);
		}
		return out.toString(UTF_8);
	}

	static List<String> lore(String player) {
		return StandInServer.player(player).getItemInHand().getItemMeta().getLore();
	}

	static void setLore(String player, String... lore) {
		ItemStack item = StandInServer.player(player).getItemInHand();
		ItemMeta meta = item.getItemMeta();
		meta.setLore(List.of(lore));
		item.setItemMeta(meta);
	}

	static List<String> effects(String player) {
		return StandInServer.player(player).getActivePotionEffects().stream()
				.map(effect -> effect.getType().getName() + " " + (effect.getAmplifier() + 1)).toList();
	}
}
