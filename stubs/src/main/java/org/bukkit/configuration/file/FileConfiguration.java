// Bukkit API stand-in.
package org.bukkit.configuration.file;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
    private final Map<String, Object> values = new HashMap<>();

    public List<String> getStringList(String path) {
        return new ArrayList<>((List<String>) values.getOrDefault(path, List.of()));
    }

    public void set(String path, Object value) {
        values.put(path, value);
    }

    public void loadFromString(String contents) {
        // Empty text throws here; Bukkit's YAML configuration just loads nothing.
        values.putAll(new Yaml().load(contents));
    }

    public String saveToString() {
        return new Yaml().dump(values);
    }
}
