// Stand-in for Minecraft 1.7.10's net.minecraft.client.gui.FontRenderer: keeps the drawn strings instead of drawing glyphs.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

public class FontRenderer {
    /** Every string drawn, in order. */
    public final List<String> drawn = new ArrayList<>();

    /** Returns the x after the string, 6 pixels a character. */
    public int func_85187_a(String text, int x, int y, int color, boolean shadow) {
        drawn.add(text);
        return x + text.length() * 6;
    }
}
