/*
 * Read-only list view over a ByteStringArrayList: reads, size, byte-string access and iteration
 * all go to the delegate, so later changes to the delegate show through, while addBytes throws
 * UnsupportedOperationException.
 */
package unnamed;

import java.util.AbstractList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

public final class UnmodifiableStringList extends AbstractList implements RandomAccess, ByteStringList {
    public final ByteStringArrayList delegate;

    public UnmodifiableStringList(ByteStringArrayList delegate) {
        this.delegate = delegate;
    }

    @Override // java.util.AbstractList, java.util.List
    public final Object get(int i) {
        // Each element is cast to String, so a delegate element of another type throws
        // ClassCastException here.
        return (String) this.delegate.get(i);
    }

    @Override // unnamed.ByteStringList
    public final ByteSequence getByteString(int i) {
        return this.delegate.getByteString(i);
    }

    @Override // unnamed.ByteStringList
    public final List getUnderlyingElements() {
        // The raw elements come back wrapped, so callers cannot change them through this list,
        // though they still track the delegate.
        return Collections.unmodifiableList(this.delegate.elements);
    }

    @Override // unnamed.ByteStringList
    public final UnmodifiableStringList getUnmodifiableView() {
        // Already unmodifiable, so the view is this object itself.
        return this;
    }

    @Override // java.util.AbstractList, java.util.List
    public final Iterator iterator() {
        ReadOnlyIterator iterator = new ReadOnlyIterator();
        // The delegate's iterator is wrapped rather than returned directly, so callers never hold
        // it.
        iterator.inner = this.delegate.iterator();
        return iterator;
    }

    @Override // java.util.AbstractList, java.util.List
    public final ListIterator listIterator(int i) {
        ReadOnlyListIterator listIterator = new ReadOnlyListIterator();
        listIterator.inner = this.delegate.listIterator(i);
        return listIterator;
    }

    @Override // unnamed.ByteStringList
    public final void addBytes(ByteChunk chunk) {
        throw new UnsupportedOperationException();
    }

    @Override // java.util.AbstractCollection, java.util.Collection, java.util.List
    public final int size() {
        return this.delegate.size();
    }
}
