/*
 * Rewrites the experience a mob drops when it dies. MobDeathListener holds the plugin instance
 * and, for each EntityDeathEvent, first asks the plugin's hasWorld whether the victim's world is
 * enabled. It then reads the config: a "true" Mobs.DisableEXP zeroes the drop; otherwise the block
 * matching the entity type copies its Mobs.<Name> integer into the event. A value of -1 leaves the
 * game's own drop alone. Config values are read on every death and never cached, so each event
 * uses whatever configuration the plugin holds at that moment.
 */
package me.milevo.custommobexp.Listeners;

import me.milevo.custommobexp.CustomMobEXP;

import org.bukkit.entity.EntityType;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDeathEvent;

/**
 * Keeps no state beyond the plugin reference, so every decision comes from the current
 * configuration rather than from anything stored here.
 */
public class MobDeathListener implements Listener {

    /**
     * Supplies both hasWorld and getConfig; every event dereferences it, so it must be set before
     * the listener receives events.
     */
    CustomMobEXP plugin;
    public MobDeathListener(CustomMobEXP plugin) {
        this.plugin = plugin;
    }

    /**
     * At MONITOR priority this handler runs after listeners of every lower priority, so a drop it
     * writes replaces theirs. Example with Worlds [world], DisableEXP false and Mobs.Zombie 10: a
     * zombie dying in world drops 10. The same zombie in world_nether keeps its normal drop,
     * because hasWorld is false and nothing is touched.
     */
    @EventHandler(priority = EventPriority.MONITOR, ignoreCancelled = true)
    public void Onmobkill(EntityDeathEvent e) {
        // Only the dying entity's world is tested; a false result leaves the event exactly as the
        // game built it, for every entity type.
        if (plugin.hasWorld("Worlds", e.getEntity().getWorld())) {
            // The setting is compared as text, so it applies only when getString yields exactly
            // "true". In that case every entity dying in an enabled world drops 0, including types
            // with no block below, and none of the per-mob values are read.
            if (plugin.getConfig().getString("Mobs.DisableEXP").equals("true")) {
                e.setDroppedExp(0);
            } else {
                // Each block below tests one entity type on its own rather than through else-if.
                // Because a death has a single type, only the block or blocks for that type write
                // anything. Types with no block, such as PLAYER, keep their drop.
                if (e.getEntity().getType().equals(EntityType.BAT)) {
                    // -1 is the opt-out value: the event keeps the drop the game assigned. Any
                    // other integer replaces it, so Bat: 0 removes the drop and Bat: 5 makes every
                    // bat drop 5.
                    if (plugin.getConfig().getInt("Mobs.Bat") != -1) {
                        e.setDroppedExp(plugin.getConfig().getInt("Mobs.Bat"));
                    }
                }
            if (e.getEntity().getType().equals(EntityType.BEE)) {
                if (plugin.getConfig().getInt("Mobs.Bee") != -1) {
                    e.setDroppedExp(plugin.getConfig().getInt("Mobs.Bee"));
                }
            }
        // The key is read twice, once for the -1 test and once for the value written. Both reads
        // go to the in-memory configuration, not to the file.
        if (e.getEntity().getType().equals(EntityType.BLAZE)) {
            if (plugin.getConfig().getInt("Mobs.Blaze") != -1) {
                e.setDroppedExp(plugin.getConfig().getInt("Mobs.Blaze"));
            }
        }
        if(e.getEntity().getType().equals(EntityType.CAT)) {
            if (plugin.getConfig().getInt("Mobs.Cat") != -1) {
                e.setDroppedExp(plugin.getConfig().getInt("Mobs.Cat"));
            }
        }
        if(e.getEntity().getType().equals(EntityType.CAVE_SPIDER)) {
            if (plugin.getConfig().getInt("Mobs.CaveSpider") != -1) {
                e.setDroppedExp(plugin.getConfig().getInt("Mobs.CaveSpider"));
            }
        }
        if(e.getEntity().getType().equals(EntityType.CHICKEN)) {
            if (plugin.getConfig().getInt("Mobs.Chicken") != -1) {
                e.setDroppedExp(plugin.getConfig().getInt("Mobs.Chicken"));
            }
        }
        // A key absent from both the file and the defaults reads as 0 through getInt, which is not
        // -1. That mob would then drop nothing, rather than keeping the game's value.
        if(e.getEntity().getType().equals(EntityType.COD)) {
            if (plugin.getConfig().getInt("Mobs.Cod") != -1) {
                e.setDroppedExp(plugin.getConfig().getInt("Mobs.Cod"));
            }
        }
        if(e.getEntity().getType().equals(EntityType.COW)) {
            if (plugin.getConfig().getInt("Mobs.Cow") != -1) {
                e.setDroppedExp(plugin.getConfig().getInt("Mobs.Cow"));
            }
        }
        // Values are passed on without any range check. Creeper: 20 gives 20 per creeper, and any
        // integer other than -1 reaches setDroppedExp unchanged.
        if(e.getEntity().getType().equals(EntityType.CREEPER)) {
            if (plugin.getConfig().getInt("Mobs.Creeper") != -1) {
                e.setDroppedExp(plugin.getConfig().getInt("Mobs.Creeper"));
            }
        }
        if(e.getEntity().getType().equals(EntityType.DOLPHIN)) {
            if (plugin.getConfig().getInt("Mobs.Dolphin") != -1) {
                e.setDroppedExp(plugin.getConfig().getInt("Mobs.Dolphin"));
            }
        }
        if(e.getEntity().getType().equals(EntityType.DONKEY)) {
            if (plugin.getConfig().getInt("Mobs.Donkey") != -1) {
                e.setDroppedExp(plugin.getConfig().getInt("Mobs.Donkey"));
            }
        }
        if(e.getEntity().getType().equals(EntityType.DROWNED)) {
            if (plugin.getConfig().getInt("Mobs.Drowned") != -1) {
                e.setDroppedExp(plugin.getConfig().getInt("Mobs.Drowned"));
            }
        }
        if(e.getEntity().getType().equals(EntityType.ELDER_GUARDIAN)) {
            if (plugin.getConfig().getInt("Mobs.ElderGuardian") != -1) {
                e.setDroppedExp(plugin.getConfig().getInt("Mobs.ElderGuardian"));
            }
        }
        if(e.getEntity().getType().equals(EntityType.ENDERMAN)) {
            if (plugin.getConfig().getInt("Mobs.Enderman") != -1) {
                e.setDroppedExp(plugin.getConfig().getInt("Mobs.Enderman"));
            }
        }
        if(e.getEntity().getType().equals(EntityType.ENDERMITE)) {
            if (plugin.getConfig().getInt("Mobs.Endermite") != -1) {
                e.setDroppedExp(plugin.getConfig().getInt("Mobs.Endermite"));
            }
        }
        // The value replaces the whole amount the game set for the dragon's death, so EnderDragon:
        // 500 makes that event carry 500.
        if(e.getEntity().getType().equals(EntityType.ENDER_DRAGON)) {
            if (plugin.getConfig().getInt("Mobs.EnderDragon") != -1) {
                e.setDroppedExp(plugin.getConfig().getInt("Mobs.EnderDragon"));
            }
        }
        if(e.getEntity().getType().equals(EntityType.EVOKER)) {
            if (plugin.getConfig().getInt("Mobs.Evoker") != -1) {
                e.setDroppedExp(plugin.getConfig().getInt("Mobs.Evoker"));
            }
        }
        if(e.getEntity().getType().equals(EntityType.FOX)) {
            if (plugin.getConfig().getInt("Mobs.Fox") != -1) {
                e.setDroppedExp(plugin.getConfig().getInt("Mobs.Fox"));
            }
        }
        if(e.getEntity().getType().equals(EntityType.GHAST)) {
            if (plugin.getConfig().getInt("Mobs.Ghast") != -1) {
                e.setDroppedExp(plugin.getConfig().getInt("Mobs.Ghast"));
            }
        }
        if(e.getEntity().getType().equals(EntityType.GIANT)) {
            if (plugin.getConfig().getInt("Mobs.Giant") != -1) {
                e.setDroppedExp(plugin.getConfig().getInt("Mobs.Giant"));
            }
        }
        // GUARDIAN and ELDER_GUARDIAN are separate constants, so Mobs.Guardian never affects the
        // elder variant, which reads Mobs.ElderGuardian above.
        if(e.getEntity().getType().equals(EntityType.GUARDIAN)) {
            if (plugin.getConfig().getInt("Mobs.Guardian") != -1) {
                e.setDroppedExp(plugin.getConfig().getInt("Mobs.Guardian"));
            }
        }
        if(e.getEntity().getType().equals(EntityType.HOGLIN)) {
            if (plugin.getConfig().getInt("Mobs.Hoglin") != -1) {
                e.setDroppedExp(plugin.getConfig().getInt("Mobs.Hoglin"));
            }
        }
        if(e.getEntity().getType().equals(EntityType.HORSE)) {
            if (plugin.getConfig().getInt("Mobs.Horse") != -1) {
                e.setDroppedExp(plugin.getConfig().getInt("Mobs.Horse"));
            }
        }
        if(e.getEntity().getType().equals(EntityType.HUSK)) {
            if (plugin.getConfig().getInt("Mobs.Husk") != -1) {
                e.setDroppedExp(plugin.getConfig().getInt("Mobs.Husk"));
            }
        }
        if(e.getEntity().getType().equals(EntityType.ILLUSIONER)) {
            if (plugin.getConfig().getInt("Mobs.Illusioner") != -1) {
                e.setDroppedExp(plugin.getConfig().getInt("Mobs.Illusioner"));
            }
        }
        if(e.getEntity().getType().equals(EntityType.CHICKEN)) {
            if (plugin.getConfig().getInt("Mobs.Chicken") != -1) {
                e.setDroppedExp(plugin.getConfig().getInt("Mobs.Chicken"));
            }
        }
        if(e.getEntity().getType().equals(EntityType.IRON_GOLEM)) {
            if (plugin.getConfig().getInt("Mobs.IronGolem") != -1) {
                e.setDroppedExp(plugin.getConfig().getInt("Mobs.IronGolem"));
            }
        }
        if(e.getEntity().getType().equals(EntityType.LLAMA)) {
            if (plugin.getConfig().getInt("Mobs.Llama") != -1) {
                e.setDroppedExp(plugin.getConfig().getInt("Mobs.Llama"));
            }
        }
        // Each cube that dies fires its own event, so the configured value applies per entity.
        // MagmaCube: 2 gives 2 for every cube killed, whatever its size; the SLIME block below
        // works the same way.
        if(e.getEntity().getType().equals(EntityType.MAGMA_CUBE)) {
            if (plugin.getConfig().getInt("Mobs.MagmaCube") != -1) {
                e.setDroppedExp(plugin.getConfig().getInt("Mobs.MagmaCube"));
            }
        }
        if(e.getEntity().getType().equals(EntityType.MULE)) {
            if (plugin.getConfig().getInt("Mobs.Mule") != -1) {
                e.setDroppedExp(plugin.getConfig().getInt("Mobs.Mule"));
            }
        }
        // Key names are fixed strings that do not always mirror the enum constant: MUSHROOM_COW
        // reads Mobs.MushroomCow, so the config must use that spelling.
        if(e.getEntity().getType().equals(EntityType.MUSHROOM_COW)) {
            if (plugin.getConfig().getInt("Mobs.MushroomCow") != -1) {
                e.setDroppedExp(plugin.getConfig().getInt("Mobs.MushroomCow"));
            }
        }
        if(e.getEntity().getType().equals(EntityType.OCELOT)) {
            if (plugin.getConfig().getInt("Mobs.Ocelot") != -1) {
                e.setDroppedExp(plugin.getConfig().getInt("Mobs.Ocelot"));
            }
        }
        if(e.getEntity().getType().equals(EntityType.PANDA)) {
            if (plugin.getConfig().getInt("Mobs.Panda") != -1) {
                e.setDroppedExp(plugin.getConfig().getInt("Mobs.Panda"));
            }
        }
        if(e.getEntity().getType().equals(EntityType.PARROT)) {
            if (plugin.getConfig().getInt("Mobs.Parrot") != -1) {
                e.setDroppedExp(plugin.getConfig().getInt("Mobs.Parrot"));
            }
        }
        if(e.getEntity().getType().equals(EntityType.PHANTOM)) {
            if (plugin.getConfig().getInt("Mobs.Phantom") != -1) {
                e.setDroppedExp(plugin.getConfig().getInt("Mobs.Phantom"));
            }
        }
        if(e.getEntity().getType().equals(EntityType.PIG)) {
            if (plugin.getConfig().getInt("Mobs.Pig") != -1) {
                e.setDroppedExp(plugin.getConfig().getInt("Mobs.Pig"));
            }
        }
        if(e.getEntity().getType().equals(EntityType.PIGLIN)) {
            if (plugin.getConfig().getInt("Mobs.Piglin") != -1) {
                e.setDroppedExp(plugin.getConfig().getInt("Mobs.Piglin"));
            }
        }
        if(e.getEntity().getType().equals(EntityType.PIGLIN_BRUTE)) {
            if (plugin.getConfig().getInt("Mobs.PiglinBrute") != -1) {
                e.setDroppedExp(plugin.getConfig().getInt("Mobs.PiglinBrute"));
            }
        }
        if(e.getEntity().getType().equals(EntityType.PILLAGER)) {
            if (plugin.getConfig().getInt("Mobs.Pillager") != -1) {
                e.setDroppedExp(plugin.getConfig().getInt("Mobs.Pillager"));
            }
        }
        if(e.getEntity().getType().equals(EntityType.POLAR_BEAR)) {
            if (plugin.getConfig().getInt("Mobs.PolarBear") != -1) {
                e.setDroppedExp(plugin.getConfig().getInt("Mobs.PolarBear"));
            }
        }
        if(e.getEntity().getType().equals(EntityType.PUFFERFISH)) {
            if (plugin.getConfig().getInt("Mobs.Pufferfish") != -1) {
                e.setDroppedExp(plugin.getConfig().getInt("Mobs.Pufferfish"));
            }
        }
        if(e.getEntity().getType().equals(EntityType.RABBIT)) {
            if (plugin.getConfig().getInt("Mobs.Rabbit") != -1) {
                e.setDroppedExp(plugin.getConfig().getInt("Mobs.Rabbit"));
            }
        }
        if(e.getEntity().getType().equals(EntityType.RAVAGER)) {
            if (plugin.getConfig().getInt("Mobs.Ravager") != -1) {
                e.setDroppedExp(plugin.getConfig().getInt("Mobs.Ravager"));
            }
        }
        if(e.getEntity().getType().equals(EntityType.SALMON)) {
            if (plugin.getConfig().getInt("Mobs.Salmon") != -1) {
                e.setDroppedExp(plugin.getConfig().getInt("Mobs.Salmon"));
            }
        }
        if(e.getEntity().getType().equals(EntityType.SHEEP)) {
            if (plugin.getConfig().getInt("Mobs.Sheep") != -1) {
                e.setDroppedExp(plugin.getConfig().getInt("Mobs.Sheep"));
            }
        }
        if(e.getEntity().getType().equals(EntityType.SHULKER)) {
            if (plugin.getConfig().getInt("Mobs.Shulker") != -1) {
                e.setDroppedExp(plugin.getConfig().getInt("Mobs.Shulker"));
            }
        }
        if(e.getEntity().getType().equals(EntityType.SILVERFISH)) {
            if (plugin.getConfig().getInt("Mobs.Silverfish") != -1) {
                e.setDroppedExp(plugin.getConfig().getInt("Mobs.Silverfish"));
            }
        }
        // Only SKELETON matches here. STRAY, WITHER_SKELETON and SKELETON_HORSE are separate
        // constants with their own keys further down.
        if(e.getEntity().getType().equals(EntityType.SKELETON)) {
            if (plugin.getConfig().getInt("Mobs.Skeleton") != -1) {
                e.setDroppedExp(plugin.getConfig().getInt("Mobs.Skeleton"));
            }
        }
        if(e.getEntity().getType().equals(EntityType.SKELETON_HORSE)) {
            if (plugin.getConfig().getInt("Mobs.SkeletonHorse") != -1) {
                e.setDroppedExp(plugin.getConfig().getInt("Mobs.SkeletonHorse"));
            }
        }
        if(e.getEntity().getType().equals(EntityType.SLIME)) {
            if (plugin.getConfig().getInt("Mobs.Slime") != -1) {
                e.setDroppedExp(plugin.getConfig().getInt("Mobs.Slime"));
            }
        }
        if(e.getEntity().getType().equals(EntityType.SNOWMAN)) {
            if (plugin.getConfig().getInt("Mobs.Snowman") != -1) {
                e.setDroppedExp(plugin.getConfig().getInt("Mobs.Snowman"));
            }
        }
        if(e.getEntity().getType().equals(EntityType.SPIDER)) {
            if (plugin.getConfig().getInt("Mobs.Spider") != -1) {
                e.setDroppedExp(plugin.getConfig().getInt("Mobs.Spider"));
            }
        }
        if(e.getEntity().getType().equals(EntityType.SQUID)) {
            if (plugin.getConfig().getInt("Mobs.Squid") != -1) {
                e.setDroppedExp(plugin.getConfig().getInt("Mobs.Squid"));
            }
        }
        if(e.getEntity().getType().equals(EntityType.STRAY)) {
            if (plugin.getConfig().getInt("Mobs.Stray") != -1) {
                e.setDroppedExp(plugin.getConfig().getInt("Mobs.Stray"));
            }
        }
        if(e.getEntity().getType().equals(EntityType.STRIDER)) {
            if (plugin.getConfig().getInt("Mobs.Strider") != -1) {
                e.setDroppedExp(plugin.getConfig().getInt("Mobs.Strider"));
            }
        }
        if(e.getEntity().getType().equals(EntityType.TRADER_LLAMA)) {
            if (plugin.getConfig().getInt("Mobs.TraderLlama") != -1) {
                e.setDroppedExp(plugin.getConfig().getInt("Mobs.TraderLlama"));
            }
        }
        // Config keys are case-sensitive, and this one is spelled Tropicalfish with a lower-case
        // f. A config entry named TropicalFish would not be found, and the fish would read as 0.
        if(e.getEntity().getType().equals(EntityType.TROPICAL_FISH)) {
            if (plugin.getConfig().getInt("Mobs.Tropicalfish") != -1) {
                e.setDroppedExp(plugin.getConfig().getInt("Mobs.Tropicalfish"));
            }
        }
        if(e.getEntity().getType().equals(EntityType.TURTLE)) {
            if (plugin.getConfig().getInt("Mobs.Turtle") != -1) {
                e.setDroppedExp(plugin.getConfig().getInt("Mobs.Turtle"));
            }
        }
        if(e.getEntity().getType().equals(EntityType.VEX)) {
            if (plugin.getConfig().getInt("Mobs.Vex") != -1) {
                e.setDroppedExp(plugin.getConfig().getInt("Mobs.Vex"));
            }
        }
        // A new mob is added as another block of the same shape, with its own EntityType constant
        // and Mobs key. It belongs inside this else branch so that DisableEXP still overrides it.
        if(e.getEntity().getType().equals(EntityType.VILLAGER)) {
            if (plugin.getConfig().getInt("Mobs.Villager") != -1) {
                e.setDroppedExp(plugin.getConfig().getInt("Mobs.Villager"));
            }
        }
        if(e.getEntity().getType().equals(EntityType.VINDICATOR)) {
            if (plugin.getConfig().getInt("Mobs.Vindicator") != -1) {
                e.setDroppedExp(plugin.getConfig().getInt("Mobs.Vindicator"));
            }
        }
        if(e.getEntity().getType().equals(EntityType.WANDERING_TRADER)) {
            if (plugin.getConfig().getInt("Mobs.WanderingTrader") != -1) {
                e.setDroppedExp(plugin.getConfig().getInt("Mobs.WanderingTrader"));
            }
        }
        if(e.getEntity().getType().equals(EntityType.WITCH)) {
            if (plugin.getConfig().getInt("Mobs.Witch") != -1) {
                e.setDroppedExp(plugin.getConfig().getInt("Mobs.Witch"));
            }
        }
        // Mobs.Wither covers only the boss; wither skeletons read Mobs.WitherSkeleton in the next
        // block.
        if(e.getEntity().getType().equals(EntityType.WITHER)) {
            if (plugin.getConfig().getInt("Mobs.Wither") != -1) {
                e.setDroppedExp(plugin.getConfig().getInt("Mobs.Wither"));
            }
        }
        if(e.getEntity().getType().equals(EntityType.WITHER_SKELETON)) {
            if (plugin.getConfig().getInt("Mobs.WitherSkeleton") != -1) {
                e.setDroppedExp(plugin.getConfig().getInt("Mobs.WitherSkeleton"));
            }
        }
        if(e.getEntity().getType().equals(EntityType.WOLF)) {
            if (plugin.getConfig().getInt("Mobs.Wolf") != -1) {
                e.setDroppedExp(plugin.getConfig().getInt("Mobs.Wolf"));
            }
        }
        if(e.getEntity().getType().equals(EntityType.ZOGLIN)) {
            if (plugin.getConfig().getInt("Mobs.Zoglin") != -1) {
                e.setDroppedExp(plugin.getConfig().getInt("Mobs.Zoglin"));
            }
        }
        // ZOMBIE does not cover ZOMBIE_VILLAGER, HUSK or DROWNED; each reads its own key. Setting
        // Mobs.Zombie to 10 leaves husks on their Mobs.Husk value.
        if(e.getEntity().getType().equals(EntityType.ZOMBIE)) {
            if (plugin.getConfig().getInt("Mobs.Zombie") != -1) {
                e.setDroppedExp(plugin.getConfig().getInt("Mobs.Zombie"));
            }
        }
        if(e.getEntity().getType().equals(EntityType.ZOMBIE_HORSE)) {
            if (plugin.getConfig().getInt("Mobs.ZombieHorse") != -1) {
                e.setDroppedExp(plugin.getConfig().getInt("Mobs.ZombieHorse"));
            }
        }
        if(e.getEntity().getType().equals(EntityType.ZOMBIE_VILLAGER)) {
            if (plugin.getConfig().getInt("Mobs.ZombieVillager") != -1) {
                e.setDroppedExp(plugin.getConfig().getInt("Mobs.ZombieVillager"));
            }
        }
        // This is the last type checked. After it the handler returns with whatever value the
        // matching block wrote, or with the event untouched if no block matched or the value was
        // -1.
        if(e.getEntity().getType().equals(EntityType.ZOMBIFIED_PIGLIN)) {
            if (plugin.getConfig().getInt("Mobs.ZombifiedPiglin") != -1) {
                e.setDroppedExp(plugin.getConfig().getInt("Mobs.ZombifiedPiglin"));
            }
        }
            }
        }
    }
}
