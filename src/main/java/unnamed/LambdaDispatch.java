/*
 * Packs many small callbacks into one Function1. The kind field picks a branch of invoke, and the
 * four Object slots hold that branch's captured values, which are cast back to the types the
 * branch expects, together with the single argument o. The constructors only fill slots and set
 * kind, so a value put in the wrong slot surfaces as a ClassCastException on the first invoke, not
 * at construction. Branches cover animation frames, activity results, listener registration,
 * navigation routes, lazy list content, layout measuring, scrolling, step and text submission, a
 * wallet session, image capture completion and progress smoothing.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import androidx.camera.core.ImageCaptureException;

import com.facebook.react.bridge.Promise;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CancellationException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LambdaDispatch implements Function1 {
    /**
     * Captured values whose meaning is fixed only by kind. For example, in kind 11 first is the
     * navigated flag and second the navigator, while in kind 7 first is the layout config.
     */
    public final Object second, third, fourth, first;
    /**
     * Branch selector read on every invoke; 0 through 15 have their own case, and any other value
     * runs the default progress-smoothing branch.
     */
    public final int kind;

    /**
     * Fixes kind 11, so invoke sets the flag and navigates with the stored config and bundle.
     */
    public LambdaDispatch(BooleanBox flag, DestinationNavigator navigator, ModelConfig modelConfig, Bundle bundle) {
        this.kind = 11;
        this.first = flag;
        this.second = navigator;
        this.third = modelConfig;
        this.fourth = bundle;
    }

    /**
     * Fixes kind 7; the int argument is not stored, so it has no effect on the layout-summing
     * branch.
     */
    public LambdaDispatch(ArrayList arrayList, ValueHolder valueHolder, List list, int i, ListLayoutConfig layoutConfig) {
        this.kind = 7;
        this.second = arrayList;
        this.third = valueHolder;
        this.fourth = list;
        this.first = layoutConfig;
    }

    /**
     * Caller-chosen kind; the arguments arrive in slot order second, third, fourth, first, which
     * is the order each case reads them back.
     */
    public LambdaDispatch(Object secondValue, Object thirdValue, Object fourthValue, Object firstValue, int value) {
        this.kind = value;
        this.second = secondValue;
        this.third = thirdValue;
        this.fourth = fourthValue;
        this.first = firstValue;
    }

    /**
     * Like the generic constructor, but the function goes to fourth and the following value to
     * third. Branches such as 12 and 14 read their Function1 from fourth.
     */
    public LambdaDispatch(Object secondValue, Function1 function, Object thirdValue, Object firstValue, int value) {
        this.kind = value;
        this.second = secondValue;
        this.fourth = function;
        this.third = thirdValue;
        this.first = firstValue;
    }

    /**
     * Fixes kind 1: the callback goes to fourth, the context to second, the extra string to third,
     * and the mutable value read as the pending string to first.
     */
    public LambdaDispatch(Function1 callback, Context context, String string, MutableValue mutableValue) {
        this.kind = 1;
        this.fourth = callback;
        this.second = context;
        this.third = string;
        this.first = mutableValue;
    }

    @Override
    public final Object invoke(Object o) {
        switch (this.kind) {
            // Animation frame step: syncs the frame with the animated value's state and clamps the
            // frame's current value. If clamping changed the value, both states are pinned to the
            // clamped value and the animation is stopped.
            case 0:
                AnimatedValue animatedValue = (AnimatedValue) this.second;
                AnimationValueState endState = (AnimationValueState) this.third;
                Function1 block = (Function1) this.fourth;
                BooleanBox clampingNeeded = (BooleanBox) this.first;
                AnimationFrame frame = (AnimationFrame) o;
                Buffer2.syncState(frame, animatedValue.state);
                ValueState currentValue = frame.currentValue;
                Object clamped = AnimatedValue.clamp(animatedValue, currentValue.getValue());
                // A value that clamping leaves unchanged compares equal, so only a value the clamp
                // alters takes the stop path.
                if (!ObjectsKt.areEqual(clamped, currentValue.getValue())) {
                    animatedValue.state.valueState.setValue(clamped);
                    endState.valueState.setValue(clamped);
                    if (block != null) {
                        block.invoke(animatedValue);
                    }
                    // Cancelling ends the frame loop early, and the flag records for whoever holds
                    // it that the run was cut short by clamping.
                    frame.cancel();
                    clampingNeeded.value = true;
                } else if (block != null) {
                    block.invoke(animatedValue);
                }
                return Unit.INSTANCE;
            // Activity result handler: only result code -1 combined with a non-empty pending
            // string produces a callback.
            case 1:
                Function1 onResult = (Function1) this.fourth;
                Context context = (Context) this.second;
                String str = (String) this.third;
                MutableValue mutableValue = (MutableValue) this.first;
                LaunchResult launchResult = (LaunchResult) o;
                // getClass throws NullPointerException on a null result before any field is read.
                launchResult.getClass();
                // -1 is the "OK" result code
                if (launchResult.resultCode == -1 && !((String) mutableValue.getValue()).isEmpty()) {
                    onResult.invoke(ActionUtils.createResult(context, (String) mutableValue.getValue(), str));
                }
                // Cleared on every outcome, including a non-OK code, so a later result cannot
                // reuse a stale string.
                mutableValue.setValue("");
                return Unit.INSTANCE;
            // Registers a forwarding listener only while the target is active; the returned
            // disposal is created even when nothing was registered.
            case 2:
                EffectTarget target = (EffectTarget) this.second;
                RegistrationManager manager = (RegistrationManager) this.third;
                RegistrationKey registrationKey = (RegistrationKey) this.fourth;
                RegistrationOwner owner = (RegistrationOwner) this.first;
                if (target.isActive()) {
                    EffectSource source = target.source;
                    EffectCallback vLeft = target.startCallback;
                    EffectCallback vRight = target.endCallback;
                    // The box is handed to the listener while still empty and is filled with the
                    // registration below, once it has been built.
                    ObjectBox ref = new ObjectBox(0);
                    ForwardingListener listener = new ForwardingListener(source, 4, vLeft, ref);
                    Registry interop = manager.registry;
                    interop.register(registrationKey, owner, listener, vRight);
                    Registration registration = new Registration(manager, interop);
                    // The same registration object is stored in the manager, the box and the
                    // target.
                    manager.current.set(registration);
                    ref.value = registration;
                    target.registration = registration;
                }
                return new EffectDisposal(2);
            // Adds three collection routes to the graph: the list, a detail route with an id path
            // argument and a startDestination query argument, and a detail route with no arguments
            // backed by a different screen.
            case 3:
                CollectionsController collectionsController = (CollectionsController) this.second;
                List list = (List) this.third;
                NavigationDeepLinkHandler navigationDeepLinkHandler = (NavigationDeepLinkHandler) this.fourth;
                Context collectionsContext = (Context) this.first;
                RouteGraphBuilder collectionsGraph = (RouteGraphBuilder) o;
                RouteContent collectionsContent = new RouteContent(collectionsController, 2, list, navigationDeepLinkHandler);
                NavGraphRoutes.addRoute(collectionsGraph, "COLLECTIONS", null, null, null, null, null, new ComposableBlock(-1869047411, collectionsContent, true), 254);
                List detailArguments = ActionUtils.listOf(new RouteArgument[]{RouteArguments.argument("id", new NavSpecs(1)), RouteArguments.argument("startDestination", new NavSpecs(2))});
                RouteContent detailContent = new RouteContent(collectionsController, 3, collectionsContext, navigationDeepLinkHandler);
                NavGraphRoutes.addRoute(collectionsGraph, "COLLECTION_DETAILS/{id}?startDestination={startDestination}", detailArguments, null, null, null, null, new ComposableBlock(2018839094, detailContent, true), 252);
                ScreenLambda detailsScreen = new ScreenLambda(collectionsController, list, collectionsContext, navigationDeepLinkHandler);
                NavGraphRoutes.addRoute(collectionsGraph, "COLLECTION_DETAILS", null, null, null, null, null, new ComposableBlock(-157077227, detailsScreen, true), 254);
                return Unit.INSTANCE;
            // Fills lazy list content according to the state's concrete type; a state of any type
            // not tested here adds no items.
            case 4:
                ListUiState listState = (ListUiState) this.second;
                ItemListener itemListener = (ItemListener) this.third;
                CloseCallback closeCallback = (CloseCallback) this.fourth;
                CloseCallback closeCallback2 = (CloseCallback) this.first;
                LazyItemsScope lazyScope = (LazyItemsScope) o;
                if (listState instanceof ContentState) {
                    ContentState contentState = (ContentState) listState;
                    ItemsAdapter searchResultAdapter = contentState.adapter;
                    Map productPurchaseEvents = contentState.events;
                    ItemHandler itemHandler = new ItemHandler(itemListener, 3);
                    // These getClass calls throw NullPointerException if the adapter or the event
                    // map is null, before any item is added.
                    searchResultAdapter.getClass();
                    productPurchaseEvents.getClass();
                    // Adds one item per entry in the adapter's snapshot as read at this moment.
                    LazyItemsScope.items(lazyScope, ((ItemSnapshot) searchResultAdapter.snapshot.getValue()).count(), new ComposableBlock(328400605, new RouteContent(searchResultAdapter, 5, itemHandler, productPurchaseEvents), true));
                    FooterContent footer = contentState.footer;
                    // Footer and trailing item are both optional and, when present, follow the
                    // items in that order.
                    if (footer != null) {
                        LazyItemsScope.item(lazyScope, null, new ComposableBlock(1670986031, new FooterItem(footer, 0), true), 3);
                    }
                    if (contentState.showTrailingItem) {
                        LazyItemsScope.item(lazyScope, null, OptionCatalog.tertiaryEntry, 3);
                    }
                } else if (listState instanceof ActionState) {
                    ActionItem actionItem = new ActionItem(listState, closeCallback, closeCallback2);
                    LazyItemsScope.item(lazyScope, null, new ComposableBlock(-1427381856, actionItem, true), 3);
                } else if (listState instanceof InfoState) {
                    LazyItemsScope.item(lazyScope, null, new ComposableBlock(-81627649, new StateItem(listState, 12), true), 3);
                } else if ((listState instanceof PendingState) || (listState instanceof IdleState)) {
                    LazyItemsScope.item(lazyScope, null, OptionCatalog.quaternaryEntry, 3);
                }
                return Unit.INSTANCE;
            // Frame-clock tick for a set of running animations. It works out the play time,
            // restarts all animations when the clock has no start or the duration scale changed,
            // then either snaps every animation to its target or advances each unfinished one.
            case 5:
                MutableValue timeOverride = (MutableValue) this.second;
                TransitionClock transitionClock = (TransitionClock) this.third;
                FloatBox lastScale = (FloatBox) this.fourth;
                CoroutineHost coroutineHost = (CoroutineHost) this.first;
                long frameTime = ((Long) o).longValue();
                ReadableState overrideState = (ReadableState) timeOverride.getValue();
                // An override state, when present, replaces the frame time as the play time, while
                // a reset below still takes the start time from the real frame time.
                long playTimeNanos = overrideState != null ? ((Number) overrideState.getValue()).longValue() : frameTime;
                long startTime = transitionClock.startTimeNanos;
                ItemVector runningAnimations = transitionClock.animations;
                // Long.MIN_VALUE marks a clock that has not started. A changed duration scale also
                // forces a restart, so elapsed times are recomputed under the new scale.
                if (startTime == Long.MIN_VALUE || lastScale.value != Buffer2.durationScale(coroutineHost.getCoroutineContext())) {
                    transitionClock.startTimeNanos = frameTime;
                    Object[] elementData = runningAnimations.items;
                    int size = runningAnimations.size;
                    for (int i = 0; i < size; i++) {
                        ((RunningAnimation) elementData[i]).restartPending = true;
                    }
                    lastScale.value = Buffer2.durationScale(coroutineHost.getCoroutineContext());
                }
                float scale = lastScale.value;
                // A scale of zero means no timing: every animation jumps to its target value and
                // is marked to restart, and the running state is left untouched.
                if (scale == 0.0f) {
                    Object[] elementData2 = runningAnimations.items;
                    int size2 = runningAnimations.size;
                    for (int i2 = 0; i2 < size2; i2++) {
                        RunningAnimation runningAnimation = (RunningAnimation) elementData2[i2];
                        Object targetValue = runningAnimation.animation.targetValue;
                        runningAnimation.valueState.setValue(targetValue);
                        runningAnimation.restartPending = true;
                    }
                } else {
                    // Example: a play time 1,000,000 ns after the start with scale 2 gives a
                    // scaled play time of 500,000 ns, and scale 0.5 gives 2,000,000 ns.
                    long scaledPlayTime = (long) ((playTimeNanos - transitionClock.startTimeNanos) / scale);
                    Object[] elementData3 = runningAnimations.items;
                    int size3 = runningAnimations.size;
                    boolean allFinished = true;
                    for (int i3 = 0; i3 < size3; i3++) {
                        RunningAnimation runningAnimation2 = (RunningAnimation) elementData3[i3];
                        if (!runningAnimation2.finished) {
                            runningAnimation2.parent.startedState.setValue(Boolean.FALSE);
                            // A restarting animation starts its own timeline at the current scaled
                            // time, so its first elapsed value is 0.
                            if (runningAnimation2.restartPending) {
                                runningAnimation2.restartPending = false;
                                runningAnimation2.startOffset = scaledPlayTime;
                            }
                            long elapsed = scaledPlayTime - runningAnimation2.startOffset;
                            Object frameValue = runningAnimation2.animation.valueAt(elapsed);
                            runningAnimation2.valueState.setValue(frameValue);
                            // Nothing in this branch clears finished, so a finished animation is
                            // skipped on every later tick.
                            runningAnimation2.finished = runningAnimation2.animation.isFinishedAt(elapsed);
                        }
                        if (!runningAnimation2.finished) {
                            allFinished = false;
                        }
                    }
                    // Running stays true while at least one animation is unfinished; an empty list
                    // counts as all finished.
                    transitionClock.runningState.setValue(!allFinished);
                }
                return Unit.INSTANCE;
            // Builds the navigation graph: a home route plus seven routes that take arguments,
            // each with a composable screen. Most of these routes also have enter, exit, pop-enter
            // and pop-exit transitions.
            case 6:
                NavigationDeepLinkHandler deepLinkHandler = (NavigationDeepLinkHandler) this.second;
                NavigationCallbacks callbacks = (NavigationCallbacks) this.third;
                CoroutineHost coroutineScope = (CoroutineHost) this.fourth;
                HelpCenterCallbacks helpCenterCallbacks = (HelpCenterCallbacks) this.first;
                RouteGraphBuilder NavHost = (RouteGraphBuilder) o;
                // Null checks on the handler and scope, which the route screens below capture.
                deepLinkHandler.getClass();
                coroutineScope.getClass();
                NavSpecs startDestinationBuilder = new NavSpecs(5);
                RouteContent homeContent = new RouteContent(callbacks, 4, deepLinkHandler, coroutineScope);
                // Home takes no arguments; its only spec is passed in the position the other
                // routes use for the pop-enter transition.
                NavGraphRoutes.addRoute(NavHost, "HOME", null, null, null, startDestinationBuilder, null, new ComposableBlock(1180315695, homeContent, true), 222);
                List messagesArguments = ActionUtils.listOf(new RouteArgument[]{RouteArguments.argument("transitionArgs", new MessageNavSpecs(21)), RouteArguments.argument("isLaunchedProgrammatically", new MessageNavSpecs(22))});
                MessageNavSpecs messagesEnter = new MessageNavSpecs(23);
                MessageNavSpecs messagesExit = new MessageNavSpecs(24);
                MessageNavSpecs messagesPopEnter = new MessageNavSpecs(25);
                MessageNavSpecs messagesPopExit = new MessageNavSpecs(26);
                RouteScreen messagesScreen = new RouteScreen(2, callbacks, deepLinkHandler);
                // The placeholders in each route pattern bind to the argument names in the list
                // built just before it, so renaming one side without the other leaves that
                // argument unfilled.
                NavGraphRoutes.addRoute(NavHost, "MESSAGES?transitionArgs={transitionArgs}&isLaunchedProgrammatically={isLaunchedProgrammatically}", messagesArguments, messagesEnter, messagesExit, messagesPopEnter, messagesPopExit, new ComposableBlock(559331213, messagesScreen, true), 132);
                List helpCenterArguments = ActionUtils.listOf(new RouteArgument[]{RouteArguments.argument("transitionArgs", new HelpCenterNavSpecs(25)), RouteArguments.argument("isLaunchedProgrammatically", new HelpCenterNavSpecs(26))});
                HelpCenterNavSpecs helpCenterEnter = new HelpCenterNavSpecs(27);
                HelpCenterNavSpecs helpCenterExit = new HelpCenterNavSpecs(28);
                HelpCenterNavSpecs helpCenterPopEnter = new HelpCenterNavSpecs(29);
                NavSpecs helpCenterPopExit = new NavSpecs(0);
                RouteContent helpCenterContent = new RouteContent(callbacks, 1, deepLinkHandler, helpCenterCallbacks);
                NavGraphRoutes.addRoute(NavHost, "HELP_CENTER?transitionArgs={transitionArgs}&isLaunchedProgrammatically={isLaunchedProgrammatically}", helpCenterArguments, helpCenterEnter, helpCenterExit, helpCenterPopEnter, helpCenterPopExit, new ComposableBlock(-2139595832, helpCenterContent, true), 132);
                List ticketDetailArguments = ActionUtils.listOf(new RouteArgument[]{RouteArguments.argument("show_submission_card", new TicketNavSpecs(3)), RouteArguments.argument("transitionArgs", new TicketNavSpecs(15)), RouteArguments.argument("isLaunchedProgrammatically", new TicketNavSpecs(16))});
                TicketNavSpecs ticketDetailEnter = new TicketNavSpecs(17);
                TicketNavSpecs ticketDetailExit = new TicketNavSpecs(18);
                TicketNavSpecs ticketDetailPopEnter = new TicketNavSpecs(4);
                TicketNavSpecs ticketDetailPopExit = new TicketNavSpecs(5);
                RouteScreen ticketDetailScreen = new RouteScreen(4, callbacks, deepLinkHandler);
                NavGraphRoutes.addRoute(NavHost, "TICKET_DETAIL?show_submission_card={show_submission_card}&transitionArgs={transitionArgs}&isLaunchedProgrammatically={isLaunchedProgrammatically}", ticketDetailArguments, ticketDetailEnter, ticketDetailExit, ticketDetailPopEnter, ticketDetailPopExit, new ComposableBlock(-1948427665, ticketDetailScreen, true), 132);
                List ticketByIdArguments = ActionUtils.listOf(new RouteArgument[]{RouteArguments.argument("ticket_id", new TicketNavSpecs(6)), RouteArguments.argument("from", new TicketNavSpecs(7)), RouteArguments.argument("transitionArgs", new TicketNavSpecs(8)), RouteArguments.argument("isLaunchedProgrammatically", new TicketNavSpecs(10))});
                TicketNavSpecs ticketByIdEnter = new TicketNavSpecs(11);
                TicketNavSpecs ticketByIdExit = new TicketNavSpecs(12);
                TicketNavSpecs ticketByIdPopEnter = new TicketNavSpecs(13);
                TicketNavSpecs ticketByIdPopExit = new TicketNavSpecs(14);
                RouteScreen ticketByIdScreen = new RouteScreen(deepLinkHandler, callbacks);
                NavGraphRoutes.addRoute(NavHost, "TICKET_DETAIL/{ticket_id}?from={from}&transitionArgs={transitionArgs}&isLaunchedProgrammatically={isLaunchedProgrammatically}", ticketByIdArguments, ticketByIdEnter, ticketByIdExit, ticketByIdPopEnter, ticketByIdPopExit, new ComposableBlock(1365826072, ticketByIdScreen, true), 132);
                List conversationArguments = ActionUtils.listOf(new RouteArgument[]{RouteArguments.argument("conversationId", new EmptyCallback(16)), RouteArguments.argument("initialMessage", new EmptyCallback(17)), RouteArguments.argument("articleId", new EmptyCallback(18)), RouteArguments.argument("articleTitle", new EmptyCallback(19)), RouteArguments.argument("isLaunchedProgrammatically", new EmptyCallback(20)), RouteArguments.argument("transitionArgs", new EmptyCallback(21))});
                EmptyCallback conversationEnter = new EmptyCallback(22);
                EmptyCallback conversationExit = new EmptyCallback(23);
                EmptyCallback conversationPopEnter = new EmptyCallback(24);
                EmptyCallback conversationPopExit = new EmptyCallback(25);
                RouteScreen conversationScreen = new RouteScreen(0, callbacks, deepLinkHandler);
                NavGraphRoutes.addRoute(NavHost, "CONVERSATION?conversationId={conversationId}&initialMessage={initialMessage}&articleId={articleId}&articleTitle={articleTitle}&isLaunchedProgrammatically={isLaunchedProgrammatically}&transitionArgs={transitionArgs}", conversationArguments, conversationEnter, conversationExit, conversationPopEnter, conversationPopExit, new ComposableBlock(-1198092933, conversationScreen, true), 132);
                List ticketsArguments = ActionUtils.listOf(new RouteArgument[]{RouteArguments.argument("transitionArgs", new TicketNavSpecs(21)), RouteArguments.argument("isLaunchedProgrammatically", new TicketNavSpecs(22))});
                TicketNavSpecs ticketsEnter = new TicketNavSpecs(23);
                TicketNavSpecs ticketsExit = new TicketNavSpecs(24);
                TicketNavSpecs ticketsPopEnter = new TicketNavSpecs(25);
                TicketNavSpecs ticketsPopExit = new TicketNavSpecs(26);
                RouteScreen ticketsScreen = new RouteScreen(5, callbacks, deepLinkHandler);
                NavGraphRoutes.addRoute(NavHost, "TICKETS?transitionArgs={transitionArgs}&isLaunchedProgrammatically={isLaunchedProgrammatically}", ticketsArguments, ticketsEnter, ticketsExit, ticketsPopEnter, ticketsPopExit, new ComposableBlock(655582181, ticketsScreen, true), 132);
                List createTicketArguments = ActionUtils.listOf(new RouteArgument[]{RouteArguments.argument("ticket_type_id", new TicketArgumentSpecs(6)), RouteArguments.argument("conversation_id", new TicketArgumentSpecs(7)), RouteArguments.argument("from", new TicketArgumentSpecs(8))});
                NavSpecs createTicketEnter = RootState.enterTransition;
                NavSpecs createTicketExit = RootState.exitTransition;
                RouteScreen createTicketScreen = new RouteScreen(1, callbacks, deepLinkHandler);
                // Create-ticket uses the shared enter and exit transitions and passes null for
                // both pop transitions.
                NavGraphRoutes.addRoute(NavHost, "CREATE_TICKET/{ticket_type_id}?conversation_id={conversation_id}?from={from}", createTicketArguments, createTicketEnter, createTicketExit, null, null, new ComposableBlock(-521503931, createTicketScreen, true), 228);
                return Unit.INSTANCE;
            // Layout callback that sums the measured sizes along the list's main axis, records the
            // total and advances a counter toward the expected item count.
            case 7:
                List itemSizes = (List) this.second;
                ValueHolder valueHolder = (ValueHolder) this.third;
                List expectedItems = (List) this.fourth;
                ListLayoutConfig layoutConfig = (ListLayoutConfig) this.first;
                LayoutPass layoutPass = (LayoutPass) o;
                PackedSizes sizes = layoutPass.sizes;
                // With no sizes the loop does not run, and a total of 0 is still recorded.
                int sizeCount = sizes != null ? sizes.count() : 0;
                int total = 0;
                // Example: a packed value of (120 << 32) | 48 adds 48 for a vertical list and 120
                // otherwise.
                for (int index = 0; index < sizeCount; index++) {
                    LayoutAxis orientation = layoutConfig.orientation;
                    PackedSizes currentSizes = layoutPass.sizes;
                    // Sizes are re-read on each pass, and a null at that point contributes 0.
                    long packedSize = currentSizes != null ? currentSizes.sizeAt(index) : 0L;
                    // the low 32 bits hold the height, the high 32 bits the width
                    total += (int) (orientation == LayoutAxis.Vertical ? packedSize & 0xffffffffL : packedSize >> 32);
                }
                if (itemSizes != null) {
                    itemSizes.add(Integer.valueOf(total));
                }
                // Counting up from below, the counter stops once it equals the expected size.
                if (valueHolder.value != expectedItems.size()) {
                    valueHolder.value = valueHolder.value + 1;
                }
                return Unit.INSTANCE;
            // Binds the node, the constraints source and the measure policy into a new binding on
            // the holder, and returns a disposal tied to that holder.
            case 8:
                LayoutHolder layoutHolder = (LayoutHolder) this.second;
                LayoutNodeRef nodeRef = (LayoutNodeRef) this.third;
                ConstraintsSource constraintsSource = (ConstraintsSource) this.fourth;
                layoutHolder.binding = new LayoutBinding(nodeRef, constraintsSource, (MeasurePolicyRef) this.first);
                return new HolderDisposal(layoutHolder, 10);
            // Lazy row of documents: one item per document, with keys and content types derived
            // from the list and each item built with the three callbacks.
            case 9:
                List docs = (List) this.second;
                Function1 onCopyOcrClick = (Function1) this.fourth;
                Function1 secondCallback = (Function1) this.third;
                Function1 thirdCallback = (Function1) this.first;
                LazyItemsScope lazyRowScope = (LazyItemsScope) o;
                ItemKeyLambda key = new ItemKeyLambda(28, (byte) 0);
                int docCount = docs.size();
                KeyMapper adapter = new KeyMapper(19, key, docs);
                ContentTypeLambda keyFn = new ContentTypeLambda(docs, 3);
                ScreenLambda docsScreen = new ScreenLambda(docs, onCopyOcrClick, secondCallback, thirdCallback);
                lazyRowScope.itemsWithKeys(docCount, adapter, keyFn, new ComposableBlock(2039820996, docsScreen, true));
                return Unit.INSTANCE;
            // Scroll animation step: applies only the change since the last frame, and stops when
            // the dispatcher cannot take all of it or the predicate says so.
            case 10:
                FloatBox previousValue = (FloatBox) this.second;
                ScrollDispatcher scrollDispatcher = (ScrollDispatcher) this.third;
                ScrollTarget scrollTarget = (ScrollTarget) this.fourth;
                ScrollPredicate shouldCancel = (ScrollPredicate) this.first;
                AnimationFrame scrollFrame = (AnimationFrame) o;
                // Example: previous 10 and current 25 give a delta of 15. If the dispatcher
                // consumes all 15, the stored value becomes 25; if it consumes 9 and the leftover
                // 6 is not negligible, the frame is cancelled.
                float delta = ((Number) scrollFrame.currentValue.getValue()).floatValue() - previousValue.value;
                if (!ResourceCloser.isNegligible(delta)) {
                    float consumed = scrollDispatcher.scrollBy(scrollTarget, delta);
                    if (ResourceCloser.isNegligible(delta - consumed)) {
                        // The stored value advances by the full delta only once the leftover is
                        // negligible, so the next delta is measured from the applied position.
                        previousValue.value += delta;
                    } else {
                        scrollFrame.cancel();
                        // Returns right away, so the predicate is not consulted after a cancel.
                        return Unit.INSTANCE;
                    }
                }
                if (((Boolean) shouldCancel.invoke(Float.valueOf(previousValue.value))).booleanValue()) {
                    scrollFrame.cancel();
                }
                return Unit.INSTANCE;
            case 11:
                BooleanBox navigated = (BooleanBox) this.first;
                DestinationNavigator navigator = (DestinationNavigator) this.second;
                ModelConfig modelConfig = (ModelConfig) this.third;
                Bundle bundle = (Bundle) this.fourth;
                SessionState sessionState = (SessionState) o;
                // The flag is set before navigating, so it is already true while navigate runs.
                navigated.value = true;
                navigator.navigate(modelConfig, bundle, sessionState, EmptyEntries.instance);
                return Unit.INSTANCE;
            // Completes the current step and reports the view id. If the step reached afterwards
            // is the final one, the branch hides the controller and clears focus.
            case 12:
                StepController stepController = (StepController) this.second;
                Function1 onStepCompleted = (Function1) this.fourth;
                HideController hideController = (HideController) this.third;
                FocusHandle focusHandle = (FocusHandle) this.first;
                stepController.complete();
                onStepCompleted.invoke(stepController.view.getId());
                if (stepController.currentStep() instanceof FinalStep) {
                    // The hide controller may be null; focus is cleared either way.
                    if (hideController != null) {
                        ((HideControllerImpl) hideController).hide();
                    }
                    FocusHandle.clear(focusHandle);
                }
                return Unit.INSTANCE;
            // Text submission: focus is cleared and visibility turned off before the text is
            // handed on, so the callback runs with the input already dismissed.
            case 13:
                FocusHandle focusHandle2 = (FocusHandle) this.second;
                MutableValue visibleState = (MutableValue) this.third;
                Function1 onSubmit = (Function1) this.fourth;
                String submittedText = (String) this.first;
                FocusHandle.clear(focusHandle2);
                visibleState.setValue(Boolean.FALSE);
                onSubmit.invoke(new SubmittedText(submittedText));
                return Unit.INSTANCE;
            // Wallet association result: an argument of 0 rejects the promise and closes the
            // session. The completion callback runs in every case with the boxed value.
            case 14:
                Promise promise = (Promise) this.second;
                WalletSession walletSession = (WalletSession) this.third;
                Function1 onComplete = (Function1) this.fourth;
                ObjectBox resultRef = (ObjectBox) this.first;
                if (((Integer) o).intValue() == 0) {
                    Log.d("SolanaMobileWalletAdapterModule", "Local association cancelled by user, ending session");
                    promise.reject("Session not established: Local association cancelled by user", new SessionCancelledException("Local association cancelled by user"));
                    walletSession.close();
                }
                onComplete.invoke(resultRef.value);
                return Unit.INSTANCE;
            // Capture completion: one ImageCaptureException error code starts a new capture
            // attempt in the controller's scope, and every other outcome settles the pending
            // result.
            case 15:
                CaptureSession captureSession = (CaptureSession) this.second;
                CaptureOutput captureOutput = (CaptureOutput) this.third;
                PendingCapture pendingCapture = (PendingCapture) this.fourth;
                CaptureTarget capturedFile = (CaptureTarget) this.first;
                Throwable exception = (Throwable) o;
                if (!(exception instanceof ImageCaptureException) || ((ImageCaptureException) exception).getImageCaptureError() != 3) {
                    CompletableResult completableResult = pendingCapture.result;
                    // The null check on the output comes before the branch, so a null output
                    // throws even when an exception is being reported.
                    captureOutput.getClass();
                    // A null throwable means success, and the output's value completes the result;
                    // a CancellationException cancels it, and any other throwable fails it.
                    if (exception == null) {
                        completableResult.complete(captureOutput.value());
                    } else if (exception instanceof CancellationException) {
                        completableResult.cancel((CancellationException) exception);
                    } else {
                        completableResult.completeExceptionally(exception);
                    }
                } else {
                    Coroutines.launch(captureSession.controller.scope, null, null, new CaptureRetryTask(captureSession, capturedFile, pendingCapture, null, 6), 3);
                }
                return Unit.INSTANCE;
            // Progress smoothing for kinds outside 0 to 15: eases the progress toward an integer
            // target with a velocity that follows the remaining distance.
            default:
                LongBox lastFrameTime = (LongBox) this.second;
                FloatBox velocity = (FloatBox) this.third;
                MutableValue targetState = (MutableValue) this.fourth;
                ProgressValue progress = (ProgressValue) this.first;
                long frameTimeNanos = ((Long) o).longValue();
                long previousFrame = lastFrameTime.value;
                // A stored time of 0 means there is no previous frame, so the first call only
                // records the frame time.
                if (previousFrame != 0L) {
                    float elapsedSeconds = (frameTimeNanos - previousFrame) / 1.0E9f;
                    // A gap longer than 0.1 s, such as after a pause, is treated as 0.1 s, so
                    // progress cannot jump.
                    if (elapsedSeconds > 0.1f) {
                        elapsedSeconds = 0.1f;
                    }
                    float remaining = ((Number) targetState.getValue()).intValue() - progress.get();
                    // Progress only moves forward; at or past the target nothing changes.
                    if (remaining > 0.0f) {
                        // Example: target 100 and progress 60 leave 40, giving a target velocity
                        // of 40 / 0.4 = 100 per second, inside the 15 to 2000 range.
                        float targetVelocity = FloatRanges.coerceIn(remaining / 0.4f, 15.0f, 2000.0f);
                        float currentVelocity = velocity.value;
                        float blend = elapsedSeconds / 0.3f;
                        // The velocity closes elapsed / 0.3 of the gap to its target, capped at
                        // the full gap. Starting from 0 with a 0.016 s frame, that fraction is
                        // about 0.053, so velocity becomes about 5.33 and progress about 60.085.
                        velocity.value = (targetVelocity - currentVelocity) * (blend > 1.0f ? 1.0f : blend) + currentVelocity;
                        float current = progress.get();
                        float next = velocity.value * elapsedSeconds + current;
                        float targetProgress = ((Number) targetState.getValue()).intValue();
                        // Capped at the target, so a large step never overshoots.
                        progress.set(next > targetProgress ? targetProgress : next);
                    }
                }
                // Updated on every call, even when progress is already at the target.
                lastFrameTime.value = frameTimeNanos;
                return Unit.INSTANCE;
        }
    }
}
