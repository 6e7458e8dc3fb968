/*
 * Bundles several unrelated roles into one final class. A byte type and an untyped delegate choose
 * the role of an instance, and each method casts the delegate to the type that role needs. The
 * roles are resolved HTTP flags, a MediaCodec input queue, window insets control, an
 * updates-controller listener that forwards outcomes as events to its procedureContext,
 * RecyclerView item animation, a toolbar menu callback and ViewPager2 paging. Only apply branches
 * on type; every other method assumes the instance was built for its role.
 */
package unnamed;

import android.bluetooth.BluetoothGatt;
import android.media.MediaCodec;
import android.os.Build;
import android.os.Bundle;
import android.os.Trace;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowInsetsController;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.StringTokenizer;
import java.util.concurrent.TimeUnit;

public final class MultiRoleDelegate implements CodecInputQueue, ViewInfoCallback, MenuCallback, ViewCommand, CodecLifecycle {

    /**
     * Splits on dots and parses each piece as an int, so "1.2.3" gives [1, 2, 3]; StringTokenizer
     * skips empty pieces, so "1..2" gives [1, 2]. Any runtime failure, such as an empty string or
     * "1.x", is logged with the input and returns null instead of throwing.
     */
    public static int[] parseVersion(String version) {
        try {
            if (version.isEmpty()) {
                throw new IllegalArgumentException("Version string is empty");
            }
            StringTokenizer stringTokenizer = new StringTokenizer(version, ".");
            int countTokens = stringTokenizer.countTokens();
            int[] parts = new int[countTokens];
            for (int i = 0; i < countTokens; i++) {
                parts[i] = Integer.parseInt(stringTokenizer.nextToken());
            }
            return parts;
        } catch (RuntimeException e) {
            com.ixrevan.sentry.a0.l(StringBuilderUtil.concat("Unable to parse HTTP flags version string: `", version, "`"), e);
            return null;
        }
    }

    /**
     * Resolves each flag for the app id and parsed version, keeps the non-null results keyed by
     * flag name, and wraps the map as a type 1 instance. A failure on one flag aborts the whole
     * resolve with an IllegalArgumentException naming that flag. A null version from parseVersion
     * is passed on unchanged.
     */
    public static MultiRoleDelegate resolve(HttpFlags flags, String appId, String versionString, boolean flag) {
        TraceUtil.beginSection("Cronet ResolvedFlags#resolve");
        MultiRoleDelegate resolved;
        try {
            HashMap hashMap = new HashMap();
            int[] version = parseVersion(versionString);
            for (Map.Entry entry : (Set<Map.Entry>) flags.getFlags().entrySet()) {
                try {
                    ResolvedFlagValue value = ResolvedFlagValue.resolve((FlagValue) entry.getValue(), appId, version, flag);
                    // A flag that resolves to null is left out of the map rather than stored as
                    // null.
                    if (value != null) {
                        hashMap.put((String) entry.getKey(), value);
                    }
                } catch (RuntimeException e) {
                    throw new IllegalArgumentException("Unable to resolve HTTP flag `" + ((String) entry.getKey()) + "`", e);
                }
            }
            resolved = new MultiRoleDelegate(hashMap, (byte) 1);
        } catch (Throwable e) {
            // On failure the trace section is ended before rethrowing, and an error from ending it
            // is attached as suppressed so the original is kept. Success ends it below, so each
            // section begun is ended exactly once.
            try {
                Trace.endSection();
            } catch (Throwable suppressed) {
                e.addSuppressed(suppressed);
            }
            throw e;
        }
        Trace.endSection();
        return resolved;
    }

    /**
     * Each role casts this to its own type: the flag map, a MediaCodec, an UpdatesController, a
     * RecyclerView and so on. Calling one role's method on an instance built for another fails
     * with ClassCastException.
     */
    public final Object delegate;
    // selects which of the roles this instance plays
    public final byte type;

    /**
     * The caller picks the role code; for example, resolve passes 1 with a flag map.
     */
    public MultiRoleDelegate(Object obj, byte b) {
        this.type = b;
        this.delegate = obj;
    }

    public MultiRoleDelegate() {
        this.type = 11;
        this.delegate = new DefaultState();
    }

    /**
     * Role 4: on API 30 and above the delegate is an InsetsControllerImpl with its view set; below
     * that it is a LegacyInsetsController built on the same view.
     */
    public MultiRoleDelegate(View view) {
        this.type = 4;
        if (Build.VERSION.SDK_INT >= 30) {
            InsetsControllerImpl impl = new InsetsControllerImpl(view, (byte) 28);
            impl.view = view;
            this.delegate = impl;
        } else {
            this.delegate = new LegacyInsetsController(view, (byte) 28);
        }
    }

    /**
     * Also role 4, but it wraps an existing WindowInsetsController, so the InsetsControllerImpl
     * gets a null view.
     */
    public MultiRoleDelegate(WindowInsetsController controller) {
        this.type = 4;
        InsetsControllerImpl impl = new InsetsControllerImpl(null, (byte) 28);
        impl.controller = controller;
        this.delegate = impl;
    }

    /**
     * Role 2 asks the given ModuleFactory to build from the ModuleConfig in the delegate
     * ModuleRef. Every other type falls to the GATT path, so the delegate must then be a
     * GattOperationFactory.
     */
    @Override
    public final Object apply(Object obj) {
        byte b = this.type;
        Object target = this.delegate;
        switch (b) {
            case 2:
                return ((ModuleFactory) obj).create((ModuleConfig) ((ModuleRef) target).value);
            default:
                Timeout timeout = (Timeout) obj;
                GattOperationFactory factory = (GattOperationFactory) target;
                GattDependencies deps = factory.deps;
                long timeoutValue = timeout.value;
                TimeUnit unit = timeout.unit;
                // The caller's timeout value and unit are copied into a new Timeout that uses the
                // factory's scheduler. The operation is queued, and the queued handle is returned
                // wrapped.
                GattOperation operation = new GattOperation((GattCallback) deps.callback, (BluetoothGatt) deps.gatt, (GattSettings) deps.settings, new Timeout(timeoutValue, unit, (TimeoutScheduler) deps.scheduler));
                QueuedOperation queued = factory.queue.enqueue(operation);
                return new OperationWrapper(queued);
        }
    }

    /**
     * queueInput and queueSecureInput hand input straight to the codec, so this role holds nothing
     * to flush, wait for, start or shut down.
     */
    @Override
    public final void flush() {
    }

    @Override
    public final void awaitIdle() {
    }

    /**
     * The offset is always 0. This interface takes flags before presentationTimeUs, while
     * MediaCodec takes them the other way round.
     */
    @Override
    public final void queueInput(int index, int size, int flags, long presentationTimeUs) {
        ((MediaCodec) this.delegate).queueInputBuffer(index, 0, size, presentationTimeUs, flags);
    }

    @Override
    public final void queueSecureInput(int index, CryptoData data, long presentationTimeUs, int flags) {
        ((MediaCodec) this.delegate).queueSecureInputBuffer(index, 0, data.cryptoInfo, presentationTimeUs, flags);
    }

    @Override
    public final void shutdown() {
    }

    @Override
    public final void start() {
    }

    @Override
    public final void setParameters(Bundle bundle) {
        ((MediaCodec) this.delegate).setParameters(bundle);
    }

    /**
     * Sends EndStartup and then completes the procedure, in that order. If procedureContext is
     * unset it throws at the first check and nothing is sent.
     */
    public final void endStartup() {
        UpdatesController controller = (UpdatesController) this.delegate;
        ProcedureContext context = controller.procedureContext;
        if (context == null) {
            Intrinsics.throwUninitialized("procedureContext");
            throw null;
        }
        context.sendEvent(new SimpleStateEvent(EventType.EndStartup, (byte) 24));
        ProcedureContext context2 = controller.procedureContext;
        if (context2 != null) {
            context2.onComplete();
        } else {
            Intrinsics.throwUninitialized("procedureContext");
            throw null;
        }
    }

    /**
     * Maps each check result kind to its completion event and carries the update or rollback value
     * along. Any other kind hits unreachable and returns without sending.
     */
    public final void handleStatus(CheckResult result) {
        UpdatesEvent event;
        if (result instanceof NoUpdateAvailable) {
            event = new CheckCompleteUnavailable();
        } else if (result instanceof UpdateAvailable) {
            event = new CheckCompleteWithUpdate(((UpdateAvailable) result).value);
        } else if (result instanceof RollBackAvailable) {
            event = new CheckCompleteWithRollback(((RollBackAvailable) result).value);
        } else {
            Assertions.unreachable();
            return;
        }
        ProcedureContext context = ((UpdatesController) this.delegate).procedureContext;
        if (context != null) {
            context.sendEvent(event);
        } else {
            Intrinsics.throwUninitialized("procedureContext");
            throw null;
        }
    }

    /**
     * Matches status by enum ordinal (0 error, 1 no update, 2 update loaded), so reordering
     * BackgroundUpdateResult changes behaviour. An error without an exception, or a loaded result
     * without an update, is reported and returns early, which skips both the status change and the
     * listener call at the end.
     */
    public final void onBackgroundUpdateFinished(BackgroundUpdateResult status, UpdateInfo update, Exception exception) {
        UpdatesController controller = (UpdatesController) this.delegate;
        UpdatesLogger logger = controller.logger;
        int ordinal = status.ordinal();
        BackgroundUpdateState idle = BackgroundUpdateState.IDLE;
        if (ordinal == 0) {
            if (exception == null) {
                ExceptionLogger.reportError("Background update with error status must have a nonnull exception object");
                return;
            }
            logger.error("UpdatesController onBackgroundUpdateFinished", exception, UpdatesErrorCode.Unknown, null);
            controller.backgroundUpdateStatus = idle;
            ProcedureContext context = controller.procedureContext;
            if (context == null) {
                Intrinsics.throwUninitialized("procedureContext");
                throw null;
            }
            // The procedure's state picks the event. State ordinal 0 first gets DownloadStarted,
            // so the error follows a started download; ordinal 1 gets CheckError; any other state
            // gets DownloadError directly.
            int stateOrdinal = context.getState().ordinal();
            if (stateOrdinal == 0) {
                ProcedureContext context2 = controller.procedureContext;
                if (context2 == null) {
                    Intrinsics.throwUninitialized("procedureContext");
                    throw null;
                }
                context2.sendEvent(new DownloadStarted());
                ProcedureContext context3 = controller.procedureContext;
                if (context3 == null) {
                    Intrinsics.throwUninitialized("procedureContext");
                    throw null;
                }
                context3.sendEvent(new DownloadError(ErrorUtil.toMessage(exception)));
            } else if (stateOrdinal != 1) {
                ProcedureContext context4 = controller.procedureContext;
                if (context4 == null) {
                    Intrinsics.throwUninitialized("procedureContext");
                    throw null;
                }
                context4.sendEvent(new DownloadError(ErrorUtil.toMessage(exception)));
            } else {
                ProcedureContext context5 = controller.procedureContext;
                if (context5 == null) {
                    Intrinsics.throwUninitialized("procedureContext");
                    throw null;
                }
                context5.sendEvent(new CheckError(ErrorUtil.toMessage(exception)));
            }
        } else if (ordinal != 1) {
            if (ordinal != 2) {
                Assertions.unreachable();
                return;
            }
            if (update == null) {
                ExceptionLogger.reportError("Background update with error status must have a nonnull update object");
                return;
            }
            controller.backgroundUpdateStatus = BackgroundUpdateState.NEW_UPDATE_LOADED;
            logger.info("UpdatesController onBackgroundUpdateFinished: Update available", UpdatesErrorCode.None, null, null);
            ProcedureContext context6 = controller.procedureContext;
            if (context6 == null) {
                Intrinsics.throwUninitialized("procedureContext");
                throw null;
            }
            context6.sendEvent(new DownloadCompleteWithUpdate(update.manifest));
        } else {
            controller.backgroundUpdateStatus = idle;
            logger.info("UpdatesController onBackgroundUpdateFinished: No update available", UpdatesErrorCode.NoUpdatesAvailable, null, null);
            ProcedureContext context7 = controller.procedureContext;
            if (context7 == null) {
                Intrinsics.throwUninitialized("procedureContext");
                throw null;
            }
            // With no update, DownloadComplete is sent only while the procedure is Downloading;
            // otherwise only the status and log change.
            if (context7.getState() == StateValue.Downloading) {
                ProcedureContext context8 = controller.procedureContext;
                if (context8 == null) {
                    Intrinsics.throwUninitialized("procedureContext");
                    throw null;
                }
                context8.sendEvent(new DownloadComplete());
            }
        }
        // Every path that did not return early reaches this line and reports IDLE or
        // NEW_UPDATE_LOADED.
        controller.statusListener.onStatusChanged(controller.backgroundUpdateStatus);
    }

    /**
     * Stops the holder from being recycled while it animates. If preInfo exists and left or top
     * changed, for example (0, 0) to (0, 120), a move is animated. Otherwise the item is queued as
     * an addition starting at alpha 0. T is called only when the animator reports queued work.
     */
    public final void animateAppearance(RecyclerView.ViewHolder holder, ItemBounds preInfo, ItemBounds postInfo) {
        RecyclerView recyclerView = (RecyclerView) this.delegate;
        holder.setIsRecyclable(false);
        ListItemAnimator animator = (ListItemAnimator) recyclerView.M;
        boolean z;
        if (preInfo != null && (preInfo.left != postInfo.left || preInfo.top != postInfo.top)) {
            z = animator.animateMove(holder, preInfo.left, preInfo.top, postInfo.left, postInfo.top);
        } else {
            // no movement to animate, so the item fades in as a new addition
            animator.resetAnimation(holder);
            holder.itemView.setAlpha(0.0f);
            animator.pendingAdditions.add(holder);
            z = true;
        }
        if (z) {
            recyclerView.T();
        }
    }

    /**
     * The end position comes from postInfo, or from the view's current left and top when postInfo
     * is null. For example, with preInfo at (0, 40) and the view now at (0, 200), a holder that is
     * not removed is laid out at (0, 200) and a move from (0, 40) is animated. Removed or unmoved
     * holders are queued for removal.
     */
    public final void animateDisappearance(RecyclerView.ViewHolder holder, ItemBounds preInfo, ItemBounds postInfo) {
        RecyclerView recyclerView = (RecyclerView) this.delegate;
        recyclerView.c.m(holder);
        recyclerView.e(holder);
        holder.setIsRecyclable(false);
        ListItemAnimator animator = (ListItemAnimator) recyclerView.M;
        animator.getClass();
        int i = preInfo.left;
        int i2 = preInfo.top;
        View view = holder.itemView;
        int left = postInfo == null ? view.getLeft() : postInfo.left;
        int top = postInfo == null ? view.getTop() : postInfo.top;
        if (!holder.isRemoved() && (i != left || i2 != top)) {
            // Places the view at its end bounds, keeping its width and height, before the move is
            // queued.
            view.layout(left, top, view.getWidth() + left, view.getHeight() + top);
            if (animator.animateMove(holder, i, i2, left, top)) {
                recyclerView.T();
                return;
            }
            return;
        }
        animator.resetAnimation(holder);
        animator.pendingRemovals.add(holder);
        recyclerView.T();
    }

    /**
     * While the overflow menu shows, the change is reported as a close. Otherwise the menu is
     * prepared with feature 0 and reported as opened only if preparation returns true.
     */
    @Override
    public final void onPanelChanged(MenuModel menu) {
        ToolbarMenuHost host = (ToolbarMenuHost) this.delegate;
        // 108 is the action bar panel feature id
        if (host.decor.toolbar.isOverflowMenuShowing()) {
            host.windowCallback.onPanelClosed(108, menu);
            return;
        }
        WindowCallback callback = host.windowCallback;
        if (callback.onPreparePanel(0, null, menu)) {
            callback.onMenuOpened(108, menu);
        }
    }

    /**
     * Leaves every item click unhandled here.
     */
    @Override
    public final boolean onMenuItemClick(MenuModel menu, MenuItem menuItem) {
        return false;
    }

    /**
     * Targets the item before the given pager's current one, so 3 becomes 2, and asks the
     * provider's pager to go there through c only when its r flag is set.
     */
    @Override
    public final boolean scrollToPreviousPage(View view) {
        ViewPager2 viewPager2 = (ViewPager2) view;
        PagerAccessibilityProvider provider = (PagerAccessibilityProvider) this.delegate;
        int currentItem = viewPager2.getCurrentItem() - 1;
        ViewPager2 pager = (ViewPager2) provider.pager;
        if (pager.r) {
            pager.c(currentItem);
            return true;
        }
        return true;
    }
}
