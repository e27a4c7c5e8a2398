// Stand-in for FML's cpw.mods.fml.common.network.simpleimpl.SimpleNetworkWrapper: encodes messages with their discriminator and hands them to the other side's handler.
package cpw.mods.fml.common.network.simpleimpl;

import cpw.mods.fml.common.network.NetworkRegistry;
import cpw.mods.fml.relauncher.Side;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.network.NetHandlerPlayServer;

/**
 * Encodes each message with its discriminator byte and hands it straight to the matching handler
 * in the calling thread, whereas FML writes packets to the players' network connections.
 * sendToServer always arrives as the first connected player's, unlike FML, which sends from the
 * client's own connection. A reply goes back along the same handler.
 */
public class SimpleNetworkWrapper {
    public final String channelName;
    /** Every registerMessage call, in order. */
    public final List<Registration> registrations = new ArrayList<>();

    public SimpleNetworkWrapper(String channelName) { this.channelName = channelName; }

    public <REQ extends IMessage, REPLY extends IMessage> void registerMessage(IMessageHandler<? super REQ, ? extends REPLY> handler, Class<REQ> type, int discriminator, Side side) {
        registrations.add(new Registration(handler, type, discriminator, side));
    }

    /** The discriminator registered for the class, or -1. */
    public int getDiscriminator(Class<? extends IMessage> type) {
        for (Registration r : registrations)
            if (r.type == type) return r.discriminator;
        return -1;
    }

    public void sendToAllAround(IMessage message, NetworkRegistry.TargetPoint point) {
        ByteBuf data = encode(message);
        for (NetHandlerPlayServer handler : new ArrayList<>(NetHandlerPlayServer.connections)) {
            EntityPlayerMP player = handler.field_147369_b;
            double dx = player.field_70165_t - point.x, dy = player.field_70163_u - point.y, dz = player.field_70161_v - point.z;
            if (player.field_70170_p.field_73011_w.field_76574_g == point.dimension && dx * dx + dy * dy + dz * dz < point.range * point.range)
                deliver(data.duplicate(), Side.CLIENT, handler);
        }
    }

    public void sendTo(IMessage message, EntityPlayerMP player) {
        deliver(encode(message), Side.CLIENT, player.field_71135_a);
    }

    /** Reaches the server as sent by the first connected player. */
    public void sendToServer(IMessage message) {
        deliver(encode(message), Side.SERVER, NetHandlerPlayServer.connections.get(0));
    }

    private ByteBuf encode(IMessage message) {
        int discriminator = getDiscriminator(message.getClass());
        if (discriminator < 0) throw new IllegalArgumentException("Undefined discriminator for message type " + message.getClass().getName());
        ByteBuf data = Unpooled.buffer();
        data.writeByte(discriminator);
        message.toBytes(data);
        return data;
    }

    @SuppressWarnings("unchecked")
    private void deliver(ByteBuf data, Side side, NetHandlerPlayServer handler) {
        int discriminator = data.readUnsignedByte();
        for (Registration r : registrations) {
            if (r.discriminator != discriminator || r.side != side) continue;
            IMessage message;
            try {
                message = r.type.newInstance();
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException(e);
            }
            message.fromBytes(data);
            IMessage reply = r.handler.onMessage(message, new MessageContext(side == Side.SERVER ? handler : null, side));
            if (reply != null)
                deliver(encode(reply), side == Side.SERVER ? Side.CLIENT : Side.SERVER, handler);
            return;
        }
    }

    public static class Registration {
        public final IMessageHandler handler;
        public final Class<? extends IMessage> type;
        public final int discriminator;
        public final Side side;

        Registration(IMessageHandler handler, Class<? extends IMessage> type, int discriminator, Side side) {
            this.handler = handler;
            this.type = type;
            this.discriminator = discriminator;
            this.side = side;
        }
    }
}
