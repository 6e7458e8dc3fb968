/*
 * Gives box content a density and a packed long of layout constraints. getMaxWidth and
 * getMaxHeight convert the bounded maximum to dp through the density, and report positive infinity
 * when the constraints leave that axis unbounded. modify attaches alignment to a modifier chain.
 */
package unnamed;

public final class BoxWithConstraintsScopeImpl implements ConstrainedBoxScope {
    public final PixelDensity density;
    /**
     * Holds the constraints packed into a single long, which this class reads only through
     * ConstraintsOps.
     */
    public final long constraints;

    public BoxWithConstraintsScopeImpl(final SimpleDensity density, final long constraints) {
        this.density = density;
        this.constraints = constraints;
    }

    public final float getMaxWidth() {
        return (ConstraintsOps.hasBoundedWidth(this.constraints) ? this.density.toDp(ConstraintsOps.maxWidth(this.constraints)) : Float.POSITIVE_INFINITY);
    }

    public final float getMaxHeight() {
        return (ConstraintsOps.hasBoundedHeight(this.constraints) ? this.density.toDp(ConstraintsOps.maxHeight(this.constraints)) : Float.POSITIVE_INFINITY);
    }

    @Override
    public final ModifierChain modify(final ModifierChain modifier, final AlignmentSpec alignment) {
        // Appends an AlignedChildElement, with the given alignment and a false flag, after the
        // existing modifiers and returns the extended chain.
        return modifier.then(new AlignedChildElement(alignment, false));
    }

    @Override
    public final String toString() {
        return "BoxWithConstraintsScopeImpl(density=" + this.density + ", constraints=" + ConstraintsOps.asString(this.constraints) + ')';
    }

    @Override
    public final int hashCode() {
        // Hashes density and constraints with the usual 31 multiplier, using the same two fields
        // that equals compares.
        return this.density.hashCode() * 31 + Long.hashCode(this.constraints);
    }

    @Override
    public final boolean equals(final Object other) {
        if (this != other) {
            if (other instanceof BoxWithConstraintsScopeImpl) {
                if (Equality.areEqual(this.density, ((BoxWithConstraintsScopeImpl)other).density)) {
                    if (ConstraintsOps.sameConstraints(this.constraints, ((BoxWithConstraintsScopeImpl)other).constraints)) {
                        return true;
                    }
                }
            }
            return false;
        }
        return true;
    }
}
