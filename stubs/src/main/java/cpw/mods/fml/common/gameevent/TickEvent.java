// Stand-in for FML's cpw.mods.fml.common.gameevent.TickEvent: world and client tick events with side and phase.
package cpw.mods.fml.common.gameevent;

import cpw.mods.fml.common.eventhandler.Event;
import cpw.mods.fml.relauncher.Side;

import net.minecraft.world.World;

public class TickEvent extends Event {
    public final Side side;
    public final Phase phase;

    /**
     * Has no tick type, unlike FML's TickEvent, whose constructor also takes a Type.
     */
    public TickEvent(Side side, Phase phase) {
        this.side = side;
        this.phase = phase;
    }

    public enum Phase {
        START, END
    }

    public static class WorldTickEvent extends TickEvent {
        public final World world;

        public WorldTickEvent(Side side, Phase phase, World world) {
            super(side, phase);
            this.world = world;
        }
    }

    public static class ClientTickEvent extends TickEvent {
        public ClientTickEvent(Phase phase) { super(Side.CLIENT, phase); }
    }
}
