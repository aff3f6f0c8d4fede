// Stand-in for the Bukkit API.
package org.bukkit.entity;

import java.util.*;

import org.bukkit.*;
import org.bukkit.command.CommandSender;

public class Player implements CommandSender {
	
	public final List<String> messages = new ArrayList<>();
	public final Set<String> permissions = new HashSet<>();
	public Location location;
	final String name;
	
	public Player(String name, Location location) {
		this.name = name;
		this.location = location;
	}
	
	public Location getLocation() {
		return location;
	}
	
	public World getWorld() {
		return location.getWorld();
	}
	
	/**
	 * Returns nothing, unlike Bukkit's boolean.
	 */
	public void teleport(Location l) {
		location = l;
		System.out.println(name + " -> " + l);
	}
	
	public void sendMessage(String message) {
		messages.add(message);
		System.out.println(name + " <- " + message);
	}
	
	/**
	 * Only names added to permissions count; there are no operator or default permissions.
	 */
	public boolean hasPermission(String permission) {
		return permissions.contains(permission);
	}

}
