// Stand-in for Forge's net.minecraftforge.client.event.GuiScreenEvent: GUI screen events; only InitGuiEvent.
package net.minecraftforge.client.event;

import cpw.mods.fml.common.eventhandler.Event;

public class GuiScreenEvent extends Event {
    public static class InitGuiEvent extends GuiScreenEvent {
    }
}
