/*
 * A thrown projectile that works like EntityDeafeningWave. It deals its set damage, never less
 * than 1, to any entity it hits, and removes itself when field_72995_K is false. CommonProxy
 * registers it under the name EntityStone.
 */
package com.prototype.excalibur.customentity.entities.mutant;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.projectile.EntityThrowable;
import net.minecraft.util.DamageSource;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.world.World;

public class EntityStone extends EntityThrowable {

    private float damage;

    public EntityStone(World world) {
        super(world);
    }

    public EntityStone(World world, EntityLivingBase thrower) {
        super(world, thrower);
    }

    public void setDamage(float damage) {
        this.damage = damage;
    }

    @Override
    protected float func_70185_h() {
        return 0.0F;
    }

    @Override
    protected void func_70184_a(MovingObjectPosition position) {
        // Damage starts at 0, so a stone thrown without setDamage still deals 1. The damage source
        // is built from this stone and func_85052_h().
        if (position.field_72308_g != null) {
            position.field_72308_g.func_70097_a(DamageSource.func_76356_a(this, func_85052_h()), Math.max(damage, 1.0f));
        }
        if (!field_70170_p.field_72995_K) {
            func_70106_y();
        }
    }
}
