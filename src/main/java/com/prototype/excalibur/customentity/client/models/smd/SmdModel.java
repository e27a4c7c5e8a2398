package com.prototype.excalibur.customentity.client.models.smd;

import com.prototype.excalibur.customentity.entities.mutant.ClientInfoMutant;
import com.prototype.excalibur.customentity.entities.mutant.EntityMutant;
import com.prototype.excalibur.customentity.entities.mutant.helpers.animation.IncrementingVariable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.lwjgl.opengl.GL11;
import org.lwjgl.util.vector.Matrix4f;
import org.lwjgl.util.vector.Vector3f;
import org.lwjgl.util.vector.Vector4f;

/**
 * One reference .smd mesh: its bones with the bind pose, and triangles whose vertices are skinned
 * by bone weights.
 */
public class SmdModel {

    /** Ticks over which the previous animation fades out after a switch. */
    private static final float BLEND_TICKS = 5.0F;
    private static final Vector3f X = new Vector3f(1, 0, 0), Y = new Vector3f(0, 1, 0), Z = new Vector3f(0, 0, 1);

    private final ValveStudioModel owner;
    /** The mesh's bones; frame 0 is the bind pose. */
    public final SmdAnimation bones;
    private final Matrix4f[] inverseBind;
    /** Per vertex, three per triangle: bind position and normal (x, y, z), u v, bones and weights. */
    private final float[] bind, bindNormals, uvs;
    private final int[][] vertexBones;
    private final float[][] vertexWeights;
    /** The posed positions and normals (x, y, z per vertex) that render draws. */
    public final float[] posed, posedNormals;
    /** The frame of the current animation that setAnimation posed at last. */
    public float frame;
    /** Per animation: for each bone of the mesh, the animation's bone of that name, or -1. */
    private final Map<SmdAnimation, int[]> boneMaps = new HashMap<SmdAnimation, int[]>();

    public SmdModel(ValveStudioModel owner, List<String[]> lines) {
        this.owner = owner;
        bones = new SmdAnimation(lines);
        List<String[]> vertices = new ArrayList<String[]>();
        boolean inTriangles = false;
        int line = 0;
        for (String[] t : lines) {
            if (t[0].equals("triangles")) {
                inTriangles = true;
            } else if (inTriangles && t[0].equals("end")) {
                inTriangles = false;
            } else if (inTriangles && line++ % 4 != 0) {
                // Every fourth line is the material name.
                vertices.add(t);
            }
        }
        int n = vertices.size();
        bind = new float[n * 3];
        bindNormals = new float[n * 3];
        uvs = new float[n * 2];
        vertexBones = new int[n][];
        vertexWeights = new float[n][];
        for (int v = 0; v < n; v++) {
            String[] t = vertices.get(v);
            for (int i = 0; i < 3; i++) {
                bind[v * 3 + i] = Float.parseFloat(t[1 + i]);
                bindNormals[v * 3 + i] = Float.parseFloat(t[4 + i]);
            }
            uvs[v * 2] = Float.parseFloat(t[7]);
            uvs[v * 2 + 1] = Float.parseFloat(t[8]);
            int links = t.length > 9 ? Integer.parseInt(t[9]) : 0;
            vertexBones[v] = new int[links + 1];
            vertexWeights[v] = new float[links + 1];
            float rest = 1.0F;
            for (int l = 0; l < links; l++) {
                vertexBones[v][l] = Integer.parseInt(t[10 + l * 2]);
                vertexWeights[v][l] = Float.parseFloat(t[11 + l * 2]);
                rest -= vertexWeights[v][l];
            }
            // Weight the links leave over goes to the parent bone.
            vertexBones[v][links] = Integer.parseInt(t[0]);
            vertexWeights[v][links] = Math.max(rest, 0.0F);
        }
        posed = bind.clone();
        posedNormals = bindNormals.clone();
        inverseBind = world(bones, 0);
        for (Matrix4f m : inverseBind) {
            m.invert();
        }
    }

    /**
     * Poses the mesh at the mutant's frame of the animation: its current animation at full weight,
     * its last one blended over the current pose for BLEND_TICKS after the switch.
     */
    public void setAnimation(SmdAnimation anim, EntityMutant mutant) {
        ClientInfoMutant info = mutant.getClientInfoMutant();
        boolean isLast = anim == info.getLastAnim() && anim != info.getCurrentAnim();
        float partialTick = owner.partialTick;
        float weight = 1.0F;
        if (isLast) {
            weight = 1.0F - (mutant.field_70170_p.func_82737_E() - mutant.getLastSwitchAnim() + partialTick) / BLEND_TICKS;
            if (weight <= 0.0F) return;
        }
        IncrementingVariable counter = mutant.getAnimationVariables(isLast).getCounter(-1);
        float posedFrame = pose(anim, counter == null ? 0.0F : counter.getValue() + counter.increment * partialTick, weight);
        if (!isLast) frame = posedFrame;
    }

    /**
     * Poses the mesh at a frame of the animation (taken modulo its frame count, fractions
     * interpolated), mixed into the present pose by weight (1 replaces it). Returns that frame.
     */
    public float pose(SmdAnimation anim, float frame, float weight) {
        int n = anim.getFrameCount();
        frame = (frame % n + n) % n;
        Matrix4f[] skin = world(anim, frame);
        for (int b = 0; b < skin.length; b++) {
            Matrix4f.mul(skin[b], inverseBind[b], skin[b]);
        }
        Vector4f in = new Vector4f(), out = new Vector4f();
        for (int v = 0; v < vertexBones.length; v++) {
            for (int normal = 0; normal < 2; normal++) {
                float[] src = normal == 0 ? bind : bindNormals, dst = normal == 0 ? posed : posedNormals;
                float x = 0, y = 0, z = 0;
                for (int l = 0; l < vertexBones[v].length; l++) {
                    in.set(src[v * 3], src[v * 3 + 1], src[v * 3 + 2], 1 - normal);
                    Matrix4f.transform(skin[vertexBones[v][l]], in, out);
                    float w = vertexWeights[v][l];
                    x += out.x * w;
                    y += out.y * w;
                    z += out.z * w;
                }
                dst[v * 3] += (x - dst[v * 3]) * weight;
                dst[v * 3 + 1] += (y - dst[v * 3 + 1]) * weight;
                dst[v * 3 + 2] += (z - dst[v * 3 + 2]) * weight;
            }
        }
        return frame;
    }

    /** World matrices of the mesh's bones at a frame (0 <= frame < count) of the animation. */
    private Matrix4f[] world(SmdAnimation anim, float frame) {
        int[] map = boneMaps.get(anim);
        if (map == null) {
            map = new int[bones.boneNames.size()];
            for (int b = 0; b < map.length; b++) {
                map[b] = anim.boneNames.indexOf(bones.boneNames.get(b));
            }
            boneMaps.put(anim, map);
        }
        int f0 = (int) frame;
        float t = frame - f0;
        float[][] a = anim.frames.get(f0), c = anim.frames.get((f0 + 1) % anim.getFrameCount());
        Matrix4f[] world = new Matrix4f[map.length];
        for (int b = 0; b < map.length; b++) {
            // Bones the animation lacks keep their bind pose.
            float[] p = map[b] < 0 ? bones.frames.get(0)[b] : lerp(a[map[b]], c[map[b]], t);
            Matrix4f m = new Matrix4f();
            m.translate(new Vector3f(p[0], p[1], p[2]));
            m.rotate(p[5], Z);
            m.rotate(p[4], Y);
            m.rotate(p[3], X);
            int parent = bones.parents.get(b);
            world[b] = parent < 0 ? m : Matrix4f.mul(world[parent], m, null);
        }
        return world;
    }

    /** Interpolates position and rotation, turning each angle the short way. */
    private static float[] lerp(float[] a, float[] b, float t) {
        float[] r = new float[6];
        for (int i = 0; i < 6; i++) {
            float d = b[i] - a[i];
            if (i >= 3) d -= (float) (Math.PI * 2 * Math.round(d / (Math.PI * 2)));
            r[i] = a[i] + d * t;
        }
        return r;
    }

    /** Draws the posed triangles; mirror flips x and the winding. Render thread only. */
    public void render(boolean mirror) {
        float s = mirror ? -1.0F : 1.0F;
        GL11.glBegin(GL11.GL_TRIANGLES);
        for (int i = 0; i < vertexBones.length; i++) {
            int v = mirror ? i - i % 3 + 2 - i % 3 : i;
            GL11.glTexCoord2f(uvs[v * 2], 1.0F - uvs[v * 2 + 1]);
            GL11.glNormal3f(s * posedNormals[v * 3], posedNormals[v * 3 + 1], posedNormals[v * 3 + 2]);
            GL11.glVertex3f(s * posed[v * 3], posed[v * 3 + 1], posed[v * 3 + 2]);
        }
        GL11.glEnd();
    }
}
