/*
 * Keeps a per-world registry that maps block positions to EntitySpawner entries, stored as saved
 * data under the key "mutants_spawn". Right-clicks with two particular items remove, list or add
 * spawners. World load makes sure the saved data exists. On world times that are multiples of 100,
 * the tick handler finds each spawner's tracked mobs by their EBANOE_ENTITI_ID tag, moves or
 * re-spawns them, and marks the data dirty so it gets saved.
 */
package ru.welrovio.client;

import com.prototype.excalibur.customentity.entities.mutant.EntityMutant;
import com.prototype.excalibur.customentity.enums.EnumMutant;

import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.common.gameevent.TickEvent;

import java.util.Collections;
import java.util.HashSet;
import java.util.Map;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ChatComponentText;
import net.minecraft.world.World;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.event.world.WorldEvent;

public class ServerEventHandler {

    /**
     * Every lookup in this class reads this key, so changing it leaves data that is already saved
     * under the old key unread.
     */
    private static String WSD_ID = "mutants_spawn";

    public static String getWsdId() {
        return WSD_ID;
    }

    private static void sendMessage(EntityPlayer entityPlayer, String message) {
        entityPlayer.func_145747_a(new ChatComponentText(message));
    }

    @SubscribeEvent
    public void click(PlayerInteractEvent event) {
        ItemStack itemStack = event.entityPlayer.func_70694_bm();
        // Returns early unless the player's capability flag field_75098_d is set. The held stack
        // is read above but only used after this check.
        if (!event.entityPlayer.field_71075_bZ.field_75098_d) return;

        // Only right-clicks on air are handled, and only where field_72995_K is false, so the
        // registry is edited on the server side alone.
        if (event.action == PlayerInteractEvent.Action.RIGHT_CLICK_AIR && !event.world.field_72995_K) {
            if (itemStack == null) return;
            EntitySpawnWorldSavedData wsd = WorldSavedDataUtil.get(event.world, getWsdId(), EntitySpawnWorldSavedData.class);
            // The player's own position is both the search origin for removal and the key of a new
            // spawner.
            BlockPos spawnerPos = new BlockPos(event.entityPlayer);
            // This item removes at most one spawner: the first entry, in map iteration order, that
            // lies within distance 3 of the player.
            if (itemStack.func_77973_b() == Items.field_151072_bj) {
                for (Map.Entry<BlockPos, EntitySpawner> p : wsd.getRespawners().entrySet()) {
                    BlockPos pos = p.getKey();
                    if (pos.distanceTo(spawnerPos) <= 3) {
                        wsd.getRespawners().remove(pos);
                        // Leaving the loop right after the removal keeps the entry-set iteration
                        // from continuing over a map it has just changed.
                        break;
                    }
                }
            } else if (itemStack.func_77973_b() == Items.field_151065_br) {
                // With the other item, func_70093_af() being true lists every spawner position and
                // the total. Otherwise a new spawner is created here.
                if (event.entityPlayer.func_70093_af()) {
                    sendMessage(event.entityPlayer, "Spawner list:");
                    for (Map.Entry<BlockPos, EntitySpawner> p : wsd.getRespawners().entrySet()) {
                        BlockPos pos = p.getKey();
                        sendMessage(event.entityPlayer, "- " + pos);
                    }
                    sendMessage(event.entityPlayer, "Total: " + wsd.getRespawners().size() + " spawner");
                } else {
                    // The first mob is placed two blocks above the spawner and tagged with its own
                    // entity id, which is the tag tick() matches on to find it later.
                    EntityMutant entity = new EntityMutant(event.world);
                    entity.func_70107_b(spawnerPos.x(), spawnerPos.y()+2, spawnerPos.z());
                    entity.getEntityData().func_74768_a("EBANOE_ENTITI_ID", entity.func_145782_y());
                    event.world.func_72838_d(entity);
                    // The spawner starts out tracking that one id. put replaces any spawner
                    // already keyed at the same position.
                    EntitySpawner entitySpawner = new EntitySpawner(EnumMutant.bloodsucker, Collections.singleton(entity.func_145782_y()));
                    wsd.getRespawners().put(spawnerPos, entitySpawner);
                    event.entityPlayer.func_145747_a(new ChatComponentText("Successful create new spawner on " + spawnerPos));
                }
            }
        }
    }

    @SubscribeEvent
    public void handleWorldLoad(WorldEvent.Load event) {
        World world = event.world;
        // Without map storage the data can be neither loaded nor registered, so nothing is done.
        if (world.field_72988_C == null) return;
        // This is the same create-if-missing sequence as WorldSavedDataUtil.get, but it calls the
        // constructor directly instead of through reflection.
        EntitySpawnWorldSavedData savedData = (EntitySpawnWorldSavedData) world.field_72988_C.func_75742_a(EntitySpawnWorldSavedData.class, WSD_ID);
        if (savedData == null) {
            savedData = new EntitySpawnWorldSavedData(WSD_ID);
            savedData.func_76185_a();
            world.field_72988_C.func_75745_a(WSD_ID, savedData);
        }
    }

    // раз в 100 тиков проверяем мобов каждого спавнера, пропавших создаём заново
    @SubscribeEvent
    public void tick(TickEvent.WorldTickEvent event) {
        // Skips remote worlds and worlds whose entity list field_72996_f is empty, since that list
        // is what the lookups below scan.
        if (event.world.field_72995_K || event.world.field_72996_f.isEmpty()) return;
        long time = event.world.func_82737_E();
        // For example, time 1200 passes this check and 1250 returns here.
        if (time % 100 != 0) return;

        EntitySpawnWorldSavedData wsd = WorldSavedDataUtil.get(event.world, WSD_ID, EntitySpawnWorldSavedData.class);

        for (Map.Entry<BlockPos, EntitySpawner> p : wsd.getRespawners().entrySet()) {
            // Builds the id set the spawner will track after this pass: ids that were found are
            // kept, and each missing id is replaced by the id of a freshly spawned mob.
            HashSet<Integer> entitiesID = new HashSet<>();
            for (Integer entityId : p.getValue().getEntities()) {
                boolean isFound = false;
                boolean isFoundRespawn = false;
                // Scans every loaded entity for each tracked id. Entities without the tag read 0.
                for (Object o : event.world.field_72996_f) {
                    Entity entity = (Entity) o;
                    int taggedId = entity.getEntityData().func_74762_e("EBANOE_ENTITI_ID");
                    if (taggedId == entityId) {
                        isFound = true;
                        EntityMutant mutant = (EntityMutant) entity;
                        NBTTagCompound tagCompound = mutant.getEntityData();
                        // spawnerPos and the id tag are written only the first time a mob is seen.
                        // Later passes keep them.
                        if (!tagCompound.func_74764_b("spawnerPos")) {
                            tagCompound.func_74782_a("spawnerPos", p.getKey().toNbt());
                            tagCompound.func_74772_a("timeRespawn", time + 100);
                            tagCompound.func_74768_a("EBANOE_ENTITI_ID", mutant.func_145782_y());
                        }
                        long timeRespawn = tagCompound.func_74763_f("timeRespawn");
                        // The mob is moved back above the spawner when timeRespawn is not earlier
                        // than now, func_70638_az() is null, and no other match for this id was
                        // moved in this pass; timeRespawn is then set 100 ticks ahead. Example:
                        // first seen at 1000, the mob gets 1100, and 1100 >= 1000, so it is moved
                        // at once; at 1100 the check passes again and 1200 is stored.
                        if (timeRespawn >= time && !isFoundRespawn && mutant.func_70638_az() == null) {
                            mutant.func_70107_b(p.getKey().x(), p.getKey().y()+2, p.getKey().z());
                            tagCompound.func_74772_a("timeRespawn", time + 100);
                            isFoundRespawn = true;
                        }
                    }
                }
                if (isFound) {
                    entitiesID.add(entityId);
                } else {
                    // No loaded entity carries this id, so a new mutant is spawned two blocks
                    // above the spawner, and its own id is tagged and tracked instead.
                    EntityMutant entity = new EntityMutant(event.world);
                    BlockPos pos = p.getKey();
                    entity.func_70107_b(pos.x(), pos.y()+2, pos.z());
                    event.world.func_72838_d(entity);
                    entity.getEntityData().func_74768_a("EBANOE_ENTITI_ID", entity.func_145782_y());
                    entitiesID.add(entity.func_145782_y());
                }
            }
            // Replaces the spawner's old id set with the ids gathered in this pass.
            p.getValue().setEntities(entitiesID);
        }

        // Marked dirty on every pass so the replaced id sets are written out.
        wsd.func_76185_a();
    }
}
