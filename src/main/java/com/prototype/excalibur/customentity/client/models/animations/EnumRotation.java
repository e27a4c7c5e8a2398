package com.prototype.excalibur.customentity.client.models.animations;

/**
 * 
 * Operates with the values which should be applied on x,y,z - cubeRotations<br><br>
 *
 *	x,y,z - cube rotation values
 *
 */
public enum EnumRotation
{
	x,
	y,
	z;
}
