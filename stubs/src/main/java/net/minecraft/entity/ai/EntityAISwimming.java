// Stand-in for Minecraft 1.7.10's net.minecraft.entity.ai.EntityAISwimming: keeps its argument only.
package net.minecraft.entity.ai;

import net.minecraft.entity.EntityLiving;

public class EntityAISwimming extends EntityAIBase {
    public final EntityLiving field_75373_a;

    public EntityAISwimming(EntityLiving entity) { field_75373_a = entity; }
}
