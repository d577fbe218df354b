// Stand-in for the server's API: kinds of inventory slot.
package org.bukkit.event.inventory;

public class InventoryType {
	public enum SlotType {
		CONTAINER, OUTSIDE
	}
}
