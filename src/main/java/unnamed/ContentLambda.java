/*
 * A two-argument function object that holds gesture settings, a reorder index, a reorder mode,
 * reorder callbacks and a content body. On each invoke it either passes the gesture settings and a
 * wrapped InnerContentLambda built from the other four values to vr2.c, or calls V on the composer
 * instead.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContentLambda implements Function2 {
    public final GestureSettings $gesturesEnabled;
    public final long $reorderIndex;
    public final boolean $reorderMode;
    public final ContentBody $content;
    public final Callbacks2 $reorderUiState;

    public ContentLambda(GestureSettings gesturesEnabled, long reorderIndex, boolean reorderMode, Callbacks2 reorderUiState, ContentBody content) {
        this.$gesturesEnabled = gesturesEnabled;
        this.$reorderIndex = reorderIndex;
        this.$reorderMode = reorderMode;
        this.$reorderUiState = reorderUiState;
        this.$content = content;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        h42 composer = (h42) composerObject;
        int changed = (Integer) changedObject;
        // With changed = 2 the low two bits equal 2, so shouldCompose is false and forceFlag is 0;
        // changed = 3 gives true and 1, and S decides from both.
        boolean shouldCompose = (changed & 3) != 2;
        int forceFlag = changed & 1;
        z15 composerImpl = (z15) composer;
        if (composerImpl.S(forceFlag, shouldCompose)) {
            vr2.c(y52.t.a(this.$gesturesEnabled), igd.s0(1260045569, new InnerContentLambda(this.$reorderIndex, this.$reorderMode, this.$reorderUiState, this.$content), composerImpl), composerImpl, 56);
        } else {
            composerImpl.V();
        }
        return Unit.INSTANCE;
    }
}
