// Stand-in for Minecraft 1.7.10's net.minecraft.client.settings.KeyBinding: a key code with its pressed state.
package net.minecraft.client.settings;

import java.util.ArrayList;
import java.util.List;

public class KeyBinding {
    private static final List<KeyBinding> field_74516_a = new ArrayList<>();

    private final String field_74515_c;
    private final int field_74512_d;
    private boolean field_74513_e;

    public KeyBinding(String description, int keyCode, String category) {
        field_74515_c = description;
        field_74512_d = keyCode;
        field_74516_a.add(this);
    }

    /** Sets the state of every binding with that key code. */
    public static void func_74510_a(int keyCode, boolean pressed) {
        for (KeyBinding binding : field_74516_a)
            if (binding.field_74512_d == keyCode)
                binding.field_74513_e = pressed;
    }

    public boolean func_151470_d() {
        return field_74513_e;
    }

    public String func_151464_g() {
        return field_74515_c;
    }

    public int func_151463_i() {
        return field_74512_d;
    }
}
