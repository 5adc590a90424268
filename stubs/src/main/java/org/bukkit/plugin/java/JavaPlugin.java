// Stand-in for the Bukkit API: the base of a plug-in's main class, with its config and commands.
package org.bukkit.plugin.java;

import java.io.File;
import java.util.Map;
import java.util.TreeMap;

import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin {

    private final Map<String, PluginCommand> commands = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
    private File configFile;
    private FileConfiguration config;

    /** Called by the server before onEnable, with the commands plugin.yml declares and the data folder. */
    public final void init(Iterable<String> commandNames, File dataFolder) {
        for (String name : commandNames) {
            commands.put(name, new PluginCommand());
        }
        configFile = new File(dataFolder, "config.yml");
    }

    public void onEnable() {
    }

    public void onDisable() {
    }

    /** The saved file's values over the defaults from the config.yml bundled with the plug-in, read once. */
    public FileConfiguration getConfig() {
        if (config == null) {
            reloadConfig();
        }
        return config;
    }

    public void reloadConfig() {
        config = new FileConfiguration(configFile, getClass().getClassLoader().getResourceAsStream("config.yml"));
    }

    public void saveConfig() {
        getConfig().save(configFile);
    }

    /** The command of that name, in any case, if plugin.yml declares it; else null. */
    public PluginCommand getCommand(String name) {
        return commands.get(name);
    }
}
