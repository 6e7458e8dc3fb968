/*
 * Wraps a collection as a function: depending on mode, it either tests whether its argument
 * belongs to the collection or narrows a list argument down to that collection.
 */
package unnamed;

import java.util.Collection;
import java.util.List;

import kotlin.jvm.functions.Function1;

public final class CollectionFilter implements Function1 {
    public final byte mode;
    public final Collection collection;

    public CollectionFilter(Collection collection, byte mode) {
        this.mode = mode;
        this.collection = collection;
    }

    @Override
    public final Object invoke(Object object) {
        byte mode = this.mode;
        Collection collection = this.collection;
        boolean contains;
        // Modes 0 and 1 test membership; any other mode keeps only the collection's items in the given list.
        switch(mode) {
            case 0: {
                contains = collection.contains(object);
                break;
            }
            case 1: {
                contains = collection.contains(object);
                break;
            }
            default: {
                // This changes the passed list in place and returns whether the list changed, not
                // whether it holds anything. [a, b] retained against {a} becomes [a] and yields
                // true, while [a] yields false.
                contains = ((List)object).retainAll(collection);
                break;
            }
        }
        return Boolean.valueOf(contains);
    }
}
