// Stand-in for the Bukkit API: a player's four armor slots, empty ones null.
package org.bukkit.inventory;

public class PlayerInventory {

	private final ItemStack[] armor = new ItemStack[4];

	public ItemStack[] getArmorContents() {
		return armor;
	}
}
