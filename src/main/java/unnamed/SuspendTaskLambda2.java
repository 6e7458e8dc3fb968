/*
 * Packs twenty-two separate two-argument suspend bodies into one class, and the kind byte picks
 * which body runs. A caller invokes it with a value and a continuation. invoke passes both to
 * create, which builds a fresh instance of the same kind. invokeSuspend on that fresh instance
 * then switches on kind and runs one body to completion without suspending. The only state the
 * bodies use is the receiver and argument pair. For some kinds the receiver is the incoming value;
 * for the rest it is captured when the object is built. Either way, create must run before
 * invokeSuspend so the fresh instance holds the right receiver.
 */
package unnamed;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.hardware.camera2.CaptureRequest;
import android.net.Uri;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.camera.core.CameraControl;
import androidx.camera.core.UseCase;
import androidx.camera.core.impl.CaptureConfig;
import androidx.camera.core.impl.SessionConfig;
import androidx.glance.session.SessionWorker;

import com.facebook.react.bridge.ReactMarker;
import com.facebook.react.common.LifecycleState;
import com.facebook.react.runtime.ReactHostImpl;

import expo.modules.fetch.NativeResponse;
import expo.modules.updates.reloadscreen.ImageResizeMode;
import expo.modules.updates.reloadscreen.ReloadScreenImageSource;

import io.intercom.android.sdk.m5.home.data.SuggestedArticle;
import io.intercom.android.sdk.metrics.MetricTracker;
import io.intercom.android.sdk.models.OverlayState;

import java.io.File;
import java.io.IOException;
import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CancellationException;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import org.json.JSONException;

import sun.misc.Unsafe;

public final class SuspendTaskLambda2 extends SuspendLambdaBase implements Function2 {
    /**
     * Selects the branch in both create and invokeSuspend. Any value from 21 up, or not otherwise
     * listed, falls to the default branch, which create always rebuilds as 21.
     */
    public final byte kind;
    /**
     * Not final because create fills it in after building the copy for the kinds that take their
     * receiver from the incoming value rather than from capture.
     */
    public Object receiver;
    /**
     * The captured operand of each body. It is cast in invokeSuspend to the type that create
     * expects for the same kind, so the two switches must stay in step.
     */
    public final Object argument;

    /**
     * Captures both operands up front. Used by create for kinds whose receiver was fixed when the
     * lambda was first built.
     */
    public SuspendTaskLambda2(final Object receiver, final Object argument, final Continuation continuation, final byte kind) {
        super(2, continuation);
        this.kind = kind;
        this.receiver = receiver;
        this.argument = argument;
    }

    @Override
    public final Continuation create(final Object receiver, final Continuation continuation) {
        byte kind = this.kind;
        final Object argument = this.argument;
        switch (kind) {
            case 0: {
                // Three-argument constructor leaves receiver null, so the next line is required
                // before invokeSuspend reads it.
                final SuspendTaskLambda2 suspendTaskLambda2 = new SuspendTaskLambda2((zw9) argument, (Continuation) continuation, (byte) 0);
                suspendTaskLambda2.receiver = receiver;
                return suspendTaskLambda2;
            }
            case 1: {
                final SuspendTaskLambda2 suspendTaskLambda3 = new SuspendTaskLambda2((zw9) argument, (Continuation) continuation, (byte) 1);
                suspendTaskLambda3.receiver = receiver;
                return suspendTaskLambda3;
            }
            case 2: {
                final SuspendTaskLambda2 suspendTaskLambda4 = new SuspendTaskLambda2((zw9) argument, (Continuation) continuation, (byte) 2);
                suspendTaskLambda4.receiver = receiver;
                return suspendTaskLambda4;
            }
            case 3: {
                final SuspendTaskLambda2 suspendTaskLambda5 = new SuspendTaskLambda2((Thunk) argument, (Continuation) continuation, (byte) 3);
                suspendTaskLambda5.receiver = receiver;
                return suspendTaskLambda5;
            }
            case 4: {
                final SuspendTaskLambda2 suspendTaskLambda6 = new SuspendTaskLambda2((ui7) argument, (Continuation) continuation, (byte) 4);
                suspendTaskLambda6.receiver = receiver;
                return suspendTaskLambda6;
            }
            case 5: {
                final SuspendTaskLambda2 suspendTaskLambda7 = new SuspendTaskLambda2((ys7) argument, (Continuation) continuation, (byte) 5);
                suspendTaskLambda7.receiver = receiver;
                return suspendTaskLambda7;
            }
            case 6: {
                return new SuspendTaskLambda2((e78) this.receiver, (List) argument, (Continuation) continuation, (byte) 6);
            }
            case 7: {
                return new SuspendTaskLambda2((WidgetDataClient) this.receiver, (ArrayList) argument, (Continuation) continuation, (byte) 7);
            }
            case 8: {
                return new SuspendTaskLambda2((ActivationHandler) this.receiver, (TextStateHolder) argument, (Continuation) continuation, (byte) 8);
            }
            case 9: {
                return new SuspendTaskLambda2((NativeResponse) this.receiver, (qnb) argument, (Continuation) continuation, (byte) 9);
            }
            case 10: {
                return new SuspendTaskLambda2((zb9) this.receiver, (Exception) argument, (Continuation) continuation, (byte) 10);
            }
            case 11: {
                return new SuspendTaskLambda2((WidgetMarkets) this.receiver, (WidgetDataClient) argument, (Continuation) continuation, (byte) 11);
            }
            case 12: {
                final SuspendTaskLambda2 suspendTaskLambda8 = new SuspendTaskLambda2((owb) argument, (Continuation) continuation, (byte) 12);
                suspendTaskLambda8.receiver = receiver;
                return suspendTaskLambda8;
            }
            case 13: {
                return new SuspendTaskLambda2((j4b) this.receiver, (tcb) argument, (Continuation) continuation, (byte) 13);
            }
            case 14: {
                return new SuspendTaskLambda2((ReaperTask) this.receiver, (j4b) argument, (Continuation) continuation, (byte) 14);
            }
            case 15: {
                final SuspendTaskLambda2 suspendTaskLambda9 = new SuspendTaskLambda2((Function2) argument, (Continuation) continuation, (byte) 15);
                suspendTaskLambda9.receiver = receiver;
                return suspendTaskLambda9;
            }
            case 16: {
                return new SuspendTaskLambda2((MetricTracker) this.receiver, (List) argument, (Continuation) continuation, (byte) 16);
            }
            case 17: {
                final SuspendTaskLambda2 suspendTaskLambda10 = new SuspendTaskLambda2((SessionWorker) argument, (Continuation) continuation, (byte) 17);
                suspendTaskLambda10.receiver = receiver;
                return suspendTaskLambda10;
            }
            case 18: {
                // Kinds 18 and 19 use the constructor that takes the continuation first. The order
                // of its parameters differs from the others but the stored fields are the same.
                return new SuspendTaskLambda2(continuation, (Set) this.receiver, (q3d) argument, (byte) 18);
            }
            case 19: {
                return new SuspendTaskLambda2(continuation, (q3d) this.receiver, (jeb) argument, (byte) 19);
            }
            case 20: {
                final SuspendTaskLambda2 suspendTaskLambda11 = new SuspendTaskLambda2((ole) argument, (Continuation) continuation, (byte) 20);
                suspendTaskLambda11.receiver = receiver;
                return suspendTaskLambda11;
            }
            default: {
                // Any kind not matched above becomes 21 here. invokeSuspend's default branch
                // handles 21, so unknown kinds still get a consistent body.
                return new SuspendTaskLambda2((Function1) this.receiver, (q3a) argument, (Continuation) continuation, (byte) 21);
            }
        }
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        switch (this.kind) {
            default: {
                return ((SuspendTaskLambda2) this.create(o, (Continuation)o2)).invokeSuspend(Unit.INSTANCE);
            }
        }
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        try {
            final byte kind = this.kind;
            // Default AF mode used by branch 19 when the template type is 3. It is overwritten by
            // a preferred AF mode or by 4.
            int bitwiseAndMask = 3;
            // Starting AF mode for branch 19. It is kept when the chosen mode is unsupported but 4
            // is supported.
            int bitwiseAndMask2 = 4;
            // Shared zero used as a false result in branch 6, as the AWB fallback in branch 19,
            // and as the template-changed flag in branch 18.
            int flag = 0;
            Integer validTemplate = null;
            switch (kind) {
                default: {
                    // Default (kind 21) reports whether q3a.e() exceeds one. For example, 1.5
                    // gives true, while exactly 1.0 gives false.
                    ResultUnwrapper.c(o);
                    ((Function1)this.receiver).invoke((Object)Boolean.valueOf(((q3a)this.argument).e() > 1.0f));
                    return Unit.INSTANCE;
                }
                case 20: {
                    ResultUnwrapper.c(o);
                    final i09 store = (i09)this.receiver;
                    final xia firstKey = ple.f;
                    final t7e instance = i33.a;
                    final ole source = (ole)this.argument;
                    // Writes seven fields of the ole source, a through g, into the store under
                    // keys ple.f through ple.l in that order. Each value passes through i33.b
                    // first, so a reader must apply the matching key to get the matching field.
                    store.e(firstKey, i33.b(source.a));
                    store.e(ple.g, i33.b(source.b));
                    store.e(ple.h, i33.b(source.c));
                    store.e(ple.i, i33.b(source.d));
                    store.e(ple.j, i33.b(source.e));
                    store.e(ple.k, i33.b(source.f));
                    store.e(ple.l, i33.b(source.g));
                    return Unit.INSTANCE;
                }
                case 19: {
                    ResultUnwrapper.c(o);
                    // Applies the AE, AF and AWB modes held by the q3d control to the active
                    // session as one update.
                    final q3d control = (q3d)this.receiver;
                    final long requestId = ((jeb)this.argument).a;
                    final Integer value = 1;
                    final fke session = control.e;
                    // With no active session the request fails at once with
                    // OperationCanceledException. Nothing else is touched.
                    if (session == null) {
                        control.c(new CameraControl.OperationCanceledException("Camera is not active."));
                    }
                    else {
                        int current;
                        // Only the request whose id equals control.g goes ahead. An older request
                        // id falls through and returns Unit without failing, so a later request
                        // supersedes earlier ones.
                        synchronized (control.d) {
                            current = ((requestId == control.g) ? 1 : 0);
                        }
                        if (current != 0) {
                            int aeInput;
                            int templateType;
                            boolean aeSwitch;
                            Integer aePreferred;
                            Integer afPreferred;
                            // Snapshots all mode inputs under the same lock so they form one
                            // consistent set even if another thread updates them between reads.
                            synchronized (control.d) {
                                aeInput = control.h;
                                templateType = control.i;
                                aeSwitch = control.j;
                                aePreferred = control.k;
                                afPreferred = control.l;
                            }
                            final int aeMode = control.d(aeInput, aeSwitch, aePreferred);
                            // AF choice: use the preferred mode if there is one. Otherwise the
                            // mask stays 3 when the template type is 3 and becomes 4 in every
                            // other case. For example, template 1 with no preference gives 4.
                            if (afPreferred != null) {
                                bitwiseAndMask = afPreferred;
                            }
                            else if (templateType == 1 || templateType != 3) {
                                bitwiseAndMask = 4;
                            }
                            final CaptureRequest.Key<Integer> control_AE_MODE = CaptureRequest.CONTROL_AE_MODE;
                            final Pair pair = new Pair((Object)control_AE_MODE, (Object)zvg.e(control.a.b, aeMode));
                            final CaptureRequest.Key<Integer> control_AF_MODE = CaptureRequest.CONTROL_AF_MODE;
                            final mm1 afMetadata = control.a.b;
                            afMetadata.getClass();
                            // Falls back against the camera's supported AF modes. The chosen mode
                            // is kept if supported. If it is not, 4 is used when supported, then
                            // 1, else 0. For example, chosen 4 with supported {0,1} gives 1.
                            if (zvg.c(afMetadata).contains(bitwiseAndMask)) {
                                bitwiseAndMask2 = bitwiseAndMask;
                            }
                            else if (!zvg.c(afMetadata).contains(4)) {
                                bitwiseAndMask2 = zvg.c(afMetadata).contains(value) ? 1 : 0;
                            }
                            final Integer afMode = bitwiseAndMask2;
                            final Pair pair2 = new Pair((Object)control_AF_MODE, (Object)afMode);
                            final CaptureRequest.Key<Integer> control_AWB_MODE = CaptureRequest.CONTROL_AWB_MODE;
                            final mm1 awbMetadata = control.a.b;
                            awbMetadata.getClass();
                            // AWB becomes 1 when the supported AWB set contains 1, and 0
                            // otherwise.
                            final int awbMode = zvg.d(awbMetadata).contains(value) || zvg.d(awbMetadata).contains(value) ? 1 : flag;
                            final Integer boxedAwbMode = awbMode;
                            final Pair[] pairs = new Pair[3];
                            pairs[0] = pair;
                            pairs[1] = pair2;
                            pairs[2] = new Pair((Object)control_AWB_MODE, (Object)boxedAwbMode);
                            // Builds one map from the three key/mode pairs so all three modes
                            // reach the session in a single update.
                            final Map modes = ba8.j(pairs);
                            try {
                                final tj3 update = session.l(modes, dke.b);
                                final List pending;
                                synchronized (control.d) {
                                    // Copies control.f under the lock so the completion handler
                                    // works on a stable list even if more entries are added later.
                                    pending = ListUtil.v0(control.f);
                                }
                                final e59 completion = new e59(pending, control, (byte) 20);
                                ((l27)update).G(completion);
                            }
                            catch (Exception frameworkException) {
                                // Any failure thrown while submitting the update is passed to
                                // control.c instead of escaping the coroutine.
                                control.c(frameworkException);
                            }
                        }
                    }
                    return Unit.INSTANCE;
                }
                case 18: {
                    ResultUnwrapper.c(o);
                    // An empty use-case set does nothing. In particular, control.i keeps its old
                    // template.
                    if (!((Set)this.receiver).isEmpty()) {
                        final Set useCases = (Set)this.receiver;
                        final nec adapter = new nec((Collection)useCases, true);
                        SessionConfig sessionConfig;
                        // Only a valid combined builder yields a SessionConfig. An invalid
                        // combination behaves like having no config, which means template 1.
                        if (((SessionConfig.ValidatingBuilder)adapter.e.getValue()).isValid()) {
                            sessionConfig = (SessionConfig)adapter.f.getValue();
                        }
                        else {
                            sessionConfig = null;
                        }
                        int template;
                        if (sessionConfig != null) {
                            final CaptureConfig repeatingCaptureConfig = sessionConfig.getRepeatingCaptureConfig();
                            if (repeatingCaptureConfig != null) {
                                final int templateType = repeatingCaptureConfig.getTemplateType();
                                final Integer boxedTemplate = templateType;
                                // A template type of -1 counts as unset, so it also falls back to
                                // 1. For example, repeating type 3 gives 3, and -1 gives 1.
                                if (templateType != -1) {
                                    validTemplate = boxedTemplate;
                                }
                                if (validTemplate != null) {
                                    template = validTemplate;
                                }
                                else {
                                    template = 1;
                                }
                            }
                            else {
                                template = 1;
                            }
                        }
                        else {
                            template = 1;
                        }
                        q3d control;
                        // Compares and stores the template under control.d so it cannot race
                        // branch 19, which reads control.i under the same lock.
                        synchronized (((q3d)this.argument).d) {
                            control = (q3d)this.argument;
                            if (control.i != template) {
                                control.i = template;
                                flag = 1;
                            }
                        }
                        if (flag != 0) {
                            // control.f runs outside the lock and only when the template actually
                            // changed. Setting the same value twice triggers nothing.
                            control.f();
                        }
                    }
                    return Unit.INSTANCE;
                }
                case 17: {
                    ResultUnwrapper.c(o);
                    final bfc sessions = (bfc)this.receiver;
                    // Looks up the entry in sessions.a by the worker's k key and returns it as the
                    // coroutine result.
                    final String key = ((SessionWorker)this.argument).k;
                    return (RecompositionState)sessions.a.get(key);
                }
                case 16: {
                    ResultUnwrapper.c(o);
                    final MetricTracker tracker = (MetricTracker)this.receiver;
                    final Iterable articles = (List)this.argument;
                    // Collects article ids in list order, presizing the list from the iterable
                    // through r62.e with 10 as its second argument. It then reports all of them in
                    // one viewedArticleSuggestions call.
                    final ArrayList<String> ids = new ArrayList<>(r62.e(articles, 10));
                    for (SuggestedArticle article : (Iterable<SuggestedArticle>)articles) {
                        ids.add(article.getId());
                    }
                    tracker.viewedArticleSuggestions(ids);
                    return Unit.INSTANCE;
                }
                case 15: {
                    ResultUnwrapper.c(o);
                    // Takes the context element keyed by by8.c and uses it as the dispatcher both
                    // for launching the block and for waiting on it.
                    final iw2 element = ((ww2)this.receiver).getCoroutineContext().get(by8.c);
                    final mw2 dispatcher = (mw2)element;
                    final Waiter waiter = new Waiter();
                    // Starts an f04 coroutine UNDISPATCHED, so it begins running at once in the
                    // current thread. It carries the waiter and the Function2 argument.
                    CoroutineLauncher.c(vo5.a, dispatcher, zw2.UNDISPATCHED, new f04(waiter, (Function2)this.argument, null, (byte) 26));
                    Object result;
                    // While the waiter is not yet done, the result of fug.a with a ji1 over the
                    // waiter is returned directly. If the waiter is already done, waiter.E()
                    // supplies the result instead.
                    while (!waiter.K()) {
                        try {
                            // lets the interruption be caught below
                            if (false) {
                                throw (InterruptedException) null;
                            }
                            result = fug.a(dispatcher, new ji1(waiter, null, (byte) 2));
                        }
                        catch (final InterruptedException t) {
                            // interrupted while blocking: wait again
                            continue;
                        }
                        return result;
                    }
                    result = waiter.E();
                    return result;
                }
                case 14: {
                    ResultUnwrapper.c(o);
                    final ReaperTask receiver = (ReaperTask)this.receiver;
                    // Holds the activity weakly. Both the overlay step and the restart step below
                    // read it again, and either read can be null.
                    final Reference activityRef = receiver.b;
                    final ViewFadeController controller = receiver.l;
                    Activity activity = null;
                    if (controller != null) {
                        Activity currentActivity;
                        if (activityRef != null) {
                            currentActivity = (Activity)activityRef.get();
                        }
                        else {
                            currentActivity = null;
                        }
                        // controller.c marks that an overlay is already shown, so the overlay is
                        // built at most once per controller. The ReactMarker listener is added on
                        // every pass while c is still false.
                        if (!controller.c) {
                            ReactMarker.addListener(controller.e);
                            if (currentActivity != null) {
                                xhb options = controller.a;
                                // With no options on the controller, defaults come from e6h.b with
                                // null.
                                if (options == null) {
                                    options = e6h.b(null);
                                }
                                final OverlayView overlayView = new OverlayView(currentActivity);
                                final boolean fillScreen = options.d;
                                overlayView.b = options;
                                // Clears any children before the overlay is filled, so it only
                                // ever holds the image and spinner added below.
                                overlayView.removeAllViews();
                                final ReloadScreenImageSource imageSource = options.b;
                                // A full-screen image gets a transparent background so the image
                                // covers it. Otherwise the configured color options.a shows behind
                                // or around the image.
                                if (imageSource != null && fillScreen) {
                                    overlayView.setBackgroundColor(0);
                                }
                                else {
                                    overlayView.setBackgroundColor(options.a);
                                }
                                if (imageSource != null) {
                                    final ImageView imageView = new ImageView(overlayView.getContext());
                                    final ImageResizeMode resizeMode = options.c;
                                    ImageView.ScaleType scaleType;
                                    // Maps resize modes to scale types: STRETCH to FIT_XY, CENTER
                                    // to CENTER, COVER to CENTER_CROP, CONTAIN to FIT_CENTER.
                                    switch (resizeMode) {
                                        case STRETCH: {
                                            scaleType = ImageView.ScaleType.FIT_XY;
                                            break;
                                        }
                                        case CENTER: {
                                            scaleType = ImageView.ScaleType.CENTER;
                                            break;
                                        }
                                        case COVER: {
                                            scaleType = ImageView.ScaleType.CENTER_CROP;
                                            break;
                                        }
                                        case CONTAIN: {
                                            scaleType = ImageView.ScaleType.FIT_CENTER;
                                            break;
                                        }
                                        default: {
                                            h24.h();
                                            return null;
                                        }
                                    }
                                    imageView.setScaleType(scaleType);
                                    // Size rule: a full-screen image fills the parent. If width
                                    // and height are both present and positive, the image is
                                    // scaled and centered. In every other case it also fills the
                                    // parent.
                                    if (fillScreen) {
                                        imageView.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
                                    }
                                    else if (imageSource.getWidth() != null && imageSource.getHeight() != null && imageSource.getWidth() > 0.0 && imageSource.getHeight() > 0.0) {
                                        final Double scale = imageSource.getScale();
                                        double doubleValue;
                                        if (scale != null) {
                                            doubleValue = scale;
                                        }
                                        else {
                                            doubleValue = 1.0;
                                        }
                                        // Scales the declared size and passes it through
                                        // overlayView.a. A missing scale counts as 1.0, so width
                                        // 100 at scale 2 passes 200 to overlayView.a.
                                        final int width = overlayView.a((float)(imageSource.getWidth() * doubleValue));
                                        final int height = overlayView.a((float)(imageSource.getHeight() * doubleValue));
                                        final FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(width, height);
                                        // Gravity 17 is Gravity.CENTER, which keeps a fixed-size
                                        // image in the middle of the overlay.
                                        layoutParams.gravity = 17;
                                        imageView.setLayoutParams(layoutParams);
                                    }
                                    else {
                                        imageView.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
                                    }
                                    overlayView.a = imageView;
                                    overlayView.addView(imageView);
                                    final ImageView targetView = overlayView.a;
                                    if (targetView != null) {
                                        final Uri url = imageSource.getUrl();
                                        if (url != null) {
                                            // Loading from the URL is launched on overlayView.c
                                            // through a SendTicketAction. Building the overlay
                                            // does not wait for the image to arrive.
                                            CoroutineLauncher.d(overlayView.c, null, null, new SendTicketAction(url, overlayView, targetView, null, (byte) 13), 3);
                                        }
                                    }
                                }
                                final tyc spinner = options.f;
                                // The spinner is optional. When enabled, it is an indeterminate
                                // square sized through overlayView.a and centered like the image.
                                if (spinner.a) {
                                    final ProgressBar indeterminate = new ProgressBar(overlayView.getContext());
                                    indeterminate.setIndeterminate(true);
                                    final int size = overlayView.a((float)spinner.c.getSize());
                                    final FrameLayout.LayoutParams layoutParams2 = new FrameLayout.LayoutParams(size, size);
                                    layoutParams2.gravity = 17;
                                    indeterminate.setLayoutParams(layoutParams2);
                                    final Drawable indeterminateDrawable = indeterminate.getIndeterminateDrawable();
                                    // Tints only when the progress bar actually has an
                                    // indeterminate drawable.
                                    if (indeterminateDrawable != null) {
                                        indeterminateDrawable.setTint(spinner.b);
                                    }
                                    overlayView.addView(indeterminate);
                                }
                                // The overlay goes into the activity's content view with both
                                // dimensions at -1, which is MATCH_PARENT, so it covers the whole
                                // screen.
                                final ViewGroup group = (ViewGroup)currentActivity.findViewById(android.R.id.content);
                                if (group != null) {
                                    group.addView(overlayView, new ViewGroup.LayoutParams(-1, -1));
                                }
                                // Keeps only a weak reference to the overlay, so the controller
                                // does not hold the view or its activity alive.
                                controller.b = new WeakReference<>(overlayView);
                                controller.c = true;
                            }
                        }
                    }
                    final j4b receiver2 = (j4b)this.argument;
                    if (activityRef != null) {
                        activity = (Activity)activityRef.get();
                    }
                    final ReactHostImpl reactHostImpl = (ReactHostImpl)receiver2;
                    final LifecycleState lifecycleState = (LifecycleState)reactHostImpl.o.c;
                    // The React host is moved to the resumed state with the activity before the
                    // restart, but only when it is not already RESUMED and the activity is still
                    // reachable.
                    if (lifecycleState != LifecycleState.RESUMED && activity != null) {
                        reactHostImpl.h(activity);
                    }
                    final iid instance = iid.g;
                    // Schedules the restart on reactHostImpl.d with a reason string naming this
                    // procedure. Branch 13 does the same with its own reason.
                    vtb.a(new w91(reactHostImpl, "Restart from RelaunchProcedure", (byte) 4), reactHostImpl.d);
                    return Unit.INSTANCE;
                }
                case 13: {
                    ResultUnwrapper.c(o);
                    final j4b receiver3 = (j4b)this.receiver;
                    // Same flow as branch 14 without the overlay. The activity comes from the tcb
                    // argument's weak reference.
                    final Reference activityRef = ((tcb)this.argument).b;
                    Activity activity;
                    if (activityRef != null) {
                        activity = (Activity)activityRef.get();
                    }
                    else {
                        activity = null;
                    }
                    final ReactHostImpl reactHostImpl2 = (ReactHostImpl)receiver3;
                    final LifecycleState lifecycleState2 = (LifecycleState)reactHostImpl2.o.c;
                    if (lifecycleState2 != LifecycleState.RESUMED && activity != null) {
                        reactHostImpl2.h(activity);
                    }
                    final iid instance = iid.g;
                    vtb.a(new w91(reactHostImpl2, "Restart from RecreateReactContextProcedure", (byte) 4), reactHostImpl2.d);
                    return Unit.INSTANCE;
                }
                case 12: {
                    ResultUnwrapper.c(o);
                    final Object first = this.receiver;
                    final owb queue = (owb)this.argument;
                    final c50 pending = (c50)queue.f;
                    // The triggering element goes first, then everything already waiting in the
                    // channel is added after it in arrival order.
                    pending.addLast(first);
                    final t91 channel = (t91)queue.e;
                    // Drains with q() until a qv1 result appears. Each drained value goes through
                    // rv1.c before being queued.
                    for (Object next = channel.q(); !(next instanceof qv1); next = channel.q()) {
                        rv1.c(next);
                        pending.addLast(next);
                    }
                    Log.d("CXCP", "PruningProcessingQueue: Pruning " + pending);
                    ((Function1)queue.a).invoke(pending);
                    return Unit.INSTANCE;
                }
                case 11: {
                    ResultUnwrapper.c(o);
                    // Without a stocks list, PickerMode.a is returned and no listings are loaded.
                    if (((WidgetMarkets)this.receiver).stocks == null) {
                        return PickerMode.a;
                    }
                    return ((WidgetDataClient)this.argument).loadStockListings();
                }
                case 10: {
                    ResultUnwrapper.c(o);
                    final zb9 receiver4 = (zb9)this.receiver;
                    final Exception t2 = (Exception)this.argument;
                    try {
                        // Writes the exception's toString into expo-error.log under the app's
                        // files directory, passing ow1.a to ex4.d as the third argument.
                        ex4.d(new File(receiver4.a.getFilesDir(), "expo-error.log"), t2.toString(), ow1.a);
                    }
                    catch (Exception cause) {
                        // A failed write is reported through receiver4.b together with the cause.
                        // It is not rethrown, so fatal-error logging never throws itself.
                        receiver4.b.e("Failed to write fatal error to log", cause, ehe.None, null);
                    }
                    return Unit.INSTANCE;
                }
                case 9: {
                    ResultUnwrapper.c(o);
                    final ArrayList items = ((NativeResponse)this.receiver).f;
                    final qnb target = (qnb)this.argument;
                    // Passes the response's item list to v62.w with a CursorFlowMapping built over
                    // the qnb target.
                    v62.w(items, new CursorFlowMapping(target, (byte) 2));
                    return Unit.INSTANCE;
                }
                case 8: {
                    ResultUnwrapper.c(o);
                    // Activation only happens when the current text state's d flag is set.
                    // Otherwise this is a no-op.
                    if (((rd7)((TextStateHolder)this.argument).getValue()).d) {
                        ActivationHandler.a((ActivationHandler)this.receiver);
                    }
                    return Unit.INSTANCE;
                }
                case 7: {
                    ResultUnwrapper.c(o);
                    final WidgetDataClient client = (WidgetDataClient)this.receiver;
                    final ArrayList symbols = (ArrayList)this.argument;
                    List snapshots = null;
                    try {
                        // lets the I/O failure be caught below
                        if (false) {
                            throw (IOException) null;
                        }
                        // A thrown IOException or JSONException leaves snapshots null, so callers
                        // get null instead of an exception.
                        snapshots = client.fetchStockSnapshots(symbols);
                    }
                    catch (IOException | JSONException e) {
                        // a failed fetch yields null
                    }
                    return snapshots;
                }
                case 6: {
                    ResultUnwrapper.c(o);
                    final Iterable useCases = (List)this.argument;
                    final SessionConfig.ValidatingBuilder validatingBuilder = new SessionConfig.ValidatingBuilder();
                    // Merges every use case's session config into one validating builder, so the
                    // frame-rate range checked below is the combined one.
                    for (UseCase useCase : (Iterable<UseCase>)useCases) {
                        validatingBuilder.add(useCase.getSessionConfig());
                    }
                    final SessionConfig config = validatingBuilder.build();
                    final int intValue = ((Number)config.getExpectedFrameRateRange().getUpper()).intValue();
                    // True only when the upper bound of the expected frame-rate range exceeds 30.
                    // For example, 60 gives true, while 30 gives false.
                    return intValue > 30 ? true : flag != 0;
                }
                case 5: {
                    ResultUnwrapper.c(o);
                    final ww2 coroutineScope = (ww2)this.receiver;
                    final ys7 observer = (ys7)this.argument;
                    final qs7 lifecycle = observer.a;
                    // Registers the observer once the lifecycle state is at least INITIALIZED.
                    // Otherwise it calls u7g.b on this scope's context with null.
                    if (lifecycle.b().compareTo(os7.INITIALIZED) >= 0) {
                        lifecycle.a(observer);
                    }
                    else {
                        u7g.b(coroutineScope.getCoroutineContext(), null);
                    }
                    return Unit.INSTANCE;
                }
                case 4: {
                    ResultUnwrapper.c(o);
                    final uk7 message = (uk7)this.receiver;
                    // Gets a builder from message.c with 5. If the builder's base object is not
                    // this message, d() runs and then the message's contents are applied to it
                    // through wi5.e.
                    final wi5 builder = (wi5)message.c(5);
                    if (!builder.a.equals(message)) {
                        builder.d();
                        wi5.e(builder.b, message);
                    }
                    final ui7 state = (ui7)this.argument;
                    final tk7 listBuilder = (tk7)builder;
                    // Reads q() from the current list, passes that value back through s, then
                    // calls n. Each mutation on the built object is preceded by d().
                    final int q = ((uk7)listBuilder.b).q();
                    listBuilder.d();
                    ((uk7)listBuilder.b).s(q);
                    listBuilder.d();
                    ((uk7)listBuilder.b).n();
                    for (Map.Entry entry : (Set<Map.Entry>)state.b.entrySet()) {
                        final yk7 key = (yk7)entry.getKey();
                        final int intValue2 = ((Number)entry.getValue()).intValue();
                        // Only entries whose integer value is contained in state.e are written
                        // out. Each one becomes a wk7 holding the key and value, added through m.
                        if (state.e.contains(new Integer(intValue2))) {
                            final wi5 entryBuilder = wk7.o();
                            entryBuilder.d();
                            ((wk7)entryBuilder.b).p(key);
                            entryBuilder.d();
                            ((wk7)entryBuilder.b).q(intValue2);
                            listBuilder.d();
                            ((uk7)listBuilder.b).m((wk7)entryBuilder.b());
                        }
                    }
                    return listBuilder.b();
                }
                case 3: {
                    // Runs the Thunk on the current thread while the context's job can interrupt
                    // it. Interruption is reported as cancellation.
                    final ww2 scope = (ww2)this.receiver;
                    ResultUnwrapper.c(o);
                    final kw2 coroutineContext = scope.getCoroutineContext();
                    final Thunk block = (Thunk)this.argument;
                    try {
                        // lets the interruption be caught below
                        if (false) {
                            throw (InterruptedException) null;
                        }
                        final mqd interruptible = new mqd();
                        // Sets interruptible.f from u7g.g over the job that u7g.f derives from the
                        // context. The instance itself is passed in as the handler.
                        interruptible.f = u7g.g(u7g.f(coroutineContext), true, interruptible);
                        while (true) {
                            final Unsafe unsafe = pi0.a;
                            final long stateOffset = mqd.g;
                            final int intVolatile = unsafe.getIntVolatile(interruptible, stateOffset);
                            // The state is read volatile. State 0 is written back with
                            // compare-and-swap and the loop retries if another thread changed it
                            // meanwhile. States 2 and 3 go straight to running the block.
                            if (intVolatile != 0) {
                                if (intVolatile != 2 && intVolatile != 3) {
                                    mqd.o(intVolatile);
                                    throw null;
                                }
                            }
                            else if (!unsafe.compareAndSwapInt(interruptible, stateOffset, intVolatile, 0)) {
                                continue;
                            }
                            try {
                                return block.invoke();
                            }
                            finally {
                                // interruptible.n() always runs after the block, whether it
                                // returns or throws.
                                interruptible.n();
                            }
                        }
                    }
                    catch (final InterruptedException t3) {
                        // Turns the interruption into a CancellationException and keeps the
                        // original as its cause, so coroutine code treats it as cancellation
                        // rather than failure.
                        final CancellationException ex2 = new CancellationException("Blocking call was interrupted due to parent cancellation");
                        ex2.initCause(t3);
                        throw ex2;
                    }
                }
                case 2: {
                    ResultUnwrapper.c(o);
                    final Set changes = (Set)this.receiver;
                    ((zw9)this.argument).invoke(changes);
                    return Unit.INSTANCE;
                }
                case 1: {
                    ResultUnwrapper.c(o);
                    final OverlayState overlayState = (OverlayState)this.receiver;
                    ((zw9)this.argument).invoke(overlayState);
                    return Unit.INSTANCE;
                }
                case 0: {
                    ResultUnwrapper.c(o);
                    final g00 event = (g00)this.receiver;
                    ((zw9)this.argument).invoke(event);
                    return Unit.INSTANCE;
                }
            }
        }
        catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Leaves receiver null, so create must set it afterwards for the kinds that use this
     * constructor.
     */
    public SuspendTaskLambda2(final Object argument, final Continuation continuation, final byte kind) {
        super(2, continuation);
        this.kind = kind;
        this.argument = argument;
    }

    /**
     * Takes the continuation first. It stores the same fields as the other two-operand
     * constructor, and only branches 18 and 19 use it.
     */
    public SuspendTaskLambda2(final Continuation completion, final Object receiver, final Object argument, final byte kind) {
        super(2, completion);
        this.kind = kind;
        this.receiver = receiver;
        this.argument = argument;
    }

    // rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }
}
