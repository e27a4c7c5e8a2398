package ru.welrovio.client.config;

import com.prototype.excalibur.customentity.common.CustomEntityMod;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import net.minecraft.util.ResourceLocation;

public class FileUtil {

    /**
     * Creates the parent folders first. A write failure is only logged.
     */
    public static void writeFile(File file, String text) {
        try {
            file.getAbsoluteFile().getParentFile().mkdirs();
            Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            CustomEntityMod.logger.error("Could not write " + file, e);
        }
    }

    /**
     * The whole file as UTF-8 text, or null when it cannot be read.
     */
    public static String getFileContent(File file) {
        try {
            return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        } catch (IOException e) {
            CustomEntityMod.logger.error("Could not read " + file, e);
            return null;
        }
    }

    /**
     * The asset /assets/<domain>/<path> on the class path, or null when it is missing.
     */
    public static InputStream getStream(ResourceLocation location) {
        return FileUtil.class.getResourceAsStream("/assets/" + location.func_110624_b() + "/" + location.func_110623_a());
    }
}
