package ru.welrovio.client;

import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;

/**
 * Subclasses write their payload into buf() before sending and read it back from buf() in
 * client().
 */
public abstract class SimplePacket implements IMessage, IMessageHandler<SimplePacket, SimplePacket> {

    private ByteBuf buf;

    protected ByteBuf buf() {
        // Created lazily, so a received packet keeps the buffer handed to fromBytes.
        return buf != null ? buf : (buf = Unpooled.buffer());
    }

    public void client(EntityPlayer player) {

    }

    /**
     * The server-side counterpart of client: runs for packets sent to the server, with the sender.
     */
    public void server(EntityPlayerMP player) {

    }

    @Override
    public final void fromBytes(ByteBuf byteBuf) {
        buf = byteBuf;
    }

    @Override
    public final void toBytes(ByteBuf byteBuf) {
        if (byteBuf != null) {
            // Netty advances buf's reader index, so a second call writes nothing more.
            byteBuf.writeBytes(buf());
        }
    }

    @SideOnly(Side.CLIENT)
    private EntityPlayer clientPlayer() {
        return Minecraft.func_71410_x().field_71439_g;
    }

    @Override
    public SimplePacket onMessage(SimplePacket packet, MessageContext context) {
        // Runs server() with the sender on the server, client() with the local player on the client;
        // returning null means no reply is sent.
        if (context.side == Side.SERVER) {
            packet.server(context.getServerHandler().field_147369_b);
        } else {
            packet.client(clientPlayer());
        }
        return null;
    }
}
