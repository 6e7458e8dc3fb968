/*
 * PNG chunk type holding the type code computed from the four-letter name IEND.
 */
package unnamed;

public final class IendChunk extends PngChunk {
    public static final int IEND_TYPE = PngChunk.typeCode("IEND");
}
