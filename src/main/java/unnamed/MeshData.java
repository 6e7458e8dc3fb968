/*
 * Turns a MeshSpec into buffers ready for drawing: positions become a FloatBuffer and a vertex
 * count, normals become a second FloatBuffer, and primitiveType becomes a byte draw mode.
 */
package unnamed;

import java.nio.FloatBuffer;

public final class MeshData {
    public final byte drawMode;
    public final FloatBuffer normalBuffer;
    public final int vertexCount;
    public final FloatBuffer vertexBuffer;

    public MeshData(MeshSpec meshSpec) {
        float[] fArr = (float[]) meshSpec.positions;
        // Three floats per vertex. For example, 9 floats give 3 vertices, and 1 or 2 trailing
        // floats are dropped by the integer division.
        this.vertexCount = fArr.length / 3;
        this.vertexBuffer = GlBuffers.toFloatBuffer(fArr);
        this.normalBuffer = GlBuffers.toFloatBuffer((float[]) meshSpec.normals);
        int i = meshSpec.primitiveType;
        // primitiveType 1 gives mode 5, 2 gives 6, and any other value gives 4.
        if (i == 1) {
            this.drawMode = (byte) 5;
        } else if (i != 2) {
            this.drawMode = (byte) 4;
        } else {
            this.drawMode = (byte) 6;
        }
    }
}
