/*
 * Client-side tests that launch the mod with a window, load mutant models, render them and read
 * back the pixels. They also tick server and client worlds to check animation switching. launch
 * sets a fixed orthographic view, so pixel counts from different draws compare. load polls the
 * registry because models arrive from a loader thread. draw and count reduce one render to a
 * number of lit pixels.
 */
package com.prototype.excalibur.customentity.client.models;

import static org.junit.Assert.*;

import com.prototype.excalibur.customentity.TestGame;
import com.prototype.excalibur.customentity.client.models.smd.*;
import com.prototype.excalibur.customentity.entities.mutant.EntityMutant;
import com.prototype.excalibur.customentity.entities.mutant.helpers.animation.IncrementingVariable;
import com.prototype.excalibur.customentity.entities.mutant.mutants.EntityMutants.*;
import com.prototype.excalibur.customentity.enums.EnumMutant;
import com.prototype.excalibur.customentity.enums.EnumMutantModel;

import cpw.mods.fml.relauncher.Side;

import java.nio.ByteBuffer;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.util.ResourceLocation;

import org.junit.BeforeClass;
import org.junit.Test;
import org.lwjgl.BufferUtils;
import org.lwjgl.opengl.GL11;

import ru.welrovio.client.DynamicModelLoader;
import ru.welrovio.client.ModelPathSmd;
import ru.welrovio.client.ModelStandard;
import ru.welrovio.client.packets.PacketAttackPlayer;
import ru.welrovio.client.packets.PacketManager;

public class ModelTest {
    @BeforeClass
    public static void launch() throws Exception {
        TestGame.launch(Side.CLIENT);
        TestGame.worlds();
        GL11.glMatrixMode(GL11.GL_PROJECTION);
        GL11.glOrtho(-2, 2, -2, 2, -9, 9);
        GL11.glMatrixMode(GL11.GL_MODELVIEW);
        // Alignment 1 makes glReadPixels write one byte per pixel with no row padding; 854 is not
        // a multiple of 4, so default padding would overrun the 854 * 480 buffer.
        GL11.glPixelStorei(GL11.GL_PACK_ALIGNMENT, 1);
    }

    static MutantModelSmd load(EnumMutant m) throws InterruptedException {
        // Polls up to 500 times at 10 ms, about five seconds, then returns whatever is registered,
        // possibly null.
        for (int i = 0; i < 500 && MutantModelRegistry.getModel(m) == null; i++) Thread.sleep(10);
        return (MutantModelSmd) MutantModelRegistry.getModel(m);
    }

    /** Renders the mutant alone; the pixels drawn. */
    static ByteBuffer draw(EntityMutant m) {
        GL11.glClear(GL11.GL_COLOR_BUFFER_BIT);
        RenderManager.field_78727_a.func_78715_a(m.getClass()).func_76986_a(m, 0, 0, 1.5, 0, 0);
        ByteBuffer b = BufferUtils.createByteBuffer(854 * 480);
        // Only the red channel is read; count treats any non-zero byte as drawn.
        GL11.glReadPixels(0, 0, 854, 480, GL11.GL_RED, GL11.GL_UNSIGNED_BYTE, b);
        return b;
    }

    static int count(ByteBuffer b) {
        int n = 0;
        for (int i = 0; i < b.capacity(); i++) if (b.get(i) != 0) n++;
        return n;
    }

    @Test
    public void modelLoadsOnLoaderThread() throws Exception {
        EntityMutant b = new BloodsuckerBolot(TestGame.client);
        // Before its model is registered, the bolot draws nothing.
        assertEquals(0, count(draw(b)));
        assertNull(MutantModelRegistry.getModel(EnumMutant.bloodsucker_bolot));
        MutantModelSmd m = load(EnumMutant.bloodsucker);
        assertSame(m, MutantModelRegistry.getModel(EnumMutant.bloodsucker));
        assertTrue(m.theModel.hasAnimations());
        // The bolot shares the plain bloodsucker's ValveStudioModel, so one load serves both
        // kinds; the texture check below shows the bolot still binds its own texture.
        assertSame(m.theModel, load(EnumMutant.bloodsucker_bolot).theModel);
        assertTrue(count(draw(b)) > 0);
        assertEquals("textures/mutant/bloodsucker_bolot.png", Minecraft.func_71410_x().field_71446_o.lastBound.func_110623_a());
        // A request put while the loader thread is busy with another one is queued at once.
        CountDownLatch busy = new CountDownLatch(1), release = new CountDownLatch(1);
        DynamicModelLoader loader = new DynamicModelLoader();
        loader.putModel(new ModelStandard(new ModelPathSmd(EnumMutantModel.dog), x -> {
            busy.countDown();
            try { release.await(); } catch (InterruptedException e) { }
        }));
        loader.prepareToLoad();
        assertTrue(busy.await(5, TimeUnit.SECONDS));
        // This second request comes from another thread while the first one's callback holds the
        // loader thread; put is still alive after two seconds only if putModel blocked.
        Thread put = new Thread(() -> loader.putModel(new ModelStandard(null, x -> { })));
        put.start();
        put.join(2000);
        boolean blocked = put.isAlive();
        // Released before asserting, so the loader thread is freed even when the assertion fails.
        release.countDown();
        assertFalse(blocked);
    }

    @Test
    public void animationFollowsMovesAndAttacks() throws Exception {
        // Half a frame per tick, so the four ticks below add 0.5 * 4 = 2 to the counter.
        load(EnumMutant.chimera).animationIncrement = 0.5F;
        Chimera s = new Chimera(TestGame.server);
        EntityMutant m = TestGame.clientCopy(s, new Chimera(TestGame.client));
        TestGame.tick(16);
        IncrementingVariable frame = m.getAnimationVariables(false).getCounter(-1);
        float f = frame.getValue();
        TestGame.tick(4);
        assertEquals(f + 2, frame.getValue(), 1e-4);
        m.func_70056_a(5, 0, 0, 0, 0, 50);
        TestGame.tick(17);
        assertEquals(AnimationType.WALK, m.getCurrentAnimation());
        // Sent to every player within 100 blocks of the origin.
        PacketManager.sendToAllAround(new PacketAttackPlayer(s), TestGame.server, 0, 0, 0, 100);
        TestGame.tick(14);
        assertEquals(AnimationType.ATTACK, m.getCurrentAnimation());
        TestGame.tick(17);
        assertEquals(AnimationType.WALK, m.getCurrentAnimation());
        TestGame.tick(20);
        // After 17 + 14 + 17 + 20 = 68 ticks, more than the 50 given to the move, the mutant has
        // stopped and returns to idle.
        assertEquals(AnimationType.IDLE, m.getCurrentAnimation());
    }

    @Test
    public void renderDrawsPosedScaledTexturedMesh() throws Exception {
        MutantModelSmd model = load(EnumMutant.chimera);
        EntityMutant m = new Chimera(TestGame.client);
        TestGame.client.func_72838_d(m);
        m.getClientInfoMutant().setLastAttacked(TestGame.client.func_82737_E());
        TestGame.tick(1);
        ByteBuffer a = draw(m);
        assertEquals("textures/mutant/chimera.png", Minecraft.func_71410_x().field_71446_o.lastBound.func_110623_a());
        TestGame.tick(1);
        ByteBuffer b = draw(m);
        float frame = model.theModel.bodyGroups.get("body").getActiveModel().frame;
        // draw passes partial tick 0, so the posed frame is the counter itself modulo the frame
        // count, which this takes as 2.
        assertEquals(m.getAnimationVariables(false).getCounter(-1).getValue() % 2, frame, 1e-4);
        assertTrue(frame > 0);
        assertTrue(count(a) > 0);
        // Compares buffer contents: the pose changed between the two ticks.
        assertNotEquals(a, b);
        model.scale = 2;
        // Scale 2 doubles both width and height, about four times the area, hence more than three
        // times the pixels.
        assertTrue(count(draw(m)) > 3 * count(b));
    }

    @Test
    public void smdRules() throws Exception {
        // Quoted path in the .pqc; animation bones matched by name, not id; link weights, the rest to
        // the parent bone; frames wrap around.
        ValveStudioModel v = ValveStudioModelLoader.instance.loadInstance(new ResourceLocation("customentity", "models/mutant/chimera/chimera.pqc"));
        SmdModel mesh = v.bodyGroups.get("body").getActiveModel();
        // Frame 3 of the two-frame walk wraps to 1.
        assertEquals(1, mesh.pose(v.getAnimation(AnimationType.WALK), 3, 1), 0);
        assertArrayEquals(new float[]{-.5F, -.5F, 0, -.1F, -.5F, 0, -.5F, -.1F, 0, 0, .5F, 0, .15F, .35F, 0, 0, .1F, 0}, mesh.posed, 1e-4F);
    }
}
