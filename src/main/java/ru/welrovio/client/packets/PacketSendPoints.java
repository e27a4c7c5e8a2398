/*
 * Carries a list of PointInfo from server to client inside one NBT compound. The client rebuilds
 * the list in index order and passes it to ClientEventHandler.addAll.
 */
package ru.welrovio.client.packets;

import cpw.mods.fml.common.network.ByteBufUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;

import ru.welrovio.client.ClientEventHandler;
import ru.welrovio.client.PointInfo;
import ru.welrovio.client.SimplePacket;

public class PacketSendPoints extends SimplePacket {

    public PacketSendPoints() {

    }

    /**
     * Writes one tag in the layout client reads: "size", then element_0 to element_(size-1).
     */
    public PacketSendPoints(Collection<PointInfo> points) {
        NBTTagCompound compound = new NBTTagCompound();
        compound.func_74768_a("size", points.size());
        int i = 0;
        for (PointInfo point : points) {
            // i++ numbers the elements from 0 in the collection's iteration order.
            compound.func_74782_a("element_" + i++, point.toNbt());
        }
        ByteBufUtils.writeTag(buf(), compound);
    }

    @Override
    public void client(EntityPlayer player) {
        NBTTagCompound compound = ByteBufUtils.readTag(buf());


        // An empty list arrives as size 0, so the loop is skipped and addAll gets an empty list.
        int size = compound.func_74762_e("size");
        List<PointInfo> list = new ArrayList<PointInfo>(size);
        for (int i = 0; i < size; i++) {
            NBTTagCompound compound1 =  compound.func_74775_l("element_" + i);
            list.add(PointInfo.getFromTag(compound1));
        }
        ClientEventHandler.addAll(list);
    }
}
