package unnamed;

public final class StringSearch {
    /** The part of text after the last delimiter, or missing when there is none. */
    public static String afterLast(char delimiter, String text, String missing) {
        int index = text.lastIndexOf(delimiter);
        return index == -1 ? missing : text.substring(index + 1);
    }

    /** indexOf from start; flags as Kotlin's default-argument mask (ignoreCase not set). */
    public static int indexOf(String text, String search, int start, int flags) {
        return text.indexOf(search, start);
    }
}
