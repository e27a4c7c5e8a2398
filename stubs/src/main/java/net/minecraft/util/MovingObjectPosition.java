// Stand-in for Minecraft 1.7.10's net.minecraft.util.MovingObjectPosition: what a projectile hit; only entity hits.
package net.minecraft.util;

import net.minecraft.entity.Entity;

public class MovingObjectPosition {
    public Entity field_72308_g;
    public Vec3 field_72307_f;

    public MovingObjectPosition(Entity entity) {
        field_72308_g = entity;
        field_72307_f = Vec3.func_72443_a(entity.field_70165_t, entity.field_70163_u, entity.field_70161_v);
    }
}
