// Stand-in for the server's API: item kinds.
package org.bukkit;

public enum Material {
	AIR, COMPASS
}
