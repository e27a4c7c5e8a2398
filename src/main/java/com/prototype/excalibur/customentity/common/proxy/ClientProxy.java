package com.prototype.excalibur.customentity.common.proxy;

import com.prototype.excalibur.customentity.client.models.render.RenderMutant;
import com.prototype.excalibur.customentity.entities.mutant.EntityMutant;

import cpw.mods.fml.client.registry.RenderingRegistry;
import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.event.FMLInitializationEvent;

import net.minecraftforge.common.MinecraftForge;

import ru.welrovio.client.ClientEventHandler;
import ru.welrovio.client.ShaderRegister;

/**
 * Proxy for the client side. Does the common work, then adds the renderer, the client event
 * handler and the shaders. Init runs after the game window exists, so GL calls are safe there.
 */
public class ClientProxy extends CommonProxy {

    @Override
    public void init(FMLInitializationEvent event) {
        super.init(event);
        registerRenderers();
        // Same handler on both buses, as CommonProxy does for ServerEventHandler.
        ClientEventHandler eventHandler = new ClientEventHandler();
        MinecraftForge.EVENT_BUS.register(eventHandler);
        FMLCommonHandler.instance().bus().register(eventHandler);
        ShaderRegister.register();
    }

    /**
     * One renderer serves every mutant kind.
     */
    @Override
    public void registerRenderers() {
        RenderingRegistry.registerEntityRenderingHandler(EntityMutant.class, new RenderMutant(0.5F));
    }
}
