package com.prototype.excalibur.customentity.client.models.animations;

/**
 * The geometry values of a model part: position and rotation on x, y, z.
 */
public enum EnumGeomData
{
	xpos,
	ypos,
	zpos,
	xrot,
	yrot,
	zrot;
}
