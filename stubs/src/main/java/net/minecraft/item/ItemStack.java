// Stand-in for Minecraft 1.7.10's net.minecraft.item.ItemStack: an item, a count and a metadata value.
package net.minecraft.item;

public final class ItemStack {
    public int field_77994_a;
    private final Item field_151002_e;
    private final int field_77991_e;

    public ItemStack(Item item) { this(item, 1); }
    public ItemStack(Item item, int stackSize) { this(item, stackSize, 0); }

    public ItemStack(Item item, int stackSize, int metadata) {
        field_151002_e = item;
        field_77994_a = stackSize;
        field_77991_e = metadata;
    }

    public Item func_77973_b() { return field_151002_e; }
    public int func_77960_j() { return field_77991_e; }
}
