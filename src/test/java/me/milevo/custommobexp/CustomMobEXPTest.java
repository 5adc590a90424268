/*
 * Drives the plug-in end to end through StandInServer. Each start() builds a new server over the
 * same temporary plugins folder, so what one start saves to CustomMobEXP/config.yml is what the
 * next one reads. Tests write YAML straight into that file, then restart or run /cmob reload. kill
 * returns the experience left on the death event once the listeners have run, so a result equal to
 * its third argument means the amount the game rolled was left unchanged.
 */
package me.milevo.custommobexp;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.bukkit.entity.EntityType;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.yaml.snakeyaml.Yaml;

import standin.StandInServer;

/** Loads the plug-in through plugin.yml as the stand-in server does, with plugins/ in a temporary folder. */
class CustomMobEXPTest {

    /**
     * JUnit gives each test its own empty folder, so every test begins with no config.yml and gets
     * the bundled defaults on its first start.
     */
    @TempDir
    File plugins;

    private File configFile() {
        return new File(plugins, "CustomMobEXP/config.yml");
    }

    private String readConfig() throws Exception {
        return new String(Files.readAllBytes(configFile().toPath()), StandardCharsets.UTF_8);
    }

    private void writeConfig(String yaml) throws Exception {
        // mkdirs matters when a test writes before any start has created the data folder, as the
        // Worlds test does.
        configFile().getParentFile().mkdirs();
        Files.write(configFile().toPath(), yaml.getBytes(StandardCharsets.UTF_8));
    }

    private StandInServer start() throws Exception {
        return new StandInServer(getClass().getClassLoader(), plugins);
    }

    @Test
    void firstStartWritesEveryDefaultKeyAndLaterStartsKeepUserValues() throws Exception {
        StandInServer server = start();
        assertTrue(server.plugin instanceof CustomMobEXP);
        Map<String, Object> saved = new Yaml().load(readConfig());
        // 71 is the number of entries under Mobs that the first start saves from the bundled
        // defaults, so a change to that list must change this number.
        assertEquals(71, ((Map<?, ?>) saved.get("Mobs")).size());
        assertEquals(-1, ((Map<?, ?>) saved.get("Mobs")).get("ZombifiedPiglin"));

        // Edits one saved value and restarts, which shows that a later start keeps a key the file
        // already has instead of putting the default back.
        writeConfig(readConfig().replace("Bat: -1", "Bat: 7"));
        server = start();
        assertTrue(readConfig().contains("Bat: 7"));
        assertEquals(7, server.kill(EntityType.BAT, "world", 1));
    }

    @Test
    void aMobsOwnValueReplacesTheRolledAmountAndMinusOneKeepsIt() throws Exception {
        assertEquals(3, start().kill(EntityType.BEE, "world", 3));
        // Cow has no key in this file, so its value comes from the defaults, and its drop staying
        // at 2 shows that this default keeps the rolled amount.
        writeConfig("Mobs:\n  Bee: 5\n");
        StandInServer server = start();
        assertEquals(5, server.kill(EntityType.BEE, "world", 3));
        assertEquals(2, server.kill(EntityType.COW, "world", 2));
    }

    @Test
    void worldsListsNamesOrAllAndNoneWins() throws Exception {
        writeConfig("Worlds: [world_nether]\nMobs:\n  Bee: 5\n");
        StandInServer server = start();
        assertEquals(5, server.kill(EntityType.BEE, "world_nether", 3));
        assertEquals(3, server.kill(EntityType.BEE, "world", 3));

        // Listing both all and none leaves the drop at the rolled 3, so none takes precedence over
        // all.
        writeConfig("Worlds: [all, none]\nMobs:\n  Bee: 5\n");
        assertEquals(3, start().kill(EntityType.BEE, "world_nether", 3));
    }

    @Test
    void disableExpDropsNothingEvenForAMobWithItsOwnValue() throws Exception {
        writeConfig("Mobs:\n  DisableEXP: true\n  Bee: 5\n");
        StandInServer server = start();
        assertEquals(0, server.kill(EntityType.COW, "world", 2));
        assertEquals(0, server.kill(EntityType.BEE, "world", 3));
    }

    @Test
    void reloadAppliesTheEditedFileAndUsageChangesNothing() throws Exception {
        StandInServer server = start();
        writeConfig("Mobs:\n  Zombie: 12\n");
        List<String> messages = new ArrayList<>();

        // The misspelt argument only gets the usage message and does not reload, so the zombie
        // still drops the rolled 5. The command name matches in any case.
        server.command(messages::add, "CMob", "relaod");
        assertEquals(5, server.kill(EntityType.ZOMBIE, "world", 5));
        server.command(messages::add, "cmob", "reload");
        assertEquals(12, server.kill(EntityType.ZOMBIE, "world", 5));
        assertEquals("\u00a7a[Custom Mob EXP]\u00a7eUsage: /cmob reload", messages.get(0));
        assertTrue(messages.get(1).endsWith("reloaded!"));
    }
}
