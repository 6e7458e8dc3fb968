/*
 * Four-argument callback that turns a boolean and three strings into a ValueChangeEvent for the
 * captured host view and dispatches it through the React context's event dispatcher, unless the
 * host has suppressEvents set; it always returns Unit.
 */
package unnamed;

import android.content.Context;

import com.facebook.react.bridge.ReactContext;

import kotlin.Unit;

public final class SnackbarInvoker implements QuadFunction {
    public final HostView $host;
    public final Context $reactContext;

    public SnackbarInvoker(HostView host, Context context) {
        this.$host = host;
        this.$reactContext = context;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        boolean booleanValue = ((Boolean) obj).booleanValue();
        String str = (String) obj2;
        String str2 = (String) obj3;
        String str3 = (String) obj4;
        NullChecks.checkAll(str, str2, str3);
        HostView host = this.$host;
        if (host.suppressEvents) {
            return Unit.INSTANCE;
        }
        Context context = this.$reactContext;
        // getClass() throws NullPointerException on a null context before the cast, and the cast
        // then requires the captured Context to be a ReactContext.
        context.getClass();
        ReactContext reactContext = (ReactContext) context;
        int surfaceId = SurfaceHelpers.getSurfaceId(reactContext);
        host.getId();
        SurfaceHelpers.getEventDispatcher(reactContext).dispatchEvent(new ValueChangeEvent(surfaceId, host.getId(), str, str2, str3, booleanValue));
        return Unit.INSTANCE;
    }
}
