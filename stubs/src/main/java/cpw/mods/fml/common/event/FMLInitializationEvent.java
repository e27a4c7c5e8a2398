// Stand-in for FML's cpw.mods.fml.common.event.FMLInitializationEvent: the lifecycle event the launcher passes to @Mod.EventHandler methods.
package cpw.mods.fml.common.event;

public class FMLInitializationEvent {
}
