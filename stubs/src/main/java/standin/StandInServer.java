// Stand-in for the Minecraft server: loads one plug-in as a server does, fires mob deaths at its listeners
// and runs its commands from console lines.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import org.bukkit.Bukkit;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class StandInServer implements PluginManager {

    private final Map<EventPriority, List<Consumer<Event>>> handlers = new EnumMap<>(EventPriority.class);
    public final JavaPlugin plugin;

    /**
     * Reads plugin.yml through the loader, creates its main class with plugins/<name>/ under pluginsFolder as
     * its data folder, and enables it.
     */
    @SuppressWarnings("unchecked")
    public StandInServer(ClassLoader loader, File pluginsFolder) throws Exception {
        Map<String, Object> description;
        try (InputStream in = loader.getResourceAsStream("plugin.yml")) {
            description = new Yaml().load(in);
        }
        Map<String, Object> commands = (Map<String, Object>) description.get("commands");
        plugin = (JavaPlugin) Class.forName((String) description.get("main"), true, loader).getDeclaredConstructor().newInstance();
        plugin.init(commands == null ? Collections.emptySet() : commands.keySet(), new File(pluginsFolder, (String) description.get("name")));
        Bukkit.setPluginManager(this);
        plugin.onEnable();
    }

    @Override
    public void registerEvents(Listener listener, Plugin owner) {
        for (Method method : listener.getClass().getMethods()) {
            EventHandler annotation = method.getAnnotation(EventHandler.class);
            if (annotation != null) {
                handlers.computeIfAbsent(annotation.priority(), priority -> new ArrayList<>()).add(event -> {
                    try {
                        if (method.getParameterTypes()[0].isInstance(event)) {
                            method.invoke(listener, event);
                        }
                    } catch (ReflectiveOperationException e) {
                        throw new IllegalStateException(e);
                    }
                });
            }
        }
    }

    /** Runs the handlers in priority order, LOWEST first and MONITOR last. */
    @Override
    public void callEvent(Event event) {
        for (List<Consumer<Event>> list : handlers.values()) {
            for (Consumer<Event> handler : list) {
                handler.accept(event);
            }
        }
    }

    /** A mob of that type dies in that world after the game rolled exp; returns what it drops. */
    public int kill(EntityType type, String world, int exp) {
        EntityDeathEvent event = new EntityDeathEvent(new LivingEntity() {
            @Override
            public EntityType getType() {
                return type;
            }

            @Override
            public World getWorld() {
                return () -> world;
            }
        }, exp);
        callEvent(event);
        return event.getDroppedExp();
    }

    /** Runs the command named by the first word with the rest as args; false if plugin.yml has no such command. */
    public boolean command(CommandSender sender, String... words) {
        PluginCommand command = plugin.getCommand(words[0]);
        if (command == null) {
            return false;
        }
        command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
        return true;
    }

    /** java -jar <this jar> <plug-in jar>: reads console lines until stop or the end of input. */
    public static void main(String[] args) throws Exception {
        URLClassLoader loader = new URLClassLoader(new URL[] {new File(args[0]).toURI().toURL()}, StandInServer.class.getClassLoader());
        StandInServer server = new StandInServer(loader, new File("plugins"));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null && !line.trim().equals("stop"); ) {
            String[] words = line.trim().split("\\s+");
            try {
                if (words[0].equals("kill") && words.length == 4) {
                    int dropped = server.kill(EntityType.valueOf(words[1]), words[2], Integer.parseInt(words[3]));
                    System.out.println(words[1] + " died in " + words[2] + " and dropped " + dropped + " exp");
                } else if (!server.command(Bukkit.getConsoleSender(), words)) {
                    System.out.println("Unknown command");
                }
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }
        server.plugin.onDisable();
    }
}
