// Stand-in for Minecraft 1.7.10's net.minecraft.nbt.NBTTagLong: a long tag (type 4).
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

/**
 * A long tag; read as int it keeps only the low 32 bits.
 */
public class NBTTagLong extends NBTBase.NBTPrimitive {
    private long data;

    public NBTTagLong(long data) { this.data = data; }
    public byte func_74732_a() { return 4; }
    public void func_74734_a(DataOutput out) throws IOException { out.writeLong(data); }
    public void func_152446_a(DataInput in, int depth) throws IOException { data = in.readLong(); }
    public long func_150291_c() { return data; }
    public int func_150287_d() { return (int) data; }
}
