/*
 * Checks that drawing a Psevdogigant on the client sets the boss bar's name and health fraction,
 * and that drawing a Chimera first leaves the bar's name null. The client side and worlds are
 * started once for the class.
 */
package com.prototype.excalibur.customentity.client.models.render;

import static org.junit.Assert.*;

import com.prototype.excalibur.customentity.TestGame;
import com.prototype.excalibur.customentity.entities.mutant.mutants.EntityMutants.*;

import cpw.mods.fml.relauncher.Side;

import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.entity.Entity;
import net.minecraft.entity.boss.BossStatus;

import org.junit.BeforeClass;
import org.junit.Test;

public class BossBarTest {
    @BeforeClass
    public static void launch() throws Exception {
        TestGame.launch(Side.CLIENT);
        TestGame.worlds();
    }

    static void render(Entity e) {
        // Fetches the renderer that the render manager holds for the entity's class and draws the
        // entity at the origin with partial tick 1.
        RenderManager.field_78727_a.func_78713_a(e).func_76986_a(e, 0, 0, 0, 0, 1);
    }

    @Test
    public void psevdogigantSetsBossBar() {
        render(new Chimera(TestGame.client));
        assertNull(BossStatus.field_82827_c);
        Psevdogigant p = new Psevdogigant(TestGame.client);
        // The 0.4 fraction asserted below equals this health of 10 divided by a maximum of 25.
        p.func_70606_j(10);
        render(p);
        assertEquals("psevdogigant", BossStatus.field_82827_c);
        assertEquals(0.4, BossStatus.field_82828_a, 1e-6);
    }
}
