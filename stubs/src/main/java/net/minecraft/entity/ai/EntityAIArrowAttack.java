// Stand-in for Minecraft 1.7.10's net.minecraft.entity.ai.EntityAIArrowAttack: keeps its arguments only (tests call the ranged attack themselves).
package net.minecraft.entity.ai;

import net.minecraft.entity.IRangedAttackMob;

public class EntityAIArrowAttack extends EntityAIBase {
    public final IRangedAttackMob field_82641_b;
    public final double field_75321_e;
    public final int field_96561_g;
    public final int field_75325_h;
    public final float field_82642_h;

    public EntityAIArrowAttack(IRangedAttackMob host, double moveSpeed, int minInterval, int maxInterval, float maxAttackDistance) {
        field_82641_b = host;
        field_75321_e = moveSpeed;
        field_96561_g = minInterval;
        field_75325_h = maxInterval;
        field_82642_h = maxAttackDistance;
    }
}
