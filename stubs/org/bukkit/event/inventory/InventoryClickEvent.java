// Stand-in for the server's API: a click in the inventory a player has open. Raw slots from its
// size on are the player's own inventory, and -999 is outside it.
package org.bukkit.event.inventory;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class InventoryClickEvent {
	Player player;
	Inventory inventory;
	int rawSlot;
	String click;
	boolean cancelled;
	public InventoryClickEvent(Player player, int rawSlot, String click) {
		this.player = player;
		this.inventory = player.open;
		this.rawSlot = rawSlot;
		this.click = click;
	}

	public Player getWhoClicked() {
		return player;
	}
	public Inventory getInventory() {
		return inventory;
	}
	public int getRawSlot() {
		return rawSlot;
	}
	public int getSlot() {
		return rawSlot < inventory.getSize() ? rawSlot : rawSlot - inventory.getSize();
	}
	public InventoryType.SlotType getSlotType() {
		return rawSlot == -999 ? InventoryType.SlotType.OUTSIDE : InventoryType.SlotType.CONTAINER;
	}
	public ItemStack getCurrentItem() {
		ItemStack item = rawSlot >= 0 && rawSlot < inventory.getSize() ? inventory.getItem(rawSlot) : null;
		return item == null ? new ItemStack(Material.AIR) : item;
	}
	public boolean isLeftClick() {
		return click.endsWith("LEFT");
	}
	public boolean isRightClick() {
		return click.equals("RIGHT");
	}
	public boolean isShiftClick() {
		return click.startsWith("SHIFT");
	}
	public boolean isCancelled() {
		return cancelled;
	}
	public void setCancelled(boolean cancelled) {
		this.cancelled = cancelled;
	}
}
