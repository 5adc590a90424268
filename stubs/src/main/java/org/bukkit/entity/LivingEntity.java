// Stand-in for the Bukkit API: a mob, with its type and the world it is in.
package org.bukkit.entity;

import org.bukkit.World;

public interface LivingEntity {
    EntityType getType();

    World getWorld();
}
