// Stand-in for Minecraft 1.7.10's net.minecraft.util.MathHelper: the math helpers the mod calls.
package net.minecraft.util;

public class MathHelper {
    public static float func_76133_a(double value) { return (float) Math.sqrt(value); }
    public static int func_76128_c(double value) { return (int) Math.floor(value); }

    /** The angle in degrees, wrapped to -180..180. */
    public static float func_76142_g(float angle) {
        angle %= 360.0F;
        if (angle >= 180.0F) angle -= 360.0F;
        if (angle < -180.0F) angle += 360.0F;
        return angle;
    }
}
