/*
 * Drives the plugin end to end through the stub server and checks what players are printed, the
 * saved YAML files and the plugin's in-memory maps. Before each test, in a fresh temporary folder,
 * player A joins, saves waypoint home at 10.7 64 -3.2, walks back to 0 64 0 and takes up a
 * compass.
 */
package org.cydevik.Navigator;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class NavigatorTest {

	@TempDir
	File plugins;
	ByteArrayOutputStream out = new ByteArrayOutputStream();
	Server server;
	String started;

	@BeforeEach
	void start() throws Exception {
		server = new Server(plugins, new PrintStream(out, true));
		// home is stored by block, so 10.7 floors to 10 and -3.2 to -4, and yaw 90.9 is cut to 90.
		started = run("join A", "A move 10.7 64 -3.2 90.9 15", "A /waypoint home", "A move 0 64 0 0 0", "A hold COMPASS");
	}

	String run(String... lines) throws Exception {
		out.reset();
		for (String line : lines) server.run(line);
		return out.toString();
	}

	Main main() {
		return (Main) server.plugin;
	}

	Path file(String name) {
		return plugins.toPath().resolve("Navigator/" + name);
	}

	String waypointFile() throws Exception {
		return Files.readString(file("players/" + a() + ".yml"));
	}

	String a() {
		// A new Player named A gives the same key the plugin used, since the stub builds the UUID
		// from the name; this key names both the player's file and their map entries.
		return main().playerID(new Player(server, "A", null));
	}

	@Test
	void configSetsMenuRows() throws Exception {
		assertEquals("wpRows: 3\n", Files.readString(file("config.yml")));
		assertTrue(run("A interact RIGHT_CLICK_AIR").contains("(27 slots)"));
		Files.writeString(file("config.yml"), "wpRows: 1\n");
		// A second start makes a new server over the same folder that reads one row, so nine slots
		// hold home and w1 to w8, and w9 is refused.
		start();
		for (int i = 1; i < 9; i++) run("A /waypoint w" + i);
		assertTrue(run("A /waypoint w9").contains("Full. You must remove a waypoint first!"));
		assertTrue(run("A interact RIGHT_CLICK_AIR").contains("(9 slots)\n  0: home [11.08m]\n  1: w1"));
	}

	@Test
	void waypointWithoutNameShowsHelp() throws Exception {
		assertTrue(run("A /waypoint").contains("/waypoint <name>  - Save a new waypoint under this name."));
	}

	@Test
	void waypointSavesBlockPositionOrRefuses() throws Exception {
		assertTrue(started.contains("[A] [Waypoint] Entry Added: [10, 64, -4, 90, 15]"));
		assertTrue(run("A /waypoint home").contains("Name already in use."));
		assertTrue(run("A /waypoint fifteen_letters").contains("no more than 14 charecters."));
		assertEquals(List.of("home"), main().waypointNames.get(a()));
	}

	@Test
	void quitSavesAndJoinBringsBackInOrder() throws Exception {
		run("A /waypoint spawn", "quit A");
		assertEquals("home:\n- 10\n- 64\n- -4\n- 90\n- 15\nspawn:\n- 0\n- 64\n- 0\n- 0\n- 0\n", waypointFile());
		// Distances run from 0 64 0 to each block centre: home at 10.5 64.5 -3.5 is the square
		// root of 122.75, about 11.08, and spawn is the root of 0.75, about 0.87.
		assertTrue(run("join A", "A hold COMPASS", "A interact RIGHT_CLICK_AIR").endsWith("  0: home [11.08m]\n  1: spawn [0.87m]\n"));
	}

	@Test
	void compassRightClickOpensMenu() throws Exception {
		assertEquals("[A] opens Waypoint (right-click deletes) (27 slots)\n  0: home [11.08m]\n", run("A interact RIGHT_CLICK_BLOCK"));
		assertEquals("", run("A interact LEFT_CLICK_AIR"));
		assertEquals("", run("A hold AIR", "A interact RIGHT_CLICK_AIR"));
	}

	@Test
	void leftClickPointsCompass() throws Exception {
		run("A interact RIGHT_CLICK_AIR");
		assertEquals("[A] [Waypoint Set] home\n[A]  10, 64, -4\n[A] compass points at 10 64 -4\n[A] closes the inventory\n",
				run("A click 0 LEFT"));
	}

	@Test
	void shiftLeftClickTeleportsWithPermissionOnly() throws Exception {
		run("A interact RIGHT_CLICK_AIR");
		assertEquals("", run("A click 0 SHIFT_LEFT"));
		assertEquals("[A] teleports to 10.5 64.5 -3.5 90.0 15.0\n", run("op A", "A click 0 SHIFT_LEFT"));
	}

	@Test
	void rightClickDeletesFromMemoryAndFile() throws Exception {
		// spawn is added after the last quit, so the file written by the delete holds neither
		// waypoint.
		run("quit A", "join A", "A /waypoint spawn", "A hold COMPASS", "A interact RIGHT_CLICK_AIR");
		assertTrue(run("A click 0 RIGHT").endsWith("(27 slots)\n  0: spawn [0.87m]\n"));
		assertEquals("{}\n", waypointFile());
	}

	@Test
	void clicksOffTheWaypointsChangeNothing() throws Exception {
		run("A interact RIGHT_CLICK_AIR");
		// -999 is outside the menu, 5 is an empty slot, and 27 and 30 lie in the player's own
		// inventory, past the 27 menu slots.
		assertEquals("", run("A click -999 LEFT", "A click 5 RIGHT", "A click 27 RIGHT", "A click 30 LEFT"));
		assertEquals(List.of("home"), main().waypointNames.get(a()));
	}

	@Test
	void removeWaypointAndDisable() throws Exception {
		run("A /waypoint spawn", "quit A", "join A");
		main().removeWaypoint(new Player(server, "A", null), "home");
		assertEquals("spawn:\n- 0\n- 64\n- 0\n- 0\n- 0\n", waypointFile());
		assertEquals(List.of("spawn"), main().waypointNames.get(a()));
		assertArrayEquals(new Integer[] {0, 64, 0, 0, 0}, main().waypointLocs.get(a()).get(0));
		run("A /waypoint w1");
		// Stopping disables the plugin while A is still online, which writes w1 to the file and
		// empties all three maps.
		server.stop();
		assertTrue(waypointFile().endsWith("w1:\n- 0\n- 64\n- 0\n- 0\n- 0\n"));
		assertTrue(main().waypointNames.isEmpty() && main().waypointLocs.isEmpty() && main().activeWaypoints.isEmpty());
	}
}
