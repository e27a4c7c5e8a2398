// Stand-in for Minecraft 1.7.10's net.minecraft.client.renderer.texture.TextureMap: the block atlas, an empty texture here.
package net.minecraft.client.renderer.texture;

public class TextureMap extends AbstractTexture {
}
