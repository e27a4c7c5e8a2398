// Stand-in for Minecraft 1.7.10's net.minecraft.client.renderer.texture.TextureManager: loads class path PNGs into GL textures and binds them.
package net.minecraft.client.renderer.texture;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;

import net.minecraft.util.ResourceLocation;

import org.lwjgl.BufferUtils;
import org.lwjgl.opengl.GL11;

public class TextureManager {
    /** The location bound last. */
    public ResourceLocation lastBound;
    private final Map<ResourceLocation, Integer> textures = new HashMap<>();

    public void func_110577_a(ResourceLocation location) {
        lastBound = location;
        Integer id = textures.get(location);
        if (id == null) {
            id = load(location);
            textures.put(location, id);
        }
        GL11.glBindTexture(GL11.GL_TEXTURE_2D, id);
    }

    /** The texture of /assets/domain/path, or 0 when the PNG is missing or unreadable. */
    private static int load(ResourceLocation location) {
        BufferedImage image;
        try (InputStream in = TextureManager.class.getResourceAsStream("/assets/" + location.func_110624_b() + "/" + location.func_110623_a())) {
            image = in == null ? null : ImageIO.read(in);
        } catch (IOException e) {
            image = null;
        }
        // A missing or unreadable PNG binds texture 0, where Minecraft binds its missing-texture
        // placeholder.
        if (image == null)
            return 0;
        int w = image.getWidth(), h = image.getHeight();
        ByteBuffer pixels = BufferUtils.createByteBuffer(w * h * 4);
        for (int argb : image.getRGB(0, 0, w, h, null, 0, w))
            pixels.put((byte) (argb >> 16)).put((byte) (argb >> 8)).put((byte) argb).put((byte) (argb >>> 24));
        pixels.flip();
        int id = GL11.glGenTextures();
        GL11.glBindTexture(GL11.GL_TEXTURE_2D, id);
        GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MIN_FILTER, GL11.GL_NEAREST);
        GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MAG_FILTER, GL11.GL_NEAREST);
        GL11.glTexImage2D(GL11.GL_TEXTURE_2D, 0, GL11.GL_RGBA, w, h, 0, GL11.GL_RGBA, GL11.GL_UNSIGNED_BYTE, pixels);
        return id;
    }
}
