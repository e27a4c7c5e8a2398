/*
 * Two static wrappers: one hands a ResourceLocation to an object reached from the Minecraft
 * instance, and the other asks the Forge Loader whether a given mod id is loaded.
 */
package com.prototype.excalibur.customentity.utils;

import cpw.mods.fml.common.Loader;

import net.minecraft.client.Minecraft;
import net.minecraft.util.ResourceLocation;

public class Util {
    public static void bindTexture(ResourceLocation resource)
    {
        Minecraft.func_71410_x().field_71446_o.func_110577_a(resource);
    }

    public static boolean isModLoaded(String modid)
    {
        return Loader.isModLoaded(modid);
    }
}
