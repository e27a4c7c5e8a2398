// Stand-in for Minecraft 1.7.10's net.minecraft.entity.EntityLiving: AI task list, attack target, living sound.
package net.minecraft.entity;

import net.minecraft.entity.ai.EntityAITasks;
import net.minecraft.world.World;

public abstract class EntityLiving extends EntityLivingBase {
    public EntityAITasks field_70714_bg = new EntityAITasks();
    private EntityLivingBase field_70696_bz;
    public int field_70757_a;

    public EntityLiving(World world) { super(world); }
    public EntityLivingBase func_70638_az() { return field_70696_bz; }
    public void func_70624_b(EntityLivingBase target) { field_70696_bz = target; }
    protected String func_70639_aQ() { return null; }
    public int func_70627_aG() { return 80; }

    public void func_70642_aH() {
        String sound = func_70639_aQ();
        // This plays at volume and pitch 1. Minecraft uses the mob's volume and a randomly varied
        // pitch.
        if (sound != null) func_85030_a(sound, 1.0F, 1.0F);
    }

    /** Now and then, while alive, plays the living sound. */
    public void func_70030_z() {
        super.func_70030_z();
        if (func_110143_aJ() > 0.0F && field_70146_Z.nextInt(1000) < field_70757_a++) {
            field_70757_a = -func_70627_aG();
            func_70642_aH();
        }
    }
}
