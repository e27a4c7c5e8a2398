// Stand-in for Minecraft 1.7.10's net.minecraft.nbt.NBTBase: a tag with its type id and binary form.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public abstract class NBTBase {
    public abstract byte func_74732_a();

    public abstract void func_74734_a(DataOutput out) throws IOException;

    public abstract void func_152446_a(DataInput in, int depth) throws IOException;

    static NBTBase func_150284_a(byte id) throws IOException {
        switch (id) {
            case 3: return new NBTTagInt(0);
            case 4: return new NBTTagLong(0);
            case 8: return new NBTTagString("");
            case 10: return new NBTTagCompound();
            default: throw new IOException("Unknown NBT tag type " + id);
        }
    }

    /** A number tag: any of them reads as int or long. */
    public abstract static class NBTPrimitive extends NBTBase {
        public abstract long func_150291_c();

        public abstract int func_150287_d();
    }
}
