/*
 * Holds per-mob settings mapped by Gson: size, movement factor, damage, attack distance, max
 * health and a set of drop ids. Field initializers give the defaults, and the public no-arg
 * constructor lets Gson keep them for keys missing from the JSON. buildDrops turns the ids into
 * item stacks by looking each one up in EnumMutant.drops and rolling its chance, so every call can
 * return a different list.
 */
package ru.welrovio.client.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.annotations.SerializedName;
import com.prototype.excalibur.customentity.enums.EnumMutant;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import net.minecraft.item.ItemStack;

public class EntityConfig {

    /**
     * Static so that every caller shares one pretty-printing Gson instance.
     */
    public static Gson gson = new GsonBuilder().setPrettyPrinting().create();

    @SerializedName("configDropIds")
    private HashSet<String> configDropIds = new HashSet<String>();
    @SerializedName("movementFactor")
    private float movementFactor = 0.2F;
    @SerializedName("sizeX")
    private float sizeX = 0.9F;
    @SerializedName("sizeY")
    private float sizeY = 1.9F;
    @SerializedName("damage")
    private float damage = 1F;
    @SerializedName("attackDistance")
    private float attackDistance = 15F;
    @SerializedName("maxHealth")
    private float maxHealth = 25F;

    public EntityConfig() {

    }

    /**
     * Ids that are not keys of EnumMutant.drops never drop. The HashSet drops duplicate ids, so
     * each id rolls only once.
     */
    public EntityConfig(String... configDropIds) {
        getConfigDropIds().addAll(Arrays.asList(configDropIds));
    }

    public HashSet<String> getConfigDropIds() {
        return configDropIds;
    }


    /**
     * Iterates the HashSet in no fixed order. An entry with chance 0.3 is added when Math.random()
     * returns at most 0.3, and each success calls buildItemStack, which draws a new random count.
     */
    public List<ItemStack> buildDrops() {
        List<ItemStack> stacks = new ArrayList<ItemStack>();
        for (String id: getConfigDropIds()) {
            DropElement dropElement = EnumMutant.drops.get(id);
            if (dropElement != null && Math.random() <= dropElement.getDropChance()) {
                stacks.add(dropElement.getDropItem().buildItemStack());
            }
        }
        return stacks;
    }

    public float getSizeX() {
        return sizeX;
    }

    public float getAttackDistance() {
        return attackDistance;
    }

    public float getDamage() {
        return damage;
    }

    public float getSizeY() {
        return sizeY;
    }

    public float getMaxHealth() {
        return maxHealth;
    }

    public float getMovementFactor() {
        return movementFactor;
    }
}
