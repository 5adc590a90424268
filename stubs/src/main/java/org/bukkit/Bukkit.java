// Stand-in for the Bukkit API: the server's console and plug-in manager, set by the stand-in server.
package org.bukkit;

import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.plugin.PluginManager;

public final class Bukkit {

    private static final ConsoleCommandSender console = message -> System.out.println(message.replaceAll("\u00a7.", ""));
    private static PluginManager pluginManager;

    private Bukkit() {
    }

    /** Prints each message on standard output, its colour codes stripped. */
    public static ConsoleCommandSender getConsoleSender() {
        return console;
    }

    public static PluginManager getPluginManager() {
        return pluginManager;
    }

    public static void setPluginManager(PluginManager manager) {
        pluginManager = manager;
    }
}
