// Stand-in for a Minecraft server, not a real one: loads one plug-in, then takes console lines.
package org.bukkit;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffect;
import org.yaml.snakeyaml.Yaml;

public class StandInServer {

	private static final CommandSender console = new CommandSender("Console");
	private static final Map<String, PluginCommand> commands = new HashMap<>();

	public static void main(String[] args) throws Exception {
		JavaPlugin plugin = enable(new File(args[0]));
		Scanner in = new Scanner(System.in);
		while (in.hasNextLine()) {
			String line = in.nextLine();
			if (line.equals("stop")) {
				break;
			}
			try {
				handle(line);
			} catch (RuntimeException e) {
				System.out.println("Cannot do \"" + line + "\": " + e);
			}
		}
		plugin.onDisable();
	}

	/**
	 * Loads the plug-in from a jar or classes folder as a server does: its plugin.yml, main class,
	 * data folder plugins/<name>/ and commands, then onEnable.
	 */
	@SuppressWarnings("unchecked")
	public static JavaPlugin enable(File jar) throws Exception {
		URLClassLoader loader = new URLClassLoader(new URL[] { jar.toURI().toURL() });
		Map<String, Object> description;
		// A plugin.yml without a commands key makes the command loop below throw a
		// NullPointerException, though a real server loads such a plug-in.
		try (InputStream in = loader.findResource("plugin.yml").openStream()) {
			description = new Yaml().load(in);
		}
		((Map<String, Map<String, Object>>) description.get("commands")).forEach(
				(name, command) -> commands.put(name, new PluginCommand(String.valueOf(command.get("usage")))));
		JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getDeclaredConstructor()
				.newInstance();
		String name = (String) description.get("name");
		plugin.init(name, new File("plugins", name), commands);
		plugin.onEnable();
		return plugin;
	}

	public static void handle(String line) {
		String[] words = line.trim().split(" +");
		switch (words[0]) {
		case "join" -> Bukkit.players.put(words[1], new Player(words[1]));
		case "op" -> player(words[1]).setOp(true);
		case "give" -> player(words[1]).setItemInHand(new ItemStack(Material.valueOf(words[2])));
		case "wear" -> {
			Player player = player(words[1]);
			ItemStack[] armor = player.getInventory().getArmorContents();
			// Unlike the game, which gives each armor kind its own slot, the held item goes into
			// the first empty slot, and with all four full the index -1 throws.
			armor[Arrays.asList(armor).indexOf(null)] = player.getItemInHand();
			player.setItemInHand(null);
		}
		case "as" -> dispatch(player(words[1]), Arrays.copyOfRange(words, 2, words.length));
		case "tick" -> {
			for (int i = Integer.parseInt(words[1]); i > 0; i--) {
				Bukkit.getScheduler().tick();
				Bukkit.players.values().forEach(Player::tick);
			}
		}
		case "look" -> {
			Player player = player(words[1]);
			System.out.println("hand: " + describe(player.getItemInHand()));
			for (ItemStack item : player.getInventory().getArmorContents()) {
				if (item != null) {
					System.out.println("worn: " + describe(item));
				}
			}
			for (PotionEffect effect : player.getActivePotionEffects()) {
				System.out.println("effect: " + effect.getType().getName() + " " + (effect.getAmplifier() + 1) + " for "
						+ effect.getDuration() + " ticks");
			}
		}
		default -> dispatch(console, words);
		}
	}

	public static Player player(String name) {
		return Bukkit.players.get(name);
	}

	private static void dispatch(CommandSender sender, String[] words) {
		PluginCommand command = words[0].startsWith("/") ? commands.get(words[0].substring(1)) : null;
		if (command == null) {
			System.out.println("Unknown command: " + String.join(" ", words));
			return;
		}
		command.execute(sender, words[0].substring(1), Arrays.copyOfRange(words, 1, words.length));
	}

	private static String describe(ItemStack item) {
		return item == null ? "nothing" : item.getType() + " " + item.getItemMeta().getLore();
	}
}
