/*
 * Builds configured SMD-based mutant models. A factory instance holds one model path plus
 * placement, rotation and animation settings, which are changed through chained setters that each
 * return this. createModel turns these settings into a new Impl, which wraps the ValveStudioModel
 * in a single body renderer and attaches a SkeletonBase to that body. Every createModel call
 * yields a separate Impl with its own body.
 */
package com.prototype.excalibur.customentity.client.models;

import com.prototype.excalibur.customentity.client.models.animations.SkeletonBase;
import com.prototype.excalibur.customentity.client.models.smd.ValveStudioModel;
import com.prototype.excalibur.customentity.enums.EnumMutantModel;

import net.minecraft.entity.Entity;

public class MutantSmdFactory {
	
	public static class Impl extends MutantModelSmd {
		
		/** Хранимое тело, к которому будут привязываться кости. */
		private MutantModelRenderer body;
		
		/** Создаёт кастомную модель. 
		 * @param valveStudioModel - Базовая модель.
		 */
		Impl(ValveStudioModel valveStudioModel) {
			this.theModel = valveStudioModel;
			// This must run before the skeleton line, because it creates body, which would
			// otherwise still be null when passed to SkeletonBase.
			setRenderParameters(valveStudioModel);
			
				
			skeleton = new SkeletonBase(body);
		}

		@Override
		public void func_78088_a(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
			
			// The superclass render runs first, then the body draws the wrapped SMD model at the
			// same scale.
			super.func_78088_a(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale);
			
			body.func_78785_a(scale);
		}
		
		private void setRenderParameters(ValveStudioModel valveStudioModel) {
			this.body = new MutantModelRenderer(this, "body");
			body.addCustomModel(new ModelCustomWrapper(valveStudioModel));
		}
	}
	
	/** Путь до самого кастомного ресурсика. */
	protected EnumMutantModel model;
	/** Смещение по X. */
	protected float xRotation;
	/** Смещение по Y. */
	protected float yRotation = 24.0F;
	/** Смещение по Z. */
	protected float zRotation;
	/** Угол наклона по X. */
	protected float rotateAngleX = (float) (Math.PI / -2);
	/** Угол наклона по Y. */
	protected float rotateAngleY;
	/** Порог чувствительности к движению. */
	protected float movementThreshold = 0.3F;
	/** Шаг обновления анимации. */
	protected float animationIncrement = 1.0F;
	
	/** Создаёт фабрику для указанной модели мутанта. */
	public MutantSmdFactory(EnumMutantModel model) {
		this.model = model;
	}
	
	public MutantSmdFactory setYRotation(float yRotation) {
		this.yRotation = yRotation;
		return this;
	}

	public MutantSmdFactory setZRotation(float zRotation) {
		this.zRotation = zRotation;
		return this;
	}

	public MutantSmdFactory setMovementThreshold(float threshold) {
		movementThreshold = threshold;
		return this;
	}

	public MutantSmdFactory setRotateAngleX(float rotateAngleX) {
		this.rotateAngleX = rotateAngleX;
		return this;
	}

	public MutantSmdFactory setRotateAngleY(float rotateAngleY) {
		this.rotateAngleY = rotateAngleY;
		return this;
	}

	public MutantSmdFactory setAnimationIncrement(float animationIncrement) {
		this.animationIncrement = animationIncrement;
		return this;
	}
	
	public MutantModelSmd createModel() {
		// getModel's result is cast to ValveStudioModel, so a path whose model has another type
		// throws ClassCastException here.
		Impl impl = new Impl((ValveStudioModel) model.getModel());
		// Places the body at (xRotation, yRotation, zRotation), which is (0, 24, 0) with the
		// defaults.
		impl.body.func_78793_a(xRotation, yRotation, zRotation);
		// The default is −π/2 ≈ −1.571 rad, a quarter turn about X, with no turn about Y.
		impl.body.field_78795_f = rotateAngleX;
		impl.body.field_78796_g = rotateAngleY;
		// These primitives are copied onto the instance, so setter calls made after createModel
		// don't change models already built.
		impl.movementThreshold = movementThreshold;
		impl.animationIncrement = animationIncrement;
		return impl;
	}

}
