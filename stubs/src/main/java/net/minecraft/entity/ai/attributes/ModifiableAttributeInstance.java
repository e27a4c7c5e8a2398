// Stand-in for Minecraft 1.7.10's net.minecraft.entity.ai.attributes.ModifiableAttributeInstance: a base value (no modifiers here).
package net.minecraft.entity.ai.attributes;

public class ModifiableAttributeInstance implements IAttributeInstance {
    private final IAttribute field_111136_b;
    private double field_111132_f;

    public ModifiableAttributeInstance(IAttribute attribute) {
        field_111136_b = attribute;
        field_111132_f = attribute.func_111110_b();
    }

    public IAttribute func_111123_a() { return field_111136_b; }
    public double func_111125_b() { return field_111132_f; }
    public void func_111128_a(double baseValue) { field_111132_f = baseValue; }
    /**
     * Clamps the base alone; the game class applies its modifiers before clamping.
     */
    public double func_111126_e() { return field_111136_b.func_111109_a(field_111132_f); }
}
