// Stand-in for Minecraft 1.7.10's net.minecraft.util.ResourceLocation: an asset's domain and path.
package net.minecraft.util;

/**
 * Domain and path, equal by their joined text; unlike Minecraft, the domain is not lowercased.
 */
public class ResourceLocation {
    private final String resourceDomain;
    private final String resourcePath;

    public ResourceLocation(String domain, String path) {
        resourceDomain = domain;
        resourcePath = path;
    }

    /** "domain:path"; without a colon the domain is "minecraft". */
    public ResourceLocation(String location) {
        int i = location.indexOf(':');
        resourceDomain = i < 0 ? "minecraft" : location.substring(0, i);
        resourcePath = location.substring(i + 1);
    }

    public String func_110623_a() { return resourcePath; }
    public String func_110624_b() { return resourceDomain; }
    public String toString() { return resourceDomain + ":" + resourcePath; }
    public boolean equals(Object o) { return o instanceof ResourceLocation && toString().equals(o.toString()); }
    public int hashCode() { return toString().hashCode(); }
}
