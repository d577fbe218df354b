// Stand-in for the server's API: an item, which keeps a copy of the meta it is given.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {
	Material type;
	ItemMeta meta;
	public ItemStack(Material type) {
		this.type = type;
	}
	public ItemStack(ItemStack item) {
		this(item.type);
		setItemMeta(item.meta);
	}

	public Material getType() {
		return type;
	}
	public boolean hasItemMeta() {
		return meta != null;
	}
	public ItemMeta getItemMeta() {
		return meta == null ? new ItemMeta() : new ItemMeta(meta);
	}
	public void setItemMeta(ItemMeta meta) {
		this.meta = meta == null ? null : new ItemMeta(meta);
	}
}
