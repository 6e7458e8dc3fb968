/*
 * Fixed window over part of another ArrayBackedList. Each index is shifted by offset before it is
 * read from the delegate. The window shares the delegate's backing array and reports its own start
 * and end within that array.
 */
package unnamed;

/**
 * A <i>fixed size</i> view for which {@code get(i) == delegate.get(i + offset)}
 * for each {@code i} in the range {@code [0, length)}. Note that the index range
 * is <i>not</i> dynamic.
 */
public final class ImmutableListSlice extends ArrayBackedList {
  public final ArrayBackedList delegate;
  public final transient int offset;
  public final transient int length;

  /**
   * No bounds are checked here, so callers must keep offset plus length within the parent's size.
   */
  public ImmutableListSlice(ArrayBackedList parent, int offset, int length) {
    super((byte) 1);
    delegate = parent;
    this.offset = offset;
    this.length = length;
  }

  @Override
  public final Object get(int index) {
    IndexChecks.checkElementIndex(index, length);
    return delegate.get(index + offset);
  }

  @Override
  public final Object[] internalArray() {
    return delegate.internalArray();
  }

  @Override
  public final int internalArrayStart() {
    // Start and end are both taken from the delegate's start plus offset, so nested windows map to
    // the shared array.
    return delegate.internalArrayStart() + offset;
  }

  @Override
  public final int internalArrayEnd() {
    return delegate.internalArrayStart() + offset + length;
  }

  @Override
  public final ArrayBackedList subList(int fromIndex, int toIndex) {
    // Bounds are checked against this window, then the range is shifted and requested from the
    // delegate directly. A slice of a slice therefore wraps the original list rather than this
    // one.
    IndexChecks.checkPositionIndexes(fromIndex, toIndex, length);
    int offset = this.offset;
    return delegate.subList(fromIndex + offset, toIndex + offset);
  }

  @Override
  public final int size() {
    return length;
  }

}
