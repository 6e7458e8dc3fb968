/*
 * Forwards prefix checks to StringPrefixMatcher, passing all three arguments unchanged.
 */
package unnamed;

public final class StringPrefix {
    public static boolean startsWith(String text, String prefix, boolean ignoreCase) {
        return StringPrefixMatcher.startsWith(text, prefix, ignoreCase);
    }
}
