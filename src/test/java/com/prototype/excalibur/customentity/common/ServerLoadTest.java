/*
 * Starts a dedicated server and checks what the mod registers and writes there. One test compares
 * entity registrations with EntityList's maps, the packet channel's order and the handlers on both
 * event buses. Another compares the generated entity config files with the JSON of a fresh
 * EntityConfig. A third writes a config folder first and then launches the mod again inside a
 * separate class loader, which gives EnumMutant fresh static state, to check that only .json files
 * are read as drops.
 */
package com.prototype.excalibur.customentity.common;

import static org.junit.Assert.*;

import com.prototype.excalibur.customentity.TestGame;
import com.prototype.excalibur.customentity.common.proxy.CommonProxy;
import com.prototype.excalibur.customentity.entities.mutant.EntityMutant;
import com.prototype.excalibur.customentity.enums.EnumMutant;

import cpw.mods.fml.Launcher;
import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.Loader;
import cpw.mods.fml.common.network.simpleimpl.SimpleNetworkWrapper;
import cpw.mods.fml.common.registry.EntityRegistry;
import cpw.mods.fml.relauncher.Side;

import java.io.File;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.util.*;

import net.minecraft.entity.EntityList;
import net.minecraftforge.common.MinecraftForge;

import org.junit.BeforeClass;
import org.junit.Test;

import ru.welrovio.client.ServerEventHandler;
import ru.welrovio.client.config.DropElement;
import ru.welrovio.client.config.EntityConfig;
import ru.welrovio.client.config.ItemElement;
import ru.welrovio.client.packets.PacketManager;

public class ServerLoadTest {
    /**
     * JSON text of a new EntityConfig, which a mutant's file should match when nothing in it was
     * configured.
     */
    static final String DEFAULTS = EntityConfig.gson.toJson(new EntityConfig());

    @BeforeClass
    public static void load() throws Exception {
        TestGame.launch(Side.SERVER);
    }

    /**
     * Reads a file under the entityConfig folder of the given config directory as UTF-8 text.
     */
    static String read(File dir, String name) throws Exception {
        return new String(Files.readAllBytes(new File(dir, "entityConfig/" + name).toPath()), "UTF-8");
    }

    @Test
    public void registersEntitiesPacketsAndHandlers() {
        assertSame(CustomEntityMod.INSTANCE, Loader.instance().mods.get(CustomEntityMod.MODID));
        assertSame(CommonProxy.class, CustomEntityMod.proxy.getClass());
        Set<Integer> ids = new HashSet<>();
        // Each registration must have its own mod entity id, and that id must lead back to the
        // same class in EntityList.
        for (EntityRegistry.EntityRegistration r : EntityRegistry.instance().entityClassRegistrations.values()) {
            assertTrue(ids.add(r.getModEntityId()));
            assertSame(r.getEntityClass(), EntityList.field_75623_d.get(r.getModEntityId()));
        }
        assertEquals(14, ids.size());
        // Each of the 12 ids in this map must belong to an EntityMutant subclass.
        assertEquals(12, EntityList.field_75627_a.size());
        for (int id : EntityList.field_75627_a.keySet())
            assertTrue(EntityMutant.class.isAssignableFrom(EntityList.field_75623_d.get(id)));
        String packets = "";
        // Builds one string of name, discriminator and side per registration so the whole order
        // shows in one assertion, for example "PacketZoom3CLIENT ".
        for (SimpleNetworkWrapper.Registration r : PacketManager.NETWORK.registrations)
            packets += r.type.getSimpleName() + r.discriminator + r.side + " ";
        assertEquals("PacketAttackPlayer0CLIENT PacketEntityInvise1CLIENT PacketSendPoints2CLIENT PacketZoom3CLIENT PacketGetPoints4SERVER ", packets);
        Object handler = FMLCommonHandler.instance().bus().getHandlers().get(0);
        assertTrue(handler instanceof ServerEventHandler);
        // The Forge bus must hold exactly two handlers: the same ServerEventHandler, then the
        // proxy.
        assertEquals(Arrays.asList(handler, CustomEntityMod.proxy), MinecraftForge.EVENT_BUS.getHandlers());
    }

    @Test
    public void writesDefaultConfigs() throws Exception {
        // In this start only bloodsucker lists a drop id; every other mutant's file is compared
        // with DEFAULTS below.
        assertEquals(Collections.singleton("something apples"), EnumMutant.bloodsucker.getEntityConfig().getConfigDropIds());
        DropElement drop = EnumMutant.drops.get("something apples");
        ItemElement item = drop.getDropItem();
        // Joins chance, item id:meta and count range into one string, so any field that differs
        // shows up in the failure message.
        assertEquals("0.9 260:0 1..10", drop.getDropChance() + " " + item.getItemId() + ":" + item.getItemMeta() + " " + item.getItemCountMin() + ".." + item.getItemCountMax());
        for (EnumMutant m : EnumMutant.values())
            if (m != EnumMutant.bloodsucker) assertEquals(DEFAULTS, read(TestGame.configDir, m.getName() + ".json"));
    }

    /** Another start, with a config folder written before it, in its own class loader (EnumMutant reads once per JVM). */
    @Test
    public void readsOnlyJsonDropFiles() throws Exception {
        // The drops folder sits under entityConfig in a fresh temp directory.
        File dir = Files.createTempDirectory("config").toFile(), drops = new File(dir, "entityConfig/dropElement");
        // mkdirs creates a directory named folder.json, and with it the drops folder, so a
        // directory whose name ends in .json is also present.
        new File(drops, "folder.json").mkdirs();
        Files.write(new File(drops, "a.json").toPath(), "{\"dropId\":\"a\"}".getBytes());
        // Holds valid JSON, but its extension isn't .json, so it must not be loaded.
        Files.write(new File(drops, "b.txt").toPath(), "{\"dropId\":\"b\"}".getBytes());
        List<URL> urls = new ArrayList<>();
        for (String path : System.getProperty("java.class.path").split(File.pathSeparator))
            urls.add(new File(path).toURI().toURL());
        // The parent is the system loader's parent, so mod and game classes come from the class
        // path through this loader, with their own statics.
        try (URLClassLoader loader = new URLClassLoader(urls.toArray(new URL[0]), ClassLoader.getSystemClassLoader().getParent())) {
            // These classes differ from the ones this test was compiled against, so the launch and
            // the field read go through reflection.
            Class side = loader.loadClass(Side.class.getName());
            loader.loadClass(Launcher.class.getName()).getMethod("launch", side, Class.class, File.class)
                    .invoke(null, Enum.valueOf(side, "SERVER"), loader.loadClass(CustomEntityMod.class.getName()), dir);
            // Only a.json ends up in drops: the .txt file and the folder named folder.json are
            // both left out.
            assertEquals(Collections.singleton("a"), ((Map<?, ?>) loader.loadClass(EnumMutant.class.getName()).getField("drops").get(null)).keySet());
        }
        // An existing entityConfig folder gets no sample files.
        assertFalse(new File(drops, "test1.json").exists());
        // Unlike the first start, bloodsucker gets the plain defaults here.
        assertEquals(DEFAULTS, read(dir, "bloodsucker.json"));
    }
}
