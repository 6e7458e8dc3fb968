/*
 * Bundles many small one-argument callbacks into one Function1: invoke switches on the byte tag
 * and runs one branch, which uses the two captured values first and second and the call argument.
 * Each branch casts these to the types it expects, so whoever builds an instance must pair the tag
 * with objects of those types; a mismatch shows up as a ClassCastException only when invoke runs,
 * not at construction. Tags 0 to 28 have their own branches, and every other value goes to the
 * default branch. Most branches return Unit.INSTANCE, while a few return a built object, a list,
 * an empty string or null.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.ViewGroup;

import com.margelo.nitro.cover.HybridCover;
import com.margelo.nitro.nitrofetch.HybridUrlRequestBuilder;

import io.intercom.android.sdk.conversation.ReactionInputView;
import io.intercom.android.sdk.metrics.MetricTracker;
import io.intercom.android.sdk.models.Part;
import io.intercom.android.sdk.post.IntercomPostActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TaggedFunction1 implements Function1 {
    /**
     * Chooses the branch in invoke; it is final and set once at construction, so an instance keeps
     * one behavior for its whole life.
     */
    public final byte tag;
    /**
     * First captured value; its type and role depend on tag, for example a dispatcher for tag 0 or
     * a key serializer for tag 17.
     */
    public final Object first;
    /**
     * Second captured value, cast per tag like first; tag 13 uses it as a plain Object without a
     * cast.
     */
    public final Object second;

    public TaggedFunction1(Object first, Object second, byte tag) {
        this.tag = tag;
        this.first = first;
        this.second = second;
    }

    /**
     * Reads both fields into locals, then each case casts them and x to that tag's types.
     */
    @Override
    public final Object invoke(Object x) {
        Object second = this.second;
        Object first = this.first;
        switch (this.tag) {
            // Removes the captured task from the dispatcher's handler, so a post of it that is
            // still pending is dropped.
            case 0: {
                MainDispatcher mainDispatcher = (MainDispatcher) first;
                DispatchTask task = (DispatchTask) second;
                Throwable cause = (Throwable) x;
                mainDispatcher.handler.removeCallbacks(task);
                return Unit.INSTANCE;
            }
            // Runs once per regex match. startIndex holds -1 as an unset marker until the first
            // match sets it, and endIndex is overwritten on every match with one past that match's
            // last index. For matches spanning 2..4 and then 7..9, startIndex ends at 2 and
            // endIndex at 10, so the pair covers both matches. Returns an empty string for every
            // match.
            case 1: {
                IntHolder startIndex = (IntHolder) first;
                IntHolder endIndex = (IntHolder) second;
                RegexTextMatch cutResult = (RegexTextMatch) ((TextMatch) x);
                if (startIndex.value == -1) {
                    startIndex.value = cutResult.range().first;
                }
                endIndex.value = cutResult.range().last + 1;
                return "";
            }
            // Writes the value into the settings under VALUE_KEY before notifying the store, so
            // onValueWritten sees settings that already contain it; this branch returns null
            // rather than Unit.
            case 2: {
                StringSettingStore store = (StringSettingStore) first;
                String value = (String) second;
                MutableSettings settings = (MutableSettings) x;
                settings.put(StringSettingStore.VALUE_KEY, value);
                store.onValueWritten(settings, value);
                return null;
            }
            // Sets the holder's text first, then passes the same text to the scope's update with a
            // null first argument.
            case 3: {
                ApplicationScope applicationScope = (ApplicationScope) first;
                TextStateHolder textStateHolder = (TextStateHolder) second;
                String text = (String) x;
                textStateHolder.setValue(text);
                ((ApplicationScopeImpl) applicationScope).update(null, text);
                return Unit.INSTANCE;
            }
            // Tags 4 and 5 forward their three values to static helpers and return whatever those
            // helpers return.
            case 4: {
                return HybridCover.e((HybridCover) first, (String) second, (Bitmap) x);
            }
            case 5: {
                return HybridUrlRequestBuilder.b((RequestCallback) first, (HybridUrlRequestBuilder) second, (RequestResult) x);
            }
            // Draws the node's own content first and then draws the outline over it, filled with a
            // solid color taken from the color animation's current value. The getClass() call
            // throws on a null animation after the content is drawn but before the outline is
            // drawn.
            case 6: {
                ShapeOutline outline = (ShapeOutline) first;
                StyledNode node = (StyledNode) second;
                DrawingContext onDrawBehind = (DrawingContext) x;
                onDrawBehind.drawContent();
                AnimatableValue colorAnimation = node.colorAnimation;
                colorAnimation.getClass();
                DrawHelpers.drawOutline(onDrawBehind, outline, new SolidFill(((ColorValue) colorAnimation.currentValue()).value), 0.0f, null, 60);
                return Unit.INSTANCE;
            }
            // Adds the state to the transition's animation list and sets refreshNeeded to true,
            // then returns a DisposeAction with tag 4 that holds the same transition and state.
            case 7: {
                RepeatingTransition transition = (RepeatingTransition) first;
                LazyValueHolder state = (LazyValueHolder) second;
                EffectScope disposableEffect = (EffectScope) x;
                transition.animations.add(state);
                transition.refreshNeeded.setValue(Boolean.TRUE);
                return new DisposeAction(transition, state, (byte) 4);
            }
            // Registers items.size() entries with the lazy column; the key function (which wraps
            // an ItemKeyFunction), the content type and the content all index into items, and the
            // content function also holds the second list.
            case 8: {
                List items = (List) first;
                List list = (List) second;
                LazyItemsScope lazyColumn = (LazyItemsScope) x;
                ItemKeyFunction keyFunction = new ItemKeyFunction((byte) 4);
                int size = items.size();
                ListKeyFunction listKeyFunction = new ListKeyFunction(keyFunction, items, (byte) 13);
                ContentTypeFunction contentType = new ContentTypeFunction(items, (byte) 2);
                ItemContentFunction itemContent = new ItemContentFunction(items, list, (byte) 0);
                lazyColumn.items(size, listKeyFunction, contentType, new ComposableBlock(true, 2039820996, itemContent));
                return Unit.INSTANCE;
            }
            // Casting the state to LoadedSearchResults makes any other state type throw here. The
            // result count sets how many entries the content block renders, and each entry goes
            // through an ItemContentFunction that also holds the click callback.
            case 9: {
                SearchResultState searchResultState = (SearchResultState) first;
                Function1 onSectionCardClick = (Function1) second;
                LazyItemsScope lazyColumn2 = (LazyItemsScope) x;
                int resultCount = ((LoadedSearchResults) searchResultState).results.size();
                ComposableBlock content = new ComposableBlock(true, 1308683973, new ItemContentFunction(searchResultState, onSectionCardClick, (byte) 1));
                LazyItemsScope.itemsDefault(lazyColumn2, resultCount, content);
                return Unit.INSTANCE;
            }
            // Builds a new ReactionInputView for the given context, with width MATCH_PARENT (-1)
            // and height WRAP_CONTENT (-2). Binds it to the part's reaction reply and to a
            // listener carrying the IN_APP location, the part id and values read from the
            // activity, then returns the view.
            case 10: {
                Part part = (Part) first;
                IntercomPostActivity intercomPostActivity = (IntercomPostActivity) second;
                Context context = (Context) x;
                ReactionInputView reactionInputView = new ReactionInputView(context, null);
                reactionInputView.setLayoutParams(new ViewGroup.LayoutParams(-1, -2));
                MetricTracker.ReactionLocation reactionLocation = MetricTracker.ReactionLocation.IN_APP;
                reactionInputView.d(part.getReactionReply(), new PostReactionListener(reactionLocation, part.getId(), intercomPostActivity.H(), intercomPostActivity.I().j.b(), intercomPostActivity.I().h()));
                return reactionInputView;
            }
            // Returns one (item index, constraints) pair per span in the line for x. Item indices
            // count up from the payload's count, and each span's offset is the sum of the spans
            // before it. Example: count 5 and spans of sizes 2 and 1 give (5, childConstraints(0,
            // 2)) and (6, childConstraints(2, 1)).
            case 11: {
                ListenerList listenerList = (ListenerList) first;
                SpanConstraints spanConstraints = (SpanConstraints) second;
                TaggedPayload taggedPayload = listenerList.lineOf((Integer) x);
                int index = taggedPayload.count;
                List spans = (List) taggedPayload.payload;
                int spanCount = spans.size();
                ArrayList arrayList = new ArrayList(spanCount);
                int count = spans.size();
                int itemIndex = index;
                int offset = 0;
                for (int k = 0; k < count; k++) {
                    // The int cast keeps only the low 32 bits of packed.
                    int span = (int) ((SpanSize) spans.get(k)).packed;
                    long constraints = spanConstraints.childConstraints(offset, span);
                    ConstraintsValue childConstraints = new ConstraintsValue(constraints);
                    arrayList.add(new Pair(Integer.valueOf(itemIndex), childConstraints));
                    itemIndex++;
                    offset += span;
                }
                return arrayList;
            }
            // Measures a single item at index x: it starts at offset 0, takes the span that spanOf
            // reports, and gets child constraints for that span.
            case 12: {
                SpanConstraints spanConstraints2 = (SpanConstraints) first;
                MeasuredItemFactory itemFactory = (MeasuredItemFactory) second;
                int viewport = ((Integer) x).intValue();
                ListenerList listenerList2 = (ListenerList) spanConstraints2.provider;
                int slots = listenerList2.slotCount;
                int cameraFocus = listenerList2.spanOf(viewport);
                return itemFactory.createItem(viewport, 0, cameraFocus, itemFactory.crossAxisSpacing, spanConstraints2.childConstraints(0, cameraFocus));
            }
            // Adds arg to the holder's tracked keys and returns a DisposeAction with tag 5 that
            // holds the holder and arg.
            case 13: {
                StateRegistryHolder holder = (StateRegistryHolder) first;
                Object arg = second;
                EffectScope disposableEffect2 = (EffectScope) x;
                holder.keys.track(arg);
                return new DisposeAction(holder, arg, (byte) 5);
            }
            // Creates a new StateRegistryHolder from the map passed in, together with the captured
            // parent and config.
            case 14: {
                StateRegistryParent parent = (StateRegistryParent) first;
                StateRegistryConfig config = (StateRegistryConfig) second;
                Map locations = (Map) x;
                return new StateRegistryHolder(parent, locations, config);
            }
            // Pairs each ordered item with its offset provider, and places nothing when no pairing
            // list comes back. An item without a provider is placed at packed offset 0; otherwise
            // the provider is invoked at placement time and its packed offset is used.
            case 15: {
                List ordered = (List) first;
                MeasurePolicyState policyState = (MeasurePolicyState) second;
                PlacementContext placement = (PlacementContext) x;
                ArrayList selectSourceForId = PlacementUtils.pairWithOffsets(ordered, policyState.offsets);
                if (selectSourceForId != null) {
                    int pairCount = selectSourceForId.size();
                    for (int index = 0; index < pairCount; index++) {
                        Pair pair = (Pair) selectSourceForId.get(index);
                        PlaceableItem item = (PlaceableItem) pair.getFirst();
                        Thunk offsetProvider = (Thunk) pair.getSecond();
                        PlacementContext.placeAt(placement, item, offsetProvider != null ? ((OffsetValue) offsetProvider.invoke()).packed : 0L);
                    }
                }
                return Unit.INSTANCE;
            }
            // Tags 16 and 21 do the same thing for two owner types: they hand the post scope and
            // the captured list to the owner's poster.
            case 16: {
                PostQueueOwner owner = (PostQueueOwner) first;
                ArrayList arrayList2 = (ArrayList) second;
                PostScope post = (PostScope) x;
                owner.poster.dispatch(post, arrayList2);
                return Unit.INSTANCE;
            }
            // Describes a map entry as two elements, key then value, each taking its descriptor
            // from the matching serializer; the order of the two calls sets their element
            // positions.
            case 17: {
                ValueSerializer mapKeySerializer = (ValueSerializer) first;
                ValueSerializer mapValueSerializer = (ValueSerializer) second;
                DescriptorBuilder buildSerialDescriptor = (DescriptorBuilder) x;
                DescriptorBuilder.addElement(buildSerialDescriptor, "key", mapKeySerializer.getDescriptor());
                DescriptorBuilder.addElement(buildSerialDescriptor, "value", mapValueSerializer.getDescriptor());
                return Unit.INSTANCE;
            }
            // Runs the click callback before it writes the event argument into the query holder.
            case 18: {
                Thunk onResultClick = (Thunk) first;
                TextStateHolder query = (TextStateHolder) second;
                EventArg it = (EventArg) x;
                onResultClick.invoke();
                query.setValue(it);
                return Unit.INSTANCE;
            }
            // Works like a multiset difference: each current item removes one matching URI from a
            // copy of the incoming list, and items whose URI is not found are collected. Example:
            // items with URIs A, B, C and a list [A, C] leave only B, which is passed to the
            // callback. The callbacks run only after the scan has finished, and each entry in the
            // list matches at most one item.
            case 19: {
                ButtonState buttonState = (ButtonState) first;
                Function1 function1 = (Function1) second;
                List list3 = (List) x;
                ArrayList remaining = new ArrayList(list3);
                Iterable iterable = buttonState.items;
                ArrayList missing = new ArrayList();
                for (Object element : iterable) {
                    if (!remaining.remove(((AttachmentItem) element).source.uri())) {
                        missing.add(element);
                    }
                }
                Iterator it2 = missing.iterator();
                while (it2.hasNext()) {
                    function1.invoke(it2.next());
                }
                return Unit.INSTANCE;
            }
            // Builds previews from content URIs only; a URI with any other scheme is logged with
            // just its scheme and skipped. x becomes the start index in the PreviewRequest.
            case 20: {
                PreviewLauncher launcher = (PreviewLauncher) first;
                ButtonState buttonState2 = (ButtonState) second;
                int index2 = ((Integer) x).intValue();
                ArrayList previews = new ArrayList();
                for (AttachmentItem item : (Iterable<AttachmentItem>) buttonState2.items) {
                    Uri uri = item.source.uri();
                    // Throws a NullPointerException on a null URI before the scheme check.
                    uri.getClass();
                    UriPreview uriPreview;
                    if (PreviewUris.isContentUri(uri)) {
                        uriPreview = new UriPreview(uri);
                    } else {
                        PreviewUris.logger.warn("Rejected non-content preview URI (scheme=" + uri.getScheme() + ")");
                        uriPreview = null;
                    }
                    if (uriPreview != null) {
                        previews.add(uriPreview);
                    }
                }
                launcher.launch(new PreviewRequest(previews, DefaultPreviewMode.INSTANCE, null, false, index2, null, 44));
                return Unit.INSTANCE;
            }
            case 21: {
                PostHost postHost = (PostHost) first;
                ArrayList arrayList5 = (ArrayList) second;
                PostScope post2 = (PostScope) x;
                postHost.poster.dispatch(post2, arrayList5);
                return Unit.INSTANCE;
            }
            case 22: {
                // Scales the layer by the animation's current value and moves its transform origin
                // to x 0.5 and y (offset + height) / height; for example, offset 20 and height 100
                // give an origin y of 1.2. The NaN and zero checks skip all of this when either
                // value is unusable, which also keeps the division from using a zero height.
                ScaleAnimationState scaleState = (ScaleAnimationState) first;
                AnimatableValue scaleAnimation = (AnimatableValue) second;
                LayerProperties placeable = (LayerProperties) x;
                float offset = ((FloatValueState) scaleState.layout.offsetState).getFloatValue();
                long packedSize = placeable.size;
                // low 32 bits of the packed size hold the height
                float height = Float.intBitsToFloat((int) (packedSize & 4294967295L));
                if (!Float.isNaN(offset) && !Float.isNaN(height) && height != 0.0f) {
                    float floatValue = ((Number) scaleAnimation.currentValue()).floatValue();
                    placeable.setScaleX(ScaleMath.scaleX(placeable, floatValue));
                    placeable.setScaleY(ScaleMath.scaleY(placeable, floatValue));
                    placeable.setOrigin(TransformOrigins.pack(0.5f, (offset + height) / height));
                }
                return Unit.INSTANCE;
            }
            // Gives the semantics a float value of 1.0 and the description, and installs a click
            // action whose callback wraps the invalidateDraw thunk with tag 18.
            case 23: {
                String description = (String) first;
                Thunk invalidateDraw = (Thunk) second;
                SemanticsReceiver semantics = (SemanticsReceiver) x;
                SemanticsProps.setFloatValue(semantics, 1.0f);
                SemanticsProps.setDescription(semantics, description);
                TaggedCallback callback = new TaggedCallback(invalidateDraw, (byte) 18);
                semantics.set(SemanticsKeys.CLICK_ACTION, new LabeledAction(null, callback));
                return Unit.INSTANCE;
            }
            // Queues the observed value together with its change callback in the registry's
            // pending list; nothing is evaluated at this point.
            case 24: {
                ObserverRegistry registry = (ObserverRegistry) first;
                ChangeCallback changeCallback = (ChangeCallback) second;
                registry.pending.add(new PendingObservation(x, changeCallback));
                return Unit.INSTANCE;
            }
            // When x is in the set, its entry is removed from scopeMap and every scope stored
            // under it is added to invalidated. The entry is either a single scope or a
            // FlatObjectSet of scopes.
            case 25: {
                Set set = (Set) first;
                ObserverRegistry registry2 = (ObserverRegistry) second;
                if (set.contains(x)) {
                    AnimatorScaleFlow animatorScaleFlow = registry2.scopeMap;
                    FlatObjectSet invalidated = registry2.invalidated;
                    Object key = animatorScaleFlow.remove(x);
                    if (key != null) {
                        if (key instanceof FlatObjectSet) {
                            FlatObjectSet scopes = (FlatObjectSet) key;
                            // metadata packs eight one-byte slot markers into each long, and a
                            // slot's element index is group * 8 + slot. With fewer than two words,
                            // lastGroup is negative and nothing is scanned.
                            long[] metadata = scopes.metadata;
                            Object[] elements = scopes.elements;
                            int lastGroup = metadata.length - 2;
                            if (lastGroup >= 0) {
                                int group = 0;
                                while (true) {
                                    long word = metadata[group];
                                    // skip groups whose slots are all empty or deleted
                                    if ((((~word) << 7) & word & (-9187201950435737472L)) != -9187201950435737472L) {
                                        // Evaluates to 8 for every group before lastGroup and to 7
                                        // at lastGroup, after which the loop stops.
                                        int slotsInGroup = 8 - ((~(group - lastGroup)) >>> 31);
                                        for (int slot = 0; slot < slotsInGroup; slot++) {
                                            // A low byte below 128 marks an occupied slot;
                                            // shifting the word right by 8 moves on to the next
                                            // slot's byte.
                                            if ((255 & word) < 128) {
                                                invalidated.add((ObservedScope) elements[(group << 3) + slot]);
                                            }
                                            word >>= 8;
                                        }
                                        if (slotsInGroup != 8) {
                                            break;
                                        }
                                    }
                                    if (group == lastGroup) {
                                        break;
                                    }
                                    group++;
                                }
                            }
                        } else {
                            invalidated.add((ObservedScope) key);
                        }
                    }
                }
                return Unit.INSTANCE;
            }
            // Offers Unit to the channel only when the received name equals the file's name; any
            // other name does nothing.
            case 26: {
                File file = (File) first;
                ResultChannel channel = (ResultChannel) second;
                String receivedName = (String) x;
                if (Equality.areEqual(receivedName, file.getName())) {
                    ChannelUtils.offer(channel, Unit.INSTANCE);
                }
                return Unit.INSTANCE;
            }
            // Wraps the new name in a NameChangedEvent and dispatches it through the model with
            // the captured callback.
            case 27: {
                FormModel model = (FormModel) first;
                Function1 function12 = (Function1) second;
                String nameChanged = (String) x;
                EventDispatch.dispatch(model, function12, new NameChangedEvent(nameChanged));
                return Unit.INSTANCE;
            }
            // Resets both tally counts to 0 for every move, then returns unless the move is a
            // CaptureMove.
            case 28: {
                Move move = (Move) first;
                GameBoard board = ((ActionGate) second).board;
                MoveResult result = (MoveResult) x;
                Tally tally = result.tally;
                tally.primary = 0;
                tally.secondary = 0;
                if (!(move instanceof CaptureMove)) {
                    return Unit.INSTANCE;
                }
                int moveKind = Move.KIND;
                // For a capture, each expanded step is compared with the target of the board's
                // current best single move, or with null when there is none; any match ends the
                // call without selecting anything.
                Iterator it3 = MoveSequences.expand(move).iterator();
                while (it3.hasNext()) {
                    Move step = (Move) it3.next();
                    Move bestSingle = board.bestSingleMove();
                    if (Equality.areEqual(step, bestSingle != null ? bestSingle.target : null)) {
                        return Unit.INSTANCE;
                    }
                }
                // no step matched the best single move: fall back to the first forced bonus move
                int captureKind = CaptureMove.CAPTURE_KIND;
                // If no step matched, selects the destination index of the first board move that
                // MoveFilter tag 0 accepts, and marks the result as resolved and no longer
                // pending.
                Move bestForcedBonus = (Move) FlowEquality.first(FlowEquality.filter(board.moves(), new MoveFilter((byte) 0)));
                result.select(bestForcedBonus.destination.index);
                result.pending = false;
                result.resolved = true;
                return Unit.INSTANCE;
            }
            // Any other tag returns a DisposeAction with tag 6 that holds the value state and the
            // key.
            default: {
                ValueState valueState = (ValueState) first;
                ValueKey valueKey = (ValueKey) second;
                EffectScope doTry = (EffectScope) x;
                return new DisposeAction(valueState, valueKey, (byte) 6);
            }
        }
    }
}
