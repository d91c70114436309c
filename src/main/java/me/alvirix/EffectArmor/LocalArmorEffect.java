/*
 * Reads potion effects from the lore of each piece of armor a player is wearing and applies them.
 * Only a piece whose lore starts with the "§6Effects:" header counts. getEffectsFromLore turns the
 * lines after the header into effects, and the command class also uses it to find effects already
 * on an item.
 */
package me.alvirix.EffectArmor;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class LocalArmorEffect {

	public static void apply(Player player) {
		if (player.getInventory().getArmorContents().length == 0) {
			return;
		}

		for (ItemStack item : player.getInventory().getArmorContents()) {
			if (item != null) {
				if (item.hasItemMeta()) {
					ItemMeta meta = item.getItemMeta();
					if (meta.hasLore()) {
						List<String> lore = meta.getLore();
						// Lore without the header belongs to some other item and is ignored.
						if (lore.size() > 0 && lore.get(0).equalsIgnoreCase("§6Effects:")) {
							for (PotionEffect effect : getEffectsFromLore(player, lore)) {
								player.addPotionEffect(effect, true);
							}
						}
					}
				}
			}
		}
	}
	
	public static List<PotionEffect> getEffectsFromLore(Player player, List<String> lore){
		List<PotionEffect> effects = new ArrayList<>();
		
		// The loop starts at index 1 to skip the header line.
		for (int i = 1; i < lore.size(); i++) {
			String line = lore.get(i);
			// For example, "§7night vision: 2" splits into "§7night vision" and "2". A line
			// without exactly one ": " is logged and skipped.
			String[] split = line.split(": ");
			if(split.length != 2){
				EffectArmor.logger.warning("Failed to read effect \"" + line + "\" in " + player.getName() + "'s inventory! Skipped!\nFormat: \"EFFECT: LEVEL\"");
				continue;
			}
			
			PotionEffectType type;
			int amplifier;
			try{
				// This reverses the command's formatting: uppercasing, turning spaces into
				// underscores and removing "§7" gives NIGHT_VISION.
				type = PotionEffectType.getByName(split[0].toUpperCase().replace(" ", "_").replace("§7", ""));
				// Level 2 gives amplifier 1. Text that is not a number throws
				// NumberFormatException, which the catch below handles.
				amplifier = Integer.valueOf(split[1]) - 1;
				if(type == null){
					EffectArmor.logger.warning("Failed to read effect \"" + line + "\"! Skipped!\nFormat: \"EFFECT: LEVEL\"");
					continue;
				}
			}catch(IllegalArgumentException ex){
				EffectArmor.logger.warning("Failed to read effect \"" + line + "\"! Skipped!\nFormat: \"EFFECT: LEVEL\"");
				continue;
			}
			
			effects.add(new PotionEffect(type, 160, amplifier));
		}
		
		return effects;
	}
}
