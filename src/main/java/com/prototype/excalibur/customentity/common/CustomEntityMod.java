/*
 * Sets up the mod entry point: the mod loader gets one shared instance and then drives it through
 * three lifecycle events. Each event handler first calls a side-specific proxy that the loader
 * picks. During pre-initialization the order is proxy setup, then mutant registration, then packet
 * setup.
 */
package com.prototype.excalibur.customentity.common;

import com.prototype.excalibur.customentity.common.proxy.CommonProxy;
import com.prototype.excalibur.customentity.entities.mutant.mutants.EntityMutants;

import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.SidedProxy;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPostInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;

import javax.annotation.Nonnull;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import ru.welrovio.client.packets.PacketManager;

@Mod(modid = CustomEntityMod.MODID, name = CustomEntityMod.NAME, version = CustomEntityMod.VERSION, dependencies = CustomEntityMod.DEPENDENCIES)
public class CustomEntityMod {
    public static final String MODID = "customentity";
    public static final String VERSION = "1.7.10-1.0";

    public static final String NAME = "Custom Entity";

    public static final String DEPENDENCIES = "";

    public static CustomEntityMod INSTANCE;

    public static final Logger logger = LogManager.getLogger(MODID);

    /**
     * The loader gets the mod object from this factory, so INSTANCE is filled the first time it
     * asks. Later calls return that same object. CommonProxy.register passes INSTANCE when it
     * registers entities.
     */
    @Nonnull
    @Mod.InstanceFactory
    public static CustomEntityMod getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new CustomEntityMod();
        }
        return INSTANCE;
    }

    /**
     * The loader puts ClientProxy in this field on the client and CommonProxy on the server side.
     * Both strings must match real class names in the proxy package.
     */
    @SidedProxy(
            clientSide = "com.prototype.excalibur.customentity.common.proxy.ClientProxy",
            serverSide = "com.prototype.excalibur.customentity.common.proxy.CommonProxy"
    )
    public static CommonProxy proxy;

    @Mod.EventHandler
    public void preInit(FMLPreInitializationEvent event) {
        // Proxy setup runs first. It writes the default config files and registers the projectile
        // entities before the mutants and packets are set up.
        proxy.preInit(event);
        EntityMutants.registerMutants();
        PacketManager.preInit();
    }

    @Mod.EventHandler
    public void init(FMLInitializationEvent event) {
        proxy.init(event);

    }

    @Mod.EventHandler
    public void postInit(FMLPostInitializationEvent event) {
        proxy.postInit(event);
    }
}
