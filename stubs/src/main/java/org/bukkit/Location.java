// Stand-in for the Bukkit API.
package org.bukkit;

public class Location {
	
	final World world;
	final double x, y, z;
	float yaw, pitch;
	
	public Location(World world, double x, double y, double z) {
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
	}
	
	public World getWorld() {
		return world;
	}
	
	public double getX() {
		return x;
	}
	
	public double getY() {
		return y;
	}
	
	public double getZ() {
		return z;
	}
	
	public float getYaw() {
		return yaw;
	}
	
	public float getPitch() {
		return pitch;
	}
	
	public void setYaw(float yaw) {
		this.yaw = yaw;
	}
	
	public void setPitch(float pitch) {
		this.pitch = pitch;
	}
	
	@Override
	public String toString() {
		// Unlike Bukkit, prints bare space-separated values and throws on a null world.
		return world.name + " " + x + " " + y + " " + z + " " + yaw + " " + pitch;
	}

}
