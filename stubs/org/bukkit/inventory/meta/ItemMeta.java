// Stand-in for the server's API: an item's name and lore.
package org.bukkit.inventory.meta;

import java.util.List;

public class ItemMeta {
	String displayName;
	List<String> lore;
	public ItemMeta() {
	}
	public ItemMeta(ItemMeta meta) {
		displayName = meta.displayName;
		lore = meta.lore;
	}

	public String getDisplayName() {
		return displayName;
	}
	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}
	/**
	 * Keeps the given list itself, unlike Bukkit, which copies the lore.
	 */
	public void setLore(List<String> lore) {
		this.lore = lore;
	}
	public String toString() {
		return displayName + " " + lore;
	}
}
