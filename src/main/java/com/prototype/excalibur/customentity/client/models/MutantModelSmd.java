package com.prototype.excalibur.customentity.client.models;

import com.prototype.excalibur.customentity.client.models.animations.SkeletonBase;
import com.prototype.excalibur.customentity.client.models.smd.AnimationType;
import com.prototype.excalibur.customentity.client.models.smd.SmdAnimation;
import com.prototype.excalibur.customentity.client.models.smd.ValveStudioModel;
import com.prototype.excalibur.customentity.entities.mutant.ClientInfoMutant;
import com.prototype.excalibur.customentity.entities.mutant.EntityMutant;
import com.prototype.excalibur.customentity.entities.mutant.helpers.animation.AnimationVariables;

import net.minecraft.entity.Entity;

/**
 * A model built on a ValveStudioModel. One instance serves every mutant of its kind, so the
 * animation state (current and last animation, frame counters) lives in each mutant.
 */
public class MutantModelSmd extends MutantModelBase {

	public ValveStudioModel theModel;
	public SkeletonBase skeleton;
	public float movementThreshold;
	public float animationIncrement;

	/** The mutant being rendered, set by RenderMutant before each render. */
	private EntityMutant mutant;

	/**
	 * Poses the model for the mutant's current animation, or (isLast) blends in its previous one
	 * for a few ticks after a switch.
	 */
	public void setupForRender(boolean isLast, EntityMutant mutant, float partialTick) {
		ClientInfoMutant info = mutant.getClientInfoMutant();
		theModel.partialTick = partialTick;
		if (isLast) {
			if (info.getLastAnim() != null && info.getLastAnim() != info.getCurrentAnim())
				theModel.setAnimation(info.getLastAnim(), mutant);
			return;
		}
		SmdAnimation anim = theModel.getAnimation(mutant.getCurrentAnimation());
		if (anim == null)
			anim = theModel.getAnimation(AnimationType.IDLE);
		if (anim != info.getCurrentAnim()) {
			if (info.getCurrentAnim() != null) {
				// The old animation keeps running on the old counter; the new one starts at frame 0.
				info.setLastAnim(info.getCurrentAnim());
				info.setLastAnimationVariables(info.getAnimationVariables());
				AnimationVariables vars = new AnimationVariables();
				vars.setCounter(-1, Integer.MAX_VALUE, animationIncrement);
				info.setAnimationVariables(vars);
				mutant.setLastSwitchAnim(mutant.field_70170_p.func_82737_E());
			}
			info.setCurrentAnim(anim);
		}
		if (anim != null)
			theModel.setAnimation(anim, mutant);
	}

	public void setMutant(EntityMutant mutant) {
		this.mutant = mutant;
	}

	@Override
	public void func_78088_a(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
		if (!mutant.field_70122_E)
			skeleton.fly(mutant, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
		else if (limbSwingAmount > movementThreshold)
			skeleton.walk(mutant, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
	}
}
