/*
 * Describes an item by numeric id, meta and an inclusive count range, and builds a stack with a
 * random count inside that range. The ItemStack constructors take the id, meta and size from an
 * existing stack, and buildItemStack turns the id back into an Item through Item.func_150899_d.
 */
package ru.welrovio.client.config;

import com.google.gson.annotations.SerializedName;

import java.util.Random;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public class ItemElement {

    @SerializedName("itemId")
    private int itemId;
    @SerializedName("itemMeta")
    private int itemMeta;
    @SerializedName("itemCountMin")
    private int itemCountMin;
    @SerializedName("itemCountMax")
    private int itemCountMax;

    /**
     * One Random shared by all instances.
     */
    private static Random random = new Random();

    public ItemElement() {
    }

    public ItemElement(ItemStack itemStack) {
        this(itemStack, itemStack.field_77994_a);
    }

    /**
     * The stack's size becomes the minimum and count the maximum; the one-argument constructor
     * passes the size as both, so the count is fixed.
     */
    public ItemElement(ItemStack itemStack, int count) {
        this(Item.func_150891_b(itemStack.func_77973_b()), itemStack.func_77960_j(), itemStack.field_77994_a, count);
    }

    public ItemElement(int itemId, int itemMeta, int itemCountMin, int itemCountMax) {
        this.itemId = itemId;
        this.itemMeta = itemMeta;
        this.itemCountMin = itemCountMin;
        this.itemCountMax = itemCountMax;
    }

    public int getItemId() {
        return itemId;
    }

    public int getItemMeta() {
        return itemMeta;
    }

    public int getItemCountMin() {
        return itemCountMin;
    }

    public int getItemCountMax() {
        return itemCountMax;
    }

    public ItemStack buildItemStack() {
        // The bound is inclusive: min 2 and max 5 give nextInt(4), which is 0 to 3, so count is 2
        // to 5. A max below the min makes the bound zero or negative, and nextInt then throws.
        int count = getItemCountMin() + random.nextInt(getItemCountMax() - getItemCountMin() + 1);
        return new ItemStack(Item.func_150899_d(itemId), count, itemMeta);
    }
}
