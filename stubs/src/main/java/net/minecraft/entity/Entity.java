// Stand-in for Minecraft 1.7.10's net.minecraft.entity.Entity: ids, positions, bounding box, Forge's entity data; no terrain.
package net.minecraft.entity;

import java.util.Random;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.DamageSource;
import net.minecraft.util.IChatComponent;
import net.minecraft.world.World;

public abstract class Entity {
    private static int nextEntityID;

    public int field_145783_c = nextEntityID++;
    public World field_70170_p;
    public double field_70169_q, field_70167_r, field_70166_s;
    public double field_70165_t, field_70163_u, field_70161_v;
    public double field_70159_w, field_70181_x, field_70179_y;
    public float field_70177_z, field_70125_A, field_70126_B, field_70127_C;
    public final AxisAlignedBB field_70121_D = AxisAlignedBB.func_72330_a(0, 0, 0, 0, 0, 0);
    public boolean field_70122_E;
    public boolean field_70128_L;
    public float field_70130_N = 0.6F;
    public float field_70131_O = 1.8F;
    public double field_70142_S, field_70137_T, field_70136_U;
    public int field_70173_aa;
    public int field_70151_c;
    public boolean field_70171_ac;
    protected boolean field_70148_d = true;
    protected Random field_70146_Z = new Random();
    public EnumEntitySize field_70168_am = EnumEntitySize.SIZE_2;
    private boolean sneaking;
    private NBTTagCompound customEntityData;
    /** The name of the last sound played, for tests. */
    public String lastSound;

    public Entity(World world) {
        field_70170_p = world;
        func_70107_b(0, 0, 0);
    }

    public int func_145782_y() { return field_145783_c; }
    public void func_145769_d(int id) { field_145783_c = id; }

    /** Places the entity and its box (feet at y, centred on x and z). */
    public void func_70107_b(double x, double y, double z) {
        field_70165_t = x;
        field_70163_u = y;
        field_70161_v = z;
        float w = field_70130_N / 2.0F;
        field_70121_D.func_72324_b(x - w, y, z - w, x + w, y + field_70131_O, z + w);
    }

    protected void func_70105_a(float width, float height) {
        field_70130_N = width;
        field_70131_O = height;
        func_70107_b(field_70165_t, field_70163_u, field_70161_v);
    }

    /** No terrain: the box just moves and the position follows it. */
    public void func_70091_d(double x, double y, double z) {
        field_70121_D.func_72317_d(x, y, z);
        field_70165_t = (field_70121_D.field_72340_a + field_70121_D.field_72336_d) / 2.0D;
        field_70163_u = field_70121_D.field_72338_b;
        field_70161_v = (field_70121_D.field_72339_c + field_70121_D.field_72334_f) / 2.0D;
    }

    public void func_70106_y() { field_70128_L = true; }
    public boolean func_70093_af() { return sneaking; }
    public void func_70095_a(boolean sneaking) { this.sneaking = sneaking; }
    public boolean func_70115_ae() { return false; }
    /**
     * This stub only records the name. Minecraft plays the sound through the world at the entity's
     * position.
     */
    public void func_85030_a(String name, float volume, float pitch) { lastSound = name; }
    public boolean func_70097_a(DamageSource source, float amount) { return false; }
    public void func_70071_h_() { func_70030_z(); }

    public void func_70030_z() {
        field_70169_q = field_70165_t;
        field_70167_r = field_70163_u;
        field_70166_s = field_70161_v;
        field_70126_B = field_70177_z;
        field_70127_C = field_70125_A;
        field_70173_aa++;
        field_70148_d = false;
    }

    public IChatComponent func_145748_c_() {
        String name = EntityList.field_75626_c.get(getClass());
        // This gives the raw registered name. Minecraft translates "entity.<name>.name" first.
        return new ChatComponentText(name == null ? "generic" : name);
    }

    /** Forge's per-entity tag. */
    public NBTTagCompound getEntityData() {
        if (customEntityData == null) customEntityData = new NBTTagCompound();
        return customEntityData;
    }

    public enum EnumEntitySize {
        SIZE_1, SIZE_2, SIZE_3, SIZE_4, SIZE_5, SIZE_6
    }
}
