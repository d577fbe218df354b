// Stand-in for the game server: loads the plugin that plugin.yml names and plays the player
// actions read from standard input, one a line, printing what each player sees.
package org.bukkit;

import java.io.*;
import java.util.*;
import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.*;
import org.bukkit.inventory.*;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
	PrintStream out;
	World world = new World("world");
	PluginManager pluginManager = new PluginManager();
	Map<String, Player> players = new LinkedHashMap<>();
	Map<String, Object> description;
	public JavaPlugin plugin;

	// The plugin's data folder is plugins/<name>/ under the given plugins folder.
	public Server(File plugins, PrintStream out) throws ReflectiveOperationException {
		this.out = out;
		description = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
		plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.init(this, new File(plugins, (String) description.get("name")));
		plugin.onEnable();
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server(new File("plugins"), System.out);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null && ! line.equals("stop");) {
			try {
				server.run(line);
			} catch (Exception e) {
				System.out.println(e);
			}
		}
		server.stop();
	}

	public void run(String line) throws ReflectiveOperationException {
		String[] words = line.trim().split(" +");
		Player p = players.get(words[0]);
		if (words[0].equals("join")) {
			players.put(words[1], p = new Player(this, words[1], new Location(world, 0, 64, 0, 0, 0)));
			pluginManager.callEvent(new PlayerJoinEvent(p));
		} else if (words[0].equals("quit")) {
			pluginManager.callEvent(new PlayerQuitEvent(players.remove(words[1])));
		} else if (words[0].equals("op")) {
			players.get(words[1]).op = true;
		} else if (words[1].equals("move")) {
			p.location = new Location(world, Double.parseDouble(words[2]), Double.parseDouble(words[3]),
					Double.parseDouble(words[4]), Float.parseFloat(words[5]), Float.parseFloat(words[6]));
		} else if (words[1].equals("hold")) {
			p.hand = new ItemStack(Material.valueOf(words[2]));
		} else if (words[1].equals("interact")) {
			pluginManager.callEvent(new PlayerInteractEvent(p, Action.valueOf(words[2])));
		} else if (words[1].equals("click") && p.open != null) {
			InventoryClickEvent click = new InventoryClickEvent(p, Integer.parseInt(words[2]), words[3]);
			ItemStack item = click.getCurrentItem();
			pluginManager.callEvent(click);
			// An uncancelled click on an item with meta removes that item from the menu here,
			// where Bukkit would move it to the cursor.
			if (! click.isCancelled() && item.hasItemMeta()) {
				click.getInventory().removeItem(item);
				print(words[0], "takes " + item.getItemMeta());
			}
		} else if (((Map<?, ?>) description.get("commands")).containsKey(words[1].substring(1))) {
			String label = words[1].substring(1);
			plugin.onCommand(p, new Command(label), label, Arrays.copyOfRange(words, 2, words.length));
		} else {
			p.sendMessage("Unknown command");
		}
	}

	// The plugin is disabled while players are still online, and hears no quit after.
	public void stop() {
		plugin.onDisable();
	}

	public void print(String name, String text) {
		out.println("[" + name + "] " + text.replaceAll("§.", ""));
	}
	public Collection<Player> getOnlinePlayers() {
		// Returns a live view that can be changed, where Bukkit returns an unmodifiable
		// collection.
		return players.values();
	}
	public PluginManager getPluginManager() {
		return pluginManager;
	}
	public World getWorld(String name) {
		return world.getName().equals(name) ? world : null;
	}
	/**
	 * The owner is ignored and the size is not checked, unlike Bukkit, which rejects a chest size
	 * that is not a multiple of 9.
	 */
	public Inventory createInventory(Player owner, int size, String title) {
		return new Inventory(size, title);
	}
}
