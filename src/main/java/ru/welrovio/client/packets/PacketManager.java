/*
 * Owns the single "mutants" channel and registers each packet class on it, with the class serving
 * as both message and handler. preInit must run before any packet is sent. Discriminators follow
 * the order of register calls, so both sides need the same order.
 */
package ru.welrovio.client.packets;

import cpw.mods.fml.common.network.NetworkRegistry;
import cpw.mods.fml.common.network.simpleimpl.SimpleNetworkWrapper;
import cpw.mods.fml.relauncher.Side;

import net.minecraft.world.World;

import ru.welrovio.client.SimplePacket;

public final class PacketManager {

    private static short id;

    public static final SimpleNetworkWrapper NETWORK = NetworkRegistry.INSTANCE.newSimpleChannel("mutants");

    public static void preInit() {
        register(PacketAttackPlayer.class, Side.CLIENT);
        register(PacketEntityInvise.class, Side.CLIENT);
        register(PacketSendPoints.class, Side.CLIENT);
        register(PacketZoom.class, Side.CLIENT);
        register(PacketGetPoints.class, Side.SERVER);
    }

    public static void sendToAllAround(SimplePacket packet, World world, double x, double y, double z, double range) {
        // Uses the world's field_73011_w.field_76574_g as the dimension of the TargetPoint.
        NETWORK.sendToAllAround(packet, new NetworkRegistry.TargetPoint(world.field_73011_w.field_76574_g, x, y, z, range));
    }

    public static void register(Class<? extends SimplePacket> packetClazz, Side targetSide) {
        try {
            // newInstance needs the public no-arg constructor that each packet declares. A failure
            // is printed, and the remaining classes still register.
            NETWORK.registerMessage(packetClazz.newInstance(), packetClazz, id++, targetSide);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
