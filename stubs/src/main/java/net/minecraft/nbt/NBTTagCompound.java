// Stand-in for Minecraft 1.7.10's net.minecraft.nbt.NBTTagCompound: named tags, nested compounds, lenient getters.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * Named tags in insertion order, written as type, name, payload and a closing zero byte.
 */
public class NBTTagCompound extends NBTBase {
    private final Map<String, NBTBase> tagMap = new LinkedHashMap<>();

    public byte func_74732_a() { return 10; }

    public void func_74734_a(DataOutput out) throws IOException {
        for (Map.Entry<String, NBTBase> e : tagMap.entrySet()) {
            out.writeByte(e.getValue().func_74732_a());
            out.writeUTF(e.getKey());
            e.getValue().func_74734_a(out);
        }
        out.writeByte(0);
    }

    /**
     * Past depth 512 this throws IOException, and unknown tag types fail too; Minecraft throws a
     * RuntimeException and reads every type.
     */
    public void func_152446_a(DataInput in, int depth) throws IOException {
        if (depth > 512) throw new IOException("NBT tag too deep");
        tagMap.clear();
        byte id;
        while ((id = in.readByte()) != 0) {
            String key = in.readUTF();
            NBTBase tag = func_150284_a(id);
            tag.func_152446_a(in, depth + 1);
            tagMap.put(key, tag);
        }
    }

    public Set<String> func_150296_c() { return tagMap.keySet(); }
    public void func_74782_a(String key, NBTBase tag) { tagMap.put(key, tag); }
    public void func_74768_a(String key, int value) { tagMap.put(key, new NBTTagInt(value)); }
    public void func_74772_a(String key, long value) { tagMap.put(key, new NBTTagLong(value)); }
    public void func_74778_a(String key, String value) { tagMap.put(key, new NBTTagString(value)); }
    public NBTBase func_74781_a(String key) { return tagMap.get(key); }
    public boolean func_74764_b(String key) { return tagMap.containsKey(key); }

    public int func_74762_e(String key) {
        NBTBase tag = tagMap.get(key);
        return tag instanceof NBTPrimitive ? ((NBTPrimitive) tag).func_150287_d() : 0;
    }

    public long func_74763_f(String key) {
        NBTBase tag = tagMap.get(key);
        return tag instanceof NBTPrimitive ? ((NBTPrimitive) tag).func_150291_c() : 0L;
    }

    public String func_74779_i(String key) {
        NBTBase tag = tagMap.get(key);
        return tag instanceof NBTTagString ? ((NBTTagString) tag).func_150285_a_() : "";
    }

    public NBTTagCompound func_74775_l(String key) {
        NBTBase tag = tagMap.get(key);
        return tag instanceof NBTTagCompound ? (NBTTagCompound) tag : new NBTTagCompound();
    }
}
