// Stand-in for Minecraft 1.7.10's net.minecraft.world.WorldSavedData: named data stored with a world, with a dirty flag.
package net.minecraft.world;

import net.minecraft.nbt.NBTTagCompound;

public abstract class WorldSavedData {
    public final String field_76190_i;
    private boolean field_76189_a;

    public WorldSavedData(String name) { field_76190_i = name; }

    public abstract void func_76184_a(NBTTagCompound compound);

    public abstract void func_76187_b(NBTTagCompound compound);

    public void func_76185_a() { func_76186_a(true); }
    public void func_76186_a(boolean dirty) { field_76189_a = dirty; }
    public boolean func_76188_b() { return field_76189_a; }
}
