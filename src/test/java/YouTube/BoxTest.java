/*
 * Checks the box plugin against an in-process Server. load() starts the plugin once, places four
 * signs and saves the join and end positions, and every test shares that static state. clear()
 * resets only who is in the box, so player locations, messages and permissions carry over between
 * tests.
 */
package YouTube;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.*;

import org.bukkit.*;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.*;
import org.junit.jupiter.api.io.TempDir;

class BoxTest {
	
	/**
	 * These are the expected Location.toString forms (world, x, y, z, yaw, pitch) of the saved
	 * join and end positions.
	 */
	static final String JOIN = "world 10.0 70.0 10.0 90.0 0.0", END = "world 0.0 64.0 0.0 0.0 0.0";
	@TempDir
	static Path dir;
	static Path config;
	static Server server;
	static Player admin, none;
	static String restored;
	
	@BeforeAll
	static void load() throws Exception {
		// The folder must carry the plugin.yml name, since Server.load puts the plugin's data
		// folder there; the YTLeave entry plays a position saved by an earlier run.
		config = Files.writeString(Files.createDirectory(dir.resolve("YTBox")).resolve("config.yml"),
				"YTLeave: {X: 5, Y: 6, Z: 7, Yaw: 8, Pitch: 9, World: world}");
		server = new Server(dir.toFile());
		server.load();
		admin = server.player("admin");
		admin.permissions.add("System.screen");
		admin.permissions.add("System.Screenbox");
		none = server.player("none");
		signs();
		// Clicking the YT join sign before any join position is set must answer with this message.
		saw(click(admin, 2), "eingerichtet!");
		admin.location = new Location(server.world, 10, 70, 10);
		admin.location.setYaw(90);
		server.dispatch(admin, "ytbox setjoin");
		// Entering and leaving now lands on the YTLeave position read from the file; setEnd below
		// overwrites it.
		restored = click(click(admin, 2), 3).getLocation().toString();
		admin.location = new Location(server.world, 0, 64, 0);
		server.dispatch(admin, "YTbox setEnd");
	}
	
	@BeforeEach
	void clear() {
		Utils.youtuber.clear();
		Utils.ytboxplayer.clear();
	}
	
	// Signs at x = 0 to 3: Betreten, Verlassen, YT Betreten, YT Verlassen.
	static String signs() {
		String[] typed = {"JOIN", "Leave", "ytjoin", "YTleave"};
		String shown = "";
		for (int x = 0; x < 4; x++) {
			shown += server.placeSign(admin, x, 0, 0, "[screen]", typed[x]).getLine(2);
		}
		return shown;
	}
	
	static Player click(Player p, int x) {
		server.click(p, x, 0, 0);
		return p;
	}
	
	static void saw(Player p, String text) {
		assertTrue(p.messages.get(p.messages.size() - 1).endsWith(text), text);
	}
	
	static void at(String where, Player p) {
		assertEquals(where, p.getLocation().toString());
	}
	
	@Test
	void start() {
		assertSame(server.plugin, Main.main);
		assertInstanceOf(Interact.class, server.listeners.get(0));
	}
	
	@Test
	void setJoinAndSetEnd_needPermission() throws Exception {
		// Indexes 1 and 4 count admin's messages from load(), so adding a message there shifts
		// them.
		assertTrue(admin.messages.get(4).endsWith("Du hast die Leave position gesetzt!"));
		assertTrue(admin.messages.get(1).endsWith("Du hast die Join position gesetzt!"));
		none.location = new Location(server.world, 1, 2, 3);
		server.dispatch(none, "YTbox setJoin");
		// Neither a player without permission nor a non-player sender may change the file, which
		// keeps YTLeave first as it was loaded.
		server.dispatch(m -> {}, "YTbox setJoin");
		assertEquals("YTLeave: {X: 0.0, Y: 64.0, Z: 0.0, Yaw: 0.0, Pitch: 0.0, World: world}\n"
				+ "YTJoin: {X: 10.0, Y: 70.0, Z: 10.0, Yaw: 90.0, Pitch: 0.0, World: world}\n", Files.readString(config));
	}
	
	@Test
	void positions_areReadBackFromEarlierRun() {
		assertEquals("world 5.0 6.0 7.0 8.0 9.0", restored);
	}
	
	@Test
	void signs_needPermissionAndKnownText() {
		assertEquals("§2Betreten§2Verlassen§2YT Betreten§2YT Verlassen", signs());
		assertEquals("join", server.placeSign(none, 9, 9, 9, "[Screen]", "join").getLine(1));
		assertEquals("enter", server.placeSign(admin, 9, 9, 9, "[Screen]", "enter").getLine(1));
	}
	
	@Test
	void occupant_entersAndLeaves() {
		at(JOIN, click(admin, 2));
		saw(click(none, 2), "Keine Rechte");
		saw(click(none, 3), "Keine Rechte");
		// With the permission, the checks move on to occupancy; it is cleared afterwards so later
		// tests see none without rights.
		none.permissions.add("System.screen");
		saw(click(none, 2), "bereits ein Spieler!");
		saw(click(none, 3), "Du bist nicht in der Screen Box");
		none.permissions.clear();
		at(END, click(admin, 3));
	}
	
	@Test
	void visitor_entersAndIsSentOutAfter300Ticks() {
		saw(click(none, 0), "kein Spieler!");
		click(admin, 2);
		saw(click(none, 0), "15 Sekunden Zeit, einen Screenshot zu machen!");
		saw(click(server.player("late"), 0), "bereits ein Spieler!");
		// 300 ticks are 15 seconds at 20 ticks a second; the send-out task is due exactly 300
		// ticks after the click.
		server.advance(299);
		at(JOIN, none);
		server.advance(1);
		at(END, none);
	}
	
	@Test
	void visitor_leavesEarly() {
		click(admin, 2);
		at(END, click(click(none, 0), 1));
		saw(click(none, 1), "Du bist nicht in der Screen Box!");
	}
	
	@Test
	void quit_freesTheBox() {
		click(admin, 2);
		click(none, 0);
		server.quit(admin);
		server.quit(none);
		// Two empty collections print as [].
		assertEquals("[][]", Utils.youtuber + "" + Utils.ytboxplayer);
	}
	
	@Test
	void stop_sendsEveryoneInsideToLeavePlace() {
		click(admin, 2);
		click(none, 0);
		server.stop();
		at(END, admin);
		at(END, none);
	}
	
	@Test
	void locationApi_setsGetsAndRemoves() throws Exception {
		LocationAPI.setLocation("Spot", admin);
		at(LocationAPI.getLocation("Spot").toString(), admin);
		assertTrue(Files.readString(config).contains("Spot: {"));
		LocationAPI.removeLocation("Spot");
		assertFalse(Files.readString(config).contains("Spot"));
	}

}
