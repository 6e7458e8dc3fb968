/*
 * A shared empty map: AbstractMap answers all reads from the empty entrySet, and its put throws
 * UnsupportedOperationException.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.Collections;
import java.util.Set;

/** The shared empty map. */
public final class EmptyPaintMap extends AbstractMap {
    public static final EmptyPaintMap INSTANCE = new EmptyPaintMap();

    @Override
    public Set entrySet() {
        return Collections.emptySet();
    }
}
