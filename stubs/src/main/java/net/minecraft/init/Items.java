// Stand-in for Minecraft 1.7.10's net.minecraft.init.Items: apple (260), blaze rod (369), blaze powder (377).
package net.minecraft.init;

import net.minecraft.item.Item;

public class Items {
    public static final Item field_151034_e = Item.func_150899_d(260);
    public static final Item field_151072_bj = Item.func_150899_d(369);
    public static final Item field_151065_br = Item.func_150899_d(377);
}
