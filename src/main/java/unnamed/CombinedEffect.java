/*
 * Joins two Callbacks2 chains into one. Folding runs the outer chain first and feeds its result
 * into the inner chain. all() holds only when both pass, and stops after a failing outer check.
 * Equality and hash use both parts, and toString folds to a joined string wrapped in square
 * brackets.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class CombinedEffect implements Callbacks2 {
    public final Callbacks2 outer;
    public final Callbacks2 inner;

    public CombinedEffect(Callbacks2 callbacks2, Callbacks2 callbacks22) {
        this.outer = callbacks2;
        this.inner = callbacks22;
    }

    @Override
    public final Object foldIn(Object obj, Function2 function2) {
        Object folded = this.outer.foldIn(obj, function2);
        return this.inner.foldIn(folded, function2);
    }

    @Override
    public final boolean all(Function1 function1) {
        return this.outer.all(function1) && this.inner.all(function1);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof CombinedEffect) {
            CombinedEffect other = (CombinedEffect) obj;
            if (this.outer.equals(other.outer) && ObjectsKt.areEqual(this.inner, other.inner)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Inner is weighted by 31, so swapping outer and inner usually changes the hash.
        return (this.inner.hashCode() * 31) + this.outer.hashCode();
    }

    @Override
    public final String toString() {
        return TextJoin.appendClosed(new StringBuilder("["), (String) foldIn("", FoldLambdas.JOIN_STRINGS), ']');
    }
}
