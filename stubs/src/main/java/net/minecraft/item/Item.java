// Stand-in for Minecraft 1.7.10's net.minecraft.item.Item: items by their numeric ids (only the ones the mod uses).
package net.minecraft.item;

import java.util.HashMap;
import java.util.Map;

public class Item {
    private static final Map<Integer, Item> itemsById = new HashMap<>();

    static {
        for (int id : new int[]{260, 369, 377}) itemsById.put(id, new Item());
    }

    public static Item func_150899_d(int id) { return itemsById.get(id); }

    public static int func_150891_b(Item item) {
        for (Map.Entry<Integer, Item> e : itemsById.entrySet())
            if (e.getValue() == item) return e.getKey();
        return 0;
    }
}
