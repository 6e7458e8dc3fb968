/*
 * Lazily maps int keys to StateEntry objects.
 */
package unnamed;

import android.util.SparseArray;

import java.util.Set;

public final class SparseStateMap {
    public Set keys;
    public SparseArray entries;
    public int count;

    /**
     * Repeated calls with the same depth return the same entry. entries must be assigned before
     * the first call.
     */
    public final StateEntry getOrCreate(int depth) {
        SparseArray sparseArray = this.entries;
        StateEntry stateEntry = (StateEntry) sparseArray.get(depth);
        if (stateEntry == null) {
            stateEntry = new StateEntry();
            sparseArray.put(depth, stateEntry);
        }
        return stateEntry;
    }
}
