// Stand-in for FML's loading of a mod: sets the config folder, opens the window on the client, builds the @Mod, injects its proxy, runs pre-init, init, post-init.
package cpw.mods.fml;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.Loader;
import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.SidedProxy;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPostInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.network.NetworkRegistry;
import cpw.mods.fml.common.network.simpleimpl.SimpleNetworkWrapper;
import cpw.mods.fml.common.registry.EntityRegistry;
import cpw.mods.fml.relauncher.Side;

import java.io.File;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

import net.minecraft.entity.EntityList;
import net.minecraftforge.common.MinecraftForge;

import org.lwjgl.opengl.Display;
import org.lwjgl.opengl.DisplayMode;

public class Launcher {
    public static Object launch(Side side, Class<?> modClass, File configDir) throws Exception {
        Loader.instance().setConfigDir(configDir);
        if (side == Side.CLIENT && !Display.isCreated()) {
            Display.setDisplayMode(new DisplayMode(854, 480));
            Display.create();
        }
        Object mod = null;
        for (Method m : modClass.getMethods())
            if (m.isAnnotationPresent(Mod.InstanceFactory.class)) mod = m.invoke(null);
        if (mod == null) mod = modClass.newInstance();
        Loader.instance().mods.put(modClass.getAnnotation(Mod.class).modid(), mod);
        for (Field f : modClass.getDeclaredFields()) {
            SidedProxy proxy = f.getAnnotation(SidedProxy.class);
            if (proxy != null)
                f.set(null, Class.forName(side == Side.CLIENT ? proxy.clientSide() : proxy.serverSide()).newInstance());
        }
        for (Class<?> phase : new Class<?>[]{FMLPreInitializationEvent.class, FMLInitializationEvent.class, FMLPostInitializationEvent.class}) {
            // Each event is made empty by its no-arg constructor, unlike FML, whose pre-init event
            // carries the suggested config file, the mod log and the source file.
            Object event = phase.newInstance();
            for (Method m : modClass.getMethods())
                if (m.isAnnotationPresent(Mod.EventHandler.class) && m.getParameterTypes().length == 1 && m.getParameterTypes()[0] == phase)
                    m.invoke(mod, event);
        }
        return mod;
    }

    /** args[0]: client or server; the mod class from the system property fml.mod; config in run/config. Logs what the mod registered. */
    public static void main(String[] args) throws Exception {
        Side side = Side.valueOf(args[0].toUpperCase());
        Class<?> modClass = Class.forName(System.getProperty("fml.mod"));
        launch(side, modClass, new File("run/config"));
        PrintStream out = System.out;
        out.println("Loaded " + modClass.getName() + " on the " + side + " side");
        for (EntityRegistry.EntityRegistration r : EntityRegistry.instance().entityClassRegistrations.values())
            out.println("Entity " + r.getEntityName() + " id " + r.getModEntityId());
        out.println("Spawn eggs: " + EntityList.field_75627_a.size());
        for (SimpleNetworkWrapper channel : NetworkRegistry.INSTANCE.channels.values())
            for (SimpleNetworkWrapper.Registration r : channel.registrations)
                out.println("Message " + r.type.getSimpleName() + " discriminator " + r.discriminator + " side " + r.side);
        out.println("Handlers: Forge bus " + MinecraftForge.EVENT_BUS.getHandlers() + ", FML bus " + FMLCommonHandler.instance().bus().getHandlers());
        if (side == Side.CLIENT) {
            // The client registries are read by name: this package stays free of client classes.
            Class<?> renderManager = Class.forName("net.minecraft.client.renderer.entity.RenderManager");
            out.println("Renderers: " + renderManager.getField("field_78729_o").get(renderManager.getField("field_78727_a").get(null)));
            out.println("Key bindings: " + ((List<?>) Class.forName("cpw.mods.fml.client.registry.ClientRegistry").getField("keyBindings").get(null)).size());
            Display.destroy();
        }
        System.exit(0);
    }
}
