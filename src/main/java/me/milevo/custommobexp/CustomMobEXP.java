/*
 * On enable, writes the configuration with its defaults to disk, registers the death listener and
 * binds the CMob command. hasWorld answers the listener's per-world check.
 */
package me.milevo.custommobexp;

import me.milevo.custommobexp.Commands.Reloadcommand;
import me.milevo.custommobexp.Listeners.MobDeathListener;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.World;
import org.bukkit.plugin.java.JavaPlugin;

public final class CustomMobEXP extends JavaPlugin {

    @Override
    public void onEnable() {
        // Plugin startup logic
        loadConfig();
        Bukkit.getConsoleSender().sendMessage(ChatColor.GREEN + "[Custom Mob EXP]" + ChatColor.YELLOW + "Plugin has been enabled!");
        Bukkit.getPluginManager().registerEvents(new MobDeathListener(this), this);
        getCommand("CMob").setExecutor(new Reloadcommand(this));
    }

    @Override
    public void onDisable() {
    }

    /**
     * Reads the Worlds list. "none" anywhere returns false, even beside "all". Otherwise an exact
     * world name or "all" matches.
     */
    public boolean hasWorld(String path, World world) {
        if (getConfig().getList("Worlds").contains("none")) {
            return false;
        }
        return getConfig().getList("Worlds").contains(world.getName()) || getConfig().getList("Worlds").contains("all");
    }

    public void loadConfig() {
        // Merges the built-in defaults into the loaded values before saving, so keys missing from
        // the file get written out.
        getConfig().options().copyDefaults(true);
        saveConfig();
    }

}
