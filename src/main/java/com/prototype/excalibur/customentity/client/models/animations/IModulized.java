package com.prototype.excalibur.customentity.client.models.animations;

/**
 * 
 *	Interface for model parts whose geometry values can be read and set
 */
public interface IModulized
{

	/**
	 * Writes or reads one geometry value selected by an EnumGeomData key.
	 */
	float setValue(float value, EnumGeomData geomData);

	float getValue(EnumGeomData geomData);

}
