/*
 * Server half of a spawn-point request. The client sends an empty packet, and the server answers
 * that player alone with a PacketSendPoints that lists each spawner's mutant name and position,
 * plus a single tick count.
 */
package ru.welrovio.client.packets;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.entity.player.EntityPlayerMP;

import ru.welrovio.client.BlockPos;
import ru.welrovio.client.EntitySpawnWorldSavedData;
import ru.welrovio.client.EntitySpawner;
import ru.welrovio.client.PointInfo;
import ru.welrovio.client.ServerEventHandler;
import ru.welrovio.client.SimplePacket;
import ru.welrovio.client.WorldSavedDataUtil;

public class PacketGetPoints extends SimplePacket {
    public PacketGetPoints() {

    }

    /**
     * Writes nothing; the boolean only sets this apart from the empty constructor that
     * registration calls.
     */
    public PacketGetPoints(boolean notUsed) {
        buf();
    }

    /**
     * Answers the sender with every spawner of its world; the ticks count down to the next
     * 100-tick upkeep pass.
     */
    @Override
    public void server(EntityPlayerMP player) {
        EntitySpawnWorldSavedData wsd = WorldSavedDataUtil.get(player.field_70170_p, ServerEventHandler.getWsdId(), EntitySpawnWorldSavedData.class);
        // At time 250 the remainder is 50, so ticks is 50; at a multiple of 100 ticks is 100,
        // never 0.
        int ticks = (int) (100 - player.field_70170_p.func_82737_E() % 100);
        List<PointInfo> points = new ArrayList<PointInfo>();
        for (Map.Entry<BlockPos, EntitySpawner> p : wsd.getRespawners().entrySet()) {
            points.add(new PointInfo(p.getValue().getMutant().getName(), p.getKey(), ticks));
        }
        PacketManager.NETWORK.sendTo(new PacketSendPoints(points), player);
    }
}
