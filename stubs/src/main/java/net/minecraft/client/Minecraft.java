// Stand-in for Minecraft 1.7.10's net.minecraft.client.Minecraft: the client singleton with world, player, textures, font, display size, timer, main framebuffer.
package net.minecraft.client;

import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.client.renderer.texture.TextureMap;
import net.minecraft.client.shader.Framebuffer;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.Timer;
import net.minecraft.world.World;

import org.lwjgl.opengl.Display;

public class Minecraft {
    private static Minecraft instance;

    public World field_71441_e;
    public EntityPlayer field_71439_g;
    public TextureManager field_71446_o = new TextureManager();
    public FontRenderer field_71466_p = new FontRenderer();
    public int field_71443_c = 854;
    public int field_71440_d = 480;
    public Timer field_71428_T = new Timer(20.0F);
    public TextureMap field_147128_au = new TextureMap();
    private Framebuffer field_147124_at;

    private Minecraft() {
        boolean created = false;
        try {
            created = Display.isCreated();
        } catch (LinkageError e) {
            // no LWJGL natives or no X display: a client without a window
        }
        if (created) {
            field_71443_c = Display.getWidth();
            field_71440_d = Display.getHeight();
        }
    }

    /**
     * Made on the first call, unlike the game, where the startup constructor sets the instance and
     * the window size comes from the game's settings.
     */
    public static Minecraft func_71410_x() {
        if (instance == null)
            instance = new Minecraft();
        return instance;
    }

    public Framebuffer func_147110_a() {
        if (field_147124_at == null)
            field_147124_at = new Framebuffer(field_71443_c, field_71440_d, true);
        return field_147124_at;
    }
}
