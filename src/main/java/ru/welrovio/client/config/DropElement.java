/*
 * Holds one drop entry mapped by Gson: an id, a chance that EntityConfig.buildDrops tests against
 * Math.random(), and the ItemElement whose buildItemStack makes the dropped stack.
 */
package ru.welrovio.client.config;

import com.google.gson.annotations.SerializedName;

public class DropElement {

    /**
     * Compared with a Math.random() value in [0, 1): 0.25 drops about one time in four, and 1 or
     * more always drops.
     */
    @SerializedName("dropChance")
    private float dropChance;
    @SerializedName("dropId")
    private String dropId;
    @SerializedName("dropItem")
    private ItemElement dropItem;

    public DropElement() {

    }

    public DropElement(float dropChance, String dropId, ItemElement itemElement) {
        this.dropChance = dropChance;
        this.dropId = dropId;
        this.dropItem = itemElement;
    }

    public float getDropChance() {
        return dropChance;
    }

    public String getDropId() {
        return dropId;
    }

    public ItemElement getDropItem() {
        return dropItem;
    }
}
