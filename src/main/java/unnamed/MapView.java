/*
 * Presents a CompactMap as a java.util.Set of either its entries or its keys, without copying.
 * Every operation first asks the map for a delegate Map. When a delegate exists, the call goes to
 * that map's entrySet or keySet; otherwise it works on the compact arrays directly. Removals
 * through the entry view edit the map's table and arrays themselves, then update its entry count
 * and metadata.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

// Kind 0 views the map's entries, any other kind views its keys.
public final class MapView extends AbstractSet {
    public final byte kind;
    public final CompactMap map;

    public MapView(CompactMap map, byte kind) {
        super();
        this.kind = kind;
        this.map = map;
    }

    @Override
    public final void clear() {
        // Both kinds clear the whole underlying map, so clearing either view empties the map.
        switch (this.kind) {
            default: {
                final CompactMap map = this.map;
                map.clear();
                return;
            }
            case 0: {
                final CompactMap map = this.map;
                map.clear();
            }
        }
    }

    @Override
    public final boolean contains(final Object o) {
        switch (this.kind) {
            default: {
                final CompactMap map = this.map;
                return map.containsKey(o);
            }
            case 0: {
                final CompactMap map = this.map;
                // A non-null delegate holds the data, so the compact arrays are not consulted.
                final Map delegate = map.delegate();
                if (delegate != null) {
                    return delegate.entrySet().contains(o);
                }
                boolean found;
                if (o instanceof Map.Entry) {
                    final Map.Entry entry = (Map.Entry)o;
                    // An entry is present only when its key is found (indexOf not -1) and the
                    // stored value equals the entry's value by ObjectEquality.equal; a key holding
                    // a different value gives false.
                    final int index = map.indexOf(entry.getKey());
                    found = (index != -1 && ObjectEquality.equal(map.valueAt(index), entry.getValue()));
                }
                else {
                    found = false;
                }
                return found;
            }
        }
    }

    @Override
    public final Iterator iterator() {
        switch (this.kind) {
            default: {
                final CompactMap map = this.map;
                final Map delegate = map.delegate();
                if (delegate != null) {
                    return delegate.keySet().iterator();
                }
                // Note the mode flip: the key view asks CompactMapIterator for mode 0, and the
                // entry view below asks for mode 1.
                return new CompactMapIterator(map, (byte)0);
            }
            case 0: {
                final CompactMap map = this.map;
                final Map delegate = map.delegate();
                if (delegate != null) {
                    return delegate.entrySet().iterator();
                }
                return new CompactMapIterator(map, (byte)1);
            }
        }
    }

    @Override
    public final boolean remove(final Object o) {
        switch (this.kind) {
            default: {
                final CompactMap map = this.map;
                final Map delegate = map.delegate();
                if (delegate != null) {
                    return delegate.keySet().remove(o);
                }
                // removeKey returns CompactMap.NOT_FOUND when the key is absent, which becomes
                // false.
                return map.removeKey(o) != CompactMap.NOT_FOUND;
            }
            case 0: {
                final CompactMap map = this.map;
                final Map delegate = map.delegate();
                if (delegate != null) {
                    return delegate.entrySet().remove(o);
                }
                if (o instanceof Map.Entry) {
                    final Map.Entry entry = (Map.Entry)o;
                    // The arrays below are required to be non-null, so this check returns false
                    // before they are read.
                    if (map.needsAllocArrays()) {
                        return false;
                    }
                    final int mask = map.hashMask();
                    final Object key = entry.getKey();
                    final Object value = entry.getValue();
                    final Object table = map.table;
                    Objects.requireNonNull(table);
                    final int[] entryArray = map.entryArray;
                    Objects.requireNonNull(entryArray);
                    final Object[] keyArray = map.keyArray;
                    Objects.requireNonNull(keyArray);
                    final Object[] valueArray = map.valueArray;
                    Objects.requireNonNull(valueArray);
                    // Passes key and value together with the current mask; a result of -1 means
                    // nothing was removed and leads to false.
                    final int index = HashSlots.remove(key, value, mask, table, entryArray, keyArray, valueArray);
                    if (index != -1) {
                        // After a hit, moveLastEntry refills the freed index using the same mask;
                        // then the count drops by one and metadata is raised by 32.
                        map.moveLastEntry(index, mask);
                        --map.entryCount;
                        map.metadata += 32;
                        return true;
                    }
                }
                return false;
            }
        }
    }

    @Override
    public final int size() {
        // Both views report the map's size, since each entry has exactly one key.
        switch (this.kind) {
            default: {
                final CompactMap map = this.map;
                return map.size();
            }
            case 0: {
                final CompactMap map = this.map;
                return map.size();
            }
        }
    }
}
