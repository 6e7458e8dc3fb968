/*
 * Registers an async function with the JS decorators object. Each argument's lazily resolved type
 * is converted to an ExpectedType, and calls are routed to a RegisterCallback built from the app
 * context.
 */
package unnamed;

import expo.modules.kotlin.jni.ExpectedType;
import expo.modules.kotlin.jni.decorators.JSDecoratorsBridgingObject;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public final class AsyncFunctionComponent extends FunctionBase {
    public final SuspendFunction3 body;

    public AsyncFunctionComponent(String name, PropType[] args, SuspendFunction3 suspendFunction3) {
        super(name, args);
        this.mode = ExecutionMode.DEFAULT;
        this.body = suspendFunction3;
    }

    @Override
    public final void register(AppContext2 wrappers, JSDecoratorsBridgingObject instance, String name) {
        wrappers.getClass();
        WeakReference appContextWeakRef = new WeakReference(wrappers);
        boolean takesOwner = takesOwner();
        boolean experimental = this.experimental;
        PropType[] args = this.args;
        // argTypes keeps the order of args, with one entry per argument.
        ArrayList list = new ArrayList(args.length);
        for (PropType propType : args) {
            list.add(((TypeProvider) propType.lazyType.getValue()).toExpectedType());
        }
        ExpectedType[] argTypes = (ExpectedType[]) list.toArray(new ExpectedType[0]);
        RegisterCallback callback = new RegisterCallback(appContextWeakRef, name, this, wrappers, (byte) 18);
        // The function is registered under this.name; the name parameter only goes to the
        // callback.
        instance.registerAsyncFunction(this.name, takesOwner, experimental, argTypes, callback);
    }
}
