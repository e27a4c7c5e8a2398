// Stand-in for Minecraft 1.7.10's net.minecraft.entity.player.EntityPlayer: capabilities and received chat. Not abstract here, so tests can make a client player.
package net.minecraft.entity.player;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.command.ICommandSender;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.IChatComponent;
import net.minecraft.world.World;

public class EntityPlayer extends EntityLivingBase implements ICommandSender {
    public PlayerCapabilities field_71075_bZ = new PlayerCapabilities();
    /** Every chat message sent to this player, for tests. */
    public final List<IChatComponent> chatMessages = new ArrayList<>();

    public EntityPlayer(World world) { super(world); }
    public void func_145747_a(IChatComponent message) { chatMessages.add(message); }
}
