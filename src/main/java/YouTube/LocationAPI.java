/*
 * Saves and reads player positions in the plugin config under a name prefix, with the keys X, Y,
 * Z, Yaw, Pitch and World, and writes the file to disk after each change.
 */
package YouTube;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Player;

public class LocationAPI {
	
	/**
	 * Captured when the class is first used, so Main.onEnable must already have set Main.main
	 * before any call here.
	 */
	static Main pl = Main.main;
	
	public static void setLocation(String locationName, Player p) {
		pl.getConfig().set(locationName + ".X", p.getLocation().getX());
		pl.getConfig().set(locationName + ".Y", p.getLocation().getY());
		pl.getConfig().set(locationName + ".Z", p.getLocation().getZ());
		pl.getConfig().set(locationName + ".Yaw", p.getLocation().getYaw());
		pl.getConfig().set(locationName + ".Pitch", p.getLocation().getPitch());
		pl.getConfig().set(locationName + ".World", p.getWorld().getName());
		
		pl.saveConfig();
	}
	
	/**
	 * Setting the section to null deletes every key under that name at once.
	 */
	public static void removeLocation(String locationName) {
		pl.getConfig().set(locationName, null);
		
		pl.saveConfig();
	}
	
	/**
	 * Missing coordinates read as 0. Yaw and pitch are stored as doubles and cast back to float.
	 */
	public static Location getLocation(String locationName) {
		double x = pl.getConfig().getDouble(locationName + ".X");
		double y = pl.getConfig().getDouble(locationName + ".Y");
		double z = pl.getConfig().getDouble(locationName + ".Z");
		double yaw = pl.getConfig().getDouble(locationName + ".Yaw");
		double pitch = pl.getConfig().getDouble(locationName + ".Pitch");
		String world = pl.getConfig().getString(locationName + ".World");
		
		World w = Bukkit.getWorld(world);
		Location l = new Location(w, x, y, z);
		l.setYaw((float) yaw);
		l.setPitch((float) pitch);
		return l;
	}

}
