/*
 * Draws mutant entities whose model comes from the entity itself rather than from the renderer.
 * The draw entry point sets alpha test and blending and registers the boss bar for the
 * psevdogigant. It then calls renderMutant, which pushes a matrix, copies swing, riding and child
 * flags onto the entity's model and prepares animations for SMD models. Next it interpolates yaw,
 * pitch and limb swing by partialTicks, applies translation, rotation and scale, and draws.
 * Finally it restores GL state and pops the matrix. The texture path is built from the mutant's
 * name plus a state suffix.
 */
package com.prototype.excalibur.customentity.client.models.render;

import com.prototype.excalibur.customentity.client.models.MutantModelBase;
import com.prototype.excalibur.customentity.client.models.MutantModelSmd;
import com.prototype.excalibur.customentity.entities.mutant.EntityMutant;
import com.prototype.excalibur.customentity.entities.mutant.mutants.EntityMutants;
import com.prototype.excalibur.customentity.enums.EnumMutant;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.renderer.OpenGlHelper;
import net.minecraft.client.renderer.entity.RenderLiving;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.boss.BossStatus;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL12;

@SideOnly(Side.CLIENT)
public class RenderMutant extends RenderLiving
{

	public RenderMutant(float shadowSize)
	{
		// No model is given here; renderMutant assigns the entity's own model on every call.
		super(null, shadowSize);

	}

	public void func_76986_a(EntityLiving entityLiving, double x, double y, double z, float entityYaw, float partialTicks)
	{
		EntityMutant mutant = (EntityMutant)entityLiving;

		// Only this mutant type registers boss status, and the cast requires the entity to be an
		// EntityMutants.Psevdogigant.
		if (mutant.getMutant() == EnumMutant.psevdogigant)
		{
			BossStatus.func_82824_a((EntityMutants.Psevdogigant) mutant, true);
		}
		try
		{
			GL11.glAlphaFunc(GL11.GL_GREATER, 0.1F);
			GL11.glEnable(GL11.GL_BLEND);
			GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
			// A mutant with no model draws nothing, while the alpha and blend settings above stay
			// applied.
			if (mutant.getModel() != null)
				renderMutant(mutant, x, y, z, entityYaw, partialTicks);
		}
		catch (Exception e)
		{
			// Errors are printed and not propagated, so this method returns normally even when
			// drawing fails.
			e.printStackTrace();
		}
	}

	private void renderMutant(EntityMutant mutant, double x, double y, double z, float entityYaw, float partialTicks)
	{
		GL11.glPushMatrix();
		GL11.glDisable(GL11.GL_CULL_FACE);
		
		//swingProgress
		field_77045_g = mutant.getModel();
		// The renderer's model field is overwritten with the entity's model before use, so one
		// renderer serves mutants with different models.
		field_77045_g.field_78095_p = func_77040_d(mutant, partialTicks);

		if (field_77046_h != null)
			field_77046_h.field_78095_p = field_77045_g.field_78095_p;
		field_77045_g.field_78093_q = mutant.func_70115_ae();

		if (field_77046_h != null)
			field_77046_h.field_78093_q = field_77045_g.field_78093_q;
		field_77045_g.field_78091_s = mutant.func_70631_g_();

		if (field_77046_h != null)
			field_77046_h.field_78091_s = field_77045_g.field_78091_s;
		
		if(field_77045_g instanceof MutantModelSmd)
		{
			MutantModelSmd model = (MutantModelSmd) field_77045_g;
			
			// Both setup passes run only when the SMD model has animations; setMutant is called
			// either way.
			if(model.theModel.hasAnimations()){
				model.setupForRender(false, mutant, partialTicks);
				model.setupForRender(true, mutant, partialTicks);
			}
			model.setMutant(mutant);
		}
		
		try
		{
			float bodyYaw = this.func_77034_a(mutant.field_70760_ar, mutant.field_70761_aq, partialTicks);
			float headYaw = this.func_77034_a(mutant.field_70758_at, mutant.field_70759_as, partialTicks);
			// Both yaws are interpolated the short way first, so netHeadYaw stays consistent
			// across the -180/180 seam.
			float netHeadYaw = headYaw - bodyYaw;
			// Linear blend of previous and current pitch: previous 10, current 20 and partialTicks
			// 0.25 give 12.5.
			float headPitch = mutant.field_70127_C + (mutant.field_70125_A - mutant.field_70127_C) * partialTicks;
			
			this.func_77039_a(mutant, x, y, z);
			float ageInTicks = this.func_77044_a(mutant, partialTicks);
			this.func_77043_a(mutant, ageInTicks, bodyYaw, partialTicks);
			GL11.glEnable(GL12.GL_RESCALE_NORMAL);
			
			GL11.glScalef(-1.0F, -1.0F, 1.0F);
			this.preRenderCallback(mutant, partialTicks);
			
			float scale = 0.0625F;
			GL11.glTranslatef(0.0F, -1.5078125F, 0.0F);
			float limbSwingAmount = mutant.field_70722_aY + (mutant.field_70721_aZ - mutant.field_70722_aY) * partialTicks;
			float limbSwing = mutant.field_70754_ba - mutant.field_70721_aZ * (1.0F - partialTicks);
			
			// Child mutants swing limbs three times faster, and the swing amount is clamped to at
			// most 1.
			if (mutant.func_70631_g_())
				limbSwing *= 3.0F;
			if (limbSwingAmount > 1.0F)
				limbSwingAmount = 1.0F;
			// Only non-SMD models turn normal rescaling off and switch to smooth shading.
			if (!(field_77045_g instanceof MutantModelSmd))
			{
				GL11.glDisable(GL12.GL_RESCALE_NORMAL);
				GL11.glShadeModel(GL11.GL_SMOOTH);
			}		
			GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
			GL11.glTranslatef(0.0F, 1.5F, 0.0F);
			GL11.glRotatef(90F, 1f, 0F, 0F);
		
			this.func_77036_a(mutant, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale);
			GL11.glDepthMask(true);
			GL11.glDisable(GL12.GL_RESCALE_NORMAL);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		// These restore steps sit outside the try, so cull face is re-enabled and the pushed
		// matrix popped even when drawing threw.
		OpenGlHelper.func_77473_a(OpenGlHelper.field_77476_b);
		OpenGlHelper.func_77473_a(OpenGlHelper.field_77478_a);
		GL11.glEnable(GL11.GL_CULL_FACE);
		GL11.glPopMatrix();
	}

	/**
	 * Interpolates from start toward end the shorter way round. Example: start 170, end -170 gives
	 * difference -340, wrapped to 20; at partialTicks 0.5 the result is 180.
	 */
	private float func_77034_a(float start, float end, float partialTicks)
	{
		float difference;
		// Adds 360 until the difference is at least -180, then subtracts 360 until it is below
		// 180, leaving it in [-180, 180).
		for (difference = end - start; difference < -180.0F; difference += 360.0F);
		while (difference >= 180.0F)
		{
			difference -= 360.0F;
		}
		return start + partialTicks * difference;
	}

	private void preRenderScale(EntityMutant mutant, float partialTicks)
	{
		float scaleFactor = 1f;
		if (mutant.getModel() instanceof MutantModelBase)
			scaleFactor *= ((MutantModelBase) mutant.getModel()).getScale();
		
		// The scale is uniform on all axes: a model scale of 2 and a mutant scale of 1.5 give 3;
		// models that are not MutantModelBase contribute 1.
		GL11.glScalef(scaleFactor * mutant.getMutantScale(), scaleFactor * mutant.getMutantScale(), scaleFactor * mutant.getMutantScale());
	}

	protected void preRenderCallback(EntityMutant mutant, float partialTicks)
	{
		preRenderScale(mutant, partialTicks);
	}

	protected ResourceLocation func_110775_a(Entity entity)
	{
		String texture = ((EntityMutant) entity).getMutant().getName();
		// Invisibility takes priority, so an invisible bolot bloodsucker uses the _inv texture
		// rather than _bolot.
		if (((EntityMutant) entity).isInvise())
			texture = texture.concat("_inv");
		else if (entity instanceof EntityMutants.BloodsuckerBolot)
			texture = texture.concat("_bolot");
		
		// The result resolves to textures/mutant/<name>[suffix].png in the customentity domain.
		return new ResourceLocation("customentity", "textures/mutant/" + texture + ".png");
	}
}
