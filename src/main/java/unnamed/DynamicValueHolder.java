/*
 * Resolves to whatever the wrapped ObservableValue holds at the time of the call and ignores the
 * resolve context, so every getValue reads the current value.
 */
package unnamed;

public final class DynamicValueHolder implements ValueResolver {
    public final ObservableValue state;

    public DynamicValueHolder(ObservableValue state) {
        this.state = state;
    }

    @Override
    public final Object getValue(ResolveContext context) {
        return state.getValue();
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DynamicValueHolder)) {
            return false;
        }
        DynamicValueHolder dynamicValueHolder = (DynamicValueHolder) obj;
        // Two holders match only when they share the very same observable; observables with equal
        // values but different identities do not count as equal.
        return state == dynamicValueHolder.state;
    }

    public final int hashCode() {
        return state.hashCode();
    }

    public final String toString() {
        return "DynamicValueHolder(state=" + state + ")";
    }
}
