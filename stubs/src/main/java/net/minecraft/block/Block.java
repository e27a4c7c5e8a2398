// Stand-in for Minecraft 1.7.10's net.minecraft.block.Block: only the icon lookup.
package net.minecraft.block;

import net.minecraft.util.IIcon;

public class Block {
    protected IIcon field_149761_L;

    public IIcon func_149691_a(int side, int meta) { return field_149761_L; }
}
