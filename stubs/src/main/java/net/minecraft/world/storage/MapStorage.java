// Stand-in for Minecraft 1.7.10's net.minecraft.world.storage.MapStorage: a world's saved data by name (kept in memory, no files).
package net.minecraft.world.storage;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.WorldSavedData;

public class MapStorage {
    private final Map<String, WorldSavedData> field_75749_b = new HashMap<>();

    public WorldSavedData func_75742_a(Class<? extends WorldSavedData> type, String name) { return field_75749_b.get(name); }
    public void func_75745_a(String name, WorldSavedData data) { field_75749_b.put(name, data); }
}
