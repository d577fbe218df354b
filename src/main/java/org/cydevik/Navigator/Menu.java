/*
 * Opens the waypoint menu built by Main when a player right-clicks with a compass, and handles
 * clicks inside that menu. The menu is recognised by its title, and the clicked slot is used
 * directly as an index into the player's parallel lists in Main. Right-click deletes the waypoint
 * from file and memory and reopens a refreshed menu, shift-left-click teleports players holding
 * navigator.tp, and a plain left-click points the compass at the waypoint.
 */
package org.cydevik.Navigator;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;

public class Menu implements Listener {

	Main plugin;
	public Menu(Main instance){
		plugin = instance;
	}

	@EventHandler
	public void clickyClick(InventoryClickEvent ev){
		if (! ev.getInventory().equals(null) && ! ev.getInventory().getTitle().equals(null)
				&& ev.getInventory().getTitle().contains(ChatColor.BLUE + "Waypoint")){
		// Cancelling every click in the menu stops players from taking or moving the compass
		// items.
		ev.setCancelled(true);
			Player p = (Player) ev.getWhoClicked();
			//only slots of the waypoint menu itself map to waypoints
			if(! ev.getSlotType().equals(InventoryType.SlotType.OUTSIDE) && ev.getRawSlot() < ev.getInventory().getSize()
					&& ev.getCurrentItem() != null && ev.getCurrentItem().hasItemMeta() == true){
					 // The slot doubles as the list index because compassInv fills slots in list
					 // order, so the compass in slot 2 is waypoint 2.
					 int index = ev.getSlot();
					if(ev.isRightClick()){
							// Removes the file key and both list entries at the same index before
							// saving, which keeps names and locations aligned.
							plugin.playerConfig = plugin.configManager.getNewConfig("players/" + plugin.playerID(p) + ".yml");
							plugin.playerConfig.removeKey(plugin.waypointNames.get(plugin.playerID(p)).get(index));
							plugin.waypointLocs.get(plugin.playerID(p)).remove(index);
							plugin.waypointNames.get(plugin.playerID(p)).remove(index);
							plugin.playerConfig.saveConfig();
							ev.getInventory().removeItem(ev.getCurrentItem());
							//re-open inventory to refresh it
							p.openInventory(plugin.compassInv(p));
					}
					else if (ev.isLeftClick()){ 
							if (ev.isShiftClick()){
								// Without the permission the click does nothing beyond the cancel
								// above.
								if(! p.hasPermission("navigator.tp")){
									return;
								}
								p.teleport(
										plugin.arrayLoc(p.getWorld().getName(), plugin.waypointLocs.get(plugin.playerID(p)).get(index)));
									//Array index 0 = X, 1 = Y, 2 = Z, 3 = YAW, 4 = PITCH
							}
							else {
									Location loc = plugin.arrayLoc(p.getWorld().getName(),plugin.waypointLocs.get(plugin.playerID(p)).get(index));
									p.sendMessage(ChatColor.DARK_GREEN + "[Waypoint Set] " + ev.getCurrentItem().getItemMeta().getDisplayName());
									p.sendMessage(ChatColor.DARK_GREEN + " " + loc.getBlockX() + ", " + loc.getBlockY() + ", " + loc.getBlockZ());
									// The compass points at the block-centred location, and the
									// chosen name is recorded in activeWaypoints.
									p.setCompassTarget(loc);
									plugin.activeWaypoints.put(plugin.playerID(p), ev.getCurrentItem().getItemMeta().getDisplayName());
									p.closeInventory();
								}
							}
					}
				}
			}
		
	@EventHandler
	public void onClickCompass(PlayerInteractEvent ev){
		Player p = ev.getPlayer();
		// Right-clicks on air or a block open the menu; other actions with a compass have no
		// effect.
		if(p.getItemInHand() != null && p.getItemInHand().getType().equals(Material.COMPASS)){
			if(ev.getAction().equals(Action.RIGHT_CLICK_AIR) || ev.getAction().equals(Action.RIGHT_CLICK_BLOCK)){
				p.openInventory(plugin.compassInv(p));
			}
			else if(ev.getAction().equals(Action.RIGHT_CLICK_AIR) || ev.getAction().equals(Action.RIGHT_CLICK_BLOCK)){
			}
		}
	}
}
