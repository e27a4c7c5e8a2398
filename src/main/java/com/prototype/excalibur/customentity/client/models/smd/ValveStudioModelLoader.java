/*
 * Parses a .pqc into a ValveStudioModel. Each $body line adds an SmdModel to its named body group,
 * and each $anim line stores an SmdAnimation under its AnimationType; both are read from files
 * beside the .pqc. read is the tokenizer used for every file, so both parsers receive lines as
 * token arrays.
 */
package com.prototype.excalibur.customentity.client.models.smd;

import com.prototype.excalibur.customentity.common.CustomEntityMod;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.minecraft.util.ResourceLocation;

/**
 * Reads .pqc files and the .smd files they name. Makes no GL call, so it runs on the loader thread.
 */
public class ValveStudioModelLoader {

    public static final ValveStudioModelLoader instance = new ValveStudioModelLoader();

    /**
     * Group 1 captures a double-quoted run without its quotes, and group 2 any other run of
     * non-space characters, so a quoted path containing spaces stays one token.
     */
    private static final Pattern TOKEN = Pattern.compile("\"([^\"]*)\"|(\\S+)");

    /**
     * Lines: "$body group file.smd" and "$anim idle|walk|sit|attack file.smd", paths relative to
     * the .pqc's folder.
     */
    public ValveStudioModel loadInstance(ResourceLocation pqc) throws IOException {
        ValveStudioModel model = new ValveStudioModel();
        String path = pqc.func_110623_a();
        // Keeps the path up to and including the last slash; for models/mutant/chimera/chimera.pqc
        // that is models/mutant/chimera/.
        String dir = path.substring(0, path.lastIndexOf('/') + 1);
        for (String[] t : read(pqc)) {
            // Directives match in any case; lines with other directives are ignored.
            String directive = t[0].toLowerCase(Locale.ROOT);
            if (directive.equals("$body") || directive.equals("$anim")) {
                List<String[]> file = read(new ResourceLocation(pqc.func_110624_b(), dir + t[2]));
                if (directive.equals("$body")) {
                    // Repeated $body lines with one group name add meshes to the same group; the
                    // LinkedHashMap keeps groups in first-seen order, which is the order renderAll
                    // draws them.
                    BodyGroup group = model.bodyGroups.get(t[1]);
                    if (group == null) {
                        group = new BodyGroup();
                        model.bodyGroups.put(t[1], group);
                    }
                    group.models.add(new SmdModel(model, file));
                } else {
                    // valueOf throws IllegalArgumentException for a name outside AnimationType; a
                    // later $anim of the same type replaces the earlier one.
                    model.animations.put(AnimationType.valueOf(t[1].toUpperCase(Locale.ROOT)), new SmdAnimation(file));
                }
            }
        }
        return model;
    }

    /** The file's non-empty lines split into tokens; // comments dropped, quotes removed. */
    static List<String[]> read(ResourceLocation file) throws IOException {
        List<String[]> lines = new ArrayList<String[]>();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(CustomEntityMod.proxy.getStreamForResourceLocation(file), StandardCharsets.UTF_8))) {
            for (String line; (line = reader.readLine()) != null; ) {
                // Cuts at the first //, even inside quotes.
                int comment = line.indexOf("//");
                Matcher m = TOKEN.matcher(comment < 0 ? line : line.substring(0, comment));
                List<String> tokens = new ArrayList<String>();
                while (m.find()) {
                    tokens.add(m.group(1) != null ? m.group(1) : m.group(2));
                }
                // Blank and comment-only lines give no tokens and are dropped, so parsers can read
                // t[0] without a check.
                if (!tokens.isEmpty()) lines.add(tokens.toArray(new String[0]));
            }
        }
        return lines;
    }
}
