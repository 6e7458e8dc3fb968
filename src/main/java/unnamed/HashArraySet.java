/*
 * Keeps set elements in two parallel arrays, one of cached hash codes and one of elements, with
 * the first size slots live. Lookups go through SetIndexing.findIndex, which returns a found index
 * or the bitwise complement of an insertion point. add inserts at that point and shifts later
 * slots right, and removeAt shifts them left. Capacity grows by about half when full and shrinks
 * when a removal finds more than 8 slots under a third used. Each mutator checks that size did not
 * change while it ran and calls UnreachableFailure.fail if it did.
 */
package unnamed;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

/* Set backed by parallel arrays of element hash codes and elements. */
public final class HashArraySet implements Collection, Set, MutableSetView, SetMarker {
    /**
     * Count of live entries; slots from size up to the array length are spare capacity.
     */
    public int size;
    /**
     * hashes[k] is the hash of values[k] as it was on insert, 0 for null; every resize replaces
     * both arrays with the same new length.
     */
    public int[] hashes = ContentTypes.EMPTY_INTS;
    public Object[] values = ContentTypes.EMPTY_OBJECTS;

    /**
     * A positive argument sets the starting capacity; zero or less keeps the shared empty arrays.
     */
    public HashArraySet(int i) {
        if (i > 0) {
            this.hashes = new int[i];
            this.values = new Object[i];
        }
    }

    public final Object removeAt(int i) {
        int i2 = this.size;
        Object[] objArr = this.values;
        Object obj = objArr[i];
        // Removing the only remaining entry resets to the empty arrays through clear.
        if (i2 <= 1) {
            clear();
            return obj;
        }
        int i3 = i2 - 1;
        int[] iArr = this.hashes;
        int length = iArr.length;
        // Shifts in place when capacity is 8 or less, or at least a third used; otherwise
        // reallocates smaller arrays.
        if (length <= 8 || i2 >= length / 3) {
            if (i < i3) {
                ArrayHelpers.shiftInts(i, i + 1, iArr, iArr, i2);
                Object[] objArr2 = this.values;
                ArrayHelpers.shiftObjects(objArr2, i, objArr2, i + 1, i2);
            }
            // Nulls the vacated last slot so the array stops referencing the removed element.
            this.values[i3] = null;
        } else {
            // New capacity is 1.5 times the old size, or 8 for small sizes: capacity 30 with size
            // 9 (9 < 30/3 = 10) gives 9 + 4 = 13.
            int i4 = i2 > 8 ? i2 + (i2 >> 1) : 8;
            int[] iArr2 = new int[i4];
            this.hashes = iArr2;
            this.values = new Object[i4];
            // Copies the entries before i, then moves the entries after i down one slot into the
            // new arrays.
            if (i > 0) {
                ArrayHelpers.copyIntRange(0, i, iArr, iArr2, 6);
                ArrayHelpers.copyObjectRange(objArr, 0, this.values, i, 6);
            }
            if (i < i3) {
                int[] iArr3 = this.hashes;
                ArrayHelpers.shiftInts(i, i + 1, iArr, iArr3, i2);
                ArrayHelpers.shiftObjects(objArr, i, this.values, i + 1, i2);
            }
        }
        // size is re-read to detect a change made while this ran; the reduced size is stored only
        // if none happened.
        if (i2 == this.size) {
            this.size = i3;
            return obj;
        }
        UnreachableFailure.fail();
        return null;
    }

    @Override // java.util.Collection
    public final boolean add(Object obj) {
        int findIndex;
        int hashCode;
        int i = this.size;
        if (obj == null) {
            findIndex = SetIndexing.findIndex(this, null, 0);
            hashCode = 0;
        } else {
            hashCode = obj.hashCode();
            findIndex = SetIndexing.findIndex(this, obj, hashCode);
        }
        if (findIndex >= 0) {
            return false;
        }
        // A negative result encodes the insertion point as its complement: -3 means index 2.
        int i2 = ~findIndex;
        int[] iArr = this.hashes;
        // When full, grows to 4 below size 4, to 8 below size 8, else to 1.5 times size, so 8
        // becomes 12 and 12 becomes 18.
        if (i >= iArr.length) {
            int i3 = 4;
            if (i >= 8) {
                i3 = (i >> 1) + i;
            } else if (i >= 4) {
                i3 = 8;
            }
            Object[] objArr = this.values;
            int[] iArr2 = new int[i3];
            this.hashes = iArr2;
            this.values = new Object[i3];
            if (i != this.size) {
                UnreachableFailure.fail();
                return false;
            }
            if (iArr2.length != 0) {
                ArrayHelpers.copyIntRange(0, iArr.length, iArr, iArr2, 6);
                Object[] objArr2 = this.values;
                ArrayHelpers.copyObjectRange(objArr, 0, objArr2, objArr.length, 6);
            }
        }
        // Opens a gap at the insertion point by moving entries from there to the end up one slot.
        if (i2 < i) {
            int[] iArr3 = this.hashes;
            ArrayHelpers.shiftInts(i2 + 1, i2, iArr3, iArr3, i);
            Object[] objArr3 = this.values;
            ArrayHelpers.shiftObjects(objArr3, i2 + 1, objArr3, i2, i);
        }
        int i4 = this.size;
        // Writes only if size is unchanged and the slot lies inside the arrays.
        if (i == i4) {
            int[] iArr4 = this.hashes;
            if (i2 < iArr4.length) {
                iArr4[i2] = hashCode;
                this.values[i2] = obj;
                this.size = i4 + 1;
                return true;
            }
        }
        UnreachableFailure.fail();
        return false;
    }

    @Override // java.util.Collection
    public final boolean addAll(Collection collection) {
        collection.getClass();
        int i = this.size;
        // Grows once to fit every incoming element, so the add loop does not reallocate
        // repeatedly; duplicates just leave spare slots.
        int size = collection.size() + i;
        int[] iArr = this.hashes;
        if (iArr.length < size) {
            Object[] objArr = this.values;
            int[] iArr2 = new int[size];
            this.hashes = iArr2;
            this.values = new Object[size];
            if (i > 0) {
                ArrayHelpers.copyIntRange(0, i, iArr, iArr2, 6);
                ArrayHelpers.copyObjectRange(objArr, 0, this.values, this.size, 6);
            }
        }
        if (this.size != i) {
            UnreachableFailure.fail();
            return false;
        }
        Iterator it = collection.iterator();
        boolean z = false;
        while (it.hasNext()) {
            z |= add(it.next());
        }
        return z;
    }

    @Override // java.util.Collection
    public final void clear() {
        // Dropping the arrays releases their capacity; an already empty set is left as is.
        if (this.size != 0) {
            this.hashes = ContentTypes.EMPTY_INTS;
            this.values = ContentTypes.EMPTY_OBJECTS;
            this.size = 0;
        }
        if (this.size != 0) {
            UnreachableFailure.fail();
        }
    }

    @Override // java.util.Collection
    public final boolean contains(Object obj) {
        return (obj == null ? SetIndexing.findIndex(this, null, 0) : SetIndexing.findIndex(this, obj, obj.hashCode())) >= 0;
    }

    @Override // java.util.Collection
    public final boolean containsAll(Collection collection) {
        collection.getClass();
        Iterator it = collection.iterator();
        while (it.hasNext()) {
            if (!contains(it.next())) {
                return false;
            }
        }
        return true;
    }

    @Override // java.util.Collection
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Set)) {
            return false;
        }
        if (this.size != ((Set) obj).size()) {
            return false;
        }
        // Compares with any Set by size, then by membership of each element; a
        // NullPointerException or ClassCastException from the other set's contains counts as
        // unequal.
        try {
            int i = this.size;
            for (int i2 = 0; i2 < i; i2++) {
                if (!((Set) obj).contains(this.values[i2])) {
                    return false;
                }
            }
            return true;
        } catch (NullPointerException unused) {
            return false;
        } catch (ClassCastException unused2) {
            return false;
        }
    }

    @Override // java.util.Collection
    public final int hashCode() {
        // Sums the cached hashes, as the Set contract asks, with null counting 0; an element whose
        // hash changed after insertion still adds its old value.
        int[] iArr = this.hashes;
        int i = this.size;
        int i2 = 0;
        for (int i3 = 0; i3 < i; i3++) {
            i2 += iArr[i3];
        }
        return i2;
    }

    @Override // java.util.Collection
    public final boolean isEmpty() {
        return this.size <= 0;
    }

    @Override // java.util.Collection, java.lang.Iterable
    public final Iterator iterator() {
        return new ArraySetIterator(this);
    }

    @Override // java.util.Collection
    public final boolean remove(Object obj) {
        int findIndex;
        if (obj == null) {
            findIndex = SetIndexing.findIndex(this, null, 0);
        } else {
            findIndex = SetIndexing.findIndex(this, obj, obj.hashCode());
        }
        if (findIndex >= 0) {
            removeAt(findIndex);
            return true;
        }
        return false;
    }

    @Override // java.util.Collection
    public final boolean removeAll(Collection collection) {
        collection.getClass();
        Iterator it = collection.iterator();
        boolean z = false;
        while (it.hasNext()) {
            z |= remove(it.next());
        }
        return z;
    }

    @Override // java.util.Collection
    public final boolean retainAll(Collection collection) {
        collection.getClass();
        boolean z = false;
        // Walks from the end so that removeAt, which shifts later entries down, only moves entries
        // already checked.
        for (int i = this.size - 1; -1 < i; i--) {
            if (!IterableHelpers.containsElement((Iterable) collection, this.values[i])) {
                removeAt(i);
                z = true;
            }
        }
        return z;
    }

    @Override // java.util.Collection
    public final int size() {
        return this.size;
    }

    @Override // java.util.Collection
    public final Object[] toArray() {
        return ArrayHelpers.toObjectArray(this.values, 0, this.size);
    }

    public final String toString() {
        if (isEmpty()) {
            return "{}";
        }
        StringBuilder sb = new StringBuilder(this.size * 14);
        sb.append('{');
        int i = this.size;
        for (int i2 = 0; i2 < i; i2++) {
            if (i2 > 0) {
                sb.append(", ");
            }
            Object obj = this.values[i2];
            // Prints a self-reference as text instead of recursing into this set's toString.
            if (obj != this) {
                sb.append(obj);
            } else {
                sb.append("(this Set)");
            }
        }
        sb.append('}');
        return sb.toString();
    }

    @Override // java.util.Collection
    public final Object[] toArray(Object[] objArr) {
        objArr.getClass();
        int i = this.size;
        // If the array is too small, allocates a new one of the same component type; if it is
        // larger, puts null right after the last element, as the Collection contract asks.
        if (objArr.length < i) {
            objArr = (Object[]) Array.newInstance(objArr.getClass().getComponentType(), i);
        } else if (objArr.length > i) {
            objArr[i] = null;
        }
        ArrayHelpers.shiftObjects(this.values, 0, objArr, 0, this.size);
        return objArr;
    }
}
