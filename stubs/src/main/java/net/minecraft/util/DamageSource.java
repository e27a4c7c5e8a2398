// Stand-in for Minecraft 1.7.10's net.minecraft.util.DamageSource: the kind of damage and who dealt it.
package net.minecraft.util;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;

public class DamageSource {
    public static DamageSource field_76377_j = new DamageSource("generic");

    public String field_76373_n;
    private Entity field_76386_o;
    private Entity field_76387_p;

    public DamageSource(String damageType) { field_76373_n = damageType; }

    public static DamageSource func_76358_a(EntityLivingBase mob) {
        DamageSource source = new DamageSource("mob");
        source.field_76386_o = source.field_76387_p = mob;
        return source;
    }

    public static DamageSource func_76356_a(Entity thrown, Entity thrower) {
        DamageSource source = new DamageSource("thrown");
        source.field_76386_o = thrown;
        source.field_76387_p = thrower;
        return source;
    }

    /** The entity responsible (the thrower for a projectile), or null. */
    public Entity func_76346_g() { return field_76387_p; }

    /** The entity that touched the target (the projectile itself), or null. */
    public Entity func_76364_f() { return field_76386_o; }
}
