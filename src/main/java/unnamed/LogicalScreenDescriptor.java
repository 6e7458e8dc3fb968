/*
 * Fills the logical screen descriptor fields from a GIF stream: two 16-bit values for width and
 * height, then three single-byte reads through peek, the last of which is discarded.
 */
package unnamed;

import com.github.penfeizhou.animation.gif.io.GifReader;

import java.io.IOException;

public final class LogicalScreenDescriptor implements GifBlock {
    public int width;
    public int height;
    public byte packedFields;
    public byte backgroundColorIndex;

    @Override
    public final void read(GifReader reader) throws IOException {
        this.width = reader.readUInt16();
        this.height = reader.readUInt16();
        this.packedFields = reader.peek();
        this.backgroundColorIndex = reader.peek();
        reader.peek();
    }
}
