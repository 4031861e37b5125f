// Stand-in for the Bukkit server API.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import org.bukkit.configuration.ConfigurationSection;

/**
 * Values and defaults are nested maps, read with '.'-separated paths. A value that is not set is read from the
 * defaults; the defaults count among the keys and are saved only once options().copyDefaults(true) is set.
 */
public abstract class FileConfiguration {
    Map<String, Object> values = new LinkedHashMap<>();
    private Map<String, Object> defaults = new LinkedHashMap<>();
    private final FileConfigurationOptions options = new FileConfigurationOptions();

    public abstract String saveToString();

    /** The node at the path under the given one; an empty path names that node itself. */
    private static Object find(Object node, String path) {
        for (String key : path.isEmpty() ? new String[0] : path.split("\\.")) {
            node = node instanceof Map ? ((Map<?, ?>) node).get(key) : null;
        }
        return node;
    }

    private Object get(String path) {
        return find(merge(defaults, values), path);
    }

    /** What counts among the keys and is saved: the values, and the defaults under them where they are copied. */
    Map<String, Object> data() {
        return options.copyDefaults ? merge(defaults, values) : values;
    }

    public String getString(String path) {
        Object value = get(path);
        return value == null ? null : value.toString();
    }

    public int getInt(String path) {
        Object value = get(path);
        // A set value that is not a number gives 0 here, where Bukkit gives the default's number
        // when the default is one.
        return value instanceof Number ? ((Number) value).intValue() : 0;
    }

    public ConfigurationSection getConfigurationSection(String path) {
        if (!(get(path) instanceof Map)) {
            return null;
        }
        return deep -> {
            Set<String> keys = new LinkedHashSet<>();
            addKeys(find(data(), path), "", deep, keys);
            return keys;
        };
    }

    private static void addKeys(Object section, String prefix, boolean deep, Set<String> keys) {
        if (section instanceof Map) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) section).entrySet()) {
                keys.add(prefix + entry.getKey());
                if (deep) {
                    addKeys(entry.getValue(), prefix + entry.getKey() + ".", true, keys);
                }
            }
        }
    }

    @SuppressWarnings("unchecked")
    public void addDefault(String path, Object value) {
        if (path.isEmpty()) {
            throw new IllegalArgumentException("Cannot give a default to an empty path");
        }
        Map<String, Object> section = defaults;
        String[] keys = path.split("\\.");
        for (int i = 0; i < keys.length - 1; i++) {
            Object child = section.get(keys[i]);
            if (!(child instanceof Map)) {
                section.put(keys[i], child = new LinkedHashMap<String, Object>());
            }
            section = (Map<String, Object>) child;
        }
        section.put(keys[keys.length - 1], value);
    }

    public void setDefaults(FileConfiguration defaults) {
        this.defaults = defaults.values;
    }

    public FileConfigurationOptions options() {
        return options;
    }

    public void save(File file) throws IOException {
        File folder = file.getAbsoluteFile().getParentFile();
        folder.mkdirs();
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8)) {
            writer.write(saveToString());
        }
    }

    /** The two maps as one, with string keys; where both hold a section, the two sections are merged. */
    static Map<String, Object> merge(Map<?, ?> under, Map<?, ?> over) {
        Map<String, Object> merged = new LinkedHashMap<>();
        for (Map<?, ?> map : new Map<?, ?>[] {under, over}) {
            for (Map.Entry<?, ?> entry : map.entrySet()) {
                String key = String.valueOf(entry.getKey());
                Object old = merged.get(key);
                Object value = entry.getValue();
                merged.put(key, value instanceof Map
                        ? merge(old instanceof Map ? (Map<?, ?>) old : Collections.emptyMap(), (Map<?, ?>) value)
                        : value);
            }
        }
        return merged;
    }
}
