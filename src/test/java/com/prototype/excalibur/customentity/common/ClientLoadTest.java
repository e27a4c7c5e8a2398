/*
 * Starts a client with worlds and checks what the mod registers on that side: the client proxy,
 * the mutant renderer, a key binding and its event handlers. One test drives both event buses,
 * first posting a key press on the FML bus to turn on the points overlay, then a world render on
 * the Forge bus to draw a point's label. The other test reads back the linked wave shader program
 * and the texture units set for its samplers.
 */
package com.prototype.excalibur.customentity.common;

import static org.junit.Assert.*;

import com.prototype.excalibur.customentity.TestGame;
import com.prototype.excalibur.customentity.client.models.render.RenderMutant;
import com.prototype.excalibur.customentity.common.proxy.ClientProxy;
import com.prototype.excalibur.customentity.entities.mutant.mutants.EntityMutants;

import cpw.mods.fml.client.registry.ClientRegistry;
import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.gameevent.InputEvent;
import cpw.mods.fml.relauncher.Side;

import java.nio.IntBuffer;
import java.util.Collections;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.client.settings.KeyBinding;
import net.minecraftforge.client.event.RenderWorldLastEvent;
import net.minecraftforge.common.MinecraftForge;

import org.junit.BeforeClass;
import org.junit.Test;
import org.lwjgl.BufferUtils;
import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL20;

import ru.welrovio.client.BlockPos;
import ru.welrovio.client.ClientEventHandler;
import ru.welrovio.client.PointInfo;
import ru.welrovio.client.ShaderRegister;

public class ClientLoadTest {
    @BeforeClass
    public static void load() throws Exception {
        TestGame.launch(Side.CLIENT);
        TestGame.worlds();
    }

    @Test
    public void registersRendererKeyAndHandler() {
        assertSame(ClientProxy.class, CustomEntityMod.proxy.getClass());
        assertTrue(RenderManager.field_78727_a.func_78715_a(EntityMutants.Burer.class) instanceof RenderMutant);
        // The first registered key binding uses key code 41, the same code pressed below.
        assertEquals(41, ClientRegistry.keyBindings.get(0).func_151463_i());
        // FML bus: a creative player's key turns the overlay on.
        TestGame.clientPlayer.field_71075_bZ.field_75098_d = true;
        // Marks code 41 as held before the key event is posted, because the handler reacts to the
        // binding's state and not to the event itself.
        KeyBinding.func_74510_a(41, true);
        FMLCommonHandler.instance().bus().post(new InputEvent.KeyInputEvent());
        assertTrue(ClientEventHandler.isShowingPoints);
        // Forge bus: the overlay draws a point's marker.
        ClientEventHandler.addAll(Collections.singleton(new PointInfo("snork", new BlockPos(TestGame.clientPlayer), 7)));
        // Needs the overlay turned on by the key step above; the point is placed at the player's
        // own block.
        MinecraftForge.EVENT_BUS.post(new RenderWorldLastEvent(0));
        assertTrue(Minecraft.func_71410_x().field_71466_p.drawn.contains("snork"));
    }

    @Test
    public void linksWaveShader() {
        int program = ShaderRegister.WAVE.getProgramId();
        assertEquals(GL11.GL_TRUE, GL20.glGetProgrami(program, GL20.GL_LINK_STATUS));
        // The two samplers are expected on texture units 0 and 2.
        assertEquals(0, sampler(program, "currentTexture"));
        assertEquals(2, sampler(program, "backbuffer"));
    }

    /**
     * Reads the integer value of a named uniform in the given program.
     */
    static int sampler(int program, String name) {
        IntBuffer value = BufferUtils.createIntBuffer(16);
        // Seeds the first slot with -1 so a failed read can't pass for texture unit 0.
        value.put(0, -1);
        GL20.glGetUniform(program, GL20.glGetUniformLocation(program, name), value);
        return value.get(0);
    }
}
