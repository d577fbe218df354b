/*
 * Keeps each online player's named waypoints in two parallel in-memory lists keyed by UUID string,
 * loading them from players/<uuid>.yml on enable or join and writing them back on quit or disable.
 * The /waypoint command appends the player's current block position and facing under a name,
 * subject to a slot limit, a 14-character limit and a unique name. compassInv builds a menu with
 * one compass per waypoint showing its distance, and the Menu listener maps a clicked slot back to
 * a list index. A position is five integers: X, Y, Z, yaw, pitch.
 */
package org.cydevik.Navigator;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Waypoints are held in memory per online player, keyed by UUID string, and written to
 * players/<uuid>.yml on quit, deletion or disable.
 */
public class Main extends JavaPlugin implements Listener {

	ConfigManager configManager = new ConfigManager(this);
	/**
	 * playerConfig is reassigned to the file of whichever player is being handled, so each method
	 * loads it afresh instead of relying on its previous value.
	 */
	Config pluginConfig, playerConfig;
	/**
	 * Two decimal places with at least one integer digit, so 3.14159 is shown as 3.14 and 0.5 as
	 * 0.50.
	 */
	NumberFormat format = new DecimalFormat("#0.00");
/**
 * Entry i of a player's location list belongs to entry i of the same player's name list, so every
 * add and remove must touch both lists at the same position.
 */
HashMap<String, ArrayList<Integer[]>> waypointLocs = new HashMap<String, ArrayList<Integer[]>>();
HashMap<String, ArrayList<String>> waypointNames = new HashMap<String, ArrayList<String>>(); 
/**
 * Name of the waypoint the compass was last pointed at; an empty string means none chosen yet.
 */
HashMap<String, String> activeWaypoints = new HashMap<String, String>();
/**
 * Menu size in slots, replaced in onEnable by 9 times wpRows, so the default of 3 rows gives 27.
 */
int maxSize = 9;

	boolean tpOp = true, tpPlayer = false;

	String MSG(String msg){
		return ChatColor.GOLD + "[" + ChatColor.DARK_GREEN + "Waypoint" + ChatColor.GOLD + "] " + ChatColor.DARK_GREEN + msg;
	}
	
	String playerID(Player p){
		return p.getUniqueId().toString();
	}

	@Override
	public void onEnable(){
				  //creates config and saves if empty.
		pluginConfig = configManager.getNewConfig("config.yml");
		// A new config file has no keys, so it gets wpRows 3 and is saved and reloaded before
		// maxSize reads it.
		if (pluginConfig.getKeys().isEmpty()){
			pluginConfig.set("wpRows", 3);
			pluginConfig.saveConfig();
			pluginConfig.reloadConfig();
		}
						//Register listeners
		getServer().getPluginManager().registerEvents(this, this);
		getServer().getPluginManager().registerEvents(new Menu(this), this);
		maxSize = 9 * pluginConfig.getInt("wpRows");
		// Players already online when the plugin enables never pass through onJoin, so their
		// waypoints are loaded here.
		for (Player p : getServer().getOnlinePlayers()){
			injectPlayerConfig(p);
		}
	}
	
	@Override
	public void onDisable(){
		for (Player p : getServer().getOnlinePlayers()){
			savePlayerConfig(p);
		}
		// Caches are cleared only after every online player has been saved, so nothing in memory
		// is lost.
		waypointLocs.clear();
		waypointNames.clear();
		activeWaypoints.clear();
	}
    /**
     * Yaw and pitch are cast to int, dropping the fraction, so a yaw of 93.7 is stored as 93.
     */
    public Integer[] playerStanding(Player p){
    	Integer[] location = {p.getLocation().getBlockX(),
    			p.getLocation().getBlockY(),  p.getLocation().getBlockZ(),
    			(int) p.getLocation().getYaw(), (int) p.getLocation().getPitch()};
		return location;
    	}
    /**
     * Adds 0.5 to X, Y and Z to aim at the block centre, so block 10, 64, -5 becomes 10.5, 64.5,
     * -4.5; the world comes from the caller, which passes the player's current world.
     */
    public Location arrayLoc(String world, Integer[] locArray){
    	return new Location(getServer().getWorld(world), locArray[0] + 0.5,
    			locArray[1] + 0.5, locArray[2] + 0.5, locArray[3], locArray[4]);
    }
    /**
     * The player's lists must already be loaded or get returns null; the message shows a second
     * reading of the position taken after the add.
     */
    public void addWaypoint(Player p, String name){
		waypointLocs.get(playerID(p)).add(playerStanding(p));
		waypointNames.get(playerID(p)).add(name);
		p.sendMessage(MSG("Entry Added: " + Arrays.asList(playerStanding(p))));
	}
    /**
     * The key is removed from the file and saved at once, then the entry is dropped from both
     * lists.
     */
    public void removeWaypoint(Player p, String name){
			playerConfig = configManager.getNewConfig("players/" + playerID(p) + ".yml");
			playerConfig.removeKey(name);
			playerConfig.saveConfig();
			int index = waypointNames.get(playerID(p)).indexOf(name);
			p.sendMessage(MSG("Entry Removed!"));
			waypointLocs.get(playerID(p)).remove(index);
			waypointNames.get(playerID(p)).remove(name);
	}
    /**
     * Replaces any cached lists with the file's contents; each key is a waypoint name whose value
     * is read as five integers, and name and location are appended together so they share an
     * index.
     */
    public void injectPlayerConfig(Player p){
				
				playerConfig = configManager.getNewConfig("players/" + playerID(p) + ".yml");
				waypointNames.put(playerID(p), new ArrayList<String>());
				waypointLocs.put(playerID(p), new ArrayList<Integer[]>());
		        ArrayList<Integer> workWith;
				for (String current : playerConfig.getKeys()){
					workWith = (ArrayList<Integer>) playerConfig.get(current);
					Integer point[] = {workWith.get(0), workWith.get(1),
							workWith.get(2), workWith.get(3), workWith.get(4)};
					waypointLocs.get(playerID(p)).add(point);
					waypointNames.get(playerID(p)).add(current);
					}
			}
    /**
     * All existing keys are removed first so that waypoints deleted in memory do not survive in
     * the file, then each name is written with its location.
     */
    public void savePlayerConfig(Player p){
    			playerConfig = configManager.getNewConfig("players/" + playerID(p) + ".yml");
	    		for (String current : playerConfig.getKeys()){
	    			playerConfig.removeKey(current);
	    		}
		    	// The location is found by the name's index, which works because the command
		    	// refuses duplicate names.
		    	for (String current :  waypointNames.get(playerID(p))){
		    	playerConfig.set(current, waypointLocs.get(playerID(p))
		    							.get(waypointNames.get(playerID(p)).indexOf(current)));
		    	}
		    	playerConfig.saveConfig();
    		}
    
    public Inventory compassInv(Player p){
    	// Loads the player's waypoints on demand if no list exists for them yet.
    	if (! waypointNames.containsKey(playerID(p))){
    		injectPlayerConfig(p);
    	}
    	// The title contains blue "Waypoint", which is what Menu matches to recognise this menu.
    	Inventory inv = getServer().createInventory(p, this.maxSize, 
    			ChatColor.BLUE + "Waypoint (right-click deletes)");

    	// Items are added in list order, so slot n holds waypoint n, which Menu relies on when it
    	// reads a clicked slot.
    	ItemStack item = new ItemStack(Material.COMPASS);
    	ItemMeta meta = item.getItemMeta();

		for (String current :  waypointNames.get(playerID(p))){
			
			int index = waypointNames.get(playerID(p)).indexOf(current);
			Integer[] loc = waypointLocs.get(playerID(p)).get(index);
			// A player standing at x 13.5 beside a waypoint whose centre is x 10.5, with Y and Z
			// equal, sees 3.00m.
			double distance = distanceFrom(p.getLocation(), arrayLoc(p.getWorld().getName(),loc));
			
			meta.setLore(new ArrayList<String>(Arrays.asList(ChatColor.GRAY + format.format(distance) + "m")));
			meta.setDisplayName(ChatColor.GOLD + current);
			item.setItemMeta(meta);
			inv.addItem(item);
			}
		return inv;
    	}
    public double distanceFrom(Location here, Location there){
    	return here.distance(there);
    	
    }
	@EventHandler
    public void onJoin(PlayerJoinEvent ev){

		Player p = ev.getPlayer();
		playerConfig = configManager.getNewConfig("players/" + playerID(p) + ".yml");
		//Player has empty case as when new player is made
		activeWaypoints.put(playerID(p), "");
		injectPlayerConfig(p);
		
	}
	
	@EventHandler
	public void onQuit(PlayerQuitEvent ev){
		Player p = ev.getPlayer();
		playerConfig = configManager.getNewConfig("players/" + playerID(p) + ".yml");
		// Saving has to come before the cache entries are removed, because savePlayerConfig reads
		// the name and location lists.
		savePlayerConfig(p);
		activeWaypoints.remove(playerID(p));
		waypointNames.remove(playerID(p));
		waypointLocs.remove(playerID(p));
	}
	
    /**
     * Always returns true, so the server never shows a usage message; senders that are not players
     * get no reply.
     */
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
    	if(sender instanceof Player){
    		Player p = (Player) sender;
    		if(cmd.getName().equalsIgnoreCase("waypoint")){
    			playerConfig = configManager.getNewConfig("players/" + playerID(p) + ".yml");
    		if (args.length == 0)
    		{
    			p.sendMessage(MSG(new StringBuilder().append("\n")
    					.append(ChatColor.GOLD).append("/waypoint <name> ")
    					.append(ChatColor.DARK_GREEN).append(" - Save a new waypoint under this name.")
    					.toString()));
    			p.sendMessage(new StringBuilder().append(ChatColor.DARK_GREEN)
    					.append(" - Right-Click with a compass to view your waypoints.\n")
    					.append(" - Left click a waypoint to set your compass to it's location.\n")
    					.append(" - Right click a waypoint to delete it.\n")
    					.append(" - Players with permission can teleport with a shift-left click.")
    					.toString());
    			
    		}
    		else if (args.length == 1){
    			// Room is checked first, then length, then duplicates; with 27 slots a player
    			// holding 26 waypoints may add one more and a player holding 27 is told the menu
    			// is full.
    			if(waypointNames.get(playerID(p)).size() <= maxSize - 1){
    				if (args[0].length() <= 14){
    					if (waypointNames.get(playerID(p)).contains(args[0]) == false){
    						addWaypoint(p, args[0]);
    					}
    					else p.sendMessage(MSG("Name already in use."));
    				}
    				else p.sendMessage(MSG("Try again. Name must be one word, no more than 14 charecters."));
    			}
    			else p.sendMessage(MSG("Full. You must remove a waypoint first!"));
    		}
    	}
    	}
		return true;
    }
}
