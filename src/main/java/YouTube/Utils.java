/*
 * Holds the screen-box state. youtuber holds the player shown in the box and ytboxplayer the
 * visitor, and the join checks keep each list to at most one entry. A visit is allowed only while
 * a youtuber is present and no visitor is inside. A visitor is teleported to YTJoin and leaves by
 * timer or sign, each path teleporting to YTLeave.
 */
package YouTube;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.entity.Player;

public class Utils {
	
	public static ArrayList<Player> youtuber = new ArrayList<>();
	public static ArrayList<Player> ytboxplayer = new ArrayList<>();
	/**
	 * The latest scheduled visit timer. Example: visitor A leaves early and B joins, so A's timer
	 * finds visit pointing at B's task, does nothing, and B keeps the full 15 seconds.
	 */
	static Runnable visit;
	
	public static void joinYTBox(final Player p) {
		if (youtuber.isEmpty()) {
			p.sendMessage(Main.prefix + "§cIn der Box ist zurzeit kein Spieler!");
		} else if (ytboxplayer.isEmpty()) {
			ytboxplayer.add(p);
			p.sendMessage(Main.prefix + "§cDu hast nun 15 Sekunden Zeit, einen Screenshot zu machen!");
			p.teleport(getYTLoc());
			
			// 300 ticks = 15 seconds
			Bukkit.getScheduler().scheduleSyncDelayedTask(Main.getInstance(), visit = new Runnable() {
				
				@Override
				public void run() {
					// Only the latest visit acts. If its visitor already left, leaveYTBox only sends
					// the "not in the box" message.
					if (visit == this) {
						leaveYTBox(p);
					}
				}
			}, 300L);
		} else {
			p.sendMessage(Main.prefix + "§cIn der Box befindet sich bereits ein Spieler!");
		}
	}

	/**
	 * Reached from a sign click and from the timer. A player not in the list only gets the "not in
	 * the box" message and is not teleported.
	 */
	public static void leaveYTBox(Player p) {
		if (ytboxplayer.contains(p)) {
			ytboxplayer.remove(p);
			p.teleport(getEndLoc());
			p.sendMessage(Main.prefix + "§cDu bist nun nichtmehr in der Screen Box!");
		} else {
			p.sendMessage(Main.prefix + "§cDu bist nicht in der Screen Box!");
		}
	}
	
	public static Location getYTLoc() {
		return LocationAPI.getLocation("YTJoin");
	}
	
	/**
	 * Allows only one shown player at a time. The visitor list is not checked here.
	 */
	public static void YTjoinYTBox(Player p) {
		if (youtuber.isEmpty()) {
			youtuber.add(p);
			p.sendMessage(Main.prefix + "§cDu bist nun in der Screen Box");
			p.teleport(getYTLoc());
		} else {
			p.sendMessage(Main.prefix + "§cIn der Box befindet sich bereits ein Spieler!");
		}
	}
	
	public static void YTleaveYTBox(Player p) {
		if (youtuber.contains(p)) {
			youtuber.remove(p);
			p.sendMessage(Main.prefix + "§cDu bist nun nichtmehr in der Screen Box");
			p.teleport(getEndLoc());
		} else {
			p.sendMessage(Main.prefix + "§cDu bist nicht in der Screen Box");
		}
	}
	
	public static Location getEndLoc() {
		return LocationAPI.getLocation("YTLeave");
	}

}
