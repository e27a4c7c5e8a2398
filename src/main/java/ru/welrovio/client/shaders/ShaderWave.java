/*
 * A shader with only a fragment stage, loaded from the wave.shr resource; null is passed as the
 * first source. bindCombineTexture puts a texture on unit 2, and initUniforms points the
 * backbuffer sampler at unit 2 and currentTexture at unit 0.
 */
package ru.welrovio.client.shaders;

import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL13;

import ru.welrovio.client.GL10;
import ru.welrovio.client.ShaderProgram;
import ru.welrovio.client.config.FileUtil;

public class ShaderWave extends ShaderProgram {

    private static final ResourceLocation fragmentShader = new ResourceLocation("customentity", "shaders/program/fragment/wave.shr");


    public ShaderWave() {
        super(null, FileUtil.getStream(fragmentShader));
    }

    @Override
    protected void bindAttributes() {

    }

    public void bindCombineTexture(int texture)
    {
        GL13.glActiveTexture(GL13.GL_TEXTURE2);
        GL11.glBindTexture(GL11.GL_TEXTURE_2D, texture);
        // Restoring unit 0 makes later glBindTexture calls land on the currentTexture unit again.
        GL13.glActiveTexture(GL13.GL_TEXTURE0);
    }

    @Override
    protected void initUniforms() {
        GL10.glUniformiv(getProgramId(), "currentTexture", 0);
        GL10.glUniformiv(getProgramId(), "backbuffer", 2);
    }
}
