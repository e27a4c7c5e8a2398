// Stand-in for Minecraft 1.7.10's net.minecraft.client.renderer.entity.RendererLivingEntity: places, turns and draws a living entity's model.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.ModelBase;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;

import org.lwjgl.opengl.GL11;

public abstract class RendererLivingEntity extends Render {
    protected ModelBase field_77045_g;
    protected ModelBase field_77046_h;

    public RendererLivingEntity(ModelBase model, float shadowSize) {
        field_77045_g = model;
        field_76989_e = shadowSize;
    }

    public void func_76986_a(EntityLivingBase entity, double x, double y, double z, float yaw, float partialTicks) {
        GL11.glPushMatrix();
        func_77039_a(entity, x, y, z);
        float age = func_77044_a(entity, partialTicks);
        // The body yaw is blended linearly here, so a turn across ±180° spins the long way round;
        // Minecraft wraps the difference first.
        func_77043_a(entity, age, entity.field_70760_ar + (entity.field_70761_aq - entity.field_70760_ar) * partialTicks, partialTicks);
        // Limb swing and head angles are passed as 0, so the model stands still; Minecraft takes
        // them from the entity.
        func_77036_a(entity, 0.0F, 0.0F, age, 0.0F, 0.0F, 0.0625F);
        GL11.glPopMatrix();
    }

    @Override
    public void func_76986_a(Entity entity, double x, double y, double z, float yaw, float partialTicks) {
        func_76986_a((EntityLivingBase) entity, x, y, z, yaw, partialTicks);
    }

    protected void func_77036_a(EntityLivingBase entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
        func_110777_b(entity);
        field_77045_g.func_78088_a(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale);
    }

    protected void func_77039_a(EntityLivingBase entity, double x, double y, double z) {
        GL11.glTranslatef((float) x, (float) y, (float) z);
    }

    protected float func_77044_a(EntityLivingBase entity, float partialTicks) {
        return entity.field_70173_aa + partialTicks;
    }

    protected void func_77043_a(EntityLivingBase entity, float ageInTicks, float bodyYaw, float partialTicks) {
        GL11.glRotatef(180.0F - bodyYaw, 0.0F, 1.0F, 0.0F);
    }

    protected float func_77040_d(EntityLivingBase entity, float partialTicks) {
        return entity.func_70678_g(partialTicks);
    }
}
