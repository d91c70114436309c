/*
 * Ties an armor material to a potion effect, which is given to anyone wearing an item of that
 * material. load turns the config's "effects" entries into instances, and the constructor adds
 * each one to a shared static list. apply, called by the repeating task, walks that list and gives
 * an effect to the player for every worn piece whose material matches.
 */
package me.alvirix.EffectArmor;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class GlobalArmorEffect {
	
	private Material material;
	private PotionEffect effect;
	
	/**
	 * This list is filled only by the private constructor, which load calls.
	 */
	private static List<GlobalArmorEffect> effects = new ArrayList<>();

	private GlobalArmorEffect(Material material, PotionEffect effect) {
		this.material = material;
		this.effect = effect;
		effects.add(this);
	}

	public Material getMaterial() {
		return material;
	}

	public PotionEffect getEffect() {
		return effect;
	}
	
	public static void load(){
		for(String effect : EffectArmor.getEffectFileManager().getConfig().getStringList("effects")){
			// An entry such as "DIAMOND_CHESTPLATE:REGENERATION:1" splits into three parts, and an
			// entry with any other number of parts is logged and skipped.
			String[] split = effect.split(":");
			if(split.length != 3){
				EffectArmor.logger.warning("Failed to read effect \"" + effect + "\"! Skipped!\nFormat: \"ITEM:EFFECT:LEVEL");
				continue;
			}
			
			Material material;
			PotionEffectType type;
			int amplifier;
			try{
				material = Material.valueOf(split[0]);
				type = PotionEffectType.getByName(split[1]);
				// The config level starts at 1 and the amplifier starts at 0, so level 1 becomes
				// amplifier 0. NumberFormatException from valueOf is a subclass of
				// IllegalArgumentException, so the catch below handles it together with an unknown
				// Material name.
				amplifier = Integer.valueOf(split[2]) - 1;
			}catch(IllegalArgumentException ex){
				EffectArmor.logger.warning("Failed to read effect \"" + effect + "\"! Skipped!\nFormat: \"ITEM:EFFECT:LEVEL");
				continue;
			}
			if(type == null){
				EffectArmor.logger.warning("Failed to read effect \"" + effect + "\"! Skipped!\nFormat: \"ITEM:EFFECT:LEVEL");
				continue;
			}
			// The 160-tick duration outlasts the 140-tick gap between task runs.
			new GlobalArmorEffect(material, new PotionEffect(type, 160, amplifier));
		}
	}
	
	public static void apply(Player player){
		if(player.getInventory().getArmorContents().length == 0){
			return;
		}
		for(GlobalArmorEffect effect : effects){
			for(ItemStack item : player.getInventory().getArmorContents()){
				if(item != null){
					if(item.getType() == effect.getMaterial()){
						// Passing true replaces any active effect of the same type, which renews
						// its duration on each task run.
						player.addPotionEffect(effect.getEffect(), true);
					}
				}
			}
		}
	}
}
