/*
 * Places spawners straight into the server's saved data, lets them tick, and checks the points
 * list that reaches the client and the overlay drawn from it. Key presses and world renders go
 * through the helpers, which first set whether the client player is in creative mode. The overlay
 * needs creative mode both to switch on with the key and to draw.
 */
package ru.welrovio.client;

import static org.junit.Assert.*;

import com.prototype.excalibur.customentity.TestGame;
import com.prototype.excalibur.customentity.enums.EnumMutant;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.gameevent.InputEvent;
import cpw.mods.fml.relauncher.Side;

import java.lang.reflect.Field;
import java.util.*;

import net.minecraft.client.Minecraft;
import net.minecraft.client.settings.KeyBinding;
import net.minecraftforge.client.event.RenderWorldLastEvent;
import net.minecraftforge.common.MinecraftForge;

import org.junit.*;

import ru.welrovio.client.packets.PacketGetPoints;
import ru.welrovio.client.packets.PacketManager;

public class PointsTest {
    @BeforeClass
    public static void load() throws Exception {
        TestGame.launch(Side.CLIENT);
        TestGame.worlds();
    }

    static List<String> render(boolean creative) {
        // Clears the recorded text before posting the render event, so the returned list holds
        // only this frame's strings.
        TestGame.clientPlayer.field_71075_bZ.field_75098_d = creative;
        List<String> drawn = Minecraft.func_71410_x().field_71466_p.drawn;
        drawn.clear();
        MinecraftForge.EVENT_BUS.post(new RenderWorldLastEvent(0));
        return drawn;
    }

    static void key(boolean creative) {
        TestGame.clientPlayer.field_71075_bZ.field_75098_d = creative;
        // Holds key code 41 and posts a key event, the same path that ClientLoadTest uses to turn
        // on the overlay.
        KeyBinding.func_74510_a(41, true);
        FMLCommonHandler.instance().bus().post(new InputEvent.KeyInputEvent());
    }

    @Test
    public void pointsOverlay() throws Exception {
        // Spawners are put into the map directly, so no spawn item is used.
        Map<BlockPos, EntitySpawner> map = WorldSavedDataUtil.get(TestGame.server, "mutants_spawn", EntitySpawnWorldSavedData.class).getRespawners();
        map.put(new BlockPos(3, 4, 12), new EntitySpawner(EnumMutant.burer, new HashSet<>()));
        map.put(new BlockPos(160, 0, 0), new EntitySpawner(EnumMutant.snork, new HashSet<>()));
        for (int i = 0; i < 37; i++) TestGame.server.func_72835_b();
        TestGame.tick(100);
        Field f = ClientEventHandler.class.getDeclaredField("pointInfos");
        f.setAccessible(true);
        Map<BlockPos, String> got = new HashMap<>();
        // The private list is read through reflection and keyed by position, for an order-free
        // comparison.
        for (PointInfo p : (List<PointInfo>) f.get(null)) got.put(p.getPos(), p.getMutantName() + " " + p.getRespawnTicks());
        Map<BlockPos, String> want = new HashMap<>();
        want.put(new BlockPos(3, 4, 12), "burer 63");
        want.put(new BlockPos(160, 0, 0), "snork 63");
        assertEquals(want, got);
        ClientEventHandler.addAll(Collections.<PointInfo>emptyList());
        PacketManager.NETWORK.sendToServer(new PacketGetPoints());
        // After an empty list is passed in, a PacketGetPoints request fills the client list with
        // both points again.
        assertEquals(2, ((List<?>) f.get(null)).size());
        ClientEventHandler.isShowingPoints = false;
        key(true);
        // Only the burer point's three strings are drawn, so the snork at 160 blocks leaves
        // nothing.
        assertEquals(Arrays.asList("13", "burer", "63 ticks"), render(true));
    }

    @Test
    public void nonCreativeKeyAndRenderDoNothing() {
        ClientEventHandler.isShowingPoints = false;
        key(false);
        assertFalse(ClientEventHandler.isShowingPoints);
        ClientEventHandler.isShowingPoints = true;
        // Even with the overlay on, a render in non-creative mode draws nothing.
        assertTrue(render(false).isEmpty());
    }
}
