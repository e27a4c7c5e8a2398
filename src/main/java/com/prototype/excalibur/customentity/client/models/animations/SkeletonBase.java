/*
 * Holds an ordered list of modules and forwards each walk or fly call, with its arguments
 * unchanged, to every module in the order they were added. The body part is stored at
 * construction, and the radian factor is derived there from the class-wide degree factor.
 */
package com.prototype.excalibur.customentity.client.models.animations;

import com.prototype.excalibur.customentity.entities.mutant.EntityMutant;

import java.util.ArrayList;

import net.minecraft.client.model.ModelRenderer;

public class SkeletonBase
{
	/**
	 * Degrees per radian; the constructor takes its inverse, about 0.01745, as toRadians.
	 */
	private static float toDegrees = 57.29578F;
	private float toRadians;
	
	private ArrayList<Module> modules;
	
	private ModelRenderer body;
	
	public SkeletonBase(ModelRenderer body)
	{
		toRadians = 1.0F / toDegrees;
		this.modules = new ArrayList<Module>();
		
		this.body = body;
	}
	public void add(Module module)
	{
		modules.add(module);
	}
	
	public void walk(EntityMutant entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch)
	{
		for(Module m : modules)
		{
			m.walk(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
		}
	}
	
	public void fly(EntityMutant entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch)
	{
		for(Module m : modules)
		{
			m.fly(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
		}
	}
	public void swim(EntityMutant entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch)
	{
		
	}
}
