package YouTube;

import org.bukkit.block.Sign;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerQuitEvent;

public class Interact implements Listener {
	
	/**
	 * Matching ignores case, so "JOIN" works too. With any other second line, or without
	 * System.Screenbox, the sign keeps the text the player typed.
	 */
	@EventHandler
	public void onSign(SignChangeEvent e) {
		if (e.getLine(0).equalsIgnoreCase("[Screen]")){
			if (e.getLine(1).equalsIgnoreCase("join")) {
				
				if (e.getPlayer().hasPermission("System.Screenbox")) {
					e.setLine(0, "§a███████████"); 
					e.setLine(1, "§8[§9Screenbox§8]"); 
					e.setLine(2, "§2Betreten"); 
					e.setLine(3, "§a███████████"); 
				}
				
			} else if (e.getLine(1).equalsIgnoreCase("leave")) {
				
				if (e.getPlayer().hasPermission("System.Screenbox")) {
					e.setLine(0, "§a███████████"); 
					e.setLine(1, "§8[§9Screenbox§8]"); 
					e.setLine(2, "§2Verlassen"); 
					e.setLine(3, "§a███████████"); 
				}
				
			} else if (e.getLine(1).equalsIgnoreCase("YTjoin")) {
				
				if (e.getPlayer().hasPermission("System.Screenbox")) {
					e.setLine(0, "§a███████████"); 
					e.setLine(1, "§8[§9Screenbox§8]"); 
					e.setLine(2, "§2YT Betreten"); 
					e.setLine(3, "§a███████████"); 
				}
				
			} else if (e.getLine(1).equalsIgnoreCase("YTleave")) {
				
				if (e.getPlayer().hasPermission("System.Screenbox")) {
					e.setLine(0, "§a███████████"); 
					e.setLine(1, "§8[§9Screenbox§8]"); 
					e.setLine(2, "§2YT Verlassen"); 
					e.setLine(3, "§a███████████"); 
				}
				
			}
		}
	}
	
	@EventHandler
	public void onSignClick(PlayerInteractEvent e) {
		Player p = e.getPlayer();
		
		if (e.getAction() == Action.RIGHT_CLICK_BLOCK) {
			if (e.getClickedBlock().getState() instanceof Sign) {
				Sign s = (Sign) e.getClickedBlock().getState();
				
				if (!s.getLine(1).equalsIgnoreCase("§8[§9Screenbox§8]")) {
					return;
				}
				
				// Both positions must be saved with /YTbox setJoin and setEnd before any sign
				// works, since every Utils method teleports to them; the World key serves as the
				// marker that a position exists.
				if (Main.main.getConfig().getString("YTJoin.World") == null || Main.main.getConfig().getString("YTLeave.World") == null) {
					p.sendMessage(Main.prefix + "§cDie Screen Box ist nicht eingerichtet!");
					return;
				}
				
				if (s.getLine(2).equalsIgnoreCase("§2Betreten")) {
					Utils.joinYTBox(p);
				} else if (s.getLine(2).equalsIgnoreCase("§2Verlassen")) {
					Utils.leaveYTBox(p);
				} else if (s.getLine(2).equalsIgnoreCase("§2YT Betreten")) {
					// YT signs need System.screen at click time, a separate permission from the
					// System.Screenbox needed to create the sign; plain join and leave signs need
					// none.
					if (p.hasPermission("System.screen")) {
						Utils.YTjoinYTBox(p);
					} else {
						p.sendMessage(Main.prefix + "§cKeine Rechte");
					}
				} else if (s.getLine(2).equalsIgnoreCase("§2YT Verlassen")) {
					if (p.hasPermission("System.screen")) {
						Utils.YTleaveYTBox(p);
					} else {
						p.sendMessage(Main.prefix + "§cKeine Rechte");
					}
				}
			}
		}
	}
	
	/**
	 * Without this removal a slot would stay taken, because the join methods test isEmpty, and
	 * Main.onDisable would teleport a player who is gone.
	 */
	@EventHandler
	public void onQuit(PlayerQuitEvent e) {
		if (Utils.ytboxplayer.contains(e.getPlayer())) {
			Utils.ytboxplayer.remove(e.getPlayer());
		}
		if (Utils.youtuber.contains(e.getPlayer())) {
			Utils.youtuber.remove(e.getPlayer());
		}
	}

}
