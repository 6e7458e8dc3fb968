/*
 * Wraps another mu and passes calls through only for elements accepted by predicate b. U returns
 * false and V returns null for elements it rejects. Iteration and isEmpty test each entry's d()
 * value, skipping entries where that value is null.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public final class px4 implements mu {
    public final mu a;
    public final d6b b;

    public px4(mu original, d6b predicate) {
        this.a = original;
        this.b = predicate;
    }

    @Override
    public final boolean U(yb5 element) {
        if ((Boolean) b.invoke(element)) {
            return a.U(element);
        }
        return false;
    }

    @Override
    public final au V(yb5 element) {
        if ((Boolean) b.invoke(element)) {
            return a.V(element);
        }
        return null;
    }

    // false as soon as one element's name passes the predicate
    @Override
    public final boolean isEmpty() {
        // An empty Collection is answered at once without iterating.
        final Iterable original = a;
        if (original instanceof Collection && ((Collection) original).isEmpty()) {
            return true;
        }
        final Iterator iterator = original.iterator();
        while (iterator.hasNext()) {
            final yb5 it = ((au) iterator.next()).d();
            if (it != null && (Boolean) b.invoke(it)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Builds a snapshot list, so later changes to a are not seen by this iterator.
     */
    @Override
    public final Iterator iterator() {
        final ArrayList res = new ArrayList();
        final Iterator iterator = a.iterator();
        while (iterator.hasNext()) {
            final Object el = iterator.next();
            final yb5 it = ((au) el).d();
            if (it != null && (Boolean) b.invoke(it)) {
                res.add(el);
            }
        }
        return res.iterator();
    }
}
