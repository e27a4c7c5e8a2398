// Stand-in for Minecraft 1.7.10's net.minecraft.entity.ai.EntityAIMoveTowardsRestriction: keeps its arguments only.
package net.minecraft.entity.ai;

import net.minecraft.entity.EntityLiving;

public class EntityAIMoveTowardsRestriction extends EntityAIBase {
    public final EntityLiving field_75436_a;
    public final double field_75433_e;

    public EntityAIMoveTowardsRestriction(EntityLiving entity, double speed) {
        field_75436_a = entity;
        field_75433_e = speed;
    }
}
