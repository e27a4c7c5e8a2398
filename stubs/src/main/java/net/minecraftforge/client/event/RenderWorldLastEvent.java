// Stand-in for Forge's net.minecraftforge.client.event.RenderWorldLastEvent: fired after the world is rendered, with the partial tick.
package net.minecraftforge.client.event;

import cpw.mods.fml.common.eventhandler.Event;

public class RenderWorldLastEvent extends Event {
    public final float partialTicks;

    public RenderWorldLastEvent(float partialTicks) {
        this.partialTicks = partialTicks;
    }
}
