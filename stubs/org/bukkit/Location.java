// Stand-in for the server's API: a place in a world, never changed once made.
package org.bukkit;

public class Location {
	World world;
	double x, y, z;
	float yaw, pitch;
	public Location(World world, double x, double y, double z, float yaw, float pitch) {
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
		this.yaw = yaw;
		this.pitch = pitch;
	}

	public World getWorld() {
		return world;
	}
	public int getBlockX() {
		return (int) Math.floor(x);
	}
	public int getBlockY() {
		return (int) Math.floor(y);
	}
	public int getBlockZ() {
		return (int) Math.floor(z);
	}
	public float getYaw() {
		return yaw;
	}
	public float getPitch() {
		return pitch;
	}
	/**
	 * Worlds are not compared in this stub, unlike Bukkit, which throws for locations in different
	 * worlds.
	 */
	public double distance(Location other) {
		return Math.hypot(Math.hypot(x - other.x, y - other.y), z - other.z);
	}
	public Location clone() {
		return new Location(world, x, y, z, yaw, pitch);
	}
	public String toString() {
		return x + " " + y + " " + z + " " + yaw + " " + pitch;
	}
}
