/*
 * World saved data holding a map from BlockPos to EntitySpawner, stored under the "spawnersMutant"
 * compound. Reading swaps in a whole new map built by NbtUtil from per-entry tags. Writing turns
 * each key and each value into its own new compound through writeToNbt.
 */
package ru.welrovio.client;

import java.util.HashMap;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.WorldSavedData;

public class EntitySpawnWorldSavedData extends WorldSavedData {
    private HashMap<BlockPos, EntitySpawner> respawners  = new HashMap<>();
    public EntitySpawnWorldSavedData(String tag) {
        super(tag);
    }

    public HashMap<BlockPos, EntitySpawner> getRespawners() {
        // Returns the live map, not a copy, so changes made by callers are what the next write
        // stores.
        return respawners;
    }

    @Override
    public void func_76184_a(NBTTagCompound compound) {
        respawners  = NbtUtil.readMapFromNbt(compound.func_74775_l("spawnersMutant"), BlockPos::getFromTag, EntitySpawner::getFromTag);
    }

    @Override
    public void func_76187_b(NBTTagCompound compound) {
        NBTTagCompound compound1 = NbtUtil.writeMapToNbt(respawners, pos -> {
            NBTTagCompound nbt = new NBTTagCompound();
            pos.writeToNbt(nbt);
            return nbt;
        }, spawner -> {
            NBTTagCompound nbt = new NBTTagCompound();
            spawner.writeToNbt(nbt);
            return nbt;
        });
        compound.func_74782_a("spawnersMutant", compound1);
    }
}
