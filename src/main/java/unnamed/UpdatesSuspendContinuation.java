/*
 * A continuation for a suspending call to kaa.p, with loader, database and record fields kept
 * beside label for that call. On resume it stores the result, sets the sign bit of label, and
 * calls p again with eight nulls and itself.
 */
package unnamed;

import expo.modules.updates.db.UpdatesDatabase;

public final class UpdatesSuspendContinuation extends ae2 {
    public bl7 loader;
    public UpdatesDatabase database;
    public sad record;
    public Object result;
    public int label;
    public final kaa this$0;

    public UpdatesSuspendContinuation(kaa controller, ae2 continuation) {
        super(continuation);
        this.this$0 = controller;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.p(null, null, null, null, null, null, null, null, this);
    }
}
