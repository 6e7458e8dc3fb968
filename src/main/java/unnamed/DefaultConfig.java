/*
 * Shared default ContentBlock wrapping EmptyContent, created once in the static block.
 */
package unnamed;

public abstract class DefaultConfig {
    public static final ContentBlock DEFAULT;
    static {
        EmptyContent content = EmptyContent.INSTANCE;
        DEFAULT = new ContentBlock(false, -1433294616, content);
    }
}
