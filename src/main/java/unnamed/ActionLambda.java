/*
 * Dispatches a Kotlin one-argument function on the selector a, reading the six captured objects as
 * different types in each case. Case 0 takes a df9 scope and places each ef9 child from array b,
 * together with its measurement from list c, the layout direction from d, and the values held by
 * e, f and g. Any other selector reads the argument as a Boolean. True launches an action built
 * from b through f, and false sets the mutable value g to TRUE. Both paths return Unit.
 */
package unnamed;

import android.content.Context;

import java.io.Serializable;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ActionLambda implements Function1 {
    /**
     * Selector fixed at construction. Only 0 takes the placement path, and every other value,
     * including negatives, takes the Boolean path.
     */
    public final int a;
    public final Serializable b;
    public final Object c;
    public final Object d;
    public final Object e;
    public final Object f;
    public final Object g;

    public ActionLambda(Serializable obj, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6, int i) {
        this.a = i;
        this.b = obj;
        this.c = obj2;
        this.d = obj3;
        this.e = obj4;
        this.f = obj5;
        this.g = obj6;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.a;
        Object obj2 = this.g;
        Object obj3 = this.f;
        Object obj4 = this.e;
        Object obj5 = this.d;
        Object obj6 = this.c;
        Object obj7 = this.b;
        switch (i) {
            case 0:
                df9 scope = (df9) obj;
                int i2 = 0;
                // Array b and list c are walked in step, so c needs at least as many entries as b
                // has children. For example, the third child uses c.get(2), and a shorter list
                // throws IndexOutOfBoundsException.
                for (Object obj8 : (ef9[]) obj7) {
                    ((ef9) obj8).getClass();
                    // The same direction and the same e, f and g values are passed for every
                    // child, so only the child and its measurement change from one call to the
                    // next.
                    DrawHelper.placeChild(scope, (ef9) obj8, (LayoutMeasure) ((List) obj6).get(i2), ((LayoutDirectionOwner) obj5).getLayoutDirection(), ((ValueHolder) obj4).value, ((ValueHolder) obj3).value, ((DrawConfig) obj2).value);
                    i2++;
                }
                return Unit.INSTANCE;
            default:
                if (((Boolean) obj).booleanValue()) {
                    ActionUtils.launchAction((ActionDispatcher) obj7, (Context) obj6, (String) obj5, (StateHolder) obj4, (MutableValue) obj3);
                } else {
                    ((MutableValue) obj2).setValue(Boolean.TRUE);
                }
                return Unit.INSTANCE;
        }
    }
}
