// Stand-in for Minecraft 1.7.10's net.minecraft.nbt.NBTTagInt: an int tag (type 3).
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

/**
 * An int tag that reads back unchanged as int or long.
 */
public class NBTTagInt extends NBTBase.NBTPrimitive {
    private int data;

    public NBTTagInt(int data) { this.data = data; }
    public byte func_74732_a() { return 3; }
    public void func_74734_a(DataOutput out) throws IOException { out.writeInt(data); }
    public void func_152446_a(DataInput in, int depth) throws IOException { data = in.readInt(); }
    public long func_150291_c() { return data; }
    public int func_150287_d() { return data; }
}
