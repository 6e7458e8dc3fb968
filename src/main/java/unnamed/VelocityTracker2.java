/*
 * Computes per-component velocities of an animation vector from a decay physics spec at a given
 * play time. The velocity limit is read from physics once, at construction.
 */
package unnamed;

public final class VelocityTracker2 {
    public AnimVector accelerationVector;
    public final float maxVelocity;
    public AnimVector previousVector;
    public final DecaySpec physics;
    public AnimVector velocityVector;

    public VelocityTracker2(DecaySpec physics) {
        this.physics = physics;
        this.maxVelocity = physics.getVelocityLimit();
    }

    public final AnimVector updateVelocity(long playTime, AnimVector initialValue, AnimVector initialVelocity) {
        // The output vector is created from initialValue on the first call only and then
        // overwritten in place. Every call returns the same object, so earlier results change too.
        if (this.velocityVector == null) {
            this.velocityVector = initialValue.newVector();
        }
        AnimVector vector = this.velocityVector;
        if (vector == null) {
            NullChecks.throwUninitializedProperty("velocityVector");
            throw null;
        }
        int size = vector.size();
        for (int i = 0; i < size; i++) {
            AnimVector current = this.velocityVector;
            if (current == null) {
                NullChecks.throwUninitializedProperty("velocityVector");
                throw null;
            }
            initialValue.getClass();
            // Component i becomes physics.velocityAt of initialVelocity's component i at playTime,
            // so initialVelocity needs at least as many components as the vector.
            float startVelocity = initialVelocity.get(i);
            current.set(this.physics.velocityAt(startVelocity, playTime), i);
        }
        AnimVector result = this.velocityVector;
        if (result != null) {
            return result;
        }
        NullChecks.throwUninitializedProperty("velocityVector");
        throw null;
    }
}
