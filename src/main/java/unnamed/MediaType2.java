/*
 * A media type: a is its text, a(Charset) its charset or the given default.
 */
package unnamed;

import java.nio.charset.Charset;
import java.util.regex.Pattern;

public final class MediaType2 {
    public static final Pattern PATTERN = Pattern.compile("([a-zA-Z0-9-!#$%&'*+.^_`{|}~]+)/([a-zA-Z0-9-!#$%&'*+.^_`{|}~]+)");
    public final String a;
    public final okhttp3.MediaType type;

    MediaType2(okhttp3.MediaType type) {
        this.type = type;
        this.a = type.toString();
    }

    public Charset a(Charset defaultValue) {
        return type.charset(defaultValue);
    }

    @Override
    public String toString() {
        return a;
    }
}
