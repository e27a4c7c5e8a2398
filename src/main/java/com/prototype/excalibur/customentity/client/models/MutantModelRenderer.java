/*
 * Collects wrapped custom models and draws them as one model part. On render it pushes a matrix,
 * moves to the part's rotation point and turns by the part's angles, so every custom model follows
 * the part. It then pops the matrix so that later parts are unaffected.
 */
package com.prototype.excalibur.customentity.client.models;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelRenderer;

import org.lwjgl.opengl.GL11;

/**
 * A ModelRenderer that draws custom models at its rotation point and angles.
 */
public class MutantModelRenderer extends ModelRenderer {

	private final List<ModelCustomWrapper> customModels = new ArrayList<>();

	public MutantModelRenderer(ModelBase model, String name) {
		super(model, name);
	}

	public void addCustomModel(ModelCustomWrapper model) {
		customModels.add(model);
	}

	/**
	 * Does not call the parent's render, so only the custom models are drawn here; scale moves the
	 * rotation point but does not resize them.
	 */
	@Override
	public void func_78785_a(float scale) {
		GL11.glPushMatrix();
		GL11.glTranslatef(field_78800_c * scale, field_78797_d * scale, field_78798_e * scale);
		// 57.29578 turns radians into degrees; with z, y, x applied in this order, each vertex is
		// turned about x first, then y, then z.
		GL11.glRotatef(field_78808_h * 57.29578F, 0.0F, 0.0F, 1.0F);
		GL11.glRotatef(field_78796_g * 57.29578F, 0.0F, 1.0F, 0.0F);
		GL11.glRotatef(field_78795_f * 57.29578F, 1.0F, 0.0F, 0.0F);
		for (ModelCustomWrapper model : customModels) {
			model.render();
		}
		GL11.glPopMatrix();
	}
}
