/*
 * Keeps a client-side list of PointInfo entries, asks the server for point data every 100 world
 * ticks with PacketGetPoints, and draws each point after the world is rendered. A registered key
 * flips isShowingPoints, and both the toggle and the drawing need the player's field_75098_d
 * capability flag. Each marker is drawn after GLMC10 translations, rotated toward the point and
 * pushed 20 units along the rotated x axis. It shows a pulsing cube and three text lines: the
 * distance, the translated mutant name and the respawn ticks.
 */
package ru.welrovio.client;

import cpw.mods.fml.client.registry.ClientRegistry;
import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.common.gameevent.InputEvent;
import cpw.mods.fml.common.gameevent.TickEvent;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.StatCollector;
import net.minecraft.util.Vec3;
import net.minecraftforge.client.event.GuiScreenEvent;
import net.minecraftforge.client.event.RenderWorldLastEvent;

import org.lwjgl.opengl.GL11;

import ru.welrovio.client.packets.PacketGetPoints;
import ru.welrovio.client.packets.PacketManager;

public class ClientEventHandler {
    /**
     * The list is shared and static. addAll clears it before copying, so after each call it holds
     * exactly the given collection's elements, and renderPoints walks it every frame.
     */
    private static List<PointInfo> pointInfos = new ArrayList<>();
    public static void addAll(Collection<PointInfo> infoCollections){
        pointInfos.clear();
        pointInfos.addAll(infoCollections);
    }
    @SubscribeEvent
    public void eventTick(TickEvent.ClientTickEvent event)
    {
        // Sends one PacketGetPoints(false) at the end of a tick whenever func_82737_E is a multiple
        // of 100. The null check skips this while field_71441_e is null.
        if (event.phase == TickEvent.Phase.END && Minecraft.func_71410_x().field_71441_e!= null && Minecraft.func_71410_x().field_71441_e.func_82737_E() % 100 == 0)
        {
           PacketManager.NETWORK.sendToServer(new PacketGetPoints(false));
        }

    }

    @SubscribeEvent
    public void guiOpen(GuiScreenEvent.InitGuiEvent event){
    }

    /**
     * Default key code 41, in the "Admins" category. The static block registers it once, when the
     * class loads.
     */
    static public KeyBinding showPoints = new KeyBinding("info.showPoints", 41, "Admins");
    static {
        ClientRegistry.registerKeyBinding(showPoints);
    }
    /**
     * Starts hidden. Only key() changes it and only renderPoints reads it.
     */
    static public boolean isShowingPoints = false;
    @SubscribeEvent
    public void key(InputEvent.KeyInputEvent event)
    {

        EntityPlayer player = Minecraft.func_71410_x().field_71439_g;
        if (player != null) {
            // The flag flips once for each key event in which func_151470_d returns true, and only
            // while field_75098_d is set. Otherwise the key does nothing.
            if (player.field_71075_bZ.field_75098_d) {
                if (showPoints.func_151470_d()) {
                    isShowingPoints = !isShowingPoints;
                }
            }

        }
    }
    int backbuffer = -1;

   @SubscribeEvent
    public void renderPoints(RenderWorldLastEvent event) {
        if (!isShowingPoints) return;
       EntityPlayer player = Minecraft.func_71410_x().field_71439_g;
       // Markers stay hidden while the capability flag is cleared, even if they were toggled on.
       if (!player.field_71075_bZ.field_75098_d) return ;
       GL11.glPushMatrix();
       // With depth testing off, markers draw over terrain. It is turned back on after the loop,
       // before the outer pop.
       GL11.glDisable(GL11.GL_DEPTH_TEST);

       GLMC10.glWorldTranslate();
       for(PointInfo info : pointInfos)
       {
           BlockPos pos = info.getPos();
           BlockPos playerPos = new BlockPos(player);
           // Points whose BlockPos distanceTo the player's block is 160 or more are skipped before
           // any matrix is pushed.
           if (pos.distanceTo(playerPos) >= 160.0F)
               continue;
        Vec3 posPlayer = player.func_70666_h(event.partialTicks);
        GL11.glPushMatrix();
        double deltaZ = posPlayer.field_72449_c - pos.z();
        double deltaX = posPlayer.field_72450_a - pos.x();
        double deltaY = posPlayer.field_72448_b - pos.y();
        // Yaw and pitch from the player toward the point. A point 10 blocks along +x at eye height
        // gives deltaX -10, deltaZ 0 and deltaY 0, so yaw and pitch are both 0.
        double yaw = Math.toDegrees(Math.atan2(-deltaZ,-deltaX));
        double pitch = Math.toDegrees(Math.atan2(deltaY,Math.sqrt(deltaX*deltaX + deltaZ * deltaZ)));
           GLMC10.glPlayerTranslate(player);
           GL11.glRotated(-yaw,0,1,0);
           GL11.glRotated(-pitch,0,0,1);
        // Pushes the marker 20 units out along the axis that the yaw and pitch rotations have
        // aimed at the point.
        GL11.glTranslatef(20, 0, 0);

        GL11.glPushMatrix();
        GL11.glScalef(2,2,2);

        GL11.glPushMatrix();
        GL11.glTranslatef(0,0.2f,0.5f);
        GL11.glRotatef(90,0,1,0);
        GL11.glRotatef(180,0,0,1);
        GL11.glScalef(0.05F,0.05F,0.05F);

        FontRenderer renderer = Minecraft.func_71410_x().field_71466_p;
        // Shows the distance as a truncated int: deltas of 3, 0 and 4 give 5.
        renderer.func_85187_a("" + (int)Math.sqrt(deltaX * deltaX + deltaZ * deltaZ + deltaY * deltaY),0,0,0xffffff,false);
             renderer.func_85187_a(StatCollector.func_74838_a(info.getMutantName()),0,10,0xffffff,false);
            renderer.func_85187_a(info.getRespawnTicks() + " " + StatCollector.func_74838_a("ticks"), 0, 20, 0xffffff, false);
        GL11.glPopMatrix();

        // This scale and rotation apply to the cube only, because the text matrix was already
        // popped.
        GL11.glScalef(0.3F,0.3F,0.3F);

        GL11.glRotatef(45,1,0,0);
        // Texturing is off so the cube takes only the glColor below. It is switched back on right
        // after drawing.
        GL11.glDisable(GL11.GL_TEXTURE_2D);

        // Colour pulses with world time. With s = |sin(time/20)|, red is 0.5+2s, green is s and
        // blue is 1-s. At s=0 this is (0.5, 0, 1), and at s=1 red reaches 2.5 and blue 0.
        GL11.glColor4f(0.5f + 2*(float)Math.abs(Math.sin(Minecraft.func_71410_x().field_71441_e.func_82737_E()/20f)),(float)Math.abs(Math.sin(Minecraft.func_71410_x().field_71441_e.func_82737_E() / 20f)),1 - (float)Math.abs(Math.sin(Minecraft.func_71410_x().field_71441_e.func_82737_E() / 20f)),1f);

        GLMC10.glRenderCube();
        GL11.glEnable(GL11.GL_TEXTURE_2D);

        // These two pops match the two pushes made for this point, so the stack is balanced at
        // each loop step.
        GL11.glPopMatrix();
        GL11.glPopMatrix();

    }

       GL11.glEnable(GL11.GL_DEPTH_TEST);
       // Matches the push made before the loop.
       GL11.glPopMatrix();
    }
}
