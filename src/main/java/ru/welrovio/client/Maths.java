/*
 * Small 2D geometry helpers: an immutable float vertex, a line that stores its length in the x-y
 * plane, and rotation of a line about its start point. Each operation returns a new object and
 * leaves its inputs unchanged.
 */
package ru.welrovio.client;

public class Maths {

    public static class Vertex {
        public final float x;
        public final float y;
        public final float z;

        /**
         * Accepts any Number and narrows it to float.
         */
        public Vertex(Number x, Number y, Number z) {
            this.x = x.floatValue();
            this.y = y.floatValue();
            this.z = z.floatValue();
        }

        private Vertex normalize() {
            // A zero vector gives an infinite factor and NaN components.
            float inv_length = (float) (1 / Math.sqrt(x * x + y * y + z * z));
            return new Vertex(x * inv_length, y * inv_length, z * inv_length);
        }

        private Vertex plus(Vertex vertex) {
            return new Vertex(x + vertex.x, y + vertex.y, z + vertex.z);
        }

        private Vertex sub(Vertex vertex) {
            return new Vertex(x - vertex.x, y - vertex.y, z - vertex.z);
        }

        private Vertex perp() {
            // Negates only x.
            return new Vertex(-x, y, z);
        }

        private Vertex mul(float mult) {
            return new Vertex(x * mult, y * mult, z * mult);
        }
    }

    public static class Line {

        public Line(Vertex start, Vertex end){
            this.start = start;
            this.end = end;
            // size() reads start and end, so it must run after both are assigned. The length
            // ignores z.
            this.size = size();
        }

        public final Vertex start;
        public final Vertex end;
        public final float size;

        private float size(){
            float xSize = start.x - end.x;
            float ySize = start.y - end.y;
            float size = xSize * xSize + ySize * ySize;
            return (float) Math.sqrt(size);
        }
    }


    /**
     * Turns the direction into an angle, adds the given angle in degrees converted to radians, and
     * rebuilds the end from the stored length. Example: start (0,0), end (1,0) and angle 90 give
     * an end of about (0,1). The new end takes the start's z.
     */
    private static Line rotate(Line line, float angle)
    {
        float dx = line.end.x-line.start.x;
        float dy = line.end.y-line.start.y;
        float ro = line.size;
        float phi = (float) Math.atan2(dy,dx);
        phi = (float) (phi + 0.017453292519943295 * angle);
        float newX = (float) (ro * Math.cos(phi));
        float newY = (float) (ro * Math.sin(phi));
        Vertex newEnd = new Vertex(line.start.x+newX,line.start.y+newY,line.start.z);
        return new Line(line.start,newEnd);
    }

}
