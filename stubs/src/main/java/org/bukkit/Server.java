// Stand-in for the Minecraft server and its console (main), behind Bukkit's static methods.
package org.bukkit;

import java.io.*;
import java.util.*;

import org.bukkit.block.*;
import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.event.block.*;
import org.bukkit.event.player.*;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
	
	record Task(long due, Runnable run) {
	}
	
	public final World world = new World("world");
	public final List<Listener> listeners = new ArrayList<>();
	public JavaPlugin plugin;
	final File folder;
	final Map<String, Player> players = new HashMap<>();
	final Map<String, Block> blocks = new HashMap<>();
	final List<Task> tasks = new ArrayList<>();
	Map<String, Object> commands;
	long tick;
	
	public Server(File folder) {
		this.folder = folder;
		Bukkit.server = this;
	}
	
	public void load() throws ReflectiveOperationException {
		Map<String, Object> yml = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
		commands = (Map<String, Object>) yml.get("commands");
		plugin = (JavaPlugin) Class.forName((String) yml.get("main")).getDeclaredConstructor().newInstance();
		plugin.dataFolder = new File(folder, (String) yml.get("name"));
		plugin.onEnable();
	}
	
	public Player player(String name) {
		return players.computeIfAbsent(name, n -> new Player(n, new Location(world, 0, 64, 0)));
	}
	
	/**
	 * Ignores onCommand's result, where Bukkit would send the usage text on false, and knows no
	 * aliases.
	 */
	public void dispatch(CommandSender p, String line) {
		String[] words = line.split(" +");
		for (String name : commands.keySet()) {
			if (name.equalsIgnoreCase(words[0])) {
				plugin.onCommand(p, new Command(name), words[0], Arrays.copyOfRange(words, 1, words.length));
				return;
			}
		}
		p.sendMessage("Unknown command");
	}
	
	public Sign placeSign(Player p, int x, int y, int z, String... typed) {
		String[] lines = {"", "", "", ""};
		System.arraycopy(typed, 0, lines, 0, typed.length);
		fire(new SignChangeEvent(p, lines));
		Sign sign = new Sign(lines);
		blocks.put(x + " " + y + " " + z, sign);
		System.out.println("sign " + x + " " + y + " " + z + ": " + String.join("|", lines));
		return sign;
	}
	
	public void click(Player p, int x, int y, int z) {
		// Every click is RIGHT_CLICK_BLOCK with a non-null block, even on an empty spot; Bukkit
		// gives null for air.
		fire(new PlayerInteractEvent(p, Action.RIGHT_CLICK_BLOCK, blocks.getOrDefault(x + " " + y + " " + z, new Block())));
	}
	
	public void quit(Player p) {
		fire(new PlayerQuitEvent(p));
	}
	
	/**
	 * Handler exceptions propagate wrapped here, while Bukkit logs them and goes on with other
	 * handlers; there are no priorities or cancellation.
	 */
	void fire(Object event) {
		for (Listener l : listeners) {
			for (var m : l.getClass().getMethods()) {
				if (m.isAnnotationPresent(EventHandler.class) && m.getParameterTypes()[0].isInstance(event)) {
					try {
						m.invoke(l, event);
					} catch (ReflectiveOperationException e) {
						throw new RuntimeException(e);
					}
				}
			}
		}
	}
	
	public void advance(long ticks) {
		for (long end = tick + ticks; tick < end;) {
			tick++;
			for (Task t : new ArrayList<>(tasks)) {
				if (t.due <= tick) {
					tasks.remove(t);
					t.run.run();
				}
			}
		}
	}
	
	/**
	 * Pending tasks stay queued, unlike Bukkit, which cancels a disabled plugin's tasks.
	 */
	public void stop() {
		plugin.onDisable();
	}
	
	public void registerEvents(Listener listener, JavaPlugin plugin) {
		listeners.add(listener);
	}
	
	/**
	 * Returns no task id, unlike Bukkit's int.
	 */
	public void scheduleSyncDelayedTask(JavaPlugin plugin, Runnable task, long delay) {
		tasks.add(new Task(tick + delay, task));
	}
	
	public World getWorld(String name) {
		return name.equals(world.name) ? world : null;
	}
	
	public static void main(String[] args) throws Exception {
		System.setOut(new PrintStream(System.out, true, "UTF-8"));
		Server s = new Server(new File("plugins"));
		s.load();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String t; (t = in.readLine()) != null && !(t = t.trim()).equals("stop");) {
			String[] a = t.split(" +");
			try {
				if (a[0].equals("wait")) {
					s.advance(Long.parseLong(a[1]));
					continue;
				}
				Player p = s.player(a[0]);
				switch (a[1].startsWith("/") ? "/" : a[1]) {
					case "/" -> s.dispatch(p, t.substring(t.indexOf('/') + 1));
					case "perm" -> p.permissions.add(a[2]);
					case "quit" -> s.quit(p);
					case "move" -> {
						p.location = new Location(s.world, Double.parseDouble(a[2]), Double.parseDouble(a[3]), Double.parseDouble(a[4]));
						if (a.length > 5) {
							p.location.setYaw(Float.parseFloat(a[5]));
							p.location.setPitch(Float.parseFloat(a[6]));
						}
					}
					case "click" -> s.click(p, Integer.parseInt(a[2]), Integer.parseInt(a[3]), Integer.parseInt(a[4]));
					case "sign" -> s.placeSign(p, Integer.parseInt(a[2]), Integer.parseInt(a[3]), Integer.parseInt(a[4]), t.split(" +", 6)[5].split("\\|", -1));
					default -> throw new IllegalArgumentException();
				}
			} catch (RuntimeException e) {
				System.out.println("cannot read: " + t);
			}
		}
		s.stop();
	}

}
