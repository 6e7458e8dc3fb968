/*
 * Adapts a ViewUpdater to a two-argument function. It is called with a view and a value, adds the
 * index fixed at construction, and returns Unit.
 */
package unnamed;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ViewInvoker implements Function2 {
    public final int index;
    public final byte kind;
    public final SuspendFunction3 function;

    public ViewInvoker(SuspendFunction3 suspendFunction3, int i, byte b) {
        this.kind = b;
        this.function = suspendFunction3;
        this.index = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        byte b = this.kind;
        int i = this.index;
        SuspendFunction3 suspendFunction3 = this.function;
        // Every kind value takes the same path. function must be a ViewUpdater, and a null view
        // throws NullPointerException through getClass before the update runs.
        switch (b) {
            case 0:
                View viewInstance = (View) obj;
                int propId = i;
                Object propValue = obj2;
                viewInstance.getClass();
                ((ViewUpdater) suspendFunction3).invoke(viewInstance, propId, propValue);
                return Unit.INSTANCE;
            default:
                View viewInstance2 = (View) obj;
                int propId2 = i;
                Object propValue2 = obj2;
                viewInstance2.getClass();
                ((ViewUpdater) suspendFunction3).invoke(viewInstance2, propId2, propValue2);
                return Unit.INSTANCE;
        }
    }
}
