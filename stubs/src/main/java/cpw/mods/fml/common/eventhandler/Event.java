// Stand-in for FML's cpw.mods.fml.common.eventhandler.Event: base of all bus events, with the cancel flag.
package cpw.mods.fml.common.eventhandler;

public class Event {
    private boolean canceled;

    public boolean isCanceled() { return canceled; }
    public void setCanceled(boolean cancel) { canceled = cancel; }
}
