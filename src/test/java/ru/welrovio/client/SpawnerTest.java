/*
 * Runs a dedicated server, puts a creative player in it and simulates right clicks in the air with
 * two items: one creates a spawner at the player's block, the other removes the one nearest within
 * 3 blocks, and sneaking with the first item lists them in chat. The spawners live in the world's
 * "mutants_spawn" saved data, each with a mutant type and the ids of its entities. Other tests
 * cover the periodic upkeep that respawns, returns or removes mutants, and the NBT round trip of
 * the saved data.
 */
package ru.welrovio.client;

import static org.junit.Assert.*;

import com.prototype.excalibur.customentity.TestGame;
import com.prototype.excalibur.customentity.entities.mutant.EntityMutant;
import com.prototype.excalibur.customentity.enums.EnumMutant;

import cpw.mods.fml.relauncher.Side;

import java.util.*;

import net.minecraft.entity.Entity;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;

import org.junit.*;

public class SpawnerTest {
    @BeforeClass
    public static void load() throws Exception {
        TestGame.launch(Side.SERVER);
    }

    @Before
    public void worlds() {
        TestGame.worlds();
        // Each test starts with a creative player; nonCreativeOrEmptyHandDoesNothing clears the
        // flag itself.
        TestGame.serverPlayer.field_71075_bZ.field_75098_d = true;
    }

    static void click(Item item, double x, double z) {
        TestGame.serverPlayer.func_70107_b(x, 64, z);
        // A null item empties the held slot.
        TestGame.serverPlayer.func_70062_b(0, item == null ? null : new ItemStack(item));
        MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent(TestGame.serverPlayer, PlayerInteractEvent.Action.RIGHT_CLICK_AIR, 0, 0, 0, -1, TestGame.server));
    }

    static Map<BlockPos, EntitySpawner> spawners() {
        return WorldSavedDataUtil.get(TestGame.server, "mutants_spawn", EntitySpawnWorldSavedData.class).getRespawners();
    }

    static String chat(int i) {
        List<?> c = TestGame.serverPlayer.chatMessages;
        // A negative index counts from the end, so -1 gives the latest message.
        return ((net.minecraft.util.IChatComponent) c.get(i < 0 ? c.size() + i : i)).func_150260_c();
    }

    static EntityMutant mutant(BlockPos pos) {
        // Resolves the spawner's first entity id in the server world; it fails if the position has
        // no spawner.
        return (EntityMutant) TestGame.server.func_73045_a(spawners().get(pos).getEntities().iterator().next());
    }

    @Test
    public void createSpawner() {
        click(Items.field_151065_br, 5.5, -3.5);
        // The click at 5.5, -3.5 lands in block 5, 64, -4 because each coordinate is rounded down.
        BlockPos pos = new BlockPos(5, 64, -4);
        EntitySpawner spawner = spawners().get(pos);
        assertEquals(EnumMutant.bloodsucker, spawner.getMutant());
        EntityMutant m = mutant(pos);
        // The mutant stands 2 blocks above the spawner's block.
        assertEquals(Arrays.asList(5.0, 66.0, -4.0), Arrays.asList(m.field_70165_t, m.field_70163_u, m.field_70161_v));
        assertEquals(m.func_145782_y(), m.getEntityData().func_74762_e("EBANOE_ENTITI_ID"));
        assertEquals("Successful create new spawner on 5, 64, -4", chat(-1));
    }

    @Test
    public void listSpawners() {
        click(Items.field_151065_br, 0, 0);
        click(Items.field_151065_br, 20, 0);
        // Sneaking turns the next click into a listing, and no third spawner is created.
        TestGame.serverPlayer.func_70095_a(true);
        int n = TestGame.serverPlayer.chatMessages.size();
        click(Items.field_151065_br, 40, 0);
        assertEquals(2, spawners().size());
        assertEquals(n + 4, TestGame.serverPlayer.chatMessages.size());
        assertEquals("Spawner list:", chat(n));
        // Compared as a set because the two entry lines may come in either order.
        assertEquals(new HashSet<>(Arrays.asList("- 0, 64, 0", "- 20, 64, 0")), new HashSet<>(Arrays.asList(chat(n + 1), chat(n + 2))));
        assertEquals("Total: 2 spawner", chat(n + 3));
    }

    @Test
    public void removeOneSpawnerWithin3Blocks() {
        click(Items.field_151065_br, 0, 0);
        click(Items.field_151065_br, 2, 0);
        click(Items.field_151065_br, 4, 0);
        // From 0, -1 the spawners at x 0 and x 2 are 1 and about 2.24 blocks away, while x 4 is
        // about 4.12 away, so only one of the first two is removed.
        click(Items.field_151072_bj, 0, -1);
        assertEquals(2, spawners().size());
        assertTrue(spawners().containsKey(new BlockPos(4, 64, 0)));
        click(Items.field_151072_bj, 0, -1);
        assertEquals(Collections.singleton(new BlockPos(4, 64, 0)), spawners().keySet());
        // From 0, -3 the last spawner is 5 blocks away, beyond the 3 block reach, so it stays.
        click(Items.field_151072_bj, 0, -3);
        assertEquals(1, spawners().size());
    }

    @Test
    public void nonCreativeOrEmptyHandDoesNothing() {
        click(null, 0, 0);
        TestGame.serverPlayer.field_71075_bZ.field_75098_d = false;
        click(Items.field_151065_br, 0, 0);
        assertTrue(spawners().isEmpty());
        assertTrue(TestGame.serverPlayer.chatMessages.isEmpty());
        // Only the player remains in the world, so no mutant was spawned.
        assertEquals(1, TestGame.server.field_72996_f.size());
    }

    @Test
    public void upkeep() {
        BlockPos gone = new BlockPos(0, 64, 0), idle = new BlockPos(10, 64, 0), busy = new BlockPos(20, 64, 0);
        for (BlockPos p : new BlockPos[]{gone, idle, busy}) click(Items.field_151065_br, p.x(), 0);
        TestGame.tick(1);
        mutant(gone).func_70106_y();
        mutant(idle).func_70107_b(50, 64, 50);
        mutant(busy).func_70107_b(70, 64, 70);
        mutant(busy).func_70624_b(TestGame.serverPlayer);
        // The data is marked clean, so the dirty check below shows that upkeep wrote to it.
        WorldSavedDataUtil.get(TestGame.server, "mutants_spawn", EntitySpawnWorldSavedData.class).func_76186_a(false);
        // One tick plus 99 more gives 100 ticks, which is enough for upkeep to run.
        TestGame.tick(99);
        assertTrue(WorldSavedDataUtil.get(TestGame.server, "mutants_spawn", EntitySpawnWorldSavedData.class).func_76188_b());
        Entity m = mutant(gone);
        assertFalse(m.field_70128_L);
        // The dead mutant is replaced by a live one at its spawner, 2 blocks above it.
        assertEquals(Arrays.asList(0.0, 66.0, 0.0), Arrays.asList(m.field_70165_t, m.field_70163_u, m.field_70161_v));
        m = mutant(idle);
        assertEquals(Arrays.asList(10.0, 66.0, 0.0), Arrays.asList(m.field_70165_t, m.field_70163_u, m.field_70161_v));
        // The mutant with a target isn't pulled back and stays near x 70.
        assertEquals(70.0, mutant(busy).field_70165_t, 1);
        click(Items.field_151072_bj, 10, 0);
        TestGame.tick(99);
        assertFalse(m.field_70128_L);
        TestGame.tick(1);
        // After its spawner is removed the mutant lives through 99 ticks and is gone on the 100th.
        assertTrue(m.field_70128_L);
        assertNull(TestGame.server.func_73045_a(m.func_145782_y()));
    }

    @Test
    public void storage() {
        // The data must already be present in the world's map storage before any click.
        EntitySpawnWorldSavedData data = (EntitySpawnWorldSavedData) TestGame.server.field_72988_C.func_75742_a(EntitySpawnWorldSavedData.class, "mutants_spawn");
        assertNotNull(data);
        click(Items.field_151065_br, 3, 4);
        spawners().put(new BlockPos(-7, 70, 300), new EntitySpawner(EnumMutant.burer, new HashSet<>(Arrays.asList(5, 9))));
        NBTTagCompound tag = new NBTTagCompound();
        data.func_76187_b(tag);
        EntitySpawnWorldSavedData read = new EntitySpawnWorldSavedData("mutants_spawn");
        // A new object read from the written tag must give back both spawners with the same mutant
        // and the same entity ids, 5 and 9 among them.
        read.func_76184_a(tag);
        assertEquals(2, read.getRespawners().size());
        for (Map.Entry<BlockPos, EntitySpawner> e : data.getRespawners().entrySet()) {
            EntitySpawner s = read.getRespawners().get(e.getKey());
            assertEquals(e.getValue().getMutant(), s.getMutant());
            assertEquals(e.getValue().getEntities(), s.getEntities());
        }
    }
}
