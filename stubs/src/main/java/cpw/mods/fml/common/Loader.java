// Stand-in for FML's cpw.mods.fml.common.Loader: the config folder and the loaded mods (set by cpw.mods.fml.Launcher).
package cpw.mods.fml.common;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

public class Loader {
    private static final Loader INSTANCE = new Loader();

    /** Mod id to mod object, filled by the launcher. */
    public final Map<String, Object> mods = new LinkedHashMap<>();
    private File configDir = new File("config");

    public static Loader instance() { return INSTANCE; }
    public File getConfigDir() { return configDir; }
    public void setConfigDir(File configDir) { this.configDir = configDir; }
    public static boolean isModLoaded(String modid) { return INSTANCE.mods.containsKey(modid); }
}
