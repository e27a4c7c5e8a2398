package com.prototype.excalibur.customentity.client.models.animations;

import com.prototype.excalibur.customentity.entities.mutant.EntityMutant;

/**
 * A part of a skeleton that moves the model while the mutant walks or flies.
 */
public interface Module
{
	void walk(EntityMutant entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch);

	void fly(EntityMutant entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch);
}
