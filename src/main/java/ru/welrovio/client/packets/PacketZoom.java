/*
 * Sends two doubles that the client writes, in order, into the player's field_70177_z and
 * field_70125_A as floats.
 */
package ru.welrovio.client.packets;

import net.minecraft.entity.player.EntityPlayer;

import ru.welrovio.client.SimplePacket;

public class PacketZoom extends SimplePacket {

    public PacketZoom() {

    }

    public PacketZoom(double dX, double dY) {
        buf().writeDouble(dX);
        buf().writeDouble(dY);
    }

    @Override
    public void client(EntityPlayer player) {
        player.field_70177_z = (float) buf().readDouble();
        player.field_70125_A = (float) buf().readDouble();
    }
}
