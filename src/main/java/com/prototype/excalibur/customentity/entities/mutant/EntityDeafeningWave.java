/*
 * A thrown projectile that damages any entity it hits and then removes itself. EntityMutant's
 * ranged attack spawns it with the mutant's configured damage and aims it at the target. The
 * damage dealt is that value, but never less than 1.
 */
package com.prototype.excalibur.customentity.entities.mutant;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.projectile.EntityThrowable;
import net.minecraft.util.DamageSource;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.world.World;

public class EntityDeafeningWave extends EntityThrowable {

    private float damage;
    private boolean setDefault;

    public EntityDeafeningWave(World world) {
        super(world);
    }

    public EntityDeafeningWave(World world, EntityLivingBase thrower) {
        super(world, thrower);
    }

    public EntityDeafeningWave(World world, double x, double y, double z) {
        super(world, x, y, z);
    }


    public void setDamage(float damage) {
        this.damage = damage;
    }

    public void setSetDefault(boolean setDefault) {
        this.setDefault = setDefault;
    }

    public boolean isSetDefault() {
        return setDefault;
    }

    @Override
    protected float func_70185_h() {
        return 0.0F;
    }

    @Override
    protected void func_70184_a(MovingObjectPosition position) {
        // Damage is at least 1. If setDamage was never called, damage is 0 and Math.max gives 1.0;
        // a configured 6.5 deals 6.5. The damage source is built from this wave and
        // func_85052_h().
        if (position.field_72308_g != null) {
            position.field_72308_g.func_70097_a(DamageSource.func_76356_a(this, func_85052_h()), Math.max(damage, 1.0f));
        }
        // Damage is applied in every case, but removal happens only when field_72995_K is false.
        if (!field_70170_p.field_72995_K) {
            func_70106_y();
        }
    }
}
