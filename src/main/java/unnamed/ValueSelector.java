/*
 * Chooses among three eq values by index. select feeds the index from selectIndex straight into
 * valueAt with the same three arguments.
 */
package unnamed;

public interface ValueSelector {
    long selectIndex(eq first, eq second, eq third);

    eq valueAt(long index, eq first, eq second, eq third);

    eq valueAtOrNull(long index, eq first, eq second, eq third);

    boolean isReady();

    default eq select(eq first, eq second, eq third) {
        return valueAt(selectIndex(first, second, third), first, second, third);
    }
}
