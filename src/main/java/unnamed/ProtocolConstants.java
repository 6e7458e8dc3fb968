/*
 * Builds four shared entries in a static block, each pairing a fixed integer key with an
 * EntryContent value and a false flag.
 */
package unnamed;

public abstract class ProtocolConstants {
    public static final ComposableEntry FIRST_ENTRY;
    public static final ComposableEntry SECOND_ENTRY;
    public static final ComposableEntry THIRD_ENTRY;
    public static final ComposableEntry FOURTH_ENTRY;

    static {
        // The entries are set once during class initialization, before any of these static fields
        // can be read.
        FIRST_ENTRY = new ComposableEntry(-1484465718, EntryContent.FIRST, false);
        SECOND_ENTRY = new ComposableEntry(-702852745, EntryContent.SECOND, false);
        THIRD_ENTRY = new ComposableEntry(-251452498, EntryContent.THIRD, false);
        FOURTH_ENTRY = new ComposableEntry(993263170, EntryContent.FOURTH, false);
        new ComposableEntry(2443124, EntryContent.FIFTH, false);
    }
}
