// Stand-in for Minecraft 1.7.10's net.minecraft.client.shader.Framebuffer: a GL framebuffer object with an RGBA texture and an optional depth buffer.
package net.minecraft.client.shader;

import java.nio.ByteBuffer;

import net.minecraft.client.renderer.OpenGlHelper;

import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL12;
import org.lwjgl.opengl.GL14;
import org.lwjgl.opengl.GL30;

public class Framebuffer {
    public int field_147621_c;
    public int field_147618_d;
    public boolean field_147619_e;
    public int field_147616_f = -1;
    public int field_147617_g = -1;
    public int field_147624_h = -1;

    public Framebuffer(int width, int height, boolean useDepth) {
        field_147619_e = useDepth;
        func_147613_a(width, height);
    }

    /** Deletes the old objects, creates the framebuffer at the new size and binds it. */
    public void func_147613_a(int width, int height) {
        if (field_147616_f >= 0) {
            OpenGlHelper.func_153171_g(OpenGlHelper.field_153198_e, 0);
            GL30.glDeleteFramebuffers(field_147616_f);
            GL11.glDeleteTextures(field_147617_g);
            if (field_147624_h >= 0)
                GL30.glDeleteRenderbuffers(field_147624_h);
            field_147624_h = -1;
        }
        field_147621_c = width;
        field_147618_d = height;
        field_147616_f = GL30.glGenFramebuffers();
        field_147617_g = GL11.glGenTextures();
        GL11.glBindTexture(GL11.GL_TEXTURE_2D, field_147617_g);
        GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MIN_FILTER, GL11.GL_NEAREST);
        GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MAG_FILTER, GL11.GL_NEAREST);
        GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_WRAP_S, GL12.GL_CLAMP_TO_EDGE);
        GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_WRAP_T, GL12.GL_CLAMP_TO_EDGE);
        GL11.glTexImage2D(GL11.GL_TEXTURE_2D, 0, GL11.GL_RGBA8, width, height, 0, GL11.GL_RGBA, GL11.GL_UNSIGNED_BYTE, (ByteBuffer) null);
        GL11.glBindTexture(GL11.GL_TEXTURE_2D, 0);
        OpenGlHelper.func_153171_g(OpenGlHelper.field_153198_e, field_147616_f);
        GL30.glFramebufferTexture2D(GL30.GL_FRAMEBUFFER, GL30.GL_COLOR_ATTACHMENT0, GL11.GL_TEXTURE_2D, field_147617_g, 0);
        if (field_147619_e) {
            field_147624_h = GL30.glGenRenderbuffers();
            GL30.glBindRenderbuffer(GL30.GL_RENDERBUFFER, field_147624_h);
            GL30.glRenderbufferStorage(GL30.GL_RENDERBUFFER, GL14.GL_DEPTH_COMPONENT24, width, height);
            GL30.glFramebufferRenderbuffer(GL30.GL_FRAMEBUFFER, GL30.GL_DEPTH_ATTACHMENT, GL30.GL_RENDERBUFFER, field_147624_h);
        }
        // The framebuffer stays bound after this check. Minecraft unbinds it once it is built, and
        // skips building it when framebuffers are unsupported.
        int status = GL30.glCheckFramebufferStatus(GL30.GL_FRAMEBUFFER);
        if (status != GL30.GL_FRAMEBUFFER_COMPLETE)
            throw new RuntimeException("Framebuffer incomplete: " + status);
    }

    public void func_147610_a(boolean setViewport) {
        OpenGlHelper.func_153171_g(OpenGlHelper.field_153198_e, field_147616_f);
        if (setViewport)
            GL11.glViewport(0, 0, field_147621_c, field_147618_d);
    }
}
