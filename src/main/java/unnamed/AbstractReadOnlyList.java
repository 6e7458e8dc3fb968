/*
 * A List base whose index-based mutators always throw UnsupportedOperationException; equality,
 * hashing and searches run over the ReadOnlyIterator and ReadOnlyListIterator instances it
 * creates.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

public abstract class AbstractReadOnlyList extends AbstractReadOnlyCollection implements List {

    public AbstractReadOnlyList() {
    }

    /**
     * The int argument is ignored.
     */
    public AbstractReadOnlyList(int i) {
    }

    @Override
    public Iterator iterator() {
        return new ReadOnlyIterator(this, (byte) 0);
    }

    @Override
    public final void add(int i, Object obj) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final boolean addAll(int i, Collection elements) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof List)) {
            return false;
        }
        // Any List of equal size is compared element by element with FlowEquality.areEqual, so the
        // other list's implementation class does not matter.
        Collection<?> collection = (Collection<?>) other;
        if (size() != collection.size()) {
            return false;
        }
        Iterator<?> otherIterator = collection.iterator();
        Iterator iterator = iterator();
        while (iterator.hasNext()) {
            if (!FlowEquality.areEqual(iterator.next(), otherIterator.next())) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        Iterator iterator = iterator();
        int hashCode = 1;
        while (iterator.hasNext()) {
            Object element = iterator.next();
            // Follows the List hash rule: for [1, 2] the hash is (31*1 + 1)*31 + 2 = 994, and null
            // elements count as 0.
            hashCode = (hashCode * 31) + (element != null ? element.hashCode() : 0);
        }
        return hashCode;
    }

    @Override
    public int indexOf(Object obj) {
        // Linear scan from the front; returns -1 when the element is absent, including for an
        // empty list.
        Iterator iterator = iterator();
        int i = 0;
        while (iterator.hasNext()) {
            if (FlowEquality.areEqual(iterator.next(), obj)) {
                return i;
            }
            i++;
        }
        return -1;
    }

    @Override
    public int lastIndexOf(Object obj) {
        // Starts past the last element and walks backward; after previous() returns a match,
        // nextIndex() is that element's index, so the last occurrence is found first.
        ListIterator listIterator = listIterator(size());
        while (listIterator.hasPrevious()) {
            if (FlowEquality.areEqual(listIterator.previous(), obj)) {
                return listIterator.nextIndex();
            }
        }
        return -1;
    }

    @Override
    public ListIterator listIterator() {
        return new ReadOnlyListIterator(this, 0);
    }

    @Override
    public final Object remove(int i) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final Object set(int i, Object obj) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public List subList(int i, int i2) {
        return new ReadOnlySubList(this, i, i2);
    }

    @Override
    public ListIterator listIterator(int i) {
        return new ReadOnlyListIterator(this, i);
    }
}
