/*
 * Sends an entity id and a visibility flag to clients, which call setInvise on the matching
 * EntityMutant. client must read the int and then the boolean, in the order the constructor wrote
 * them.
 */
package ru.welrovio.client.packets;

import com.prototype.excalibur.customentity.entities.mutant.EntityMutant;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;

import ru.welrovio.client.SimplePacket;

public class PacketEntityInvise extends SimplePacket {

    public PacketEntityInvise() {

    }

    public PacketEntityInvise(Entity entity, boolean isInvise) {
        buf().writeInt(entity.field_145783_c);
        buf().writeBoolean(isInvise);
    }

    @Override
    public void client(EntityPlayer player) {
        int entityId = buf().readInt();
        // A missing entity or one that is not an EntityMutant stops here, and the boolean is never
        // read.
        if (!(player.field_70170_p.func_73045_a(entityId) instanceof EntityMutant)) {
            return;
        }
        EntityMutant mutant = ((EntityMutant) player.field_70170_p.func_73045_a(entityId));
        mutant.setInvise(buf().readBoolean());
    }
}
