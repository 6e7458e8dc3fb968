/*
 * An immutable set holding exactly one element, with size always 1. Membership, hashing and text
 * all delegate to that element. Iteration and r() build a fresh single-element iterator or list on
 * each call.
 */
package unnamed;

import java.util.Iterator;

public final class SingletonImmutableSet extends opf {
    public final transient Object element;

    public SingletonImmutableSet(Object element) {
        super((byte) 2);
        this.element = element;
    }

    @Override
    public final boolean contains(Object other) {
        // Uses the stored element's equals, so the element must not be null.
        return this.element.equals(other);
    }

    @Override
    public final int d(Object[] target) {
        // Writes only slot 0 and returns the count 1, so the target needs at least one slot.
        target[0] = this.element;
        return 1;
    }

    @Override
    public final int hashCode() {
        // A set's hash is the sum of its elements' hashes, which for one element is that element's
        // own hash.
        return this.element.hashCode();
    }

    @Override
    public final Iterator iterator() {
        // Each call returns a new sqf, so separate iterations do not share position.
        return new sqf(this.element);
    }

    @Override
    public final oee l() {
        return new sqf(this.element);
    }

    // Builds a list of the single element, rejecting a null element
    @Override
    public final dpf r() {
        Object[] elements = {this.element};
        for (int i = 0; i < 1; i++) {
            cof shared = dpf.f;
            if (elements[i] == null) {
                // A null element is reported with index 0 through hu9.f, and no list is returned.
                hu9.f(zme.e(i, "at index "));
                return null;
            }
        }
        // Passes the count 1 together with the one-slot array.
        return dpf.r(1, elements);
    }

    @Override
    public final int size() {
        return 1;
    }

    @Override
    public final String toString() {
        // Wraps the element's text between "[" and "]" through fx9.n.
        return fx9.n("[", this.element.toString(), "]");
    }
}
