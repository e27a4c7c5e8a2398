// Stand-in for Minecraft 1.7.10's net.minecraft.entity.ai.attributes.RangedAttribute: an attribute clamped to a range.
package net.minecraft.entity.ai.attributes;

public class RangedAttribute implements IAttribute {
    private final String name;
    private final double defaultValue, minimumValue, maximumValue;

    /**
     * Unlike Minecraft, this throws no IllegalArgumentException for an inverted range or an
     * out-of-range default.
     */
    public RangedAttribute(String name, double defaultValue, double minimumValue, double maximumValue) {
        this.name = name;
        this.defaultValue = defaultValue;
        this.minimumValue = minimumValue;
        this.maximumValue = maximumValue;
    }

    public String func_111108_a() { return name; }
    public double func_111109_a(double value) { return Math.max(minimumValue, Math.min(maximumValue, value)); }
    public double func_111110_b() { return defaultValue; }
}
