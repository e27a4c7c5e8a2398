/*
 * Runs the client's GL helpers on a started client and checks their results by reading back
 * pixels, uniforms and matrices. One test fills a framebuffer, runs the wave shader over it into a
 * second one, and then draws the cube. The other sets a uniform on a program that isn't current
 * and reads the modelview matrix.
 */
package ru.welrovio.client;

import static org.junit.Assert.*;

import com.prototype.excalibur.customentity.TestGame;

import cpw.mods.fml.relauncher.Side;

import java.nio.ByteBuffer;
import java.nio.IntBuffer;

import net.minecraft.client.shader.Framebuffer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.lwjgl.BufferUtils;
import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL20;
import org.lwjgl.util.vector.Matrix4f;

import ru.welrovio.client.shaders.ShaderWave;

public class GlHelpersTest {
    @BeforeClass
    public static void load() throws Exception {
        TestGame.launch(Side.CLIENT);
    }

    /**
     * Reads one RGBA pixel at window coordinates from the current read buffer.
     */
    static ByteBuffer pixel(int x, int y) {
        ByteBuffer rgba = BufferUtils.createByteBuffer(4);
        GL11.glReadPixels(x, y, 1, 1, GL11.GL_RGBA, GL11.GL_UNSIGNED_BYTE, rgba);
        return rgba;
    }

    @Test
    public void postProcessesAndDrawsCube() {
        Framebuffer in = GLMC10.glGetSimilarMcFBO(true), out = GLMC10.glGetSimilarMcFBO(false);
        // The framebuffers take the window's size of 854x480, so 427,240 is its center.
        assertEquals("854x480", in.field_147621_c + "x" + in.field_147618_d);
        // Binding the framebuffer sends the clear below into it.
        in.func_147610_a(true);
        // As bytes this color is 255, 128 and 64; multiplied by itself it gives 255, 64 and 16
        // (for green, 128*128/255 is about 64).
        GL11.glClearColor(1, 0.5F, 0.25F, 1);
        GL11.glClear(GL11.GL_COLOR_BUFFER_BIT);
        // The wave shader multiplies its texture by the backbuffer, here the same texture.
        ShaderRegister.WAVE.bindCombineTexture(in.field_147617_g);
        GLMC10.glDoPostProcessing(out, in, ShaderRegister.WAVE);
        ByteBuffer p = pixel(427, 240);
        assertEquals(255, p.get(0) & 255);
        assertEquals(64, p.get(1) & 255, 1);
        assertEquals(16, p.get(2) & 255, 1);
        // With identity matrices the white unit cube covers the upper right quarter only.
        GL11.glClear(GL11.GL_COLOR_BUFFER_BIT);
        GLMC10.glRenderCube();
        assertEquals(255, pixel(640, 360).get(2) & 255);
        // Outside the cube the background's blue byte, 64 from the clear color, still shows.
        assertEquals(64, pixel(200, 120).get(2) & 255);
    }

    @Test
    public void setsUniformsAndReadsMatrices() {
        ShaderWave other = new ShaderWave();
        ShaderRegister.WAVE.start();
        // Sets the uniform on the other program while WAVE is running; the assertion below shows
        // WAVE is still the current program afterwards.
        GL10.glUniformlv(other.getProgramId(), "backbuffer", 5);
        assertEquals(ShaderRegister.WAVE.getProgramId(), GL11.glGetInteger(GL20.GL_CURRENT_PROGRAM));
        ShaderRegister.WAVE.stop();
        IntBuffer value = BufferUtils.createIntBuffer(16);
        GL20.glGetUniform(other.getProgramId(), GL20.glGetUniformLocation(other.getProgramId(), "backbuffer"), value);
        assertEquals(5, value.get(0));
        GL11.glMatrixMode(GL11.GL_MODELVIEW);
        GL11.glLoadIdentity();
        GL11.glTranslatef(1, 2, 3);
        Matrix4f m = GL10.glGetMatrix(GL11.GL_MODELVIEW_MATRIX);
        // The translation of 1, 2, 3 is read from m30, m31 and m32.
        assertEquals("1.0 2.0 3.0", m.m30 + " " + m.m31 + " " + m.m32);
    }
}
