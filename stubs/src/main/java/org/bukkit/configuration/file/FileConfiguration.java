// Stand-in for the Bukkit API.
package org.bukkit.configuration.file;

import java.io.*;
import java.nio.file.Files;
import java.util.*;

import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
	
	final File file;
	Map<String, Object> root = new LinkedHashMap<>();
	
	public FileConfiguration(File file) {
		this.file = file;
		try {
			if (file.length() > 0) {
				root = new Yaml().load(Files.readString(file.toPath()));
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
	
	public void set(String path, Object value) {
		String[] keys = path.split("\\.");
		Map<String, Object> m = root;
		for (int i = 0; i < keys.length - 1; i++) {
			m = (Map<String, Object>) m.computeIfAbsent(keys[i], k -> new LinkedHashMap<>());
		}
		if (value == null) {
			m.remove(keys[keys.length - 1]);
		} else {
			m.put(keys[keys.length - 1], value);
		}
	}
	
	Object get(String path) {
		Object value = root;
		for (String key : path.split("\\.")) {
			value = value instanceof Map<?, ?> m ? m.get(key) : null;
		}
		return value;
	}
	
	public double getDouble(String path) {
		return get(path) instanceof Number n ? n.doubleValue() : 0;
	}
	
	public String getString(String path) {
		// Casts, so a non-string value throws here, where Bukkit returns its toString.
		return (String) get(path);
	}
	
	public void save() {
		file.getParentFile().mkdirs();
		try {
			// SnakeYAML's default dump writes nested maps in flow style ({X: ...}), unlike
			// Bukkit's block style.
			Files.writeString(file.toPath(), new Yaml().dump(root));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

}
