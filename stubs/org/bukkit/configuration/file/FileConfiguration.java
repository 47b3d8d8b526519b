// Stand-in for the Minecraft server's API: a configuration whose dotted paths are nested sections, kept as YAML.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {

	private final Map<String, Object> values = new LinkedHashMap<>();

	private final Map<String, Object> defaults = new LinkedHashMap<>();

	private boolean copyDefaults;

	public FileConfiguration options() {
		return this;
	}

	public void copyDefaults(boolean value) {
		copyDefaults = value;
	}

	public void load(File file) throws IOException {
		Map<?, ?> loaded = new Yaml().load(Files.readString(file.toPath()));
		if (loaded != null) {
			merge(values, loaded);
		}
	}

	public void save(File file) throws IOException {
		file.getParentFile().mkdirs();
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		Files.writeString(file.toPath(), new Yaml(options).dump(all()));
	}

	public void addDefault(String path, Object value) {
		put(defaults, path, value);
	}

	public void set(String path, Object value) {
		// A null value stays as an entry here, whereas the Bukkit set removes the key.
		put(values, path, value);
	}

	public boolean getBoolean(String path) {
		// A set value of another type gives false here, and getInt gives 0; Bukkit returns the
		// default's value then.
		return get(path) instanceof Boolean value && value;
	}

	public int getInt(String path) {
		return get(path) instanceof Number value ? value.intValue() : 0;
	}

	public String getString(String path) {
		Object value = get(path);
		return value == null ? null : value.toString();
	}

	public Set<String> getKeys(boolean deep) {
		Set<String> keys = new LinkedHashSet<>();
		collect(all(), "", deep, keys);
		return keys;
	}

	private Object get(String path) {
		Object value = find(values, path);
		return value != null ? value : find(defaults, path);
	}

	// The values over the defaults, where the defaults are copied; a value in the file wins.
	private Map<String, Object> all() {
		Map<String, Object> all = new LinkedHashMap<>();
		if (copyDefaults) {
			merge(all, defaults);
		}
		merge(all, values);
		return all;
	}

	@SuppressWarnings("unchecked")
	private static void merge(Map<String, Object> into, Map<?, ?> from) {
		from.forEach((key, value) -> {
			if (value instanceof Map<?, ?> section) {
				Object old = into.get(key.toString());
				Map<String, Object> target = old instanceof Map ? (Map<String, Object>) old : new LinkedHashMap<>();
				into.put(key.toString(), target);
				merge(target, section);
			} else {
				into.put(key.toString(), value);
			}
		});
	}

	private static Object find(Map<String, Object> map, String path) {
		Object value = map;
		for (String part : path.split("\\.")) {
			if (!(value instanceof Map<?, ?> section)) {
				return null;
			}
			value = section.get(part);
		}
		return value;
	}

	@SuppressWarnings("unchecked")
	private static void put(Map<String, Object> map, String path, Object value) {
		String[] parts = path.split("\\.");
		for (int i = 0; i < parts.length - 1; i++) {
			map = (Map<String, Object>) map.compute(parts[i], (key, old) -> old instanceof Map ? old : new LinkedHashMap<String, Object>());
		}
		map.put(parts[parts.length - 1], value);
	}

	private static void collect(Map<?, ?> map, String prefix, boolean deep, Set<String> keys) {
		map.forEach((key, value) -> {
			keys.add(prefix + key);
			if (deep && value instanceof Map<?, ?> section) {
				collect(section, prefix + key + ".", true, keys);
			}
		});
	}
}
