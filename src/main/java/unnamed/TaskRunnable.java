/*
 * Runnable that holds up to four captured values and a kind byte. On run it casts those values to
 * the types its kind expects and carries out one deferred action. The actions include forwarding
 * camera capture results, calling picker and image-store helper methods, running a traced
 * operation and publishing its outcome, clicking a year entry in a picker dialog, rescheduling
 * work, and releasing a camera surface. The constructors differ in whether they fix the kind and
 * in argument order. Each kind must be paired with values of the matching types, or run fails with
 * ClassCastException.
 */
package unnamed;

import android.app.Dialog;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureFailure;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;
import android.os.Trace;
import android.view.Surface;
import android.view.View;
import android.view.Window;

import androidx.camera.core.DynamicRange;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.Logger;
import androidx.camera.core.SurfaceRequest;
import androidx.camera.core.processing.DefaultSurfaceProcessor;
import androidx.camera.core.processing.concurrent.DualSurfaceProcessor;
import androidx.work.impl.WorkDatabase;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.modules.camera.ImageStoreManager;
import com.reactcommunity.rndatetimepicker.DatePickerModule;
import com.reactcommunity.rndatetimepicker.MaterialDatePickerModule;
import com.reactcommunity.rndatetimepicker.MaterialTimePickerModule;
import com.reactcommunity.rndatetimepicker.TimePickerModule;
import com.swmansion.reanimated.pseudoSelectors.PseudoSelectorManager;

import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

public final class TaskRunnable implements Runnable {
    public final byte kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    /**
     * Fixes kind 12 and does not store finder; run calls ViewFinder's static find instead.
     */
    public TaskRunnable(PickerDialogFragment fragment, ValueRef selected, ViewFinder finder, ObservableData data,
            LifecycleHost owner) {
        this.kind = 12;
        this.first = fragment;
        this.second = selected;
        this.third = data;
        this.fourth = owner;
    }

    @Override
    public final void run() {
        byte kind = this.kind;
        Object fourth = this.fourth;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0: {
                // Kinds 0 and 1 pass a capture completion or failure, together with its session
                // and request, to the callback held by the wrapper.
                CaptureCallbackWrapper wrapper = (CaptureCallbackWrapper) first;
                CameraCaptureSession session = (CameraCaptureSession) second;
                CaptureRequest request = (CaptureRequest) third;
                TotalCaptureResult result = (TotalCaptureResult) fourth;
                wrapper.callback.onCaptureCompleted(session, request, result);
                return;
            }
            case 1: {
                CaptureCallbackWrapper wrapper = (CaptureCallbackWrapper) first;
                CameraCaptureSession session = (CameraCaptureSession) second;
                CaptureRequest request = (CaptureRequest) third;
                CaptureFailure failure = (CaptureFailure) fourth;
                wrapper.callback.onCaptureFailed(session, request, failure);
                return;
            }
            case 2:
                // Kinds 2, 8 and 9 and the default call static helpers of picker modules. The
                // module is the first value in kind 2 and the default, but the last value in kinds
                // 8 and 9.
                DatePickerModule.a((DatePickerModule) first, (androidx.fragment.app.a0) second, (ReadableMap) third,
                        (Promise) fourth);
                return;
            case 3:
                throw null;
            case 4:
                // Kinds 4 and 5 pass a dynamic range, a map and a completer to a static helper of
                // the matching surface processor.
                DefaultSurfaceProcessor.d((DefaultSurfaceProcessor) first, (DynamicRange) second, (Map) third,
                        (Dispatcher) fourth);
                return;
            case 5:
                DualSurfaceProcessor.h((DualSurfaceProcessor) first, (DynamicRange) second, (Map) third,
                        (Dispatcher) fourth);
                return;
            case 6:
                ImageCapture.f((ImageCapture) first, (ImageCapture.OutputFileOptions) second, (Executor) third,
                        (ImageCapture.OnImageSavedCallback) fourth);
                return;
            case 7:
                ImageStoreManager.a((ImageStoreManager) first, (String) second, (Callback) third, (Callback) fourth);
                return;
            case 8:
                MaterialDatePickerModule.a((ReadableMap) first, (Promise) second, (androidx.fragment.app.a0) third,
                        (MaterialDatePickerModule) fourth);
                return;
            case 9:
                MaterialTimePickerModule.a((ReadableMap) first, (Promise) second, (androidx.fragment.app.a0) third,
                        (MaterialTimePickerModule) fourth);
                return;
            case 10: {
                String traceName = (String) first;
                Thunk operation = (Thunk) second;
                StateData state = (StateData) third;
                Dispatcher completer = (Dispatcher) fourth;
                // Trace.isEnabled is read only once, so beginSection and endSection stay paired
                // even if tracing is switched on or off during the operation.
                boolean enabled = Trace.isEnabled();
                try {
                    // For example, a 200-character name is cut to its first 127 characters, while
                    // a 40-character name is used whole.
                    if (enabled) {
                        // Trace section names are limited to 127 characters
                        Trace.beginSection(traceName.length() > 127 ? traceName.substring(0, 127) : traceName);
                    }
                    try {
                        // The outcome is reported twice: it is posted to the observable state
                        // first and then set on the completer.
                        operation.invoke();
                        SuccessState success = OperationStates.SUCCESS;
                        state.postValue(success);
                        completer.set(success);
                    } catch (Throwable error) {
                        state.postValue(new FailureState(error));
                        completer.setException(error);
                    }
                } finally {
                    // endSection is in finally, so the section is closed even if posting the
                    // result throws.
                    if (enabled) {
                        Trace.endSection();
                    }
                }
                return;
            }
            case 11:
                PseudoSelectorManager.g((Map) first, (View) second, (PseudoSelectorManager) third, (View) fourth);
                return;
            case 12: {
                androidx.fragment.app.i fragment = (PickerDialogFragment) first;
                ValueRef selected = (ValueRef) second;
                ObservableData data = (ObservableData) third;
                LifecycleHost owner = (LifecycleHost) fourth;
                // The dialog, window and decor view may each be absent; if any one is missing,
                // nothing happens and the observers stay registered.
                Dialog dialog = fragment.getDialog();
                if (dialog != null) {
                    Window window = dialog.getWindow();
                    if (window != null) {
                        View decorView = window.getDecorView();
                        if (decorView != null) {
                            // Calendar field 1 is Calendar.YEAR, so the text searched for is the
                            // selected year written as a decimal string.
                            String year = String.valueOf(((Calendar) selected.value).get(1));
                            // A matching view is clicked; the data's observers for owner are
                            // removed only when no such view exists.
                            View view = ViewFinder.find(decorView, new ViewPredicate(year, (byte) 23));
                            if (view != null) {
                                view.performClick();
                            } else {
                                data.removeObservers(owner);
                            }
                        }
                    }
                }
                return;
            }
            case 13: {
                List list = (List) first;
                WorkIdentifier identifier = (WorkIdentifier) second;
                WorkConfiguration configuration = (WorkConfiguration) third;
                WorkDatabase database = (WorkDatabase) fourth;
                // Kind 13 first cancels the work id on every scheduler in the list and only then
                // schedules through SchedulerUtil with that same list.
                for (WorkScheduler scheduler : (List<WorkScheduler>) list) {
                    scheduler.cancel(identifier.workSpecId);
                }
                SchedulerUtil.schedule(configuration, database, list);
                return;
            }
            case 14: {
                TextureSurfaceImpl impl = (TextureSurfaceImpl) first;
                Surface surface = (Surface) second;
                SurfaceFuture future = (SurfaceFuture) third;
                SurfaceRequest request = (SurfaceRequest) fourth;
                // Any pending release signal is fired and cleared before the surface is released.
                // The future and the request are then cleared only if they are still the ones
                // captured here, so a newer surface set up in the meantime is not touched.
                Logger.d("TextureViewImpl", "Safe to release surface.");
                ReleaseSignal releaseSignal = impl.releaseSignal;
                if (releaseSignal != null) {
                    releaseSignal.signal();
                    impl.releaseSignal = null;
                }
                surface.release();
                if (impl.surfaceFuture == future) {
                    impl.surfaceFuture = null;
                }
                if (impl.surfaceRequest == request) {
                    impl.surfaceRequest = null;
                }
                return;
            }
            default:
                TimePickerModule.a((TimePickerModule) first, (androidx.fragment.app.a0) second, (ReadableMap) third,
                        (Promise) fourth);
                return;
        }
    }

    /**
     * General constructor: values are stored in argument order and the kind comes last.
     */
    public TaskRunnable(Object p1, Object p2, Object p3, Object p4, byte b) {
        super();
        this.kind = b;
        this.first = p1;
        this.second = p2;
        this.third = p3;
        this.fourth = p4;
    }

    /**
     * The first argument is dropped and name becomes first, which is what kind 10 expects for its
     * trace name.
     */
    public TaskRunnable(Object ignored, String name, Object p2, Object p3, Object p4, byte b) {
        super();
        this.kind = b;
        this.first = name;
        this.second = p2;
        this.third = p3;
        this.fourth = p4;
    }
}
