// Stand-in for Minecraft 1.7.10's net.minecraft.entity.EntityList: entity names and global ids, spawn eggs.
package net.minecraft.entity;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class EntityList {
    public static Map<Class<? extends Entity>, String> field_75626_c = new HashMap<>();
    public static Map<Integer, Class<? extends Entity>> field_75623_d = new HashMap<>();
    public static Map<Class<? extends Entity>, Integer> field_75624_e = new HashMap<>();
    public static HashMap<Integer, EntityEggInfo> field_75627_a = new LinkedHashMap<>();

    /**
     * A name or id that is already registered is overwritten here, where Minecraft throws
     * IllegalArgumentException.
     */
    public static void func_75618_a(Class<? extends Entity> entityClass, String name, int id) {
        field_75626_c.put(entityClass, name);
        field_75623_d.put(id, entityClass);
        field_75624_e.put(entityClass, id);
    }

    public static class EntityEggInfo {
        public final int field_75613_a;
        public final int field_75611_b;
        public final int field_75612_c;

        public EntityEggInfo(int id, int primaryColor, int secondaryColor) {
            field_75613_a = id;
            field_75611_b = primaryColor;
            field_75612_c = secondaryColor;
        }
    }
}
