// Stand-in for the server API.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {
	private final Material type;
	private final int amount;
	private final ItemMeta meta;

	public ItemStack(Material type, int amount, String displayName) {
		this.type = type;
		this.amount = amount;
		this.meta = displayName == null ? null : new ItemMeta(displayName);
	}

	public Material getType() {
		return type;
	}

	public int getAmount() {
		return amount;
	}

	public boolean hasItemMeta() {
		return meta != null;
	}

	/**
	 * Null when no name was given; Bukkit returns a copied meta.
	 */
	public ItemMeta getItemMeta() {
		return meta;
	}

	@Override
	public String toString() {
		return amount + " " + type + (hasItemMeta() ? " \"" + meta.getDisplayName() + "\"" : "");
	}
}
