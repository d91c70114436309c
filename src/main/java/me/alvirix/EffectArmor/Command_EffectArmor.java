/*
 * Handles the effectarmor command, which writes potion effects into the lore of the item a player
 * is holding. Such an item's lore starts with a "§6Effects:" header line, and each later line has
 * the form "§7<effect name>: <level>". LocalArmorEffect.getEffectsFromLore parses that form back
 * into effects, and this class also uses it to check whether an effect is already on the item.
 * "add" appends one effect line, or creates the lore if the item has none, while "remove" deletes
 * one effect line or clears the lore completely.
 */
package me.alvirix.EffectArmor;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class Command_EffectArmor implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender cs, Command cmd, String label, String[] args) {

		// Console and other non-player senders are turned away here, before the cast to Player
		// below.
		if (!(cs instanceof Player)) {
			cs.sendMessage("§cYou only can use this command as player!");
			return false;
		} else if (!cs.hasPermission("effectarmor.use")) {
			cs.sendMessage("§cYou don't have the permission to use this command!");
			return false;
		} else {
			Player player = (Player) cs;
			ItemStack item = player.getItemInHand();
			// An empty hand shows up as null or AIR, and both count as having nothing to modify.
			if (item == null || item.getType() == Material.AIR) {
				player.sendMessage("§cYou have to hold an item in your hand!");
				return true;
			} else if (args.length >= 1) {
				if (args[0].equalsIgnoreCase("add")) {
					// Exactly three arguments are needed, for example "add SPEED 2": the
					// subcommand, the registry name of the effect, and the level.
					if (args.length == 3) {
						// getByName needs the registry name, such as SPEED or NIGHT_VISION, and
						// returns null for an unknown name.
						PotionEffectType type = PotionEffectType.getByName(args[1]);
						if (type == null) {
							player.sendMessage("§cPlease choose a valid effect!");
							return true;
						} else {
							int level = 0;
							try {
								level = Integer.parseInt(args[2]);
								// Only levels 1 to 10 are accepted. The lore keeps this 1-based
								// level, and reading it back gives the amplifier, level minus one.
								if (level > 10 || level <= 0) {
									player.sendMessage("§cPlease choose a amplifier higher 0 and lower 11!");
									return true;
								}
							} catch (NumberFormatException e) {
								player.sendMessage("§cPlease choose a valid amplifier!");
								return true;
							}

							ItemMeta meta = item.getItemMeta();
							// An item with no lore gets a new lore with a header in the else
							// branch below, but an item that already has lore is accepted only
							// when its first line is the header.
							if (meta.hasLore()) {
								List<String> lore = meta.getLore();
								if (lore.get(0).equalsIgnoreCase("§6Effects:")) {
									boolean alreadyApplied = false;
									// The existing effect lines are parsed back into effects so
									// that each effect type can appear on an item only once.
									for (PotionEffect effect : LocalArmorEffect.getEffectsFromLore(player, lore)) {
										if (effect.getType() == type) {
											alreadyApplied = true;
											break;
										}
									}
									if (!alreadyApplied) {
										player.sendMessage("§7The effect has been applied to the item!");
										// The name is lowercased and its underscores become
										// spaces, so NIGHT_VISION at level 2 is stored as "§7night
										// vision: 2".
										lore.add(
												"§7" + type.getName().toLowerCase().replace("_", " ") + ": " + level);
										meta.setLore(lore);
										item.setItemMeta(meta);
										// updateInventory resends the inventory so the client
										// shows the changed lore.
										player.updateInventory();
									} else {
										player.sendMessage("§cThis effect is already applied to this item!");
									}
								} else {
									player.sendMessage("§cInvalid item!");
									return true;
								}
							} else {
								meta.setLore(Arrays.asList("§6Effects:",
										"§7" + type.getName().toLowerCase().replace("_", " ") + ": " + level));
								item.setItemMeta(meta);
								player.sendMessage("§7The effect has been applied to the item!");
								player.updateInventory();
							}
						}
					} else {
						player.sendMessage("§c/EffectArmor Add <Effect> <Level>");
						return true;
					}
				} else if (args[0].equalsIgnoreCase("remove")) {
					if (args.length == 2) {
						if (item.hasItemMeta()) {
							ItemMeta meta = item.getItemMeta();
							if (meta.hasLore()) {
								List<String> lore = meta.getLore();
								if (lore.get(0).equalsIgnoreCase("§6Effects:")) {
									// "all" replaces the lore with an empty list, so the header is
									// removed along with every effect line.
									if (args[1].equalsIgnoreCase("all")) {
										player.sendMessage("§7The effects have been removed from the item!");
										meta.setLore(new ArrayList<>());
										item.setItemMeta(meta);
										player.updateInventory();
									} else {
										PotionEffectType type = PotionEffectType.getByName(args[1]);
										if (type == null) {
											player.sendMessage("§cPlease choose a valid effect!");
											return true;
										} else {
											boolean applied = false;
											for (PotionEffect effect : LocalArmorEffect.getEffectsFromLore(player,
													lore)) {
												if (effect.getType() == type) {
													applied = true;
													break;
												}
											}
											if (applied) {
												player.sendMessage("§7The effect has been removed from the item!");
												// lore.size() - 1 is the number of effect lines.
												// With the header plus speed and jump, the size is 3
												// and 2 > 1, so only the speed line is removed. With
												// a single effect line, the whole lore is dropped so
												// that no header is left without effects.
												if ((lore.size() - 1) > 1) {
													for (String line : lore) {
														// The match uses only the "§7<name>: " prefix, so
														// the stored level has no effect on which line is
														// removed. The break stops the loop right after the
														// list has been changed.
														if (line.startsWith("§7"
																+ type.getName().toLowerCase().replace("_", " ")
																+ ": ")) {
															lore.remove(line);
															break;
														}
													}
												} else {
													lore = new ArrayList<>();
												}

												meta.setLore(lore);
												item.setItemMeta(meta);
												player.updateInventory();
											} else {
												player.sendMessage("§cThis effect isn't applied to this item!");
												return true;
											}
										}
									}
								} else {
									player.sendMessage("§cThere are no effects applied to this item!");
									return true;
								}
							} else {
								player.sendMessage("§cThere are no effects applied to this item!");
								return true;
							}
						} else {
							player.sendMessage("§cThere are no effects applied to this item!");
							return true;
						}
					} else {
						player.sendMessage("§c/EffectArmor Remove <Effect>|All");
						return true;
					}
				} else {
					player.sendMessage("§c/EffectArmor Add|Remove <Args...>");
					return true;
				}
			} else {
				// With no arguments only the usage is shown, and the method then reaches the
				// shared return true below.
				player.sendMessage("§c/EffectArmor Add|Remove <Args...>");
			}
			return true;
		}
	}
}
