/*
 * Collects non-null elements into an immutable list, choosing a shared empty list, a
 * single-element list or an array-backed list by size.
 */
package unnamed;

import java.util.Objects;

public final class ImmutableListBuilder extends ListBuilderBase {

  @Override
  public final ListBuilderBase add(Object obj) {
    // Fails with a NullPointerException on a null element before anything is appended.
    obj.getClass();
    append(obj);
    return this;
  }

  public final ImmutableList build() {
    final int n = this.size;
    if (n != 0) {
      final Object[] contents = this.contents;
      if (n != 1) {
        final ImmutableList immutableList = ImmutableList.asImmutableList(n, contents);
        this.size = immutableList.size();
        this.forceCopy = true;
        return immutableList;
      }

      final Object remainingElem = contents[0];
      Objects.requireNonNull(remainingElem);
      return new SingleElementList(remainingElem);
    }

    return ArrayImmutableList.EMPTY;
  }

  public ImmutableListBuilder(int n) {
	super(n);
  }
}
