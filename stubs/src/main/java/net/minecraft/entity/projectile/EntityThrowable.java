// Stand-in for Minecraft 1.7.10's net.minecraft.entity.projectile.EntityThrowable: flies by its motion and hits the first living entity (not the thrower) along each step.
package net.minecraft.entity.projectile;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.MathHelper;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.world.World;

/**
 * Each tick it moves by its motion and lowers vertical motion by the gravity value, after handing
 * the nearest overlapping living entity other than the thrower to the impact method; unlike
 * Minecraft, no drag slows the motion.
 */
public abstract class EntityThrowable extends Entity {
    private EntityLivingBase field_70192_c;

    public EntityThrowable(World world) {
        super(world);
        func_70105_a(0.25F, 0.25F);
    }

    /** Starts at the thrower's eye height, facing the thrower's way. */
    public EntityThrowable(World world, EntityLivingBase thrower) {
        this(world);
        field_70192_c = thrower;
        field_70177_z = thrower.field_70177_z;
        field_70125_A = thrower.field_70125_A;
        // Motion stays zero here, unlike Minecraft, which also gives a forward throw from the
        // facing.
        func_70107_b(thrower.field_70165_t, thrower.field_70163_u + thrower.func_70047_e(), thrower.field_70161_v);
    }

    public EntityThrowable(World world, double x, double y, double z) {
        this(world);
        func_70107_b(x, y, z);
    }

    protected float func_70185_h() { return 0.03F; }

    protected abstract void func_70184_a(MovingObjectPosition position);

    public EntityLivingBase func_85052_h() { return field_70192_c; }

    /** Aims along (x, y, z) at the given speed, spread by inaccuracy. */
    public void func_70186_c(double x, double y, double z, float velocity, float inaccuracy) {
        float length = MathHelper.func_76133_a(x * x + y * y + z * z);
        x = (x / length + field_70146_Z.nextGaussian() * 0.0075D * inaccuracy) * velocity;
        y = (y / length + field_70146_Z.nextGaussian() * 0.0075D * inaccuracy) * velocity;
        z = (z / length + field_70146_Z.nextGaussian() * 0.0075D * inaccuracy) * velocity;
        field_70159_w = x;
        field_70181_x = y;
        field_70179_y = z;
        float horizontal = MathHelper.func_76133_a(x * x + z * z);
        field_70126_B = field_70177_z = (float) (Math.atan2(x, z) * 180.0D / Math.PI);
        field_70127_C = field_70125_A = (float) (Math.atan2(y, horizontal) * 180.0D / Math.PI);
    }

    public void func_70071_h_() {
        super.func_70071_h_();
        AxisAlignedBB step = field_70121_D.func_72321_a(field_70159_w, field_70181_x, field_70179_y);
        Entity hit = null;
        double nearest = Double.MAX_VALUE;
        for (Entity e : field_70170_p.field_72996_f) {
            if (!(e instanceof EntityLivingBase) || e == field_70192_c || e.field_70128_L || !e.field_70121_D.func_72326_a(step)) continue;
            double dx = e.field_70165_t - field_70165_t, dy = e.field_70163_u - field_70163_u, dz = e.field_70161_v - field_70161_v;
            if (dx * dx + dy * dy + dz * dz < nearest) {
                nearest = dx * dx + dy * dy + dz * dz;
                hit = e;
            }
        }
        if (hit != null) func_70184_a(new MovingObjectPosition(hit));
        func_70107_b(field_70165_t + field_70159_w, field_70163_u + field_70181_x, field_70161_v + field_70179_y);
        field_70181_x -= func_70185_h();
    }
}
