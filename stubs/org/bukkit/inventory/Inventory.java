// Stand-in for the server's API: a chest-like menu, which keeps copies of the items added.
package org.bukkit.inventory;

import java.util.Arrays;

public class Inventory {
	String title;
	ItemStack[] items;
	public Inventory(int size, String title) {
		this.items = new ItemStack[size];
		this.title = title;
	}

	public String getTitle() {
		return title;
	}
	public int getSize() {
		return items.length;
	}
	public ItemStack getItem(int slot) {
		return items[slot];
	}
	/**
	 * Items that do not fit are dropped silently here, unlike Bukkit, whose addItem returns the
	 * leftovers.
	 */
	public void addItem(ItemStack item) {
		int slot = Arrays.asList(items).indexOf(null);
		if (slot >= 0) items[slot] = new ItemStack(item);
	}
	public void removeItem(ItemStack item) {
		int slot = Arrays.asList(items).indexOf(item);
		if (slot >= 0) items[slot] = null;
	}
	public String toString() {
		String text = title + " (" + items.length + " slots)";
		for (int slot = 0; slot < items.length; slot++) {
			if (items[slot] != null) text += "\n  " + slot + ": " + items[slot].meta;
		}
		return text;
	}
}
