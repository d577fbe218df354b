// Stand-in for the server's API: a world, known by its name.
package org.bukkit;

public class World {
	String name;
	public World(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}
}
