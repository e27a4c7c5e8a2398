// Stand-in for Minecraft 1.7.10's net.minecraft.client.renderer.entity.RenderManager: the render position and the renderer of each entity class.
package net.minecraft.client.renderer.entity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.entity.Entity;

public class RenderManager {
    public static RenderManager field_78727_a = new RenderManager();
    public static double field_78725_b;
    public static double field_78726_c;
    public static double field_78723_d;

    public final Map<Class<? extends Entity>, Render> field_78729_o = new HashMap<>();

    /** The renderer of the class or of its nearest superclass that has one. */
    @SuppressWarnings("unchecked")
    public Render func_78715_a(Class<? extends Entity> entityClass) {
        Render render = field_78729_o.get(entityClass);
        return render != null || entityClass == Entity.class ? render : func_78715_a((Class<? extends Entity>) entityClass.getSuperclass());
    }

    public Render func_78713_a(Entity entity) {
        return func_78715_a(entity.getClass());
    }
}
