// Stand-in for the server's API: a player, who sees what is printed under their name.
package org.bukkit.entity;

import java.util.UUID;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class Player implements CommandSender {
	Server server;
	String name;
	public boolean op;
	public Location location;
	public ItemStack hand = new ItemStack(Material.AIR);
	public Inventory open;
	public Player(Server server, String name, Location location) {
		this.server = server;
		this.name = name;
		this.location = location;
	}

	// The same name gives the same UUID, so a player who comes back finds their file.
	public UUID getUniqueId() {
		return UUID.nameUUIDFromBytes(name.getBytes());
	}
	public Location getLocation() {
		return location.clone();
	}
	public World getWorld() {
		return location.getWorld();
	}
	public ItemStack getItemInHand() {
		return hand;
	}
	public boolean hasPermission(String permission) {
		return op;
	}
	public void sendMessage(String message) {
		server.print(name, message);
	}
	public void openInventory(Inventory inventory) {
		open = inventory;
		server.print(name, "opens " + inventory);
	}
	public void closeInventory() {
		open = null;
		server.print(name, "closes the inventory");
	}
	public void setCompassTarget(Location target) {
		server.print(name, "compass points at " + target.getBlockX() + " " + target.getBlockY() + " " + target.getBlockZ());
	}
	public void teleport(Location target) {
		location = target;
		server.print(name, "teleports to " + target);
	}
}
