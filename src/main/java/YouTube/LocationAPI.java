package YouTube;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Player;

/**
 * Stores named positions in the plugin config under "<name>.X", ".Y", ".Z", ".Yaw", ".Pitch" and
 * ".World".
 */
public class LocationAPI {
	
	/**
	 * Read once when the class loads, so Main.main must already be set.
	 */
	static Main pl = Main.main;
	
	public static void setLocation(String LocationName, Player p) {
		pl.getConfig().set(LocationName + ".X", p.getLocation().getX());
		pl.getConfig().set(LocationName + ".Y", p.getLocation().getY());
		pl.getConfig().set(LocationName + ".Z", p.getLocation().getZ());
		pl.getConfig().set(LocationName + ".Yaw", p.getLocation().getYaw());
		pl.getConfig().set(LocationName + ".Pitch", p.getLocation().getPitch());
		pl.getConfig().set(LocationName + ".World", p.getWorld().getName());
		
		// Saves on every write so positions survive a restart.
		pl.saveConfig();
	}
	
	public static void removeLocation(String LocationName) {
		pl.getConfig().set(LocationName, null);
		
		pl.saveConfig();
	}
	
	/**
	 * For a name never set, every number reads as 0.
	 */
	public static Location getLocation(String LocationName) {
		double x = pl.getConfig().getDouble(LocationName + ".X");
		double y = pl.getConfig().getDouble(LocationName + ".Y");
		double z = pl.getConfig().getDouble(LocationName + ".Z");
		double yaw = pl.getConfig().getDouble(LocationName + ".Yaw");
		double pitch = pl.getConfig().getDouble(LocationName + ".Pitch");
		String World = pl.getConfig().getString(LocationName + ".World");
		
		World w = Bukkit.getWorld(World);
		Location l = new Location(w, x, y, z);
		// The config holds doubles, but Location keeps yaw and pitch as float.
		l.setYaw((float) yaw);
		l.setPitch((float) pitch);
		return l;
	}

}
