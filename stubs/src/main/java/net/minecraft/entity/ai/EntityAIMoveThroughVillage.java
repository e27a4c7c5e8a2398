// Stand-in for Minecraft 1.7.10's net.minecraft.entity.ai.EntityAIMoveThroughVillage: keeps its arguments only.
package net.minecraft.entity.ai;

import net.minecraft.entity.EntityLiving;

public class EntityAIMoveThroughVillage extends EntityAIBase {
    public final EntityLiving field_75420_a;
    public final double field_75418_b;
    public final boolean field_75417_e;

    /**
     * The game constructor also sets mutex bits to 1; this stub sets none.
     */
    public EntityAIMoveThroughVillage(EntityLiving entity, double speed, boolean isNocturnal) {
        field_75420_a = entity;
        field_75418_b = speed;
        field_75417_e = isNocturnal;
    }
}
