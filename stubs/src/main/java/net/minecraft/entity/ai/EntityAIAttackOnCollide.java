// Stand-in for Minecraft 1.7.10's net.minecraft.entity.ai.EntityAIAttackOnCollide: keeps its arguments only (tests call the melee attack themselves).
package net.minecraft.entity.ai;

import net.minecraft.entity.EntityLiving;

public class EntityAIAttackOnCollide extends EntityAIBase {
    public final EntityLiving field_75441_b;
    public final Class field_75444_h;
    public final double field_75440_e;
    public final boolean field_75437_f;

    public EntityAIAttackOnCollide(EntityLiving attacker, Class targetClass, double speed, boolean longMemory) {
        field_75441_b = attacker;
        field_75444_h = targetClass;
        field_75440_e = speed;
        field_75437_f = longMemory;
    }
}
