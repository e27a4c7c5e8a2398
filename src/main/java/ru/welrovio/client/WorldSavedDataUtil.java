/*
 * Fetches a world's saved data of a given type and id. When none is stored yet, it creates, marks
 * dirty and registers a new instance.
 */
package ru.welrovio.client;

import java.lang.reflect.Constructor;

import net.minecraft.world.World;
import net.minecraft.world.WorldSavedData;

public class WorldSavedDataUtil {

    /**
     * The class needs a public constructor that takes the id String. If reflection fails, the
     * stack trace is printed and null is returned.
     */
    public static <T extends WorldSavedData> T get(World world, String id, Class<T> clazzSavedData) {
        T dataSaver = (T) world.field_72988_C.func_75742_a(clazzSavedData, id);
        if (dataSaver == null) {
            try {
                Constructor<T> constructor = clazzSavedData.getConstructor(String.class);
                dataSaver = constructor.newInstance(id);
                dataSaver.func_76185_a();
                world.field_72988_C.func_75745_a(id, dataSaver);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return dataSaver;
    }
}
