/*
 * Pairs an EnumMutant with a set of integer ids and stores both in a flat NBT compound. Writing
 * saves the mutant by ordinal, then a "size" entry and the keys id0, id1 and so on. Reading
 * rebuilds a fresh HashSet from those keys.
 */
package ru.welrovio.client;

import com.prototype.excalibur.customentity.enums.EnumMutant;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.nbt.NBTTagCompound;

public class EntitySpawner{
    private EnumMutant mutant;
    private Set<Integer> entities;
    /**
     * Leaves both fields null. getFromTag fills them through readFromNbt.
     */
    public  EntitySpawner(){

    }
    public EntitySpawner(EnumMutant mutant, Set<Integer> entities) {
        this.mutant = mutant;
        this.entities = entities;

    }

    public void writeToNbt(NBTTagCompound nbtTagCompound) {
        // The mutant is kept as an ordinal, so saved data depends on EnumMutant's declaration
        // order. readFromNbt uses it as an index into values().
        nbtTagCompound.func_74768_a("enumMutant", mutant.ordinal());
        nbtTagCompound.func_74768_a("size", entities.size());
        // i numbers the entries in the set's iteration order. Only membership survives a round
        // trip, not order.
        int i  = 0 ;
        for (Integer id : entities)
        {
            nbtTagCompound.func_74772_a("id" + i, id);
            i++;
        }


    }

    public void readFromNbt(NBTTagCompound nbtTagCompound) {
        mutant = EnumMutant.values()[nbtTagCompound.func_74762_e("enumMutant")];
        entities = new HashSet<>();
        for (int i  = 0 ; i < nbtTagCompound.func_74762_e("size"); i++)
        {
            entities.add(nbtTagCompound.func_74762_e("id"+i));
        }
    }

    /**
     * Builds a spawner from a tag in the layout that writeToNbt produces.
     */
    public static EntitySpawner getFromTag(NBTTagCompound compound){
        EntitySpawner spawner = new EntitySpawner();
        spawner.readFromNbt(compound);
        return spawner;
    }
    public EnumMutant getMutant() {
        return mutant;
    }

    public Set<Integer> getEntities() {
        return entities;
    }

    public void setEntities(Set<Integer> entities) {
        this.entities = entities;
    }

}
