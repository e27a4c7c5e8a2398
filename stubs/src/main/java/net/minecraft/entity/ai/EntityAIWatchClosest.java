// Stand-in for Minecraft 1.7.10's net.minecraft.entity.ai.EntityAIWatchClosest: keeps its arguments only.
package net.minecraft.entity.ai;

import net.minecraft.entity.EntityLiving;

public class EntityAIWatchClosest extends EntityAIBase {
    public final EntityLiving field_75332_b;
    public final Class field_75329_f;
    public final float field_75333_c;

    /**
     * The game constructor also sets a 0.02 look chance and mutex bits 2; this stub keeps neither.
     */
    public EntityAIWatchClosest(EntityLiving watcher, Class watchedClass, float maxDistance) {
        field_75332_b = watcher;
        field_75329_f = watchedClass;
        field_75333_c = maxDistance;
    }
}
