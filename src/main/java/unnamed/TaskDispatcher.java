/*
 * Runs one deferred action picked by kind, reading first and second as whatever that action needs:
 * removing listeners and callbacks, forwarding values to callbacks, updating state, opening
 * screens, decoding an image or locating a composition slot. Kinds 0 to 28 each have a branch, and
 * any other value takes the last one, which asks for notification permission or opens the app's
 * settings. Most branches return Unit; some return a built object, a bitmap, text or Boolean.TRUE.
 * A wrong argument type surfaces as ClassCastException when invoke runs, not at construction.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.graphics.ImageDecoder;
import android.hardware.camera2.CameraManager;
import android.net.Uri;
import android.os.Build;
import android.view.accessibility.AccessibilityManager;

import io.intercom.android.sdk.blocks.lib.models.Block;
import io.intercom.android.sdk.blocks.lib.models.BlockAttachment;
import io.intercom.android.sdk.helpcenter.articles.IntercomArticleActivity;
import io.intercom.android.sdk.m5.navigation.transitions.EnterTransitionStyle;
import io.intercom.android.sdk.m5.navigation.transitions.ExitTransitionStyle;
import io.intercom.android.sdk.m5.navigation.transitions.TransitionArgs;
import io.intercom.android.sdk.models.Part;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TaskDispatcher implements ProviderFunction {
    public final int kind;
    public final Object first;
    public final Object second;

    public TaskDispatcher(int i, Object obj, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                AccessibilityStateTracker tracker = (AccessibilityStateTracker) this.first;
                AccessibilityManager accessibilityManager = (AccessibilityManager) this.second;
                tracker.getClass();
                // The state-change listener is always removed; the touch-exploration and services
                // listeners only when they were set, and the services listener only on API 33 or
                // newer, where that listener type exists.
                accessibilityManager.removeAccessibilityStateChangeListener(tracker);
                TouchExplorationTracker touchExplorationTracker = tracker.touchExplorationListener;
                if (touchExplorationTracker != null) {
                    accessibilityManager.removeTouchExplorationStateChangeListener(touchExplorationTracker);
                }
                if (Build.VERSION.SDK_INT >= 33) {
                    ServicesStateTracker servicesStateTracker = tracker.servicesStateListener;
                    if (servicesStateTracker != null) {
                        AccessibilityApi33.removeServicesStateListener(accessibilityManager, ListenerCasts.toServicesStateListener(servicesStateTracker));
                    }
                }
                return Unit.INSTANCE;
            case 1:
                ((ActionInvoker) this.first).invoke((ActionRequest) this.second);
                return Unit.INSTANCE;
            case 2:
                ((ResultHolder) this.first).value = ((ProviderFunction) this.second).invoke();
                return Unit.INSTANCE;
            case 3:
                ((ValueSink) this.first).accept(this.second);
                return Unit.INSTANCE;
            case 4:
                return new WeakContextBinding((AppContextWrapper) this.first, (WeakReference) this.second);
            case 5:
                return new StringPair((String) this.first, (String) this.second);
            // Cases 6, 7, 23 and 25 each pass the value field of their second argument to the
            // Function1 in first.
            case 6:
                ((Function1) this.first).invoke(((SelectedOption) this.second).value);
                return Unit.INSTANCE;
            case 7:
                ((Function1) this.first).invoke(((ChosenItem) this.second).value);
                return Unit.INSTANCE;
            case 8:
                Context context = (Context) this.first;
                Block block = (Block) this.second;
                int i = IntercomArticleActivity.l;
                String articleId = block.getArticleId();
                // Reading the article id first means a block without one throws before any intent
                // is built or started.
                articleId.getClass();
                context.getClass();
                Intent intent = new Intent(context, IntercomArticleActivity.class);
                intent.setFlags(268435456);
                // The extras name the article and mark it as opened from a conversation, not from
                // search, with reactions hidden.
                intent.putExtra("ARTICLE_ID", articleId);
                intent.putExtra("METRIC_PLACE", "conversation");
                intent.putExtra("IS_FROM_SEARCH_BROWSE", false);
                intent.putExtra("SHOULD_HIDE_REACTIONS", true);
                context.startActivity(intent);
                return Unit.INSTANCE;
            case 9:
                BlockAttachment attachment = (BlockAttachment) this.first;
                Context attachmentContext = (Context) this.second;
                // The attachment's URL is opened with the configuration read from the service
                // locator at the moment the action runs.
                LinkOpener.open(attachment.getUrl(), attachmentContext, ServiceLocator.getInstance().configProvider.current(), false);
                return Unit.INSTANCE;
            case 10:
                ((DisposableSlot) this.first).callback = (ProviderFunction) this.second;
                return Unit.INSTANCE;
            case 11:
                OutlineNode outlineNode = (OutlineNode) this.first;
                NodeDrawScope drawScope = (NodeDrawScope) this.second;
                // The outline is rebuilt from the shape using the canvas size, the layout
                // direction and the draw scope itself.
                outlineNode.outline = outlineNode.shape.createOutline(drawScope.canvas.getSize(), drawScope.getLayoutDirection(), drawScope);
                return Unit.INSTANCE;
            case 12:
                MutableValue mutableValue = (MutableValue) this.second;
                TimedValue timedValue = (TimedValue) this.first;
                // Writes only when the time or the value differs from what is stored, so an
                // identical update causes no setValue call.
                if (!TimeComparison.isEqual(timedValue.time, ((TimedValue) mutableValue.getValue()).time) || !KotlinIntrinsics.areEqual(timedValue.value, ((TimedValue) mutableValue.getValue()).value)) {
                    mutableValue.setValue(timedValue);
                }
                return Unit.INSTANCE;
            case 13:
                TextSubstitution substitution = (TextSubstitution) this.first;
                StyledText fallbackText = (StyledText) this.second;
                // A null substitution returns the fallback unchanged. Otherwise the transforms run
                // in list order on one scope seeded with the stored text, so each sees what
                // earlier ones left in it, and the result replaces the stored text for later
                // calls.
                if (substitution != null) {
                    StateList transforms = substitution.transforms;
                    StyledText currentText;
                    if (!transforms.isEmpty()) {
                        TextTransformScope transformScope = new TextTransformScope(substitution.text);
                        int size = transforms.size();
                        for (int i2 = 0; i2 < size; i2++) {
                            ((Function1) transforms.get(i2)).invoke(transformScope);
                        }
                        currentText = transformScope.text;
                    } else {
                        currentText = substitution.text;
                    }
                    substitution.text = currentText;
                    // A null result falls back to the given text instead of being returned.
                    if (currentText != null) {
                        fallbackText = currentText;
                    }
                }
                return fallbackText;
            case 14:
                CoroutineLaunch.launch((LaunchScope) this.first, null, null, new ResumeAction((ResumableTarget) this.second, null, 0), 3);
                // The launch only starts the resume work; TRUE is returned without waiting for it.
                return Boolean.TRUE;
            case 15:
                Iterator it = ((ArrayList) this.first).iterator();
                while (it.hasNext()) {
                    // Each string in the list is handled with the same context, in list order.
                    ContextUtils.handle((Context) this.second, (String) it.next());
                }
                return Unit.INSTANCE;
            case 16:
                ((Function1) this.first).invoke((EventPayload) this.second);
                return Unit.INSTANCE;
            case 17:
                ((CameraManager) this.first).unregisterAvailabilityCallback((CameraAvailabilityCallback) this.second);
                return Unit.INSTANCE;
            case 18:
                ((CameraCharacteristics10) this.first).cameraManager.unregisterAvailabilityCallback((CameraAvailabilityListener) this.second);
                return Unit.INSTANCE;
            case 19:
                ((CameraManager) this.first).unregisterAvailabilityCallback((CameraAvailabilityListener) this.second);
                return Unit.INSTANCE;
            case 20:
                TypeRegistry typeRegistry = (TypeRegistry) this.first;
                Class cls = (Class) this.second;
                typeRegistry.entries.remove(cls);
                return Unit.INSTANCE;
            case 21:
                ClipboardSource clipboardSource = (ClipboardSource) this.first;
                Part part = (Part) this.second;
                SdkLogger logger = ClipboardActions.logger;
                // Any exception from the conversion, the cast or the write is logged rather than
                // thrown, with SecurityException getting its own message.
                try {
                    StyledText copiedText = PartTextConverter.toStyledText(part);
                    ((ClipboardWriter) clipboardSource).setText(copiedText);
                } catch (SecurityException e) {
                    logger.log("Clipboard access denied due to user restrictions: " + e.getMessage());
                } catch (Exception e2) {
                    logger.log(PathJoiner.withMessage(e2, new StringBuilder("Failed to copy message to clipboard: ")));
                }
                return Unit.INSTANCE;
            case 22:
                Context context2 = (Context) this.first;
                Uri uri = (Uri) this.second;
                ImageDecoder.Source createSource = ImageDecoder.createSource(context2.getContentResolver(), uri);
                createSource.getClass();
                try {
                    // decodeBitmap throws the checked IOException, which sneakyThrow rethrows as
                    // is because invoke declares no checked exceptions.
                    return ImageDecoder.decodeBitmap(createSource);
                } catch (IOException e3) {
                    throw sneakyThrow(e3);
                }
            case 23:
                ((Function1) this.first).invoke(((PickedEntry) this.second).value);
                return Unit.INSTANCE;
            case 24:
                CompositionState compositionState = ((CompositionInspector) this.first).state;
                Object target = this.second;
                SlotStore slotStore = compositionState.slots;
                SlotCursor cursor = slotStore.openReader();
                GroupLocation location = null;
                // Find the first group whose node, or one of whose slots, holds the target.
                try {
                    int group = 0;
                    search:
                    while (group < slotStore.groupsSize) {
                        // A node matches when it is the target itself or a NodeWrapper whose value
                        // is; such a match records the group with no slot index.
                        if (cursor.isNode(group)) {
                            Object node = cursor.node(group);
                            NodeWrapper nodeWrapper = node instanceof NodeWrapper ? (NodeWrapper) node : null;
                            if (node == target || (nodeWrapper != null ? nodeWrapper.value : null) == target) {
                                location = new GroupLocation(group, null);
                                break;
                            }
                        }
                        int[] groups = cursor.groups;
                        int dataStart = SlotIndexes.dataStart(group, groups);
                        int nextGroup = group + 1;
                        // A group's slots run from its data start to the next group's entry at
                        // offset 4 of its five-int record, or to slotsSize for the last group;
                        // e.g. data start 10 and next entry 13 give slots 0 to 2.
                        int slotCount = (nextGroup < cursor.groupsSize ? groups[(nextGroup * 5) + 4] : cursor.slotsSize) - dataStart;
                        for (int slot = 0; slot < slotCount; slot++) {
                            Object slotValue = cursor.slot(group, slot);
                            NodeWrapper slotWrapper = slotValue instanceof NodeWrapper ? (NodeWrapper) slotValue : null;
                            if (slotValue == target || (slotWrapper != null ? slotWrapper.value : null) == target) {
                                location = new GroupLocation(group, slot);
                                // A slot match records both indices and leaves the outer loop, so
                                // only the first match in group order is used.
                                break search;
                            }
                        }
                        group = nextGroup;
                    }
                } finally {
                    // The reader is closed even if reading throws, and before a second reader is
                    // opened for the path.
                    cursor.close();
                }
                List list;
                if (location != null) {
                    int groupIndex = location.group;
                    Integer slotIndex = location.slot;
                    SlotCursor pathCursor = slotStore.openReader();
                    ArrayList path;
                    try {
                        // The path to the match is read with a fresh reader and then combined with
                        // the composition's parent path.
                        path = SlotPaths.pathTo(pathCursor, groupIndex, slotIndex);
                    } finally {
                        pathCursor.close();
                    }
                    list = CollectionUtils.plus(path, compositionState.parentPath());
                } else {
                    // With no match the list is mu3.a, and the snapshot still carries the source
                    // info.
                    list = mu3.a;
                }
                return new CompositionSnapshot(list, compositionState.sourceInfo);
            case 25:
                ((Function1) this.first).invoke(((ClickedEntry) this.second).value);
                return Unit.INSTANCE;
            case 26:
                NavigationDeepLinkHandler navigationDeepLinkHandler = (NavigationDeepLinkHandler) this.first;
                Destination destination = (Destination) this.second;
                // Navigates to the destination's route with a slide-up enter and slide-down exit
                // transition.
                NavigationExtensions.navigate(navigationDeepLinkHandler, new TransitionArgs(EnterTransitionStyle.SLIDE_UP, ExitTransitionStyle.SLIDE_DOWN, null, null, 12, null), destination.route, 1);
                return Unit.INSTANCE;
            case 27:
                // The settings and data source both come from the same ControllerConfig, paired
                // with second as the third constructor argument.
                return new ScopedController(((ControllerConfig) this.first).settings, ((ControllerConfig) this.first).dataSource, (rd2) this.second);
            case 28:
                MessageListModel messageListModel = (MessageListModel) this.first;
                Part part2 = (Part) this.second;
                AtomicState uiState = messageListModel.uiState;
                // Retry until the updated state wins the compare-and-set.
                while (true) {
                    Object value = uiState.getValue();
                    MessageListState listState = (MessageListState) value;
                    // Each attempt copies pendingParts from the latest state and drops this part's
                    // uuid from the copy, leaving the stored map untouched if the swap fails.
                    Map pendingParts = MapUtilsKt.mutableCopy(listState.pendingParts);
                    pendingParts.remove(part2.getUuid());
                    if (uiState.compareAndSet(value, MessageListState.copy(listState, pendingParts, null, null, null, null, null, null, null, null, null, null, null, 0, 0, null, null, false, null, null, null, 8388606))) {
                        return Unit.INSTANCE;
                    }
                }
            default:
                StateHolder stateHolder = (StateHolder) this.first;
                Context context3 = (Context) this.second;
                // On API 33 and newer the notification permission is requested at runtime; older
                // versions have no such runtime permission, so the app's details screen in system
                // settings is opened for this package instead.
                if (Build.VERSION.SDK_INT >= 33) {
                    stateHolder.request("android.permission.POST_NOTIFICATIONS");
                } else {
                    Uri fromParts = Uri.fromParts("package", context3.getPackageName(), null);
                    Intent intent2 = new Intent();
                    intent2.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                    intent2.setData(fromParts);
                    context3.startActivity(intent2);
                }
                return Unit.INSTANCE;
        }
    }

    // Rethrows a checked exception without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased and not checked, so the original exception leaves unchanged; the
        // RuntimeException return type only lets callers write throw sneakyThrow(e).
        throw (T) thrown;
    }
}
