/*
 * Plugin entry point. It keeps the static instance and the message prefix that every class uses,
 * and registers the sign listener. It handles /YTbox setJoin and setEnd to save the two box
 * positions. On shutdown it sends every player still in the box to the leave position.
 */
package YouTube;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin{
	
	public static Main main;
	public static String prefix = "§8▐ §6Block§8-§bRealm§8▐ §7";
	
	@Override
	public void onEnable() {
		// getInstance() on the next line returns this field, and LocationAPI captures it on first
		// use, so this assignment must come first.
		main = this;
		
		Bukkit.getPluginManager().registerEvents(new Interact(), getInstance());
		
	}
	
	@Override
	public void onDisable() {
		// Players in either list are teleported out so that nobody is left standing in the box
		// after shutdown.
		if (!Utils.ytboxplayer.isEmpty()) {
			for (Player p : Utils.ytboxplayer) {
				p.teleport(Utils.getEndLoc());
			}
		}
		if (!Utils.youtuber.isEmpty()) {
			for (Player p : Utils.youtuber) {
				p.teleport(Utils.getEndLoc());
			}
		}
	}
	
	public static Main getInstance() {
		return main;
	}
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// Console senders are ignored. Returning true stops Bukkit from printing the usage text.
		if (!(sender instanceof Player p)) {
			return true;
		}
		
		if (cmd.getName().equalsIgnoreCase("YTbox")) {
			if (p.hasPermission("System.screen")) {
				// Any other argument count or name, or a sender without System.screen, does
				// nothing and gets no message.
				if (args.length == 1) {
					if (args[0].equalsIgnoreCase("setEnd")) {
						LocationAPI.setLocation("YTLeave", p);
						p.sendMessage(prefix + "§3Du hast die Leave position gesetzt!");
					} else if (args[0].equalsIgnoreCase("setJoin")) {
						LocationAPI.setLocation("YTJoin", p);
						p.sendMessage(prefix +"§3Du hast die Join position gesetzt!");
					}
				}
			}
		}
		
		return true;
	}

}
