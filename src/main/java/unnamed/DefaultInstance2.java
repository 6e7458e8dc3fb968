/*
 * Holds one shared TaggedHolder wrapping HolderDefaults.INSTANCE with byte tag 1.
 */
package unnamed;

public final class DefaultInstance2 {
    public static final TaggedHolder DEFAULT = new TaggedHolder(HolderDefaults.INSTANCE, (byte) 1);
}
