/*
 * Writes entity config files for four mutants and two drop files into a temp folder, then launches
 * a dedicated server that reads them. The tests then check that size, speed, damage, health and AI
 * task follow those files, and what melee attacks, projectiles, view turning, invisibility,
 * textures and drops do. Each test rebuilds the worlds first; mutants are placed and added to the
 * server world, and client copies made through TestGame follow them. Helpers read AI task entries,
 * attribute values and, through reflection, the renderer's texture.
 */
package com.prototype.excalibur.customentity.entities.mutant;

import static org.junit.Assert.*;

import com.prototype.excalibur.customentity.TestGame;
import com.prototype.excalibur.customentity.client.models.render.RenderMutant;
import com.prototype.excalibur.customentity.common.CustomEntityMod;
import com.prototype.excalibur.customentity.entities.mutant.mutants.EntityMutants.*;

import cpw.mods.fml.Launcher;
import cpw.mods.fml.relauncher.Side;

import java.io.File;
import java.lang.reflect.Method;
import java.nio.file.Files;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.EntityAIArrowAttack;
import net.minecraft.entity.ai.EntityAIAttackOnCollide;
import net.minecraft.entity.ai.EntityAITasks;
import net.minecraft.entity.ai.attributes.IAttribute;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.item.Item;
import net.minecraft.network.NetHandlerPlayServer;
import net.minecraft.util.DamageSource;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import ru.welrovio.client.config.FileUtil;

public class MutantTest {
    @BeforeClass
    public static void launch() throws Exception {
        File dir = Files.createTempDirectory("config").toFile();
        // Drop template filled with chance, drop id and item id; every drop gives 2 to 4 items
        // with meta 0.
        String drop = "{'dropChance':%s,'dropId':'%s','dropItem':{'itemId':%s,'itemMeta':0,'itemCountMin':2,'itemCountMax':4}}";
        // Chimera's drop ids name both drop files, so its loot shows how chance 1 and chance 0
        // behave.
        put(dir, "chimera.json", "{'sizeX':1.2,'sizeY':2.5,'movementFactor':0.35,'damage':4.5,'maxHealth':40,'configDropIds':['sure','never']}");
        put(dir, "burer.json", "{'damage':0.5,'attackDistance':7}");
        put(dir, "poltergeist.json", "{'damage':3,'configDropIds':['sure']}");
        put(dir, "kontroler.json", "{'damage':2}");
        // Chance 1 drops item 260, while "never" below has chance 0 with item 369; dropsFromConfig
        // expects only 260 items.
        put(dir, "dropElement/sure.json", String.format(drop, 1, "sure", 260));
        put(dir, "dropElement/never.json", String.format(drop, 0, "never", 369));
        // Not a .json file, so it must not become a drop.
        put(dir, "dropElement/notes.txt", "not a drop");
        Launcher.launch(Side.SERVER, CustomEntityMod.class, dir);
    }

    static void put(File dir, String name, String text) {
        // Swaps single quotes for double quotes so the Java literals above stay short, so no value
        // written through here may contain an apostrophe.
        FileUtil.writeFile(new File(dir, "entityConfig/" + name), text.replace('\'', '"'));
    }

    @Before
    public void worlds() {
        // Clears the server's recorded connections before the worlds are rebuilt, so no test sees
        // packets left over from an earlier one.
        NetHandlerPlayServer.connections.clear();
        TestGame.worlds();
    }

    static <T extends EntityMutant> T spawn(T m, double x, double y, double z) {
        // The position is set first; the entity is then added to the world it was built with.
        m.func_70107_b(x, y, z);
        m.field_70170_p.func_72838_d(m);
        return m;
    }

    /**
     * Returns the AI action of the first task entry with priority 4, or null when there is none.
     */
    static Object task(EntityMutant m) {
        for (EntityAITasks.EntityAITaskEntry e : m.field_70714_bg.field_75782_a)
            if (e.field_75731_b == 4) return e.field_75733_a;
        return null;
    }

    static double attr(EntityLivingBase e, IAttribute a) {
        // Returns the attribute's final value, which includes any modifiers.
        return e.func_110148_a(a).func_111126_e();
    }

    static String texture(Entity e) throws Exception {
        // The texture method is protected, so it is reached through reflection on a new renderer
        // each call.
        Method m = RenderMutant.class.getDeclaredMethod("func_110775_a", Entity.class);
        m.setAccessible(true);
        return m.invoke(new RenderMutant(0.5F), e).toString();
    }

    @Test
    public void configShapesEachMutant() {
        Chimera c = new Chimera(TestGame.server);
        assertEquals(1.2, c.field_70130_N, 1e-6);
        assertEquals(2.5, c.field_70131_O, 1e-6);
        // Speed 0.35, damage 4.5 and health 40 all come from chimera.json.
        assertEquals(0.35, attr(c, SharedMonsterAttributes.field_111263_d), 1e-6);
        assertEquals(4.5, attr(c, SharedMonsterAttributes.field_111264_e), 1e-6);
        assertEquals(40, c.func_110143_aJ(), 1e-6);
        assertTrue(task(c) instanceof EntityAIAttackOnCollide);
        // Burer's attack distance 7 comes from its file, while Kontroler's file sets no distance
        // and still gets 15.
        assertEquals(7, ((EntityAIArrowAttack) task(new Burer(TestGame.server))).field_82642_h, 1e-6);
        assertEquals(15, ((EntityAIArrowAttack) task(new Kontroler(TestGame.server))).field_82642_h, 1e-6);
        assertTrue(task(new Poltergeist(TestGame.server)) instanceof EntityAIArrowAttack);
    }

    @Test
    public void meleeHitsAndTellsClients() {
        Chimera c = spawn(new Chimera(TestGame.server), 1, 0, 0);
        Chimera copy = TestGame.clientCopy(c, new Chimera(TestGame.client));
        TestGame.tick(5);
        c.func_70652_k(TestGame.serverPlayer);
        // The player drops from 20 to 15.5 health, which matches the 4.5 damage in chimera.json.
        assertEquals(15.5, TestGame.serverPlayer.func_110143_aJ(), 1e-6);
        assertEquals("customentity:mob.chimera_attack", c.lastSound);
        // The client copy reports 5, after the 5 ticks run before the hit.
        assertEquals(5, copy.getClientInfoMutant().getLastAttacked());
    }

    @Test
    public void projectilesHitTargetNotThrower() {
        Burer b = spawn(new Burer(TestGame.server), 8, 0, 0);
        b.func_82196_d(TestGame.serverPlayer, 1);
        // With the player at index 0 and the burer at 1, the deafening wave is the third loaded
        // entity.
        assertTrue(TestGame.server.field_72996_f.get(2) instanceof EntityDeafeningWave);
        TestGame.tick(8);
        // After 8 ticks the wave has hit the player and taken 1 health, while the burer, the
        // thrower, still has its 25.
        assertEquals(19, TestGame.serverPlayer.func_110143_aJ(), 1e-6);
        assertEquals(25, b.func_110143_aJ(), 1e-6);
        // The wave is gone, which leaves only the player and the burer.
        assertEquals(2, TestGame.server.field_72996_f.size());
        Poltergeist p = spawn(new Poltergeist(TestGame.server), 0, 0, -8);
        p.func_82196_d(TestGame.serverPlayer, 1);
        // The stone lands at index 3, after the player, burer and poltergeist.
        assertTrue(TestGame.server.field_72996_f.get(3) instanceof EntityStone);
        TestGame.tick(8);
        // The stone takes 3, poltergeist's configured damage, bringing the player from 19 to 16.
        assertEquals(16, TestGame.serverPlayer.func_110143_aJ(), 1e-6);
    }

    @Test
    public void kontrolerTurnsPlayersView() {
        Kontroler k = spawn(new Kontroler(TestGame.server), 3, 2, 4);
        k.func_82196_d(TestGame.serverPlayer, 1);
        // An offset of 3 across and 4 along gives 36.87 degrees, and 2 up over a horizontal
        // distance of 5 gives 21.80 degrees; both come out negative on this side.
        assertEquals(-36.87, TestGame.clientPlayer.field_70177_z, 0.01);
        assertEquals(-21.80, TestGame.clientPlayer.field_70125_A, 0.01);
        // Kontroler's configured damage of 2 brings the player from 20 to 18.
        assertEquals(18, TestGame.serverPlayer.func_110143_aJ(), 1e-6);
        spawn(new Kontroler(TestGame.server), -3, 2, 4).func_82196_d(TestGame.serverPlayer, 1);
        // Mirroring the x offset flips the sign of the yaw only.
        assertEquals(36.87, TestGame.clientPlayer.field_70177_z, 0.01);
        assertEquals(-21.80, TestGame.clientPlayer.field_70125_A, 0.01);
        Chimera c = spawn(new Chimera(TestGame.server), 5, 0, 5);
        k.func_82196_d(c, 1);
        assertEquals(38, c.func_110143_aJ(), 1e-6);
        // Hitting a Chimera takes 2 health from it but doesn't turn the player's view, which keeps
        // the last yaw.
        assertEquals(36.87, TestGame.clientPlayer.field_70177_z, 0.01);
    }

    @Test
    public void invisibility() throws Exception {
        Bloodsucker b = spawn(new Bloodsucker(TestGame.server), 2, 0, 0);
        Bloodsucker bc = TestGame.clientCopy(b, new Bloodsucker(TestGame.client));
        Poltergeist p = spawn(new Poltergeist(TestGame.server), 0, 0, 2);
        Poltergeist pc = TestGame.clientCopy(p, new Poltergeist(TestGame.client));
        TestGame.tick(10);
        // After 10 ticks with no target the bloodsucker is visible, while the poltergeist is
        // already invisible.
        assertFalse(bc.isInvise());
        assertTrue(pc.isInvise());
        assertEquals("customentity:textures/mutant/poltergeist_inv.png", texture(pc));
        // Only after the player becomes its target does the bloodsucker's client copy turn
        // invisible.
        b.func_70624_b(TestGame.serverPlayer);
        TestGame.tick(10);
        assertTrue(bc.isInvise());
        assertEquals("customentity:textures/mutant/bloodsucker_inv.png", texture(bc));
        p.func_70097_a(DamageSource.field_76377_j, 100);
        // The poltergeist's killing hit shows on its client copy at once, before any tick, and it
        // stays visible afterwards.
        assertFalse(pc.isInvise());
        TestGame.tick(10);
        assertFalse(pc.isInvise());
        assertEquals("customentity:textures/mutant/poltergeist.png", texture(pc));
    }

    @Test
    public void textureBolotUnlessInvisible() throws Exception {
        BloodsuckerBolot b = new BloodsuckerBolot(TestGame.client);
        assertEquals("customentity:textures/mutant/bloodsucker_bolot.png", texture(b));
        // Once invisible, the bolot variant uses the plain bloodsucker invisible texture, not one
        // of its own.
        b.setInvise(true);
        assertEquals("customentity:textures/mutant/bloodsucker_inv.png", texture(b));
    }

    @Test
    public void dropsFromConfig() {
        Chimera c = spawn(new Chimera(TestGame.server), 1, 0, 0);
        Poltergeist p = spawn(new Poltergeist(TestGame.server), 2, 0, 0);
        // Damage of 100 kills both; Chimera rolls "sure" and "never", while Poltergeist rolls only
        // "sure".
        c.func_70097_a(DamageSource.field_76377_j, 100);
        p.func_70097_a(DamageSource.field_76377_j, 100);
        int drops = 0;
        for (Entity e : TestGame.server.field_72996_f) {
            if (!(e instanceof EntityItem)) continue;
            drops++;
            int n = ((EntityItem) e).func_92059_d().field_77994_a;
            assertEquals(260, Item.func_150891_b(((EntityItem) e).func_92059_d().func_77973_b()));
            assertTrue(n >= 2 && n <= 4);
        }
        // Only the two chance 1 "sure" drops appear, each item 260 with 2 to 4 items.
        assertEquals(2, drops);
    }
}
