/*
 * Resource decoder that accepts only animated WebP, plus animated AVIF on API 31 or later, and
 * decodes it with the platform ImageDecoder. kind 0 works on a ByteBuffer; any other kind works on
 * an InputStream, with the same type check and decode path.
 */
package unnamed;

import android.graphics.ImageDecoder;
import android.os.Build;

import com.bumptech.glide.load.ImageHeaderParser$ImageType;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;

public final class ImageDecoderAdapter implements ResourceDecoder {
    public final int kind;
    public final w93 decoder;

    public ImageDecoderAdapter(w93 decoder, int kind) {
        this.kind = kind;
        this.decoder = decoder;
    }

    @Override
    public final boolean handles(Object obj, Options options) throws IOException {
        switch (this.kind) {
            case 0:
                ByteBuffer byteBuffer = (ByteBuffer) obj;
                // Header type is detected against the parser list held in decoder.b; the stream
                // variant also passes decoder.c.
                ImageHeaderParser$ImageType imageType = o5d.E(byteBuffer, (ArrayList) this.decoder.b);
                // Only animated images are handled; AVIF needs API 31.
                if (imageType != ImageHeaderParser$ImageType.ANIMATED_WEBP && (Build.VERSION.SDK_INT < 31 || imageType != ImageHeaderParser$ImageType.ANIMATED_AVIF)) {
                    return false;
                }
                return true;
            default:
                InputStream inputStream = (InputStream) obj;
                ImageHeaderParser$ImageType streamImageType = o5d.F((ArrayList) this.decoder.b, inputStream, (q13) this.decoder.c);
                if (streamImageType != ImageHeaderParser$ImageType.ANIMATED_WEBP && (Build.VERSION.SDK_INT < 31 || streamImageType != ImageHeaderParser$ImageType.ANIMATED_AVIF)) {
                    return false;
                }
                return true;
        }
    }

    @Override
    public final Resource decode(Object obj, int width, int height, Options options) throws IOException {
        switch (this.kind) {
            case 0:
                return w93.j(ImageDecoder.createSource((ByteBuffer) obj), width, height, options);
            default:
                // The stream goes through w31.b before ImageDecoder.createSource; width, height
                // and options pass unchanged to w93.j, as in the buffer case.
                return w93.j(ImageDecoder.createSource(w31.b((InputStream) obj)), width, height, options);
        }
    }
}
