package ru.welrovio.client;

import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.client.shader.Framebuffer;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.IIcon;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

/**
 * Static GL helpers around Minecraft's framebuffers and the Tessellator. Every method issues GL
 * calls, so it must run on the thread that holds the GL context.
 */
public class GLMC10 {

    /**
     * Binds ResourceLocation
     */
    public static void glBindTexture(ResourceLocation texture) {
        Minecraft.func_71410_x().field_71446_o.func_110577_a(texture);
    }

    /**
     * Binds Framebuffer texture
     */
    public static void glBindTexture(Framebuffer texture) {
        // Goes straight to GL11 with the framebuffer's field_147617_g as the GL_TEXTURE_2D id,
        // unlike the ResourceLocation overload.
        GL11.glBindTexture(GL11.GL_TEXTURE_2D, texture.field_147617_g );
    }

    /**
     * Binds Default Framebuffer
     */
    public static void glBindMcFramebuffer(){
        Minecraft.func_71410_x().func_147110_a().func_147610_a(false);
    }

    /**
     * Looks for equals of screen sizes and Framebuffer size
     * Renew depthTexture and Framebuffer if need
     * @param framebuffer Framebuffer object texture
     * @return true if the framebuffer was resized
     */
    public static boolean glCopyOptionsMcFBO(Framebuffer framebuffer){
        boolean isChange = false;
        // func_147613_a runs only when either dimension differs from the screen.
        // glSetupFramebuffer below still runs on every call.
        if (Minecraft.func_71410_x().field_71443_c != framebuffer.field_147621_c || Minecraft.func_71410_x().field_71440_d != framebuffer.field_147618_d) {
            framebuffer.func_147613_a(Minecraft.func_71410_x().field_71443_c, Minecraft.func_71410_x().field_71440_d);
            isChange = true;
        }
        // The sizes are read after any resize above, so the setup always sees the current
        // dimensions. It links this framebuffer's field_147616_f with the main framebuffer's
        // field_147616_f.
        GL10.glSetupFramebuffer(framebuffer.field_147616_f, Minecraft.func_71410_x().func_147110_a().field_147616_f, framebuffer.field_147621_c, framebuffer.field_147618_d);
        return isChange;
    }

    /**
     * Force copying depthTexture and size vars from main Minecraft screen
     * Always resizes the Framebuffer to the screen size
     * @param framebuffer Framebuffer object texture
     */
    public static void glForceCopyOptionsMcFBO(Framebuffer framebuffer){
        // Unconditional, unlike glCopyOptionsMcFBO. Use it when the framebuffer must be rebuilt
        // even at an unchanged size.
        framebuffer.func_147613_a(Minecraft.func_71410_x().field_71443_c, Minecraft.func_71410_x().field_71440_d);
        GL10.glSetupFramebuffer(framebuffer.field_147616_f, Minecraft.func_71410_x().func_147110_a().field_147616_f, framebuffer.field_147621_c, framebuffer.field_147618_d);
    }

    /**
     * Creates Framebuffer similar as Main Minecraft Framebuffer
     * @param useDepth Framebuffer Render In Depth attribute
     * @return New Framebuffer
     */
    public static Framebuffer glGetSimilarMcFBO(boolean useDepth){
        Framebuffer framebuffer = new Framebuffer(Minecraft.func_71410_x().field_71443_c, Minecraft.func_71410_x().field_71440_d, useDepth);
        // The constructor already takes the screen size. The force call is still needed so
        // glSetupFramebuffer runs against the main framebuffer before the caller gets it.
        glForceCopyOptionsMcFBO(framebuffer);
        return framebuffer;
    }

    /**
     * Explicit-size form of glCopyOptionsMcFBO. It returns true only when width or height differed
     * from the framebuffer's current size.
     */
    public static boolean glCopyOptionsMcFBO(Framebuffer framebuffer, int width, int height){
        boolean isChange = false;
        if (width != framebuffer.field_147621_c || height != framebuffer.field_147618_d) {
            framebuffer.func_147613_a(width, height);
            isChange = true;
        }
        // Passes width and height as given. The other overloads read the sizes back from the
        // framebuffer instead.
        GL10.glSetupFramebuffer(framebuffer.field_147616_f, Minecraft.func_71410_x().func_147110_a().field_147616_f, width, height);
        return isChange;
    }

    /**
     * The parameter order (width, height, framebuffer) is all that separates this from the two-int
     * glCopyOptionsMcFBO overload. func_147613_a always runs here.
     */
    public static void glForceCopyOptionsMcFBO(int width, int height, Framebuffer framebuffer){
        framebuffer.func_147613_a(width, height);
        GL10.glSetupFramebuffer(framebuffer.field_147616_f, Minecraft.func_71410_x().func_147110_a().field_147616_f, framebuffer.field_147621_c, framebuffer.field_147618_d);
    }

    /**
     * Explicit-size form of glGetSimilarMcFBO. The result is already set up against the main
     * framebuffer when returned.
     */
    public static Framebuffer glGetSimilarMcFBO(int width, int height, boolean useDepth){
        Framebuffer framebuffer = new Framebuffer(width, height, useDepth);
        glForceCopyOptionsMcFBO(width, height, framebuffer);
        return framebuffer;
    }

    /**
     * @param outFbo FBO that will get data from another
     * @param inFbo FBO that will send data to another
     * @param postPrShader shader used for the pass, or null for none
     */
    public static void glDoPostProcessing(Framebuffer outFbo, Framebuffer inFbo, ShaderProgram postPrShader){
        // Reads inFbo's field_147617_g and targets outFbo's field_147616_f. A null shader is sent
        // as program id 0.
        GL10.glDoPostProcessing(outFbo.field_147616_f, inFbo.field_147617_g, postPrShader == null ? 0 : postPrShader.getProgramId());
    }

    /**
     * @param outFbo FBO that will get data from another
     * @param inFbo FBO that will send data to another
     */
    public static void glDoPostProcessingv(Framebuffer outFbo, Framebuffer inFbo){
        GL10.glDoPostProcessingv(outFbo.field_147616_f, inFbo.field_147617_g);
    }

    /**
     * Run before rendering entities, blocks, etc
     * Translates by the negative render position
     */
    public static void glWorldTranslate(){
        // Negates the three RenderManager offsets, so later vertices can be given in world
        // coordinates.
        GL11.glTranslated(-RenderManager.field_78725_b, -RenderManager.field_78726_c, -RenderManager.field_78723_d);
    }

    /**
     * Run before rendering entities, blocks, etc
     * @param player Interpolation Player Position by Partial Ticks
     */
    public static void glPlayerTranslate(EntityPlayer player){
        // Linear blend of the previous and current position by partialTicks. For example, previous x
        // 10, current x 12 and partialTicks 0.25 give x 10.5. The translation is positive, unlike
        // glWorldTranslate.
        float partialTicks = Minecraft.func_71410_x().field_71428_T.field_74281_c;
        double posX = player.field_70169_q+(player.field_70165_t-player.field_70169_q)*partialTicks;
        double posY = player.field_70167_r+(player.field_70163_u-player.field_70167_r)*partialTicks;
        double posZ = player.field_70166_s+(player.field_70161_v-player.field_70166_s)*partialTicks;
        GL11.glTranslated(posX, posY, posZ);
    }

    /**
     * From (0,0,0) to (1,1,1)
     * Include Normals. UV (0,0)-(1,1) on every face.
     */
    public static void glRenderCube(){
        // A single batch of six quads. Each normal call comes before its face's four vertices, and
        // UV 0..1 stretches the bound texture once over every face.
        Tessellator.field_78398_a.func_78382_b();
        // back
        Tessellator.field_78398_a.func_78375_b(0, 0, -1);
        Tessellator.field_78398_a.func_78374_a(0, 0, 0, 0, 0);
        Tessellator.field_78398_a.func_78374_a(0, 1, 0, 0, 1);
        Tessellator.field_78398_a.func_78374_a(1, 1, 0, 1, 1);
        Tessellator.field_78398_a.func_78374_a(1, 0, 0, 1, 0);
        // left
        Tessellator.field_78398_a.func_78375_b(-1, 0, 0);
        Tessellator.field_78398_a.func_78374_a(0, 0, 0, 0, 0);
        Tessellator.field_78398_a.func_78374_a(0, 0, 1, 1, 0);
        Tessellator.field_78398_a.func_78374_a(0, 1, 1, 1, 1);
        Tessellator.field_78398_a.func_78374_a(0, 1, 0, 0, 1);
        // front
        Tessellator.field_78398_a.func_78375_b(0, 0, 1);
        Tessellator.field_78398_a.func_78374_a(0, 0, 1, 0, 0);
        Tessellator.field_78398_a.func_78374_a(1, 0, 1, 1, 0);
        Tessellator.field_78398_a.func_78374_a(1, 1, 1, 1, 1);
        Tessellator.field_78398_a.func_78374_a(0, 1, 1, 0, 1);
        // right
        Tessellator.field_78398_a.func_78375_b(1, 0, 0);
        Tessellator.field_78398_a.func_78374_a(1, 0, 0, 0, 0);
        Tessellator.field_78398_a.func_78374_a(1, 1, 0, 0, 1);
        Tessellator.field_78398_a.func_78374_a(1, 1, 1, 1, 1);
        Tessellator.field_78398_a.func_78374_a(1, 0, 1, 1, 0);
        // down
        Tessellator.field_78398_a.func_78375_b(0, -1, 0);
        Tessellator.field_78398_a.func_78374_a(0, 0, 0, 0, 0);
        Tessellator.field_78398_a.func_78374_a(1, 0, 0, 1, 0);
        Tessellator.field_78398_a.func_78374_a(1, 0, 1, 1, 1);
        Tessellator.field_78398_a.func_78374_a(0, 0, 1, 0, 1);
        // up
        Tessellator.field_78398_a.func_78375_b(0, 1, 0);
        Tessellator.field_78398_a.func_78374_a(0, 1, 0, 0, 0);
        Tessellator.field_78398_a.func_78374_a(0, 1, 1, 0, 1);
        Tessellator.field_78398_a.func_78374_a(1, 1, 1, 1, 1);
        Tessellator.field_78398_a.func_78374_a(1, 1, 0, 1, 0);
        Tessellator.field_78398_a.func_78381_a();
    }

    /**
     * Binds the block texture atlas and renders a cube with the block's icon UV.
     * @param block Block whose icon (side 0, meta 0) is used.
     */
    public static void glRenderCubeUV(Block block){
        // The block atlas is bound with raw GL11 before the icon lookup. Only side 0, meta 0 is
        // used, so all six faces show the same icon.
        GL11.glBindTexture(GL11.GL_TEXTURE_2D, Minecraft.func_71410_x().field_147128_au.func_110552_b());
        IIcon icon = block.func_149691_a(0, 0);
        glRenderCubeUV(icon);
    }

    /**
     * Renders a cube with the UV bounds of the icon.
     * @param icon IIcon from minecraft
     */
    public static void glRenderCubeUV(IIcon icon){
        // With stride 0 the icon's UV bounds pass unchanged. A stride of 0.001 would turn minU 0.5
        // into 0.501 and pull maxU in by the same amount.
        float stride = 0.0F;
        glRenderCubeUV(icon.func_94209_e()+stride, icon.func_94206_g()+stride, icon.func_94212_f()-stride, icon.func_94210_h()-stride);
    }

    /**
     * Renders a cube from (0,0,0) to (1,1,1), each face drawn separately with the given UV bounds.
     */
    public static void glRenderCubeUV(float minU, float minV, float maxU, float maxV){
        // Each face is drawn and a new batch begun, giving six draws instead of glRenderCube's
        // one. Adding or removing a face needs both calls kept in pairs.
        Tessellator.field_78398_a.func_78382_b();
        // back
        Tessellator.field_78398_a.func_78375_b(0, 0, -1);
        Tessellator.field_78398_a.func_78374_a(0, 0, 0, minU, minV);
        Tessellator.field_78398_a.func_78374_a(0, 1, 0, minU, maxV);
        Tessellator.field_78398_a.func_78374_a(1, 1, 0, maxU, maxV);
        Tessellator.field_78398_a.func_78374_a(1, 0, 0, maxU, minV);
        Tessellator.field_78398_a.func_78381_a();
        Tessellator.field_78398_a.func_78382_b();

        // left
        Tessellator.field_78398_a.func_78375_b(-1, 0, 0);
        Tessellator.field_78398_a.func_78374_a(0, 0, 0, minU, minV);
        Tessellator.field_78398_a.func_78374_a(0, 0, 1, maxU, minV);
        Tessellator.field_78398_a.func_78374_a(0, 1, 1, maxU, maxV);
        Tessellator.field_78398_a.func_78374_a(0, 1, 0, minU, maxV);
        Tessellator.field_78398_a.func_78381_a();
        Tessellator.field_78398_a.func_78382_b();

        // front
        Tessellator.field_78398_a.func_78375_b(0, 0, 1);
        Tessellator.field_78398_a.func_78374_a(0, 0, 1, minU, minV);
        Tessellator.field_78398_a.func_78374_a(1, 0, 1, maxU, minV);
        Tessellator.field_78398_a.func_78374_a(1, 1, 1, maxU, maxV);
        Tessellator.field_78398_a.func_78374_a(0, 1, 1, minU, maxV);
        Tessellator.field_78398_a.func_78381_a();
        Tessellator.field_78398_a.func_78382_b();

        // right
        Tessellator.field_78398_a.func_78375_b(1, 0, 0);
        Tessellator.field_78398_a.func_78374_a(1, 0, 0, minU, minV);
        Tessellator.field_78398_a.func_78374_a(1, 1, 0, minU, maxV);
        Tessellator.field_78398_a.func_78374_a(1, 1, 1, maxU, maxV);
        Tessellator.field_78398_a.func_78374_a(1, 0, 1, maxU, minV);
        Tessellator.field_78398_a.func_78381_a();
        Tessellator.field_78398_a.func_78382_b();

        // down
        Tessellator.field_78398_a.func_78375_b(0, -1, 0);
        Tessellator.field_78398_a.func_78374_a(0, 0, 0, minU, minV);
        Tessellator.field_78398_a.func_78374_a(1, 0, 0, maxU, minV);
        Tessellator.field_78398_a.func_78374_a(1, 0, 1, maxU, maxV);
        Tessellator.field_78398_a.func_78374_a(0, 0, 1, minU, maxV);
        Tessellator.field_78398_a.func_78381_a();
        Tessellator.field_78398_a.func_78382_b();

        // up
        Tessellator.field_78398_a.func_78375_b(0, 1, 0);
        Tessellator.field_78398_a.func_78374_a(0, 1, 0, minU, minV);
        Tessellator.field_78398_a.func_78374_a(0, 1, 1, minU, maxV);
        Tessellator.field_78398_a.func_78374_a(1, 1, 1, maxU, maxV);
        Tessellator.field_78398_a.func_78374_a(1, 1, 0, maxU, minV);
        Tessellator.field_78398_a.func_78381_a();
    }
}
