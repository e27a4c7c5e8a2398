// Stand-in for Minecraft 1.7.10's net.minecraft.network.NetHandlerPlayServer: a server player's connection to the one in-process client.
package net.minecraft.network;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.player.EntityPlayerMP;

public class NetHandlerPlayServer {
    /** Every connection made so far, in order (each EntityPlayerMP makes one); tests may clear it. */
    public static final List<NetHandlerPlayServer> connections = new ArrayList<>();

    public final EntityPlayerMP field_147369_b;

    public NetHandlerPlayServer(EntityPlayerMP player) {
        field_147369_b = player;
        player.field_71135_a = this;
        connections.add(this);
    }
}
