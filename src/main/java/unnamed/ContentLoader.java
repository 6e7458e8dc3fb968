/*
 * Holds a content resolver, source and decoder fixed at construction, plus primary and fallback
 * query slots that the constructor leaves null; only contentSource is null-checked.
 */
package unnamed;

import android.content.ContentResolver;

public final class ContentLoader {
    public final ContentResolver resolver;
    public final ContentSource source;
    public final ContentDecoder decoder;
    public ContentQuery primaryLoader;
    public ContentQuery fallbackLoader;

    public ContentLoader(ContentResolver contentResolver, ContentSource contentSource, ContentDecoder contentDecoder) {
        contentSource.getClass();
        this.resolver = contentResolver;
        this.source = contentSource;
        this.decoder = contentDecoder;
    }
}
