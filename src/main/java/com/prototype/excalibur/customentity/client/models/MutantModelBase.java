package com.prototype.excalibur.customentity.client.models;

import net.minecraft.client.model.ModelBase;

/**
 * Base of the mod's models; RenderMutant scales the model by getScale().
 */
public class MutantModelBase extends ModelBase {

	protected float scale = 1.0F;

	public float getScale() {
		return scale;
	}
}
