// Stand-in for the server's API: a command a plugin declared in plugin.yml.
package org.bukkit.command;

public class Command {
	String name;
	public Command(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}
}
