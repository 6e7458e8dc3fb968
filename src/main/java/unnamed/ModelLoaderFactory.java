/*
 * One factory type serves seven kinds of data, chosen by the mode byte. Mode 0 handles media URIs,
 * 1 bitmaps, 2 byte buffers, 3 content URIs, 4 drawables, 5 files, and any other mode
 * android.resource URIs. Bitmaps, buffers, drawables and files always get a fetcher, while a URI
 * that does not match its mode gets null.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import java.io.File;
import java.nio.ByteBuffer;

public final class ModelLoaderFactory implements SourceFactory {
    public final byte mode;

    public ModelLoaderFactory(byte mode) {
        this.mode = mode;
    }

    // The mode selects which kind of data this factory accepts; unsupported URIs yield no fetcher.
    @Override
    public final SourceFetcher create(Object data, LoadOptions options) {
        byte mode = this.mode;
        // A null result means this factory does not handle the data, so callers must check for it.
        UriSourceFetcher noFetcher = null;
        switch (mode) {
            case 0:
                {
                    Uri uri = (Uri) data;
                    // The data must match the mode; an object of another type fails the cast.
                    return MediaUris.isMediaUri(uri) ? new UriSourceFetcher(uri, options, (byte) 0) : noFetcher;
                }
            case 1:
                {
                    Bitmap bitmap = (Bitmap) data;
                    return new InMemorySourceFetcher(bitmap, options, (byte) 0);
                }
            case 2:
                {
                    ByteBuffer buffer = (ByteBuffer) data;
                    return new InMemorySourceFetcher(buffer, options, (byte) 1);
                }
            case 3:
                {
                    Uri uri = (Uri) data;
                    // Any scheme other than exactly "content", including a null one, yields no
                    // fetcher.
                    return Equality.areEqual(uri.getScheme(), "content") ? new UriSourceFetcher(uri, options, (byte) 1) : noFetcher;
                }
            case 4:
                {
                    Drawable drawable = (Drawable) data;
                    return new InMemorySourceFetcher(drawable, options, (byte) 2);
                }
            case 5:
                {
                    File file = (File) data;
                    return new FileSourceFetcher(file);
                }
            default:
                {
                    Uri uri = (Uri) data;
                    // Any scheme other than exactly "android.resource", including a null one,
                    // yields no fetcher.
                    return Equality.areEqual(uri.getScheme(), "android.resource") ? new UriSourceFetcher(uri, options, (byte) 2) : noFetcher;
                }
        }
    }
}
