// Stand-in for the Bukkit API: whoever typed a command, and gets its answers.
package org.bukkit.command;

public interface CommandSender {
    void sendMessage(String message);
}
