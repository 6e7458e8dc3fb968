/*
 * Parses media types (throws IllegalArgumentException for a bad one).
 */
package unnamed;

public final class MediaTypes {
    public static MediaType2 parse(String text) {
        return new MediaType2(okhttp3.MediaType.get(text));
    }

    public static MediaType2 b(String text) {
        return parse(text);
    }
}
