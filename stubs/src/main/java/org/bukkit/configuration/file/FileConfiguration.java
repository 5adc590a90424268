// Stand-in for the Bukkit API: a YAML config read on dotted paths, where a value in the file wins over
// the default.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.io.Writer;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {

    private final FileConfigurationOptions options = new FileConfigurationOptions();
    private final Map<String, Object> values;
    private final Map<String, Object> defaults;

    /** Reads the file when it exists, and the defaults from the stream when there is one. */
    public FileConfiguration(File file, InputStream defaults) {
        try (InputStream in = file.exists() ? new FileInputStream(file) : null; InputStream bundled = defaults) {
            this.values = read(in);
            this.defaults = read(bundled);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static Map<String, Object> read(InputStream in) {
        // A file whose text does not parse as a YAML mapping throws here, whereas Bukkit's loader
        // logs the error and carries on without that file's values.
        Map<String, Object> map = in == null ? null : new Yaml().load(in);
        return map == null ? new LinkedHashMap<>() : map;
    }

    public FileConfigurationOptions options() {
        return options;
    }

    public List<?> getList(String path) {
        Object value = get(path);
        return value instanceof List ? (List<?>) value : null;
    }

    public String getString(String path) {
        Object value = get(path);
        return value == null ? null : value.toString();
    }

    /** 0 when the path is missing or its value is not a number. */
    public int getInt(String path) {
        Object value = get(path);
        return value instanceof Number ? ((Number) value).intValue() : 0;
    }

    private Object get(String path) {
        Object value = find(values, path);
        return value != null ? value : find(defaults, path);
    }

    private static Object find(Map<String, Object> map, String path) {
        Object value = map;
        for (String key : path.split("\\.")) {
            value = value instanceof Map ? ((Map<?, ?>) value).get(key) : null;
        }
        return value;
    }

    /** Writes the values, and with copyDefaults every default key they lack. */
    public void save(File file) {
        if (options.copyDefaults()) {
            copyMissing(defaults, values);
        }
        DumperOptions style = new DumperOptions();
        style.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        file.getParentFile().mkdirs();
        try (Writer out = new FileWriter(file)) {
            new Yaml(style).dump(values, out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static void copyMissing(Map<String, Object> from, Map<String, Object> into) {
        for (Map.Entry<String, Object> entry : from.entrySet()) {
            Object own = into.get(entry.getKey());
            if (own == null) {
                into.put(entry.getKey(), entry.getValue());
            } else if (own instanceof Map && entry.getValue() instanceof Map) {
                copyMissing((Map<String, Object>) entry.getValue(), (Map<String, Object>) own);
            }
        }
    }
}
