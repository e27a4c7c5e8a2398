package com.prototype.excalibur.customentity;

import com.prototype.excalibur.customentity.common.CustomEntityMod;

import cpw.mods.fml.Launcher;
import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.gameevent.TickEvent;
import cpw.mods.fml.relauncher.Side;

import java.io.File;
import java.nio.file.Files;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.world.WorldEvent;

import org.junit.Assume;
import org.lwjgl.Sys;

/**
 * Drives the stand-in host the way the game does: loads the mod through the launcher, makes a
 * server world with a connected player and the client's copy of both, and ticks them.
 */
public class TestGame {
    public static File configDir;
    public static World server, client;
    public static EntityPlayerMP serverPlayer;
    public static EntityPlayer clientPlayer;

    /** A fresh config folder; the client side opens the window first and is skipped where GL cannot load. */
    public static void launch(Side side) throws Exception {
        configDir = Files.createTempDirectory("config").toFile();
        if (side == Side.CLIENT) assumeGl();
        Launcher.launch(side, CustomEntityMod.class, configDir);
    }

    public static void assumeGl() {
        try {
            Sys.getTimerResolution();
        } catch (LinkageError e) {
            Assume.assumeTrue("LWJGL's natives cannot load here, GL test skipped: " + e, false);
        }
    }

    /** Loads a server world with one connected player; the client world holds that player's copy. */
    public static void worlds() {
        server = new World(false);
        client = new World(true);
        MinecraftForge.EVENT_BUS.post(new WorldEvent.Load(server));
        serverPlayer = new EntityPlayerMP(server);
        server.func_72838_d(serverPlayer);
        clientPlayer = new EntityPlayer(client);
        clientCopy(serverPlayer, clientPlayer);
        Minecraft.func_71410_x().field_71441_e = client;
        Minecraft.func_71410_x().field_71439_g = clientPlayer;
    }

    /** Places copy in the client world with the id and position of the server's entity. */
    public static <T extends Entity> T clientCopy(Entity original, T copy) {
        copy.func_145769_d(original.func_145782_y());
        copy.func_70107_b(original.field_70165_t, original.field_70163_u, original.field_70161_v);
        client.func_72838_d(copy);
        return copy;
    }

    /** Game ticks: the server world's tick between its tick events, then the client world and its tick event. */
    public static void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            FMLCommonHandler.instance().bus().post(new TickEvent.WorldTickEvent(Side.SERVER, TickEvent.Phase.START, server));
            server.func_72835_b();
            server.func_72939_s();
            FMLCommonHandler.instance().bus().post(new TickEvent.WorldTickEvent(Side.SERVER, TickEvent.Phase.END, server));
            client.func_72835_b();
            client.func_72939_s();
            FMLCommonHandler.instance().bus().post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
        }
    }
}
