// Stand-in for FML's cpw.mods.fml.common.registry.EntityRegistry: global entity ids and mod entity registrations.
package cpw.mods.fml.common.registry;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityList;

public class EntityRegistry {
    private static final EntityRegistry INSTANCE = new EntityRegistry();

    /** Mod entity registrations by class, in order. */
    public final Map<Class<? extends Entity>, EntityRegistration> entityClassRegistrations = new LinkedHashMap<>();

    public static EntityRegistry instance() { return INSTANCE; }

    /** The first global id (0..255) not taken in EntityList. */
    public static int findGlobalUniqueEntityId() {
        for (int id = 0; id < 256; id++)
            if (!EntityList.field_75623_d.containsKey(id)) return id;
        throw new RuntimeException("No more entity indices left");
    }

    public static void registerGlobalEntityID(Class<? extends Entity> entityClass, String entityName, int id) {
        EntityList.func_75618_a(entityClass, entityName, id);
    }

    /** Keeps the class, name and mod id; tracking settings are not used here. */
    public static void registerModEntity(Class<? extends Entity> entityClass, String entityName, int id, Object mod, int trackingRange, int updateFrequency, boolean sendsVelocityUpdates) {
        INSTANCE.entityClassRegistrations.put(entityClass, new EntityRegistration(entityClass, entityName, id));
    }

    /** The registration of the class, or with keepLooking of its nearest registered superclass; null if none. */
    public EntityRegistration lookupModSpawn(Class<? extends Entity> clazz, boolean keepLooking) {
        for (Class<?> c = clazz; c != null; c = keepLooking ? c.getSuperclass() : null) {
            EntityRegistration er = entityClassRegistrations.get(c);
            if (er != null) return er;
        }
        return null;
    }

    public static class EntityRegistration {
        private final Class<? extends Entity> entityClass;
        private final String entityName;
        private final int modId;

        public EntityRegistration(Class<? extends Entity> entityClass, String entityName, int id) {
            this.entityClass = entityClass;
            this.entityName = entityName;
            this.modId = id;
        }

        public Class<? extends Entity> getEntityClass() { return entityClass; }
        public String getEntityName() { return entityName; }
        public int getModEntityId() { return modId; }
    }
}
