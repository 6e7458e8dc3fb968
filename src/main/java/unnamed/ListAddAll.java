/*
 * Adds each element to target, one addAll for a Collection, else one add each; returns whether
 * target changed.
 */
package unnamed;

import java.util.Collection;

public final class ListAddAll {
    public static boolean addAll(Collection target, Iterable elements) {
        if (elements instanceof Collection) return target.addAll((Collection) elements);
        boolean changed = false;
        for (Object element : elements) changed |= target.add(element);
        return changed;
    }
}
