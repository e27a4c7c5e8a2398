// Stand-in for Minecraft 1.7.10's net.minecraft.util.Timer: the game timer's partial tick.
package net.minecraft.util;

public class Timer {
    public float field_74281_c;

    public Timer(float ticksPerSecond) {
    }
}
