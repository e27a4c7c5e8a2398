// Stand-in for Minecraft 1.7.10's net.minecraft.client.model.ModelRenderer: a model part's rotation point and angles; renders nothing itself.
package net.minecraft.client.model;

public class ModelRenderer {
    public final String field_78802_n;
    public float field_78800_c;
    public float field_78797_d;
    public float field_78798_e;
    public float field_78795_f;
    public float field_78796_g;
    public float field_78808_h;

    public ModelRenderer(ModelBase model, String name) {
        field_78802_n = name;
    }

    public void func_78793_a(float x, float y, float z) {
        field_78800_c = x;
        field_78797_d = y;
        field_78798_e = z;
    }

    public void func_78785_a(float scale) {
    }
}
