/*
 * Keeps an animated value in a snapshot state seeded with anchor, next to an AnimationTarget built
 * from the spec, converter, anchor and initial.
 */
package unnamed;

public final class LazyValueHolder implements ValueState {
    public boolean ready;
    public boolean pending;
    public AnimationTarget binding;
    public final ColorVectorConverter store;
    public Object anchor;
    public Object initial;
    public final ci6 owner;
    public final MutableValue lazy;
    public long lastTime;

    public LazyValueHolder(ci6 bridge, Object anchor, Object initial, ColorVectorConverter converter, AnimationSpecImpl spec) {
        this.owner = bridge;
        this.anchor = anchor;
        this.initial = initial;
        this.store = converter;
        // getValue reads this state, so the value starts as anchor, not initial.
        this.lazy = SnapshotStates.newState(anchor);
        this.binding = new AnimationTarget(spec, converter, anchor, initial, null);
    }

    @Override
    public final Object getValue() {
        return this.lazy.getValue();
    }
}
