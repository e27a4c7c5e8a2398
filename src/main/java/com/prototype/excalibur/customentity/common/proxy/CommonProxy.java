/*
 * Handles shared setup. Pre-initialization writes example JSON config files on first run,
 * registers an event handler on two buses and registers two projectile entities.
 * Post-initialization subscribes this proxy, which turns on dropEvent; from then on, mutant loot
 * is replaced with drops built from each mutant's entity config. It also opens asset files from
 * the classpath by resource location.
 */
package com.prototype.excalibur.customentity.common.proxy;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.prototype.excalibur.customentity.common.CustomEntityMod;
import com.prototype.excalibur.customentity.entities.mutant.EntityDeafeningWave;
import com.prototype.excalibur.customentity.entities.mutant.EntityMutant;
import com.prototype.excalibur.customentity.entities.mutant.EntityStone;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.Loader;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPostInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.common.registry.EntityRegistry;

import java.io.BufferedInputStream;
import java.io.File;
import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingDropsEvent;

import ru.welrovio.client.ServerEventHandler;
import ru.welrovio.client.config.DropElement;
import ru.welrovio.client.config.EntityConfig;
import ru.welrovio.client.config.FileUtil;
import ru.welrovio.client.config.ItemElement;

public class CommonProxy {

    /**
     * One pretty-printing Gson instance, used here only to write the example config objects.
     */
    private static Gson gson = new GsonBuilder().setPrettyPrinting().create();

    public void preInit(FMLPreInitializationEvent event) {
        File dirDrops = new File(Loader.instance().getConfigDir(), "entityConfig/dropElement/");

        File dirConfig = new File(Loader.instance().getConfigDir(), "entityConfig/");
        // mkdirs returns true only when it actually created the directory. So bloodsucker.json is
        // written on the first run only, and a file the user has edited is never overwritten.
        if (dirConfig.mkdirs()) {
            EntityConfig config = new EntityConfig("something apples");
            String text = gson.toJson(config);
            File configFile = new File(dirConfig, "bloodsucker.json");
            FileUtil.writeFile(configFile, text);
        }
        // dropElement/ sits inside entityConfig/ and is checked on its own. Deleting just that
        // folder regenerates test1.json and leaves bloodsucker.json alone.
        if (dirDrops.mkdirs()) {
            DropElement dropElement = new DropElement(0.9f, "something apples", new ItemElement(new ItemStack(Items.field_151034_e, 1), 10));
            String text = gson.toJson(dropElement);
            File configFile = new File(dirDrops, "test1.json");
            FileUtil.writeFile(configFile, text);
        }
        // The same handler object is registered on both the Forge bus and the FML bus, so it
        // receives events posted on either one.
        ServerEventHandler eventHandler = new ServerEventHandler();
        MinecraftForge.EVENT_BUS.register(eventHandler);
        FMLCommonHandler.instance().bus().register(eventHandler);
        register(EntityDeafeningWave.class, "stoneentity");
        register(EntityStone.class, "EntityStone");
    }

    /**
     * Each entity takes the first free global ID and reuses that number as its mod-local ID. The
     * last three arguments are tracking range 64, update frequency 1, and velocity updates on.
     */
    private static void register(Class<? extends Entity> mutantClass, String name) {
        int entityId = EntityRegistry.findGlobalUniqueEntityId(); // First free global entity ID.
        EntityRegistry.registerGlobalEntityID(mutantClass, name, entityId);
        EntityRegistry.registerModEntity(mutantClass, name, entityId, CustomEntityMod.INSTANCE, 64, 1, true);
    }

    public void init(FMLInitializationEvent event) {

    }

    /**
     * Registering here, not in preInit, is what turns on dropEvent. Until postInit runs, mutants
     * keep their normal drops.
     */
    public void postInit(FMLPostInitializationEvent event) {
        MinecraftForge.EVENT_BUS.register(this);
    }

    /**
     * Builds the path "/assets/<func_110624_b>/<func_110623_a>" and reads it from the jar that
     * holds CustomEntityMod. If the asset is missing, the wrapped stream is null, and the failure
     * only shows on the first read.
     */
    public BufferedInputStream getStreamForResourceLocation(ResourceLocation resourceLocation) {
        return new BufferedInputStream(CustomEntityMod.class.getResourceAsStream("/assets/" + resourceLocation.func_110624_b() + "/" + resourceLocation.func_110623_a()));
    }

    public void registerRenderers() {

    }

    @SubscribeEvent
    public void dropEvent(LivingDropsEvent event) {
        if (event.entityLiving instanceof EntityMutant) {
            EntityMutant mutant = (EntityMutant) event.entityLiving;
            List<ItemStack> stackList = mutant.getMutant().getEntityConfig().buildDrops();
            event.drops.clear();
            for (ItemStack stack : stackList) {
                event.drops.add(new EntityItem(mutant.field_70170_p, mutant.field_70165_t, mutant.field_70163_u, mutant.field_70161_v, stack));
            }
        }
    }
}
