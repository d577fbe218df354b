// Stand-in for the server's API: a class with event handlers.
package org.bukkit.event;

public interface Listener {
}
