// Stand-in for the Bukkit API.
package org.bukkit;

public class Bukkit {
	
	static Server server;
	
	/**
	 * Returns the server object, unlike Bukkit's separate PluginManager.
	 */
	public static Server getPluginManager() {
		return server;
	}
	
	public static Server getScheduler() {
		return server;
	}
	
	public static World getWorld(String name) {
		return server.getWorld(name);
	}

}
