// Stand-in for Minecraft 1.7.10's net.minecraft.util.StatCollector: translation; no language files here, so the key itself.
package net.minecraft.util;

public class StatCollector {
    public static String func_74838_a(String key) { return key; }
}
