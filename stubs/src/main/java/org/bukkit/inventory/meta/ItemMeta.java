// Stand-in for the server API.
package org.bukkit.inventory.meta;

/**
 * Unlike Bukkit's ItemMeta interface, which has setDisplayName, this stub class fixes the name at
 * construction.
 */
public class ItemMeta {
	private final String displayName;

	public ItemMeta(String displayName) {
		this.displayName = displayName;
	}

	public boolean hasDisplayName() {
		return displayName != null;
	}

	public String getDisplayName() {
		return displayName;
	}
}
