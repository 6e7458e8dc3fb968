/*
 * Response body whose kind chooses how its fields are read. Kind 0 holds a media type string that
 * is parsed on each contentType call and a source that must be a Buffer2, while other kinds hold a
 * ready MediaType2. Both kinds return the stored length.
 */
package unnamed;

import java.util.regex.Pattern;

public final class RequestBodyImpl extends ResponseBody {
    public final byte kind;
    public final Object body;
    public final long contentLength;
    public final ByteSource source;

    public RequestBodyImpl(Object body, long contentLength, ByteSource source, byte kind) {
        this.kind = kind;
        this.body = body;
        this.contentLength = contentLength;
        this.source = source;
    }

    @Override
    public final long contentLength() {
        switch (this.kind) {
            case 0:
                return this.contentLength;
            default:
                return this.contentLength;
        }
    }

    @Override
    public final MediaType2 contentType() {
        switch (this.kind) {
            default:
                return (MediaType2) body;
            case 0:
                String string = (String) body;
                // A missing or unparseable media type string yields null instead of an exception.
                if (string == null) {
                    return null;
                }
                // Reads the static pattern so the media type class is initialized before parsing.
                Pattern pattern = MediaType2.PATTERN;
                try {
                    return MediaTypes.parse(string);
                } catch (IllegalArgumentException illegalArgumentException) {
                    return null;
                }
        }
    }

    @Override
    public final ByteSource source() {
        switch (this.kind) {
            default:
                return source;
            case 0:
                // Kind 0 casts its source to Buffer2, so any other ByteSource there throws
                // ClassCastException.
                return (Buffer2) source;
        }
    }
}
