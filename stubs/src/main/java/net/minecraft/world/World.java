// Stand-in for Minecraft 1.7.10's net.minecraft.world.World: entities, saved data, time; no terrain. Tests build it with new World(isRemote).
package net.minecraft.world;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.storage.MapStorage;

public class World {
    public final boolean field_72995_K;
    public List<Entity> field_72996_f = new ArrayList<>();
    public List<EntityPlayer> field_73010_i = new ArrayList<>();
    public Random field_73012_v = new Random();
    public final WorldProvider field_73011_w = new WorldProvider();
    public MapStorage field_72988_C = new MapStorage();
    private long totalWorldTime;

    /** The stand-in's own constructor: dimension 0, empty, with fresh saved data. */
    public World(boolean isRemote) { field_72995_K = isRemote; }
    public long func_82737_E() { return totalWorldTime; }

    /** One world tick: advances the total world time. */
    public void func_72835_b() { totalWorldTime++; }

    /** Updates every loaded entity once and removes the dead ones. */
    public void func_72939_s() {
        for (int i = 0; i < field_72996_f.size(); i++) {
            Entity entity = field_72996_f.get(i);
            if (entity.field_70128_L) continue;
            entity.field_70142_S = entity.field_70165_t;
            entity.field_70137_T = entity.field_70163_u;
            entity.field_70136_U = entity.field_70161_v;
            entity.func_70071_h_();
        }
        field_72996_f.removeIf(e -> e.field_70128_L);
        field_73010_i.removeIf(e -> e.field_70128_L);
    }

    public boolean func_72838_d(Entity entity) {
        if (entity instanceof EntityPlayer) field_73010_i.add((EntityPlayer) entity);
        field_72996_f.add(entity);
        return true;
    }

    public Entity func_73045_a(int id) {
        for (Entity entity : field_72996_f)
            if (entity.func_145782_y() == id) return entity;
        return null;
    }
}
