/*
 * Decides whether the fetched bytes are an image this decoder handles, by matching signatures from
 * ImageSignatures at fixed offsets in the buffered source. It returns an ImageSourceDecoder on a
 * match and null otherwise. The factory has no fields, so all instances are equal and share one
 * hash code.
 */
package unnamed;

import android.os.Build;

public final class FormatHandlerFactory implements DecoderProvider {
    /**
     * There are three ways to accept: the first or second magic at offset 0; or the container
     * magic at 0, container type at 8, extended chunk at 12, at least 17 bytes buffered and bit
     * 0x2 of byte 16 set; or, on API 30 and up only, a box tag at 4 followed by one of three
     * brands at 8.
     */
    @Override
    public final SourceDecoder createIfSupported(final FetchedSource fetched, final DecodeOptions options, final LoaderContext loader) {
        final ByteSource buffer = fetched.source.bufferedSource();
        return (buffer.rangeEquals(0L, ImageSignatures.firstMagic) || buffer.rangeEquals(0L, ImageSignatures.secondMagic) || (buffer.rangeEquals(0L, ImageSignatures.containerMagic) && buffer.rangeEquals(8L, ImageSignatures.containerType) && buffer.rangeEquals(12L, ImageSignatures.extendedChunk) && buffer.request(17L) && (buffer.getBuffer().getByte(16L) & 0x2) > 0) || (Build.VERSION.SDK_INT >= 30 && buffer.rangeEquals(4L, ImageSignatures.boxTag) && (buffer.rangeEquals(8L, ImageSignatures.brandPrimary) || buffer.rangeEquals(8L, ImageSignatures.brandSecondary) || buffer.rangeEquals(8L, ImageSignatures.brandTertiary)))) ? new ImageSourceDecoder(fetched.source, options) : null;
    }

    /**
     * Every instance counts as equal to every other, matching the class-based hashCode below.
     */
    @Override
    public final boolean equals(final Object o) {
        return o instanceof FormatHandlerFactory;
    }

    @Override
    public final int hashCode() {
        return FormatHandlerFactory.class.hashCode();
    }
}
