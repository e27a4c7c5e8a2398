// Stand-in for Minecraft 1.7.10's net.minecraft.nbt.NBTTagString: a string tag (type 8).
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

/**
 * A string tag written and read as modified UTF-8.
 */
public class NBTTagString extends NBTBase {
    private String data;

    public NBTTagString(String data) { this.data = data; }
    public byte func_74732_a() { return 8; }
    public void func_74734_a(DataOutput out) throws IOException { out.writeUTF(data); }
    public void func_152446_a(DataInput in, int depth) throws IOException { data = in.readUTF(); }
    public String func_150285_a_() { return data; }
}
