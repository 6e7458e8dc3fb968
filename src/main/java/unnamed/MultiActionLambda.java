/*
 * Bundles many small callbacks into one Function1, with the kind code selecting which one runs on
 * the two captured values and the invocation argument. The actions include cleanup of registries,
 * handlers and jobs, accessibility state tracking, drawing overlays, completion bridging, Intercom
 * conversation and ticket handling, drag dispatch and text-match bookkeeping. Most branches return
 * Unit. Kinds 5, 11, 12, 13, 22, 26 and the default branch return another object. Each branch
 * assumes its captured values and argument have the types it casts to, so a kind paired with the
 * wrong values fails with ClassCastException.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.view.accessibility.AccessibilityManager;

import io.intercom.android.sdk.blocks.lib.models.Block;
import io.intercom.android.sdk.blocks.lib.models.FormField;
import io.intercom.android.sdk.blocks.lib.models.ListOption;
import io.intercom.android.sdk.blocks.lib.models.Options;
import io.intercom.android.sdk.blocks.lib.models.TicketType;
import io.intercom.android.sdk.blocks.lib.models.TicketTypeV2;
import io.intercom.android.sdk.conversation.ReactionInputView;
import io.intercom.android.sdk.survey.model.SurveyData;
import io.intercom.android.sdk.tickets.create.data.TicketAttributeRequest;

import java.net.HttpURLConnection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CancellationException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

/**
 * Function1 whose behaviour is selected by {@code kind}; {@code first} and {@code second} are the captured values.
 */
public final class MultiActionLambda implements Function1 {
    public final int kind;
    public final Object first;
    public final Object second;

    /**
     * Builds the click-semantics action: only the click target and handler are kept, and kind is
     * fixed at 25.
     */
    public MultiActionLambda(boolean z, String str, String str2, String str3, ClickTarget clickTarget, ClickHandler clickHandler) {
        this.kind = 25;
        this.first = clickTarget;
        this.second = clickHandler;
    }

    /**
     * The caller must pair kind with first and second values of the types that branch casts to.
     */
    public MultiActionLambda(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object obj) {
        boolean z = false;
        switch (this.kind) {
            // Removes the captured handle from its registry; the invocation argument is not used.
            case 0:
                ((HandleRegistry) this.first).remove((RegisteredHandle) this.second);
                return Unit.INSTANCE;
            // Acts only on ON_RESUME and ignores every other lifecycle event. Each tracker's state
            // is read from the manager before the tracker is registered as a listener, so the
            // state is current even if no change event ever arrives.
            case 1:
                AccessibilityStateTracker stateTracker = (AccessibilityStateTracker) this.first;
                AccessibilityManager accessibilityManager = (AccessibilityManager) this.second;
                if ((LifecycleEvent) obj == LifecycleEvent.ON_RESUME) {
                    boolean isEnabled = accessibilityManager.isEnabled();
                    stateTracker.enabledState.setValue(Boolean.valueOf(isEnabled));
                    accessibilityManager.addAccessibilityStateChangeListener(stateTracker);
                    TouchExplorationTracker touchExplorationTracker = stateTracker.touchExplorationTracker;
                    if (touchExplorationTracker != null) {
                        boolean isTouchExplorationEnabled = accessibilityManager.isTouchExplorationEnabled();
                        touchExplorationTracker.enabledState.setValue(Boolean.valueOf(isTouchExplorationEnabled));
                        accessibilityManager.addTouchExplorationStateChangeListener(touchExplorationTracker);
                    }
                    // Services state is read and listened to only on API level 33 and above, and
                    // only when the tracker has a services part.
                    if (Build.VERSION.SDK_INT >= 33) {
                        ServicesStateTracker servicesTracker = stateTracker.servicesTracker;
                        if (servicesTracker != null) {
                            boolean servicesState = AccessibilityStateTracker.readServicesState(accessibilityManager);
                            servicesTracker.servicesState.setValue(Boolean.valueOf(servicesState));
                            boolean servicesFlag = AccessibilityStateTracker.readServicesFlag(accessibilityManager);
                            servicesTracker.servicesFlag.setValue(Boolean.valueOf(servicesFlag));
                            AccessibilityApi33.addServicesStateListener(accessibilityManager, ListenerAdapters.wrap(servicesTracker));
                        }
                    }
                }
                return Unit.INSTANCE;
            // Copies the header named by the argument from the JSON object onto the connection. A
            // missing key sends an empty string rather than skipping the header.
            case 2:
                ((HttpURLConnection) this.first).setRequestProperty((String) obj, ((JSONObject) this.second).optString((String) obj, ""));
                return Unit.INSTANCE;
            // Same lookup as kind 2, but the value is stored into the map, so absent keys become
            // empty strings.
            case 3:
                ((LinkedHashMap) this.first).put((String) obj, ((JSONObject) this.second).optString((String) obj, ""));
                return Unit.INSTANCE;
            // Cancels and forgets the active job, then completes and forgets the pending signal.
            // Clearing both fields means a second call does nothing.
            case 4:
                ActiveJobHolder activeJobHolder = (ActiveJobHolder) this.first;
                SignalHolder signalHolder = (SignalHolder) this.second;
                CancellableJob activeJob = activeJobHolder.activeJob;
                if (activeJob != null) {
                    activeJob.cancel();
                }
                activeJobHolder.activeJob = null;
                CompletableSignal pendingSignal = signalHolder.pendingSignal;
                if (pendingSignal != null) {
                    pendingSignal.complete(Unit.INSTANCE);
                }
                signalHolder.pendingSignal = null;
                return Unit.INSTANCE;
            // Registers the listener immediately and returns a RegistrationDisposable built from
            // the same registry and listener.
            case 5:
                ListenerRegistry listenerRegistry = (ListenerRegistry) this.first;
                RegistryListener registryListener = (RegistryListener) this.second;
                listenerRegistry.register(registryListener);
                return new RegistrationDisposable(0, listenerRegistry, registryListener);
            // Calls the captured callback only when the new value differs from the captured one.
            // The comparison always uses the value captured at construction, so every later
            // differing value triggers the callback again.
            case 6:
                ObservedValue previousValue = (ObservedValue) this.first;
                ObservedValue newValue = (ObservedValue) obj;
                if (!EqualityUtils.areEqual(previousValue, newValue)) {
                    ((Function1) this.second).invoke(newValue);
                }
                return Unit.INSTANCE;
            // Launches the event handling as a coroutine in the captured scope and returns at once
            // without waiting for it.
            case 7:
                LaunchScope launchScope = (LaunchScope) this.first;
                EventTarget eventTarget = (EventTarget) this.second;
                PendingEvent pendingEvent = (PendingEvent) obj;
                CoroutineLauncher.launch(launchScope, null, null, new SuspendBlock(pendingEvent, eventTarget, null, 17), 3);
                return Unit.INSTANCE;
            // Draws the node's content first, then draws the path on top with the given brush.
            case 8:
                DrawPath drawPath = (DrawPath) this.first;
                FillBrush fillBrush = (FillBrush) this.second;
                LayoutDrawScope layoutDrawScope = (LayoutDrawScope) obj;
                layoutDrawScope.drawContent();
                DrawHelpers.drawPath(layoutDrawScope, drawPath, fillBrush, 0.0f, null, 60);
                return Unit.INSTANCE;
            // Like kind 8, but reads the path from the holder at draw time, so a path replaced
            // after construction is still drawn.
            case 9:
                PathHolder pathHolder = (PathHolder) this.first;
                FillBrush fillBrush2 = (FillBrush) this.second;
                LayoutDrawScope layoutDrawScope2 = (LayoutDrawScope) obj;
                layoutDrawScope2.drawContent();
                DrawHelpers.drawPath(layoutDrawScope2, pathHolder.path, fillBrush2, 0.0f, null, 60);
                return Unit.INSTANCE;
            // Removes the waiter from whatever list the holder currently stores.
            case 10:
                ObjectHolder objectHolder = (ObjectHolder) this.first;
                ((WaiterList) objectHolder.value).remove((Waiter) this.second);
                return Unit.INSTANCE;
            // The flag is sticky: once any visited node matches the boundary, it stays true. The
            // method returns its negation. Example: for nodes that match no, yes, no, the results
            // are true, false, false.
            case 11:
                BoundaryNode boundaryNode = (BoundaryNode) this.first;
                BooleanFlag booleanFlag = (BooleanFlag) this.second;
                boolean q = ((TraversalNode) obj).matchesBoundary(boundaryNode);
                boolean z2 = booleanFlag.value;
                if (z2 || q) {
                    z = true;
                }
                booleanFlag.value = z;
                return Boolean.valueOf(z ^ true);
            // Same sticky matching as kind 11, tested against the anchor node instead.
            case 12:
                AnchorNode anchorNode = (AnchorNode) this.first;
                BooleanFlag booleanFlag2 = (BooleanFlag) this.second;
                boolean j0 = ((TraversalNode) obj).matchesAnchor(anchorNode);
                boolean z3 = booleanFlag2.value;
                if (z3 || j0) {
                    z = true;
                }
                booleanFlag2.value = z;
                return Boolean.valueOf(z ^ true);
            // Builds a new reaction input view for the given context and fills it with the
            // request's reaction options and the icon provider.
            case 13:
                ReactionRequestHolder requestHolder = (ReactionRequestHolder) this.first;
                ReactionIconProvider iconProvider = (ReactionIconProvider) this.second;
                Context context = (Context) obj;
                ReactionInputView reactionInputView = new ReactionInputView(context);
                reactionInputView.d(((ReactionRequest) requestHolder.request).reactionOptions, iconProvider);
                return reactionInputView;
            // Opens ticket creation for the chosen ticket type, tagged with the current
            // conversation id and a from-conversation source.
            case 14:
                TicketNavigation.openCreateTicket((Navigator) this.first, (TicketType) obj, ((ConversationUiState) ((ConversationViewModel) this.second).uiState.getValue()).conversationId, "from_conversation");
                return Unit.INSTANCE;
            // The selection is stored before the URL check, so it stays pending even when the
            // preview is rejected. A non-https URL is logged and yields an empty media list, and
            // that empty list is still passed to the launcher.
            case 15:
                MediaPreviewLauncher previewLauncher = (MediaPreviewLauncher) this.first;
                StateCell pendingSelection = (StateCell) this.second;
                Block block = (Block) obj;
                int width = block.getWidth();
                int height = block.getHeight();
                String attribution = block.getAttribution();
                String url = block.getUrl();
                pendingSelection.setValue(new MediaSelection(url, width, height, attribution));
                String url2 = block.getUrl();
                Uri previewUri = Uri.parse(url2);
                MediaItem mediaItem = null;
                if (MediaUrlValidator.isHttps(previewUri)) {
                    mediaItem = new MediaItem(url2, "image/gif");
                } else {
                    MediaUrlValidator.logger.error("Rejected non-https preview URL (scheme=" + previewUri.getScheme() + ")");
                }
                List mediaItems = CollectionHelpers.listOfNotNull(mediaItem);
                previewLauncher.launch(new MediaPreviewRequest(mediaItems, null, null, true, 0, null, 54));
                return Unit.INSTANCE;
            // Sends only when the picker returned at least one Uri and a selection is pending. GIF
            // selections and all other selections go to different send tasks. Clearing the pending
            // selection afterwards keeps it from being sent twice.
            case 16:
                ConversationViewModel conversationViewModel = (ConversationViewModel) this.first;
                StateCell stateCell = (StateCell) this.second;
                List list2 = (List) obj;
                Uri uri = (Uri) ListHelpers.firstOrNull(list2);
                if (uri != null && ((MediaSelection) stateCell.getValue()) != null) {
                    WorkDispatcher workDispatcher = conversationViewModel.ioDispatcher;
                    MediaSelection mediaSelection = (MediaSelection) stateCell.getValue();
                    if ((Object) mediaSelection instanceof GifSelection) {
                        GifSelection gifSelection = (GifSelection) (Object) mediaSelection;
                        CoroutineLauncher.launch(ViewModelScopes.scopeOf(conversationViewModel), workDispatcher, null, new SendMediaTask(conversationViewModel, gifSelection, null, 17), 2);
                    } else {
                        CoroutineLauncher.launch(ViewModelScopes.scopeOf(conversationViewModel), workDispatcher, null, new SendMediaTask(conversationViewModel, mediaSelection, null, 16), 2);
                    }
                    stateCell.setValue(null);
                }
                return Unit.INSTANCE;
            // Draws the content, then draws a full-size overlay only while the item is pressed or
            // focused.
            case 17:
                HighlightState highlightState = (HighlightState) this.first;
                FillBrush fillBrush3 = (FillBrush) this.second;
                LayoutDrawScope layoutDrawScope3 = (LayoutDrawScope) obj;
                layoutDrawScope3.drawContent();
                if (((Boolean) highlightState.pressedState.getValue()).booleanValue() || ((Boolean) highlightState.focusedState.getValue()).booleanValue()) {
                    DrawHelpers.drawRect(layoutDrawScope3, fillBrush3, 0L, 0L, 0.0f, null, 0, 126);
                }
                return Unit.INSTANCE;
            // Mirrors a finished task into the result: no throwable means success, a
            // CancellationException cancels, and anything else completes exceptionally. The
            // cancellation check has to come before the generic case, or cancellations would be
            // reported as errors.
            case 18:
                CompletedTask completedTask = (CompletedTask) this.first;
                CompletableResult completableResult = (CompletableResult) this.second;
                Throwable th = (Throwable) obj;
                if (th == null) {
                    completableResult.complete(completedTask.getResult());
                } else if (th instanceof CancellationException) {
                    completableResult.cancel((CancellationException) th);
                } else {
                    completableResult.completeExceptionally(th);
                }
                return Unit.INSTANCE;
            // Same three-way split as kind 18, but reported to the callback. On success, the
            // completed value is read from the result.
            case 19:
                ResultCallback resultCallback = (ResultCallback) this.first;
                CompletableResult completableResult2 = (CompletableResult) this.second;
                Throwable th2 = (Throwable) obj;
                if (th2 == null) {
                    resultCallback.onSuccess(completableResult2.getCompleted());
                } else if (th2 instanceof CancellationException) {
                    resultCallback.onCancelled();
                } else {
                    resultCallback.onError(th2);
                }
                return Unit.INSTANCE;
            // Forwards the edit command and the captured target to the editor's delegate.
            case 20:
                ContentEditor contentEditor = (ContentEditor) this.first;
                contentEditor.delegate.apply((EditCommand) obj, (EditTarget) this.second);
                return Unit.INSTANCE;
            // When no ticket type is loaded, or the field with this id is missing or not
            // controlling, the attribute list stays empty and the form is submitted directly.
            case 21:
                String fieldId = (String) this.first;
                CreateTicketViewModel createTicketViewModel = (CreateTicketViewModel) this.second;
                CreateTicketFormState formState = (CreateTicketFormState) obj;
                TicketTypeV2 ticketTypeV2 = createTicketViewModel.ticketType;
                StateFlowCell uiState = createTicketViewModel.uiState;
                List list3 = EmptyLists.EMPTY;
                if (ticketTypeV2 != null) {
                    Iterator<FormField> it = ticketTypeV2.getFormFields().iterator();
                    FormField formField = null;
                    while (it.hasNext()) {
                        FormField next = it.next();
                        if (EqualityUtils.areEqual(next.getId(), fieldId)) {
                            formField = next;
                            break;
                        }
                    }
                    // a controlling attribute collects the answers of all form fields
                    if (formField != null && formField.isControllingAttribute()) {
                        MutableListBuilder attributes = CollectionHelpers.newListBuilder();
                        // Each form field is paired with the question that has the same id. A
                        // field with no matching question, or a question with no answer, adds
                        // nothing.
                        for (FormField formField2 : ticketTypeV2.getFormFields()) {
                            String id2 = formField2.getId();
                            Iterator it2 = formState.questions.iterator();
                            FormQuestion formQuestion = null;
                            while (it2.hasNext()) {
                                FormQuestion candidate = (FormQuestion) it2.next();
                                if (EqualityUtils.areEqual(candidate.question.getId(), id2)) {
                                    formQuestion = candidate;
                                    break;
                                }
                            }
                            Answer answer = formQuestion != null ? formQuestion.answer() : null;
                            if (answer != null) {
                                String value;
                                // Choice, date, file, no-answer and skipped answers produce no
                                // value. Text is the only other answer type accepted. Any other
                                // type ends the call with null before the submit task is launched.
                                if (!(answer instanceof ChoiceAnswer) && !(answer instanceof DateAnswer) && !(answer instanceof FileAnswer)
                                        && !answer.equals(NoAnswer.INSTANCE) && !answer.equals(SkippedAnswer.INSTANCE)) {
                                    if (!(answer instanceof TextAnswer)) {
                                        ExhaustiveCheck.fail();
                                        return null;
                                    }
                                    // For drop-down questions the chosen label is mapped to its
                                    // option id. Example: answer text Red with an option whose id
                                    // is x and label is Red yields the value x. A label with no
                                    // matching option adds nothing.
                                    if (!((formQuestion != null ? formQuestion.question : null) instanceof SurveyData.Step.Question.DropDownQuestionModel)) {
                                        value = ((TextAnswer) answer).text;
                                    } else {
                                        value = null;
                                        Options options = formField2.getOptions();
                                        if (options != null) {
                                            Iterable listOptions = options.getListOptions();
                                            if (listOptions != null) {
                                                for (Object option : listOptions) {
                                                    if (EqualityUtils.areEqual(((ListOption) option).getLabel(), ((TextAnswer) answer).text)) {
                                                        value = ((ListOption) option).getId();
                                                        break;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                } else {
                                    value = null;
                                }
                                if (value != null) {
                                    attributes.add(new TicketAttributeRequest(id2, value));
                                }
                            }
                        }
                        list3 = CollectionHelpers.build(attributes);
                    }
                }
                // A non-empty list first updates the form state, but only if the ui state still
                // holds a form. The attributes are then passed to the view model before submission
                // starts.
                if (!list3.isEmpty()) {
                    if (uiState.getValue() instanceof CreateTicketFormState) {
                        Object value = uiState.getValue();
                        uiState.updateState(null, CreateTicketFormState.copy((CreateTicketFormState) value, true, false, 11));
                    }
                    createTicketViewModel.updateAttributes(list3);
                }
                // Submission runs on the view model's IO dispatcher and is not awaited.
                CoroutineLauncher.launch(ViewModelScopes.scopeOf(createTicketViewModel), createTicketViewModel.ioDispatcher, null, new SubmitTicketTask(formState, createTicketViewModel, null), 2);
                return Unit.INSTANCE;
            // Expects a list of at least five elements: two Longs, two Integers that form the year
            // range, and one more Integer. A shorter list throws IndexOutOfBoundsException.
            case 22:
                DateFormatterConfig dateFormatterConfig = (DateFormatterConfig) this.first;
                Locale locale = (Locale) this.second;
                List list4 = (List) obj;
                return new DateRangeModel((Long) list4.get(0), (Long) list4.get(1), new YearRange((Integer) list4.get(2), (Integer) list4.get(3), 1), (Integer) list4.get(4), dateFormatterConfig, locale);
            // The delta is packed as two float bit patterns. A vertical axis reads the low 32 bits
            // and any other orientation reads the high 32 bits. Scaling by 1.0 leaves the value
            // unchanged before it is converted and dispatched to the drag state.
            case 23:
                DragHandler dragHandler = (DragHandler) this.first;
                DraggableNode draggableNode = (DraggableNode) this.second;
                long g = OffsetMath.times(1.0f, ((PointerDelta) obj).packed);
                DragAxis dragAxis = draggableNode.orientation;
                DragLogic dragLogic = dragHandler.logic;
                DragState.dispatch((DragState) dragLogic.state, dragLogic.toDelta(Float.intBitsToFloat((int) (dragAxis == DragAxis.Vertical ? g & 4294967295L : g >> 32))));
                return Unit.INSTANCE;
            // Removes the observer from the owner's registry.
            case 24:
                ((ObserverOwner) this.first).registry.remove((RegisteredObserver) this.second);
                return Unit.INSTANCE;
            // Sets a role on the node and attaches a click action built from the captured target
            // and handler.
            case 25:
                ClickTarget clickTarget = (ClickTarget) this.first;
                ClickHandler clickHandler = (ClickHandler) this.second;
                SemanticsBuilder semanticsBuilder = (SemanticsBuilder) obj;
                SemanticsHelpers.setRole(semanticsBuilder, 6);
                semanticsBuilder.set(SemanticsKeys.ACTION_KEY, new LabeledAction(null, new ClickAction(clickTarget, clickHandler)));
                return Unit.INSTANCE;
            // Returns a DisposableAction that wraps a new binding of the captured view and close
            // callback; each call creates a fresh binding.
            case 26:
                ViewCallbackBinding binding = new ViewCallbackBinding((CloseCallback) this.second, (View) this.first);
                return new DisposableAction(binding, 8);
            // Removes the pending request from the registry.
            case 27:
                ((HandleRegistry) this.first).remove((PendingRequest) this.second);
                return Unit.INSTANCE;
            // Removes any pending posts of the runnable from the owner's handler.
            case 28:
                HandlerOwner handlerOwner = (HandlerOwner) this.first;
                handlerOwner.handler.removeCallbacks((ScheduledRunnable) this.second);
                return Unit.INSTANCE;
            // Records the start of the first match, with -1 meaning no match yet, and one past the
            // end of every match. After all matches the holders span from the first match to the
            // last. Example: matches 2..4 and 7..9 leave start 2 and end 10. An empty string is
            // returned for each match.
            default:
                IntHolder startHolder = (IntHolder) this.first;
                IntHolder endHolder = (IntHolder) this.second;
                TextMatch textMatch = (TextMatch) obj;
                if (startHolder.value == -1) {
                    startHolder.value = textMatch.range().start;
                }
                endHolder.value = textMatch.range().end + 1;
                return "";
        }
    }
}
