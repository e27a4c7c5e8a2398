package ru.welrovio.client.packets;

import ru.welrovio.client.SimplePacket;

public class PacketGetPoints extends SimplePacket {
    public PacketGetPoints() {

    }

    /**
     * The flag only selects this constructor. buf() is called but nothing is written.
     */
    public PacketGetPoints(boolean notUsed) {
        buf();
    }
}
