/*
 * Bundles up to three arguments and a flag so a call can be posted as a Runnable and made later on
 * whatever thread runs it. Each constructor fixes a kind, and run casts first, second and third
 * back to the types that kind expects, so a constructor and its branch in run must agree.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.camera.core.SurfaceRequest;
import androidx.camera.core.impl.Timebase;
import androidx.camera.core.impl.utils.futures.Futures;

import expo.modules.image.ExpoImageViewWrapper;

// Runs one of several deferred actions, chosen by kind.
public final class DispatchRunnable2 implements Runnable {
    public final byte kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final boolean flag;

    public DispatchRunnable2(Dispatcher dispatcher, Object value, boolean flag, ResultForwarder forwarder) {
        super();
        this.kind = (byte)2;
        this.first = dispatcher;
        this.second = value;
        this.flag = flag;
        this.third = forwarder;
    }

    @Override
    public final void run() {
        final byte kind = this.kind;
        final boolean flag = this.flag;
        final Object third = this.third;
        final Object second = this.second;
        final Object first = this.first;
        switch (kind) {
            case 0: {
                final ErrorCallback errorCallback = (ErrorCallback)first;
                // Turns the flag back into a level of 1 or 0, so any non-zero level given to the
                // constructor arrives as 1; e.g. 5 becomes 1.
                errorCallback.report(flag ? 1 : 0, (String)second, (Throwable)third);
                break;
            }
            case 1: {
                ExpoImageViewWrapper.a(flag, (ImageTarget)first, (ExpoImageViewWrapper)second, (Drawable)third);
                break;
            }
            case 2: {
                Futures.d((Dispatcher)first, second, flag, (ResultForwarder)third);
                break;
            }
            case 3: {
                final VideoRecorder recorder = (VideoRecorder)first;
                final SurfaceRequest surfaceRequest = (SurfaceRequest)second;
                final Timebase timebase = (Timebase)third;
                final SurfaceRequest previousRequest = recorder.surfaceRequest;
                // An earlier request that has not been serviced is told no surface will come
                // before it is replaced.
                if (previousRequest != null && !previousRequest.isServiced()) {
                    recorder.surfaceRequest.willNotProvideSurface();
                }
                recorder.pendingFlag = flag;
                recorder.surfaceRequest = surfaceRequest;
                recorder.timebase = timebase;
                // The new request and timebase are stored before applySurface, so the recorder's
                // fields already reflect them during that call.
                recorder.applySurface(surfaceRequest, timebase, true);
                break;
            }
            default: {
                final ReplayViewCapturer capturer = (ReplayViewCapturer)first;
                final View view = (View)second;
                final io.sentry.android.replay.viewhierarchy.g node = (io.sentry.android.replay.viewhierarchy.g)third;
                try {
                    // The capture receives the inverse of flag; finish runs in finally, so it
                    // happens even if capture throws.
                    capturer.capture(view, node, (flag ^ true));
                }
                finally {
                    capturer.finish();
                }
            }
        }
    }

    public DispatchRunnable2(final boolean flag, final ImageTarget target, final ExpoImageViewWrapper wrapper, final Drawable drawable) {
        super();
        this.kind = (byte)1;
        this.flag = flag;
        this.first = target;
        this.second = wrapper;
        this.third = drawable;
    }

    /**
     * General constructor; the caller must pass objects matching the casts of the chosen kind, and
     * any kind above 3 reaches the default branch.
     */
    public DispatchRunnable2(byte kind, final Object first, final Object second, final Object third, final boolean flag) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.flag = flag;
    }

    public DispatchRunnable2(final ErrorCallback callback, final int level, final String message, final Throwable error) {
        this.kind = (byte)0;
        this.first = callback;
        this.flag = (level != 0);
        this.second = message;
        this.third = error;
    }
}
