// Stand-in for Minecraft 1.7.10's net.minecraft.client.renderer.OpenGlHelper: framebuffer binding and texture units over GL 1.3/3.0.
package net.minecraft.client.renderer;

import org.lwjgl.opengl.GL13;
import org.lwjgl.opengl.GL30;

public class OpenGlHelper {
    public static int field_153198_e = GL30.GL_FRAMEBUFFER;
    public static int field_77478_a = GL13.GL_TEXTURE0;
    public static int field_77476_b = GL13.GL_TEXTURE1;

    public static void func_153171_g(int target, int framebuffer) {
        GL30.glBindFramebuffer(target, framebuffer);
    }

    public static void func_77473_a(int texture) {
        GL13.glActiveTexture(texture);
    }
}
