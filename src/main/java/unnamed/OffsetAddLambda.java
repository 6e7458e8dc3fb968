/*
 * Placement block that places the captured placeable at position plus size. The x halves and y
 * halves of the two packed longs are added separately. The sum goes through OffsetResult.adjust
 * with placeable.e and is then passed to placeable.f0 with 0.0f and the captured PlaceOptions.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class OffsetAddLambda extends LambdaBase implements Function1 {
    public final ef9 $measurable;
    public final long $position;
    public final long $size;
    public final PlaceOptions $transitionAlignment;

    public OffsetAddLambda(ef9 placeable, long j, long j2, PlaceOptions placeOptions) {
        super(1);
        this.$measurable = placeable;
        this.$position = j;
        this.$size = j2;
        this.$transitionAlignment = placeOptions;
    }

    @Override
    public final Object invoke(Object obj) {
        df9 scope = (df9) obj;
        long j = this.$position;
        long j2 = this.$size;
        ef9 placeable = this.$measurable;
        df9.a(scope, placeable);
        // Packs the summed x (high 32 bits) and y (low 32 bits) components into one long.
        placeable.f0(OffsetResult.adjust((((long) ((int) (j >> 32))) + ((long) ((int) (j2 >> 32)))) << 32 | (((long) ((int) (j & 4294967295L))) + ((long) ((int) (j2 & 4294967295L))) & 4294967295L), placeable.e), 0.0f, this.$transitionAlignment);
        return Unit.INSTANCE;
    }
}
