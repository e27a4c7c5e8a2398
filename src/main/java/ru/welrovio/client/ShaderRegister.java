/*
 * Static holder for the wave shader and two framebuffers. register() builds the wave shader and so
 * needs a current OpenGL context.
 */
package ru.welrovio.client;

import net.minecraft.client.shader.Framebuffer;

import org.lwjgl.opengl.GL11;

import ru.welrovio.client.shaders.ShaderWave;

//класс для регистрации шейдеров
public class ShaderRegister {

    public static ShaderWave WAVE;
    public static Framebuffer framebuffer, framebuffer2;
    public static boolean isCleared = false;

    public static void register() {
        WAVE = new ShaderWave();
        if (GL11.glGetError() != GL11.GL_NO_ERROR) {
            System.out.println();
        }
    }
}
