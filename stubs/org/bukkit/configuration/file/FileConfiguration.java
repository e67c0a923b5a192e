// Stand-in for Bukkit's FileConfiguration: YAML read with SnakeYAML, values found by dotted paths.
package org.bukkit.configuration.file;

import java.util.*;

public class FileConfiguration {
    private final Object root;

    public FileConfiguration(Object root) { this.root = root; }

    private Object get(String path) {
        Object node = root;
        for (String key : path.split("\\.")) node = node instanceof Map<?, ?> map ? map.get(key) : null;
        return node;
    }

    public String getString(String path, String def) { return Objects.toString(get(path), def); }

    public boolean getBoolean(String path, boolean def) { return get(path) instanceof Boolean value ? value : def; }

    public long getLong(String path, long def) { return get(path) instanceof Number value ? value.longValue() : def; }

    public List<String> getStringList(String path) {
        // Null and map elements become text here; Bukkit keeps only strings and primitive
        // wrappers.
        return get(path) instanceof List<?> list ? list.stream().map(String::valueOf).toList() : List.of();
    }
}
