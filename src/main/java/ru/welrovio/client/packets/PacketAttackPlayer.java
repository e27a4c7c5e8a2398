/*
 * Tells a client that a mutant attacked. The server side writes the entity's field_145783_c as an
 * int, and the client looks that int up with func_73045_a and stores the world's func_82737_E
 * value as the mutant's last-attacked value.
 */
package ru.welrovio.client.packets;

import com.prototype.excalibur.customentity.entities.mutant.EntityMutant;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;

import ru.welrovio.client.SimplePacket;

public class PacketAttackPlayer extends SimplePacket {

    public PacketAttackPlayer() {

    }

    public PacketAttackPlayer(Entity byEntity) {
        buf().writeInt(byEntity.field_145783_c);
    }

    @Override
    public void client(EntityPlayer player) {
        int entityId = buf().readInt();
        // instanceof is false for null, so an id that is unknown or not an EntityMutant is
        // ignored.
        if (!(player.field_70170_p.func_73045_a(entityId) instanceof EntityMutant)) {
            return;
        }
        EntityMutant mutant = ((EntityMutant) player.field_70170_p.func_73045_a(entityId));
        mutant.getClientInfoMutant().setLastAttacked(player.field_70170_p.func_82737_E());
    }
}
