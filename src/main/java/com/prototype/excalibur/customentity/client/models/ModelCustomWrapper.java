/*
 * Holds one IModelCustom and draws all of it on each render call, adding no transform of its own.
 */
package com.prototype.excalibur.customentity.client.models;

import net.minecraftforge.client.model.IModelCustom;

/**
 * Lets a MutantModelRenderer render an IModelCustom.
 */
public class ModelCustomWrapper {

	private final IModelCustom model;

	public ModelCustomWrapper(IModelCustom model) {
		this.model = model;
	}

	public void render() {
		model.renderAll();
	}
}
