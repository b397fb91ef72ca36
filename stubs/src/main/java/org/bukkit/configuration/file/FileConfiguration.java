// Stand-in for the Bukkit API: a configuration of nested sections, reached by dotted paths, saved as YAML.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
	protected Map<String, Object> data = new LinkedHashMap<>();
	private final Map<String, Object> defaults = new LinkedHashMap<>();

	public void addDefault(String path, Object value) {
		defaults.put(path, value);
	}

	/** Options are kept on the configuration itself. */
	public FileConfiguration options() {
		return this;
	}

	/** With true, every default that is not set yet is set, so the next save writes it. */
	public void copyDefaults(boolean copy) {
		if(copy) {
			defaults.forEach((path, value) -> {
				if(!contains(path)) set(path, value);
			});
		}
	}

	public Object get(String path) {
		Object node = data;
		for(String key : path.split("\\.")) {
			if(!(node instanceof Map<?, ?> section)) return null;
			node = section.get(key);
		}
		return node;
	}

	public boolean contains(String path) {
		return get(path) != null;
	}

	public boolean isString(String path) {
		return get(path) instanceof String;
	}

	public boolean isBoolean(String path) {
		return get(path) instanceof Boolean;
	}

	public boolean isDouble(String path) {
		return get(path) instanceof Double;
	}

	public String getString(String path) {
		return Objects.toString(get(path), null);
	}

	public boolean getBoolean(String path) {
		return Boolean.TRUE.equals(get(path));
	}

	public double getDouble(String path) {
		return get(path) instanceof Number n ? n.doubleValue() : 0;
	}

	/** Null removes the key with everything under it. */
	@SuppressWarnings("unchecked")
	public void set(String path, Object value) {
		String[] keys = path.split("\\.");
		Map<String, Object> section = data;
		for(int i = 0; i < keys.length - 1; i++) {
			section = (Map<String, Object>) section.computeIfAbsent(keys[i], k -> new LinkedHashMap<String, Object>());
		}
		if(value == null) section.remove(keys[keys.length - 1]);
		else section.put(keys[keys.length - 1], value);
	}

	public void save(File file) throws IOException {
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		Files.writeString(file.toPath(), new Yaml(options).dump(data));
	}
}
