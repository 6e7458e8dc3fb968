/*
 * Packs many unrelated one-argument callbacks into one Function1 class. The byte kind picks which
 * branch invoke runs, and the four Object fields hold that branch's captured values, cast back to
 * their real types on each call. A constructor fixes kind and the fields once, so an instance
 * always runs the same branch each time it is invoked. The branches cover animation frame steps, a
 * capped value history kept in preferences, navigation route registration, lazy list item
 * building, scroll and auto-scroll steps, camera capture completion and promise rejection when a
 * session is cancelled. Most branches return Unit.INSTANCE; the history branch returns null and
 * two branches return disposer objects.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import androidx.camera.core.ImageCaptureException;

import com.facebook.react.bridge.Promise;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CancellationException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Instances hold no mutable state of their own; everything that changes lives in the captured
 * objects, so one instance can be invoked repeatedly, for example once per animation frame.
 */
public final class ContinuationTask implements Function1 {
    /**
     * Selects the branch in invoke: values 0 to 16 have their own case and any other value falls
     * to the default auto-scroll branch.
     */
    public final byte kind;
    /**
     * Captured values; which slot holds which object depends on kind and on the constructor used,
     * since the constructors fill the slots in differing argument orders.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    /**
     * Builds the kind 12 task, which marks the flag and forwards a navigation entry to the
     * listener together with the session and bundle.
     */
    public ContinuationTask(BooleanFlag first, Listener second, Session third, Bundle fourth) {
        this.kind = (byte) 12;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final Object invoke(Object p1) {
        switch (this.kind) {
            case 0: {
                LazyValueHolder lazyValueHolder = (LazyValueHolder) this.second;
                EndStateHolder endStateHolder = (EndStateHolder) this.third;
                Function1 function1 = (Function1) this.fourth;
                BooleanFlag booleanFlag = (BooleanFlag) this.first;
                AnimationRun run = (AnimationRun) p1;
                // State is refreshed from the run before run.current is read, so the transform
                // sees this frame's value.
                AnimationSupport.updateState(run, lazyValueHolder.binding);
                ObservableValue value = run.current;
                Object invoke = lazyValueHolder.transform(value.getValue());
                // When the transform changes the value, the new value goes into both stores, the
                // run is cancelled and the flag set to true so the caller can tell the animation
                // was cut short; the callback runs in both outcomes.
                if (!FlowEquality.areEqual(invoke, value.getValue())) {
                    lazyValueHolder.binding.store.setValue(invoke);
                    endStateHolder.store.setValue(invoke);
                    if (function1 != null) {
                        function1.invoke(lazyValueHolder);
                    }
                    run.cancel();
                    booleanFlag.value = true;
                } else if (function1 != null) {
                    function1.invoke(lazyValueHolder);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Function1 callback = (Function1) this.fourth;
                Context context = (Context) this.second;
                String extra = (String) this.third;
                MutableValueState textState = (MutableValueState) this.first;
                PickerResult pickerResult = (PickerResult) p1;
                // getClass() throws NullPointerException on a null result, so a null result never
                // reaches the check below.
                pickerResult.getClass();
                // The callback fires only for result code -1 with non-empty text; the text is
                // cleared afterwards in every case, so an old value is never sent a second time.
                if (pickerResult.code == -1 && ((String) textState.getValue()).length() > 0) {
                    callback.invoke(ResultFactory.create(context, (String) textState.getValue(), extra));
                }
                textState.setValue("");
                return Unit.INSTANCE;
            }
            case 2: {
                CallbackOwner callbackOwner = (CallbackOwner) this.second;
                StateRef stateRef = (StateRef) this.third;
                EventArg eventArg = (EventArg) this.fourth;
                ActionGate actionGate = (ActionGate) this.first;
                Message2 message2 = (Message2) p1;
                // Nothing is registered while the owner is inactive.
                if (callbackOwner.isActive()) {
                    HandlerRef handler = callbackOwner.handler;
                    CallbackRef primaryCallback = callbackOwner.primaryCallback;
                    CallbackRef secondaryCallback = callbackOwner.secondaryCallback;
                    // The owner starts empty and receives the dispatcher only after registration,
                    // so the forwarding callback holds a reference that becomes readable once the
                    // dispatcher exists.
                    Owner owner = new Owner();
                    ForwardingCallback forwardingCallback = new ForwardingCallback(handler, primaryCallback, owner, (byte) 6);
                    LayoutListener layoutListener = stateRef.registry;
                    layoutListener.register(eventArg, actionGate, forwardingCallback, secondaryCallback);
                    GuardedDispatcher guardedDispatcher = new GuardedDispatcher(stateRef, layoutListener);
                    // The same dispatcher is stored in the state ref, the owner and the callback
                    // owner, so all three refer to one registration.
                    stateRef.current.set(guardedDispatcher);
                    owner.value = guardedDispatcher;
                    callbackOwner.registration = guardedDispatcher;
                }
                // A disposer is returned even when the owner was inactive and nothing was
                // registered.
                return new DisposeCallback((byte) 2);
            }
            case 3: {
                KeyedHistoryStore historyStore = (KeyedHistoryStore) this.second;
                String value = (String) this.third;
                String text = (String) this.fourth;
                ConnectionEvent connectionEvent = (ConnectionEvent) this.first;
                MutablePrefs prefs = (MutablePrefs) p1;
                Long zero = 0L;
                // Repeating the last stored value: nothing changes when no entry exists or its
                // name already equals text; otherwise the value is moved out of its old entry into
                // the set under connectionEvent.
                if (((String) Objects2.getOrDefault(prefs, KeyedHistoryStore.lastValueKey, "")).equals(value)) {
                    ConnectionEvent entry = historyStore.lookup(prefs, value);
                    if (entry == null || entry.name.equals(text)) {
                        return null;
                    }
                    synchronized (historyStore) {
                        historyStore.remove(prefs, value);
                        // A fresh HashSet copy is written back instead of changing the stored set
                        // in place.
                        HashSet hashSet = new HashSet<>(
                            (Collection) Objects2.getOrDefault(prefs, connectionEvent, new HashSet<>()));
                        hashSet.add(value);
                        prefs.put(connectionEvent, hashSet);
                    }
                    return null;
                }
                ConnectionEvent connectionEvent2 = KeyedHistoryStore.countKey;
                long longValue = (Long) Objects2.getOrDefault(prefs, connectionEvent2, zero);
                // at the limit, the smallest stored value is dropped before adding a new one
                if (longValue + 1L == 30L) {
                    synchronized (historyStore) {
                        long longValue2 = (Long) Objects2.getOrDefault(prefs, connectionEvent2, zero);
                        String keyName = "";
                        Set smallestSet = new HashSet<>();
                        String smallest = null;
                        // Scans every Set-valued preference and keeps the string that sorts first
                        // by compareTo, together with the set holding it and that key's name.
                        for (Map.Entry entry2 : (Set<Map.Entry>) prefs.asMap().entrySet()) {
                            if (entry2.getValue() instanceof Set) {
                                Set set = (Set) entry2.getValue();
                                for (String s : (Set<String>) set) {
                                    if (smallest == null || smallest.compareTo(s) > 0) {
                                        keyName = ((ConnectionEvent) entry2.getKey()).name;
                                        smallestSet = set;
                                        smallest = s;
                                    }
                                }
                            }
                        }
                        HashSet hashSet3 = new HashSet<>(smallestSet);
                        hashSet3.remove(smallest);
                        // The pruned set is written under a key rebuilt from the stored key's
                        // name.
                        prefs.put(RangeFactory.create(keyName), hashSet3);
                        connectionEvent2 = KeyedHistoryStore.countKey;
                        // Worked case: with a stored count of 29 the limit branch runs, the count
                        // is lowered to 28 here and raised back to 29 by the final put, so the
                        // count stays at 29 while one value is swapped out; only a count of
                        // exactly 29 triggers pruning.
                        longValue = longValue2 - 1L;
                        prefs.set(connectionEvent2, longValue);
                    }
                }
                // The new value is added to a copy of connectionEvent's set, the count incremented
                // and the value recorded as the last one, so an identical next call takes the
                // early branch above.
                HashSet hashSet4 = new HashSet<>(
                    (Collection) Objects2.getOrDefault(prefs, connectionEvent, new HashSet<>()));
                hashSet4.add(value);
                prefs.put(connectionEvent, hashSet4);
                prefs.put(connectionEvent2, longValue + 1L);
                prefs.set(KeyedHistoryStore.lastValueKey, value);
                return null;
            }
            case 4: {
                CollectionsHost collectionsHost = (CollectionsHost) this.second;
                List list = (List) this.third;
                RouteController routeController = (RouteController) this.fourth;
                Context context2 = (Context) this.first;
                ActivityHost activityHost = (ActivityHost) p1;
                // getClass() throws NullPointerException on a null host before any route is added.
                activityHost.getClass();
                // Registers the list screen; its content captures the same host, list and
                // controller.
                ScreenRoutes.addScreen(activityHost, "COLLECTIONS", null, null, null, null, null, new ComposableBlock(true, -1869047411, new ScreenContent(collectionsHost, list, routeController, (byte) 2)), 254);
                // The argument names match the placeholders in the detail route string.
                NamedArgument[] detailArgs = new NamedArgument[]{NavArgs.argument(
                            "id", new RouteOptionsLambda((byte) 9)),
                        NavArgs.argument("startDestination", new RouteOptionsLambda((byte) 10))};
                List detailArgList = CollectionSizing.listOf(detailArgs);
                ScreenContent detailContent = new ScreenContent(collectionsHost, context2, routeController, (byte) 3);
                ComposableBlock composable = new ComposableBlock(true, 2018839094, detailContent);
                ScreenRoutes.addScreen(activityHost, "COLLECTION_DETAILS/{id}?startDestination={startDestination}", detailArgList, null, null, null, null, composable, 252);
                ListScreenContent listScreenContent = new ListScreenContent(collectionsHost, list, context2, routeController);
                // A second detail route without arguments is registered, whose content draws on
                // the list and context instead.
                ScreenRoutes.addScreen(activityHost, "COLLECTION_DETAILS", null, null, null, null, null, new ComposableBlock(true, -157077227, listScreenContent), 254);
                return Unit.INSTANCE;
            }
            case 5: {
                HomeState homeState = (HomeState) this.second;
                ConversationStateStore conversationStateStore = (ConversationStateStore) this.third;
                Thunk action = (Thunk) this.fourth;
                Thunk downloadAttachmentAction = (Thunk) this.first;
                ItemListBuilder itemList = (ItemListBuilder) p1;
                itemList.getClass();
                // Non-full states add at most one item: an action item, an event item, or one
                // shared fallback item for placeholder and blank states; any other state adds
                // none.
                if (!(homeState instanceof FullHomeState)) {
                    if (homeState instanceof ActionHomeState) {
                        ActionContent actionContent = new ActionContent(homeState, action, downloadAttachmentAction);
                        ItemListBuilder.item(itemList, null, new ComposableBlock(true, -1427381856, actionContent), 3);
                    } else if (homeState instanceof MessageHomeState) {
                        EventContent eventContent = new EventContent(homeState, (byte) 12);
                        ItemListBuilder.item(itemList, null, new ComposableBlock(true, -81627649, eventContent), 3);
                    } else if (homeState instanceof PlaceholderHomeState || homeState instanceof BlankHomeState) {
                        ItemListBuilder.item(itemList, null, StaticContents.fallbackItem, 3);
                    }
                    return Unit.INSTANCE;
                }
                FullHomeState fullHomeState = (FullHomeState) homeState;
                PagedItems pagedItems = fullHomeState.items;
                Map conversations = fullHomeState.conversations;
                // Conversation removals are routed to the state store through this writer.
                BitmapWriter onRemoveConversation = new BitmapWriter(conversationStateStore, (byte) 7);
                conversations.getClass();
                // The item count is read from the snapshot current at build time.
                int itemCount = ((ItemSnapshot) pagedItems.snapshot.getValue()).size();
                ScreenContent itemsContent = new ScreenContent(pagedItems, onRemoveConversation, conversations, (byte) 5);
                ComposableBlock composable2 = new ComposableBlock(true, 328400605, itemsContent);
                ItemListBuilder.items(itemList, itemCount, composable2);
                MessagePreview messagePreview = fullHomeState.preview;
                // The preview and trailing items are placed after all paged items, in that order,
                // and each only when present or enabled.
                if (messagePreview != null) {
                    PreviewContent previewContent = new PreviewContent(messagePreview, (byte) 0);
                    ItemListBuilder.item(itemList, null, new ComposableBlock(true, 1670986031, previewContent), 3);
                }
                if (fullHomeState.showsTrailingItem) {
                    ItemListBuilder.item(itemList, null, StaticContents.trailingItem, 3);
                }
                return Unit.INSTANCE;
            }
            case 6: {
                ValueState valueState2 = (MutableValueState) this.second;
                RepeatingTransition transition = (RepeatingTransition) this.third;
                Advance advance = (Advance) this.fourth;
                ScopeHolder scopeHolder = (ScopeHolder) this.first;
                long duration = (Long) p1;
                long playClock;
                // A clock value held in the nested state takes priority over the frame time; with
                // none, the frame time is the play clock.
                ValueState valueState3 = (ValueState) valueState2.getValue();
                if (valueState3 != null) {
                    playClock = ((Number) valueState3.getValue()).longValue();
                } else {
                    playClock = duration;
                }
                ItemVector animations = transition.animations;
                // Long.MIN_VALUE marks a transition that has not started; on the first frame, or
                // when the duration scale has changed, the start is re-anchored at this frame and
                // every entry is flagged to restart.
                if (transition.startTimeNanos == Long.MIN_VALUE || advance.value != AnimationSupport.durationScale(scopeHolder.getCoroutineContext())) {
                    transition.startTimeNanos = duration;
                    Object[] elementData = animations.content;
                    int count = animations.size;
                    for (int idx = 0; idx < count; idx ++) {
                        TransitionEntry entry = (TransitionEntry) elementData[idx];
                        entry.needsReset = true;
                    }
                    advance.value = AnimationSupport.durationScale(scopeHolder.getCoroutineContext());
                }
                float speed = advance.value;
                // A scale of 0 snaps every entry to its initial value instead of dividing by zero,
                // and leaves each flagged to restart.
                if (speed == 0.0F) {
                    Object[] elementData2 = animations.content;
                    int count = animations.size;
                    for (int idx = 0; idx < count; idx ++) {
                        TransitionEntry entry = (TransitionEntry) elementData2[idx];
                        Object initialValue = entry.animation.initialValue;
                        entry.currentValue.setValue(initialValue);
                        entry.needsReset = true;
                    }
                } else {
                    // Elapsed time is divided by the scale: with a play clock 1,000,000,000 past
                    // the start and a scale of 2, playTime is 500,000,000.
                    long playTime = (long) ((playClock - transition.startTimeNanos) / speed);
                    Object[] elementData3 = animations.content;
                    int count = animations.size;
                    boolean allFinished = true;
                    for (int i = 0; i < count; i++) {
                        TransitionEntry entry3 = (TransitionEntry) elementData3[i];
                        // Entries already finished on earlier frames are skipped and keep their
                        // last value.
                        if (!entry3.finished) {
                            entry3.owner.active.setValue(Boolean.FALSE);
                            // A flagged entry starts at the current play time, so its own elapsed
                            // key begins at 0.
                            if (entry3.needsReset) {
                                entry3.needsReset = false;
                                entry3.startTime = playTime;
                            }
                            long key = playTime - entry3.startTime;
                            Object result = entry3.animation.valueAt(key);
                            entry3.currentValue.setValue(result);
                            entry3.finished = entry3.animation.isFinished(key);
                        }
                        // The finished check covers every entry, including ones skipped above, so
                        // running goes false only once all entries are done.
                        if (!entry3.finished) {
                            allFinished = false;
                        }
                    }
                    transition.running.setValue(!allFinished);
                }
                return Unit.INSTANCE;
            }
            case 7: {
                RouteController routeController2 = (RouteController) this.second;
                NavigationCallbacks navigationCallbacks = (NavigationCallbacks) this.third;
                ScopeHolder scopeHolder2 = (ScopeHolder) this.fourth;
                HelpCenterConfig helpCenterConfig = (HelpCenterConfig) this.first;
                ActivityHost activityHost3 = (ActivityHost) p1;
                // These getClass() calls throw NullPointerException on a null host, controller or
                // scope before any route is added.
                activityHost3.getClass();
                routeController2.getClass();
                scopeHolder2.getClass();
                RouteOptionsLambda homeOptions = new RouteOptionsLambda((byte) 13);
                ScreenContent homeContent = new ScreenContent(navigationCallbacks, routeController2, scopeHolder2, (byte) 4);
                ComposableBlock composable3 = new ComposableBlock(true, 1180315695, homeContent);
                ScreenRoutes.addScreen(activityHost3, "HOME", null, null, null, homeOptions, null, composable3, 222);
                // Each route's argument list follows the order of its placeholders in the route
                // string; the enter, exit, pop enter and pop exit transitions are passed after it.
                NamedArgument[] args = new NamedArgument[]{NavArgs.argument("transitionArgs", new MessagesTransition((byte) 4)), NavArgs.argument("isLaunchedProgrammatically", new MessagesTransition((byte) 5))};
                List messagesRoute = CollectionSizing.listOf(args);
                MessagesTransition enterTransition = new MessagesTransition((byte) 6);
                MessagesTransition exitTransition = new MessagesTransition((byte) 7);
                MessagesTransition popEnterTransition = new MessagesTransition((byte) 8);
                MessagesTransition popExitTransition = new MessagesTransition((byte) 9);
                RouteContent messagesContent = new RouteContent((byte) 2, navigationCallbacks, routeController2);
                ComposableBlock messagesComposable = new ComposableBlock(true, 559331213, messagesContent);
                ScreenRoutes.addScreen(activityHost3, "MESSAGES?transitionArgs={transitionArgs}&isLaunchedProgrammatically={isLaunchedProgrammatically}", messagesRoute, enterTransition, exitTransition, popEnterTransition, popExitTransition, messagesComposable, 132);
                NamedArgument[] helpCenterArgs = new NamedArgument[]{NavArgs.argument("transitionArgs", new RouteOptionsLambda((byte) 3)), NavArgs.argument("isLaunchedProgrammatically", new RouteOptionsLambda((byte) 4))};
                List helpCenterRoute = CollectionSizing.listOf(helpCenterArgs);
                RouteOptionsLambda helpCenterEnter = new RouteOptionsLambda((byte) 5);
                RouteOptionsLambda helpCenterExit = new RouteOptionsLambda((byte) 6);
                RouteOptionsLambda helpCenterPopEnter = new RouteOptionsLambda((byte) 7);
                RouteOptionsLambda helpCenterPopExit = new RouteOptionsLambda((byte) 8);
                ScreenContent helpCenterComposable = new ScreenContent(navigationCallbacks, routeController2, helpCenterConfig, (byte) 1);
                ComposableBlock helpCenterVc = new ComposableBlock(true, -2139595832, helpCenterComposable);
                ScreenRoutes.addScreen(activityHost3, "HELP_CENTER?transitionArgs={transitionArgs}&isLaunchedProgrammatically={isLaunchedProgrammatically}", helpCenterRoute, helpCenterEnter, helpCenterExit, helpCenterPopEnter, helpCenterPopExit, helpCenterVc, 132);
                NamedArgument[] ticketDetailArgs = new NamedArgument[]{
                        NavArgs.argument("show_submission_card", new TicketTransition((byte) 21)),
                        NavArgs.argument("transitionArgs", new TicketsTransition((byte) 3)),
                        NavArgs.argument("isLaunchedProgrammatically", new TicketsTransition((byte) 4))
                };
                List ticketDetailRoute = CollectionSizing.listOf(ticketDetailArgs);
                TicketsTransition ticketDetailEnter = new TicketsTransition((byte) 5);
                TicketsTransition ticketDetailExit = new TicketsTransition((byte) 6);
                TicketTransition ticketDetailPopEnter = new TicketTransition((byte) 22);
                TicketTransition ticketDetailPopExit = new TicketTransition((byte) 23);
                RouteContent ticketDetailContent = new RouteContent((byte) 4, navigationCallbacks, routeController2);
                ComposableBlock ticketDetailComposable = new ComposableBlock(true, -1948427665, ticketDetailContent);
                ScreenRoutes.addScreen(activityHost3, "TICKET_DETAIL?show_submission_card={show_submission_card}&transitionArgs={transitionArgs}&isLaunchedProgrammatically={isLaunchedProgrammatically}", ticketDetailRoute, ticketDetailEnter, ticketDetailExit, ticketDetailPopEnter, ticketDetailPopExit, ticketDetailComposable, 132);
                NamedArgument[] ticketDetailFromArgs = new NamedArgument[]{
                        NavArgs.argument("ticket_id", new TicketTransition((byte) 24)),
                        NavArgs.argument("from", new TicketTransition((byte) 25)),
                        NavArgs.argument("transitionArgs", new TicketTransition((byte) 26)),
                        NavArgs.argument("isLaunchedProgrammatically", new TicketTransition((byte) 28))
                };
                List ticketDetailFromRoute = CollectionSizing.listOf(ticketDetailFromArgs);
                TicketTransition ticketDetailFromEnter = new TicketTransition((byte) 29);
                TicketsTransition ticketDetailFromExit = new TicketsTransition((byte) 0);
                TicketsTransition ticketDetailFromPopEnter = new TicketsTransition((byte) 1);
                TicketsTransition ticketDetailFromPopExit = new TicketsTransition((byte) 2);
                RouteContent ticketDetailFromContent = new RouteContent(routeController2, navigationCallbacks);
                ComposableBlock ticketDetailFromVc = new ComposableBlock(true, 1365826072, ticketDetailFromContent);
                ScreenRoutes.addScreen(activityHost3, "TICKET_DETAIL/{ticket_id}?from={from}&transitionArgs={transitionArgs}&isLaunchedProgrammatically={isLaunchedProgrammatically}", ticketDetailFromRoute, ticketDetailFromEnter, ticketDetailFromExit, ticketDetailFromPopEnter, ticketDetailFromPopExit, ticketDetailFromVc, 132);
                NamedArgument[] conversationArgs = new NamedArgument[]{
                        NavArgs.argument("conversationId", new ConversationTransition((byte) 23)),
                        NavArgs.argument("initialMessage", new ConversationTransition((byte) 24)),
                        NavArgs.argument("articleId", new ConversationTransition((byte) 25)),
                        NavArgs.argument("articleTitle", new ConversationTransition((byte) 26)),
                        NavArgs.argument("isLaunchedProgrammatically", new ConversationTransition((byte) 27)),
                        NavArgs.argument("transitionArgs", new ConversationTransition((byte) 28))
                };
                List conversationRoute = CollectionSizing.listOf(conversationArgs);
                ConversationTransition conversationEnter = new ConversationTransition((byte) 29);
                CreateTicketTransition conversationExit = new CreateTicketTransition((byte) 0);
                CreateTicketTransition conversationPopEnter = new CreateTicketTransition((byte) 1);
                CreateTicketTransition conversationPopExit = new CreateTicketTransition((byte) 2);
                RouteContent conversationContent = new RouteContent((byte) 0, navigationCallbacks, routeController2);
                ComposableBlock conversationVc = new ComposableBlock(true, -1198092933, conversationContent);
                ScreenRoutes.addScreen(activityHost3, "CONVERSATION?conversationId={conversationId}&initialMessage={initialMessage}&articleId={articleId}&articleTitle={articleTitle}&isLaunchedProgrammatically={isLaunchedProgrammatically}&transitionArgs={transitionArgs}", conversationRoute, conversationEnter, conversationExit, conversationPopEnter, conversationPopExit, conversationVc, 132);
                NamedArgument[] ticketsArgs = new NamedArgument[]{NavArgs.argument("transitionArgs", new TicketsTransition((byte) 9)), NavArgs.argument("isLaunchedProgrammatically", new TicketsTransition((byte) 10))};
                List ticketsRoute = CollectionSizing.listOf(ticketsArgs);
                TicketsTransition ticketsEnter = new TicketsTransition((byte) 11);
                TicketsTransition ticketsExit = new TicketsTransition((byte) 12);
                TicketsTransition ticketsPopEnter = new TicketsTransition((byte) 13);
                TicketsTransition ticketsPopExit = new TicketsTransition((byte) 14);
                RouteContent ticketsContent = new RouteContent((byte) 5, navigationCallbacks, routeController2);
                ComposableBlock ticketsVc = new ComposableBlock(true, 655582181, ticketsContent);
                ScreenRoutes.addScreen(activityHost3, "TICKETS?transitionArgs={transitionArgs}&isLaunchedProgrammatically={isLaunchedProgrammatically}", ticketsRoute, ticketsEnter, ticketsExit, ticketsPopEnter, ticketsPopExit, ticketsVc, 132);
                // The create route uses the shared default enter transition and mode, with no pop
                // transitions.
                RouteOptionsLambda defaultEnter = DefaultTransitions.defaultEnter;
                PickerMode defaultMode = DefaultTransitions.defaultMode;
                NamedArgument[] createTicketArgs = new NamedArgument[]{
                        NavArgs.argument("ticket_type_id", new CreateTicketTransition((byte) 13)),
                        NavArgs.argument("conversation_id", new CreateTicketTransition((byte) 14)),
                        NavArgs.argument("from", new CreateTicketTransition((byte) 15))
                };
                List createTicketRoute = CollectionSizing.listOf(createTicketArgs);
                RouteContent createTicketContent = new RouteContent((byte) 1, navigationCallbacks, routeController2);
                ComposableBlock createTicketVc = new ComposableBlock(true, -521503931, createTicketContent);
                ScreenRoutes.addScreen(activityHost3, "CREATE_TICKET/{ticket_type_id}?conversation_id={conversation_id}?from={from}", createTicketRoute, defaultEnter, defaultMode, null, null, createTicketVc, 228);
                return Unit.INSTANCE;
            }
            case 8: {
                ArrayList arrayList = (ArrayList) this.second;
                IntHolder counter = (IntHolder) this.third;
                List list2 = (List) this.fourth;
                FloatSelector floatSelector = (FloatSelector) this.first;
                MeasuredItem measuredItem = (MeasuredItem) p1;
                PackedSizes sizes = measuredItem.sizes;
                int count;
                // A null sizes object counts as zero entries, so the sum stays 0.
                if (sizes != null) {
                    count = sizes.count();
                } else {
                    count = 0;
                }
                int sum = 0;
                // vertical sums the low 32 bits of each packed size, horizontal the high 32 bits
                for (int i = 0; i < count; i++) {
                    if (floatSelector.orientation == LayoutOrientation.Vertical) {
                        PackedSizes sizes2 = measuredItem.sizes;
                        long packed;
                        if (sizes2 != null) {
                            packed = sizes2.get(i);
                        } else {
                            packed = 0L;
                        }
                        // Example: a packed value of 0x0000000A00000014 adds 20 in vertical
                        // orientation and 10 in the other.
                        sum += (int) (packed & 4294967295L);
                    } else {
                        PackedSizes sizes3 = measuredItem.sizes;
                        long longValue3;
                        if (sizes3 != null) {
                            longValue3 = sizes3.get(i);
                        } else {
                            longValue3 = 0L;
                        }
                        sum += (int) (longValue3 >> 32);
                    }
                }
                // The sum is recorded only when a list was supplied.
                if (arrayList != null) {
                    arrayList.add(Integer.valueOf(sum));
                }
                // counter advances once per measured item but never beyond the size of list2.
                if (counter.value != list2.size()) {
                    counter.value++;
                }
                return Unit.INSTANCE;
            }
            case 9: {
                ObservedNode observedNode = (ObservedNode) this.second;
                ObservedSource observedSource = (ObservedSource) this.third;
                ObservedState observedState = (ObservedState) this.fourth;
                ObservedCallback observedCallback = (ObservedCallback) this.first;
                Message2 message = (Message2) p1;
                // The binding is replaced on every call; the returned disposer is given the same
                // node.
                observedNode.binding = new ObserverBinding(observedSource, observedState, observedCallback);
                return new BindingDisposer(observedNode, (byte) 10);
            }
            case 10: {
                List list3 = (List) this.second;
                Function1 firstCallback = (Function1) this.fourth;
                Function1 secondCallback = (Function1) this.third;
                Function1 thirdCallback = (Function1) this.first;
                ItemListBuilder itemList2 = (ItemListBuilder) p1;
                itemList2.getClass();
                // Item count, keys and content all come from the same list, so keys and content
                // stay aligned by index.
                KeySelector keySelector = new KeySelector((byte) 12);
                int size = list3.size();
                ItemKeys itemKeys = new ItemKeys(keySelector, list3);
                ItemKeys itemKeys2 = new ItemKeys(list3, (byte) 4);
                ListScreenContent lambda = new ListScreenContent(list3, firstCallback, secondCallback, thirdCallback);
                itemList2.itemsWithKeys(size, itemKeys, itemKeys2, new ComposableBlock(true, 2039820996, lambda));
                return Unit.INSTANCE;
            }
            case 11: {
                Advance advance2 = (Advance) this.second;
                ScrollConsumer scrollConsumer = (ScrollConsumer) this.third;
                ScrollTarget scrollTarget = (ScrollTarget) this.fourth;
                StopCondition predicate = (StopCondition) this.first;
                AnimationRun run2 = (AnimationRun) p1;
                // f is the part of the animated value not yet applied: the run's current value
                // minus the total consumed so far.
                float f = ((Number) run2.current.getValue()).floatValue() - advance2.value;
                if (!FloatChecks.isNegligible(f)) {
                    // If the consumer took noticeably less than offered, scrolling has hit a
                    // limit, so the run is cancelled without adding f to the total.
                    if (!FloatChecks.isNegligible(f - scrollConsumer.consume(scrollTarget, f))) {
                        run2.cancel();
                        return Unit.INSTANCE;
                    }
                    advance2.value += f;
                }
                // Checked after every step, also when f was negligible, so reaching the stop
                // condition ends the run.
                if ((Boolean) predicate.invoke(advance2.value)) {
                    run2.cancel();
                }
                return Unit.INSTANCE;
            }
            case 12: {
                BooleanFlag booleanFlag2 = (BooleanFlag) this.first;
                Listener listener = (Listener) this.second;
                Session session = (Session) this.third;
                Bundle bundle = (Bundle) this.fourth;
                NavEntry navEntry = (NavEntry) p1;
                navEntry.getClass();
                // The flag is set before dispatch, so it already reads true while the listener
                // runs.
                booleanFlag2.value = true;
                listener.dispatch(session, bundle, navEntry, EmptyArgs.instance);
                return Unit.INSTANCE;
            }
            case 13: {
                Controller controller = (Controller) this.second;
                Function1 idCallback = (Function1) this.fourth;
                CloseHandle closeHandle = (CloseHandle) this.third;
                ActivationHandler activationHandler = (ActivationHandler) this.first;
                ((PressEvent) p1).getClass();
                controller.apply();
                idCallback.invoke(controller.item.getId());
                // The close handle and the activation handler are used only when the controller's
                // state after apply is NoneSpec.
                if (controller.state() instanceof NoneSpec) {
                    if (closeHandle != null) {
                        ((CloseHandleImpl) closeHandle).close();
                    }
                    ActivationHandler.handle(activationHandler);
                }
                return Unit.INSTANCE;
            }
            case 14: {
                ActivationHandler activationHandler2 = (ActivationHandler) this.second;
                MutableValueState visibleState = (MutableValueState) this.third;
                Function1 resultCallback = (Function1) this.fourth;
                String message = (String) this.first;
                ((String) p1).getClass();
                ActivationHandler.handle(activationHandler2);
                visibleState.setValue(Boolean.FALSE);
                resultCallback.invoke(new TextResult(message));
                return Unit.INSTANCE;
            }
            case 15: {
                Promise promise = (Promise) this.second;
                AssociationSession associationSession = (AssociationSession) this.third;
                DownloadCallback downloadCallback = (DownloadCallback) this.fourth;
                Owner owner = (Owner) this.first;
                // Value 0 is treated as cancellation by the user: the promise is rejected with an
                // AssociationCancelledException and the session closed; the callback then receives
                // owner.value in every case.
                if (((Integer) p1).intValue() == 0) {
                    Log.d(
                        "SolanaMobileWalletAdapterModule", "Local association cancelled by user, ending session");
                    promise.reject(
                        "Session not established: Local association cancelled by user",
                        new AssociationCancelledException("Local association cancelled by user"));
                    associationSession.close();
                }
                downloadCallback.invoke(owner.value);
                return Unit.INSTANCE;
            }
            case 16: {
                CameraCaptureControl cameraCaptureControl = (CameraCaptureControl) this.second;
                CaptureOutput captureOutput = (CaptureOutput) this.third;
                StillCaptureRequest stillCaptureRequest = (StillCaptureRequest) this.fourth;
                CaptureRequest2 captureRequest2 = (CaptureRequest2) this.first;
                Throwable th = (Throwable) p1;
                // Capture error code 3 restarts the capture through a coroutine in the owner's
                // scope and leaves the waiter pending; every other outcome settles the waiter.
                if (th instanceof ImageCaptureException && ((ImageCaptureException) th).getImageCaptureError() == 3) {
                    CoroutineLauncher.launch(
                        cameraCaptureControl.owner.scope,
                        null,
                        null,
                        new WalletSessionLambda(cameraCaptureControl, captureRequest2, stillCaptureRequest, null,
                            (byte) 3),
                        3);
                } else {
                    Waiter waiter = stillCaptureRequest.waiter;
                    captureOutput.getClass();
                    // A null throwable means success and completes the waiter with the output's
                    // result; a CancellationException cancels it and any other error completes it
                    // exceptionally.
                    if (th != null) {
                        if (th instanceof CancellationException) {
                            waiter.cancel((CancellationException) th);
                        } else {
                            waiter.completeExceptionally(th);
                        }
                    } else {
                        waiter.complete(captureOutput.result());
                    }
                }
                return Unit.INSTANCE;
            }
            default: {
                Clock clock = (Clock) this.second;
                Advance advance3 = (Advance) this.third;
                ValueState valueState5 = (MutableValueState) this.fourth;
                ScrollOffsetState offsetState = (ScrollOffsetState) this.first;
                long longValue4 = (Long) p1;
                // A lastFrameNanos of 0 means no previous frame, so the first call only records
                // the time.
                long j = clock.lastFrameNanos;
                if (j != 0L) {
                    // seconds since the last frame, capped at 0.1
                    float f5 = (longValue4 - j) / 1e9f;
                    float max = f5 > 0.1F ? 0.1F : f5;
                    // maxDist is the gap between the target value and the current offset; nothing
                    // moves once the offset has reached it.
                    float maxDist = ((Number) valueState5.getValue()).intValue() - offsetState.offset();
                    if (maxDist > 0.0F) {
                        // Target speed grows with distance, clamped to 15 to 2000 per second, and
                        // accel eases velocity toward it, fully within 0.3 s. Example: a 16 ms
                        // frame with 400 left gives target 1000 and accel about 0.053, so velocity
                        // from 0 becomes about 53.3 and the offset moves about 0.85.
                        float targetSpeed = RangeUtils.clamp(maxDist / 0.4F, 15.0F, 2000.0F);
                        float accel = max / 0.3F;
                        if (accel > 1.0F) {
                            accel = 1.0F;
                        }
                        advance3.value = advance3.value + ((targetSpeed - advance3.value) * accel);
                        float current = offsetState.offset();
                        float nextOffset = current + (advance3.value * max);
                        float limit = ((Number) valueState5.getValue()).intValue();
                        // The step is clamped so the offset never passes the target.
                        if (nextOffset > limit) {
                            nextOffset = limit;
                        }
                        offsetState.setOffset(nextOffset);
                    }
                }
                // The frame time is stored on every call, including the first and those with
                // nothing to move.
                clock.lastFrameNanos = longValue4;
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * General constructor: its arguments go to second, third, fourth and first in that order,
     * matching how each branch reads them back; kind selects the branch.
     */
    public ContinuationTask(Object obj, Object obj1, Object obj2, Object obj3, byte b1) {
        this.kind = b1;
        this.second = obj;
        this.third = obj1;
        this.fourth = obj2;
        this.first = obj3;
    }

    /**
     * Fills the same slots as the general constructor, but its second argument goes to fourth and
     * its third to third, for the branches that read a Function1 from fourth.
     */
    public ContinuationTask(Object obj, Function1 function1, Object obj3, Object obj4, byte b1) {
        this.kind = b1;
        this.second = obj;
        this.fourth = function1;
        this.third = obj3;
        this.first = obj4;
    }

    /**
     * Builds the kind 8 size-summing task: result list, counter, list bounding the counter, and
     * the orientation selector.
     */
    public ContinuationTask(ArrayList arrayList, IntHolder counter, List list, int i, FloatSelector floatSelector) {
        this.kind = (byte) 8;
        this.second = arrayList;
        this.third = counter;
        this.fourth = list;
        this.first = floatSelector;
    }

    /**
     * Builds the kind 1 picker task, with the text state in first and the callback in fourth.
     */
    public ContinuationTask(Function1 function1, Context context, String extra, MutableValueState textState) {
        this.kind = (byte) 1;
        this.fourth = function1;
        this.second = context;
        this.third = extra;
        this.first = textState;
    }

}
