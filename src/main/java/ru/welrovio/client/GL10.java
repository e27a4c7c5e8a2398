/*
 * Static OpenGL helpers for off-screen passes. They bind framebuffers, blit or copy into them,
 * create clamped textures with nearest filtering for colour and depth, draw a full-screen quad for
 * post-processing, and set shader uniforms by name. Most methods change global GL state, such as
 * the bound framebuffer, bound texture, matrices or current program, and do not restore it.
 * Creating a texture and sizing it are separate steps. The create methods bind the new texture,
 * and the size methods allocate storage for whatever texture is bound at the time.
 */
package ru.welrovio.client;

import java.nio.ByteBuffer;
import java.nio.FloatBuffer;

import net.minecraft.client.renderer.OpenGlHelper;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.util.Vec3;

import org.lwjgl.BufferUtils;
import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL12;
import org.lwjgl.opengl.GL14;
import org.lwjgl.opengl.GL20;
import org.lwjgl.opengl.GL30;
import org.lwjgl.util.glu.GLU;
import org.lwjgl.util.vector.Matrix4f;

public class GL10 {
    /**
     * These objects are shared scratch space. glGetMatrix returns the same LOCAL_MATRIX every
     * time, so the next call overwrites a result the caller kept.
     */
    private static final Matrix4f LOCAL_MATRIX = new Matrix4f();
    private static final FloatBuffer MATRIX_BUFFER = BufferUtils.createFloatBuffer(16);

    public static Matrix4f glGetMatrix(int matrixId) {
        GL11.glGetFloat(matrixId, MATRIX_BUFFER);
        LOCAL_MATRIX.load(MATRIX_BUFFER);
        // load moves the buffer's position to 16. flip puts it back to 0 with a limit of 16, so
        // the next glGetFloat writes from the start.
        MATRIX_BUFFER.flip();
        return LOCAL_MATRIX;
    }
    public static void glDoPostProcessingv(int outFboId, int inFboId) {
        // Binds outFboId as the framebuffer through OpenGlHelper, then binds inFboId as the 2D
        // texture to sample.
        OpenGlHelper.func_153171_g(OpenGlHelper.field_153198_e, outFboId);
        GL11.glBindTexture(GL11.GL_TEXTURE_2D, inFboId);
        // Both matrices are reset to identity so the quad's corners at -1 and 1 land on the
        // viewport edges. The earlier matrices are not saved.
        GL11.glMatrixMode(GL11.GL_PROJECTION);
        GL11.glLoadIdentity();
        GL11.glMatrixMode(GL11.GL_MODELVIEW);
        GL11.glLoadIdentity();
        glDrawFullScreenQuad();
    }

    public static void glDoPostProcessing(int outFboId, int inFboId, int postPrShaderId) {
        OpenGlHelper.func_153171_g(OpenGlHelper.field_153198_e, outFboId);
        GL11.glBindTexture(GL11.GL_TEXTURE_2D, inFboId);
        GL11.glMatrixMode(GL11.GL_PROJECTION);
        GL11.glLoadIdentity();
        GL11.glMatrixMode(GL11.GL_MODELVIEW);
        GL11.glLoadIdentity();

        // A shader id of 0 draws without a program and leaves the current program alone. Any other
        // id is unbound to 0 afterwards rather than restored to the earlier program.
        if (0 != postPrShaderId) GL20.glUseProgram(postPrShaderId);
        glDrawFullScreenQuad();
        if (0 != postPrShaderId) GL20.glUseProgram(0);
    }

    public static void glDrawFullScreenQuad() {
        // Four vertices, each given x, y, z and two texture coordinates. Corner (-1,-1) gets (0,0)
        // and corner (1,1) gets (1,1), so the whole texture covers the screen.
        Tessellator.field_78398_a.func_78382_b();
        Tessellator.field_78398_a.func_78374_a(-1.0, -1.0, 0, 0.0, 0.0);
        Tessellator.field_78398_a.func_78374_a(1.0, -1.0, 0, 1.0, 0.0);
        Tessellator.field_78398_a.func_78374_a(1.0, 1.0, 0, 1.0, 1.0);
        Tessellator.field_78398_a.func_78374_a(-1.0, 1.0, 0, 0.0, 1.0);
        Tessellator.field_78398_a.func_78381_a();

    }

    public static void glSetupFramebuffer(int framebuffer, int readFramebuffer, int width, int height) {
        OpenGlHelper.func_153171_g(OpenGlHelper.field_153198_e, framebuffer);
        GL30.glBindFramebuffer(GL30.GL_READ_FRAMEBUFFER, readFramebuffer);
        // The target is cleared first, then only depth is blitted in at the same size, so colour
        // stays cleared.
        GL11.glClear(GL11.GL_COLOR_BUFFER_BIT | GL11.GL_DEPTH_BUFFER_BIT);
        GL30.glBlitFramebuffer(0, 0, width, height, 0, 0, width, height, GL11.GL_DEPTH_BUFFER_BIT, GL11.GL_NEAREST);

    }

    /**
     * Stretches the width x height depth rectangle to width2 x height2. GL_NEAREST is the only
     * filter GL accepts for depth blits.
     */
    public static void glSetupFramebuffer(int framebuffer, int readFramebuffer, int width, int height, int width2, int height2) {
        OpenGlHelper.func_153171_g(OpenGlHelper.field_153198_e, framebuffer);
        GL30.glBindFramebuffer(GL30.GL_READ_FRAMEBUFFER, readFramebuffer);
        GL11.glClear(GL11.GL_COLOR_BUFFER_BIT | GL11.GL_DEPTH_BUFFER_BIT);
        GL30.glBlitFramebuffer(0, 0, width, height, 0, 0, width2, height2, GL11.GL_DEPTH_BUFFER_BIT, GL11.GL_NEAREST);
    }

    /**
     * The location is looked up in whichever program is current at each call. GL ignores an
     * unknown name, whose location is -1.
     */
    public static void glUniformCurrent(String name, float uniform) {
        GL20.glUniform1f(GL20.glGetUniformLocation(GL11.glGetInteger(GL20.GL_CURRENT_PROGRAM), name), uniform);
    }

    public static void glUniformCurrent(String name, int uniform) {
        GL20.glUniform1i(GL20.glGetUniformLocation(GL11.glGetInteger(GL20.GL_CURRENT_PROGRAM), name), uniform);
    }

    /**
     * glUniform1i writes to the current program, so when program is not current it is bound for
     * the write and the earlier program is bound again afterwards.
     */
    public static void glUniformlv(int program, String name, int uniform) {
        int lastProgram = GL11.glGetInteger(GL20.GL_CURRENT_PROGRAM);
        if (lastProgram != program) {
            GL20.glUseProgram(program);
            GL20.glUniform1i(GL20.glGetUniformLocation(program, name), uniform);
            GL20.glUseProgram(lastProgram);
        } else {
            GL20.glUniform1i(GL20.glGetUniformLocation(program, name), uniform);
        }
    }

    /**
     * Only the location lookup uses program. The value goes to whichever program is current, so
     * program should already be in use.
     */
    public static void glUniformv(int program, String name, float uniform) {
        GL20.glUniform1f(GL20.glGetUniformLocation(program, name), uniform);
    }

    public static void glUniformiv(int program, String name, int uniform) {
        GL20.glUniform1i(GL20.glGetUniformLocation(program, name), uniform);
    }

    public static void glUniform3v(int program, String name, Vec3 uniform) {
        GL20.glUniform3f(GL20.glGetUniformLocation(program, name), (float) uniform.field_72450_a, (float) uniform.field_72448_b, (float) uniform.field_72449_c);

    } public static void glUniform3v(int program, String name, float f1,float f2, float f3) {
        GL20.glUniform3f(GL20.glGetUniformLocation(program, name), f1,f2,f3);

    }
    public static void glUniform2v(int program, String name, float f1,float f2) {
        GL20.glUniform2f(GL20.glGetUniformLocation(program, name), f1,f2);

    }
    /**
     * Reads one pending error code and throws with its number and the GLU description. No error
     * returns quietly.
     */
    public static void glCheckError() {
        final int glGetError = GL11.glGetError();
        if (0 != glGetError) {
            throw new RuntimeException(glGetError + " gl error " + GLU.gluErrorString(glGetError));
        }
    }

    public static void glUniformMat4v(int program, String name, FloatBuffer uniform) {
        GL20.glUniformMatrix4(GL20.glGetUniformLocation(program, name), false, uniform);
    }

    public static void glUniformMat4v(int program, String name, Matrix4f uniform) {
        // A new direct buffer is made on each call. store writes 16 floats and flip rewinds the
        // buffer for the upload. The false argument means no transpose.
        FloatBuffer floatBuffer = BufferUtils.createFloatBuffer(16);
        uniform.store(floatBuffer);
        floatBuffer.flip();
        GL20.glUniformMatrix4(GL20.glGetUniformLocation(program, name), false, floatBuffer);
    }

    public static void glUniform(int program, String name, float uniform) {
        // program stays bound after the call.
        GL20.glUseProgram(program);
        GL20.glUniform1f(GL20.glGetUniformLocation(program, name), uniform);
    }

    public static int glCreateDepthTexture() {
        int textureId = GL11.glGenTextures();
        GL11.glBindTexture(GL11.GL_TEXTURE_2D, textureId);
        GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MAG_FILTER, GL11.GL_NEAREST);
        GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MIN_FILTER, GL11.GL_NEAREST);
        GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_WRAP_S, GL12.GL_CLAMP_TO_EDGE);
        GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_WRAP_T, GL12.GL_CLAMP_TO_EDGE);
        // With LUMINANCE mode, sampling this texture returns the depth value in the colour
        // channels.
        GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL14.GL_DEPTH_TEXTURE_MODE, GL11.GL_LUMINANCE);
        return textureId;
    }


    public static void glDepthTextureSize(int width, int height) {
        // Null data allocates 24-bit depth storage without uploading anything, for the texture
        // bound at the time.
        GL11.glTexImage2D(GL11.GL_TEXTURE_2D, 0, GL14.GL_DEPTH_COMPONENT24, width, height, 0, GL11.GL_DEPTH_COMPONENT, GL11.GL_FLOAT, (ByteBuffer) null);
    }

    public static void glLoadDepthTexture(int depthTexture, int depthFboId, int width, int height) {
        OpenGlHelper.func_153171_g(OpenGlHelper.field_153198_e, depthFboId);
        GL11.glBindTexture(GL11.GL_TEXTURE_2D, depthTexture);
        // Copies width x height from the lower-left of depthFboId's read buffer into level 0. The
        // texture needs storage at least that large.
        GL11.glCopyTexSubImage2D(GL11.GL_TEXTURE_2D, 0, 0, 0, 0, 0, width, height);
    }

    public static int glCreateColorTexture() {
        int textureId = GL11.glGenTextures();
        GL11.glBindTexture(GL11.GL_TEXTURE_2D, textureId);
        GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MAG_FILTER, GL11.GL_NEAREST);
        GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MIN_FILTER, GL11.GL_NEAREST);
        GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_WRAP_S, GL12.GL_CLAMP_TO_EDGE);
        GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_WRAP_T, GL12.GL_CLAMP_TO_EDGE);
        return textureId;
    }

    public static void glColorTextureSize(int width, int height) {
        // Allocates RGBA storage for the bound texture, with nothing uploaded.
        GL11.glTexImage2D(GL11.GL_TEXTURE_2D, 0, GL11.GL_RGBA, width, height, 0, GL11.GL_RGBA, GL11.GL_FLOAT, (ByteBuffer) null);
    }

    /**
     * Same copy as glLoadDepthTexture, used for colour textures.
     */
    public static void glCopyFromFramebuffer(int texture, int fbo, int width, int height) {
        OpenGlHelper.func_153171_g(OpenGlHelper.field_153198_e, fbo);
        GL11.glBindTexture(GL11.GL_TEXTURE_2D, texture);
        GL11.glCopyTexSubImage2D(GL11.GL_TEXTURE_2D, 0, 0, 0, 0, 0, width, height);
    }

    public static void glViewport(int width, int height) {
        // The viewport origin is always 0,0.
        GL11.glViewport(0, 0, width, height);
    }


}
