// Stand-in for the server API: slots 0-8 hotbar, 9-35 main, 36-39 boots to helmet, 40 off hand.
package org.bukkit.inventory;

public class PlayerInventory {
	private ItemStack[] contents = new ItemStack[41];

	public ItemStack[] getContents() {
		return contents.clone();
	}

	/**
	 * Accepts any length; Bukkit rejects arrays longer than the inventory.
	 */
	public void setContents(ItemStack[] items) {
		contents = items.clone();
	}

	public void setItem(int index, ItemStack item) {
		contents[index] = item;
	}

	public ItemStack getBoots() {
		return contents[36];
	}

	public ItemStack getLeggings() {
		return contents[37];
	}

	public ItemStack getChestplate() {
		return contents[38];
	}

	public ItemStack getHelmet() {
		return contents[39];
	}

	public ItemStack getItemInOffHand() {
		return contents[40];
	}
}
