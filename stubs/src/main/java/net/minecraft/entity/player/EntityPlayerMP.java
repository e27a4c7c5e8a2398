// Stand-in for Minecraft 1.7.10's net.minecraft.entity.player.EntityPlayerMP: a server player, connected to the one in-process client when made.
package net.minecraft.entity.player;

import net.minecraft.network.NetHandlerPlayServer;
import net.minecraft.world.World;

public class EntityPlayerMP extends EntityPlayer {
    public NetHandlerPlayServer field_71135_a;

    public EntityPlayerMP(World world) {
        super(world);
        new NetHandlerPlayServer(this);
    }
}
