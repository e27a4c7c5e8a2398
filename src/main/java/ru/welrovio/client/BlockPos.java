package ru.welrovio.client;

import net.minecraft.entity.Entity;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.MathHelper;

/**
 * Integer block position. Used as a map key, so equals and hashCode compare all three values.
 */
public class BlockPos {
    private final int x, y, z;

    public BlockPos(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    /**
     * The block the entity stands in: each coordinate is floored.
     */
    public BlockPos(Entity entity) {
        this(MathHelper.func_76128_c(entity.field_70165_t), MathHelper.func_76128_c(entity.field_70163_u), MathHelper.func_76128_c(entity.field_70161_v));
    }

    public int x() {
        return x;
    }

    public int y() {
        return y;
    }

    public int z() {
        return z;
    }

    public float distanceTo(BlockPos pos) {
        double dx = x - pos.x, dy = y - pos.y, dz = z - pos.z;
        return (float) Math.sqrt(dx * dx + dy * dy + dz * dz);
    }

    /**
     * Keys posX, posY and posZ, so the position can share a compound with other values.
     */
    public void writeToNbt(NBTTagCompound nbt) {
        nbt.func_74768_a("posX", x);
        nbt.func_74768_a("posY", y);
        nbt.func_74768_a("posZ", z);
    }

    public NBTTagCompound toNbt() {
        NBTTagCompound nbt = new NBTTagCompound();
        writeToNbt(nbt);
        return nbt;
    }

    public static BlockPos getFromTag(NBTTagCompound nbt) {
        return new BlockPos(nbt.func_74762_e("posX"), nbt.func_74762_e("posY"), nbt.func_74762_e("posZ"));
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof BlockPos)) return false;
        BlockPos pos = (BlockPos) o;
        return x == pos.x && y == pos.y && z == pos.z;
    }

    @Override
    public int hashCode() {
        return (x * 31 + y) * 31 + z;
    }

    @Override
    public String toString() {
        return x + ", " + y + ", " + z;
    }
}
