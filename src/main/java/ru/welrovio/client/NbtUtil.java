/*
 * Converts maps to and from NBT compounds, using converters supplied by the caller for keys and
 * values, plus ready-made converters for strings. writeMapToNbt stores a count and numbered
 * entries. readMapFromNbt reads them back in index order.
 */
package ru.welrovio.client;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

import net.minecraft.nbt.NBTTagCompound;

public class NbtUtil {

    public static final Function<String, NBTTagCompound> WRITE_STRING = str -> {
        NBTTagCompound nbt = new NBTTagCompound();
        nbt.func_74778_a("str", str);
        return nbt;
    };

    public static final Function<NBTTagCompound, String> READ_STRING = nbt -> nbt.func_74779_i("str");

    public static <K, V> NBTTagCompound writeMapToNbt(Map<K, V> map, Function<K, NBTTagCompound> getKey, Function<V, NBTTagCompound> getValue) {
        NBTTagCompound comp = new NBTTagCompound();
        // Layout: size, then entry0 to entry(size-1), each holding a key compound and a value
        // compound. Example: a two-entry map gives size 2, entry0 and entry1.
        comp.func_74768_a("size", map.size());
        int i = 0;

        // Entry numbering follows the map's iteration order.
        for (Map.Entry<K, V> entry : map.entrySet()) {
            NBTTagCompound entryNbt = new NBTTagCompound();
            entryNbt.func_74782_a("key", getKey.apply(entry.getKey()));
            entryNbt.func_74782_a("value", getValue.apply(entry.getValue()));
            comp.func_74782_a("entry" + i, entryNbt);
            ++i;
        }
        return comp;
    }

    public static <K, V> HashMap<K, V> readMapFromNbt(NBTTagCompound toRead, Function<NBTTagCompound, K> getKey, Function<NBTTagCompound, V> getValue) {
        HashMap<K, V> map = new HashMap<K, V>();
        // A missing size reads as 0 and yields an empty map.
        for (int i = 0; i < toRead.func_74762_e("size"); ++i) {
            NBTTagCompound entryNbt = toRead.func_74775_l("entry" + i);
            K key = getKey.apply(entryNbt.func_74775_l("key"));
            V value = getValue.apply(entryNbt.func_74775_l("value"));
            // If two entries convert to equal keys, the later index wins.
            map.put(key, value);
        }

        return map;
    }
}
