package com.prototype.excalibur.customentity.client.models.smd;

import java.util.ArrayList;
import java.util.List;

/**
 * The nodes and skeleton frames of one .smd file. Bone ids are taken as 0..n-1 in node order.
 */
public class SmdAnimation {

    public final List<String> boneNames = new ArrayList<String>();
    public final List<Integer> parents = new ArrayList<Integer>();
    /** Per frame, per bone id: position x, y, z and rotation x, y, z in radians. */
    public final List<float[][]> frames = new ArrayList<float[][]>();

    /**
     * @param lines the file's tokenized lines (see ValveStudioModelLoader.read)
     */
    public SmdAnimation(List<String[]> lines) {
        String section = null;
        float[][] frame = null;
        for (String[] t : lines) {
            if (t[0].equals("end") || t[0].equals("version")) {
                section = null;
            } else if (section == null) {
                section = t[0];
            } else if (section.equals("nodes")) {
                boneNames.add(t[1]);
                parents.add(Integer.parseInt(t[2]));
            } else if (section.equals("skeleton") && t[0].equals("time")) {
                // A frame starts as a copy of the previous one, so bones it leaves out keep their values.
                frame = frames.isEmpty() ? new float[boneNames.size()][6] : frames.get(frames.size() - 1).clone();
                frames.add(frame);
            } else if (section.equals("skeleton")) {
                float[] bone = new float[6];
                for (int i = 0; i < 6; i++) {
                    bone[i] = Float.parseFloat(t[i + 1]);
                }
                frame[Integer.parseInt(t[0])] = bone;
            }
        }
    }

    public int getFrameCount() {
        return frames.size();
    }
}
