// Stand-in for Forge's net.minecraftforge.event.entity.living.LivingEvent: an event about a living entity.
package net.minecraftforge.event.entity.living;

import cpw.mods.fml.common.eventhandler.Event;

import net.minecraft.entity.EntityLivingBase;

public class LivingEvent extends Event {
    public final EntityLivingBase entityLiving;

    public LivingEvent(EntityLivingBase entity) { entityLiving = entity; }
}
