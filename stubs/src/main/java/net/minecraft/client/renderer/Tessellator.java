// Stand-in for Minecraft 1.7.10's net.minecraft.client.renderer.Tessellator: collects quads and draws them in GL immediate mode.
package net.minecraft.client.renderer;

import java.util.ArrayList;
import java.util.List;

import org.lwjgl.opengl.GL11;

public class Tessellator {
    public static final Tessellator field_78398_a = new Tessellator();

    /** x, y, z, u, v, then the normal (nx, ny, nz) or nothing. */
    private final List<double[]> vertices = new ArrayList<>();
    private float[] normal;

    public void func_78382_b() {
        vertices.clear();
        normal = null;
    }

    public void func_78375_b(float x, float y, float z) {
        normal = new float[] {x, y, z};
    }

    public void func_78374_a(double x, double y, double z, double u, double v) {
        vertices.add(normal == null ? new double[] {x, y, z, u, v} : new double[] {x, y, z, u, v, normal[0], normal[1], normal[2]});
    }

    /** Draws the collected quads; returns the vertex count. */
    public int func_78381_a() {
        GL11.glBegin(GL11.GL_QUADS);
        for (double[] vx : vertices) {
            if (vx.length > 5)
                GL11.glNormal3f((float) vx[5], (float) vx[6], (float) vx[7]);
            GL11.glTexCoord2d(vx[3], vx[4]);
            GL11.glVertex3d(vx[0], vx[1], vx[2]);
        }
        GL11.glEnd();
        int count = vertices.size();
        func_78382_b();
        return count;
    }
}
