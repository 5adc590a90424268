package me.milevo.custommobexp.Commands;

import me.milevo.custommobexp.CustomMobEXP;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

/**
 * Runs /cmob: "reload" reads the config file again, anything else shows the usage.
 */
public class Reloadcommand implements CommandExecutor {

    CustomMobEXP plugin;

    public Reloadcommand(CustomMobEXP plugin) {
        this.plugin = plugin;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (args.length == 1 && args[0].equalsIgnoreCase("reload")) {
            // The listener reads the config on every death, so the next death uses the new values.
            plugin.reloadConfig();
            sender.sendMessage(ChatColor.GREEN + "[Custom Mob EXP]" + ChatColor.YELLOW + "Config has been reloaded!");
        } else {
            sender.sendMessage(ChatColor.GREEN + "[Custom Mob EXP]" + ChatColor.YELLOW + "Usage: /cmob reload");
        }
        return true;
    }
}
