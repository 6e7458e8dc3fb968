/*
 * Replays one of two StageComposables functions as a two-argument function taking a Composer and
 * an Integer. The stage, callback and close callback are captured at construction.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ReplayLambda implements Function2 {
    public final int variant;
    public final Stage stage;
    public final Function1 callback;
    public final CloseCallback closeCallback;
    public final int changed;

    public ReplayLambda(Stage stage, Function1 callback, CloseCallback closeCallback, int changed, int variant) {
        this.variant = variant;
        this.stage = stage;
        this.callback = callback;
        this.closeCallback = closeCallback;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj3) {
        // Variant 0 calls invokeByPattern; every other value calls internalProcess with the same
        // arguments.
        switch (this.variant) {
            case 0:
                Composer composerVar = (Composer) obj;
                ((Integer) obj3).intValue();
                // The passed Integer is ignored; flags come from the captured changed mask with
                // its low bit set, passed through ug1.D.
                int flags = ug1.D(this.changed | 1);
                StageComposables.invokeByPattern(this.stage, this.callback, this.closeCallback, composerVar, flags);
                return Unit.INSTANCE;
            default:
                Composer composerVar2 = (Composer) obj;
                ((Integer) obj3).intValue();
                int flags2 = ug1.D(this.changed | 1);
                StageComposables.internalProcess(this.stage, this.callback, this.closeCallback, composerVar2, flags2);
                return Unit.INSTANCE;
        }
    }
}
