/*
 * Implements many small deferred actions in a single class: each instance holds two captured
 * values and a byte tag, and invoke() casts those values to the types that tag expects and runs
 * the matching branch. Callers construct it with the values and a tag, then call invoke() later,
 * possibly more than once. Most branches only cause side effects and return kotlin.Unit. A few
 * return a computed value instead: a LongResult, a name map, a field list, a drawable or a
 * combined viewer object. Any throwable from a branch, checked or not, leaves invoke() unchanged
 * through sneakyThrow.
 */
package unnamed;

import android.content.Context;
import android.graphics.ImageDecoder;
import android.os.Build;
import android.view.View;
import android.view.Window;

import expo.modules.camera.ExpoCameraView;
import expo.modules.kotlin.records.Field;

import io.intercom.android.sdk.blocks.lib.models.Block;
import io.intercom.android.sdk.m5.home.data.Link;
import io.intercom.android.sdk.models.Header;
import io.intercom.android.sdk.models.PoweredBy;
import io.intercom.android.sdk.models.Ticket;
import io.intercom.android.sdk.survey.model.SurveyData;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Zero-argument callback that holds two captured values (firstArg, secondArg)
 * and runs the action selected by {@code tag} when invoked.
 */
public final class ThunkDispatcher implements Thunk {

    /**
     * Chooses the branch in invoke(). Values 0 to 28 each have a case, and any other value falls
     * to the default branch, whose casts throw ClassCastException if the fields hold other types.
     */
    public final byte tag;
    /**
     * The meaning of both fields depends entirely on tag. A mismatch only shows up when invoke()
     * runs, as a ClassCastException on the cast for that branch.
     */
    public final Object firstArg;
    public final Object secondArg;

    /**
     * The LaunchScope parameter comes first but is stored in secondArg, which is where the
     * scope-using branches (0, 19, 24) read it from.
     */
    public ThunkDispatcher(final LaunchScope secondArg,
                           final Object firstArg, final byte tag) {
        this.tag = tag;
        this.secondArg = secondArg;
        this.firstArg = firstArg;
    }

    /**
     * Stores both values in the order given, with no null checks.
     */
    public ThunkDispatcher(final Object firstArg, final Object secondArg, final byte tag) {
        this.tag = tag;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    /**
     * Nothing is cached or consumed between calls, so a second invoke() repeats the side effects:
     * another launch, another link open or another metric event.
     */
    @Override
    public final Object invoke() {
        try {
            switch (tag) {
                case 0:
                    final ChatViewModel viewModel = (ChatViewModel) firstArg;
                    final LaunchScope $this$launch = (LaunchScope) secondArg;
                    // A missing conversation id is reported as the empty string rather than null.
                    viewModel.metricTracker.submittedCreateTicketForm(viewModel.ticketTypeId, viewModel.conversationId == null ? "" : viewModel.conversationId, viewModel.ticketContext.source);
                    final StateFlowHolder holder = viewModel.uiState;
                    // The ticket is only sent while the UI state is a FormContentState; in any
                    // other state this branch records the metric and does nothing else.
                    if (holder.getValue() instanceof FormContentState) {
                        final Object obj = holder.getValue();
                        // getClass() serves as a null check on the value that was just read,
                        // throwing NullPointerException if it is null.
                        obj.getClass();
                        final FormContentState content = (FormContentState) obj;
                        // Launches the send on the view model's own scope and dispatcher, and
                        // passes the captured LaunchScope into the action.
                        CoroutineLauncher.launch(ScopeProvider.scopeOf(viewModel), viewModel.dispatcher, null, new SendTicketAction(content, viewModel, $this$launch, null, (byte) 4), 2);
                    }
                    return kotlin.Unit.INSTANCE;

                case 1:
                    ((ChatViewModel) firstArg).updateItems((java.util.List) secondArg);
                    return kotlin.Unit.INSTANCE;

                case 2:
                    // secondArg is a Thunk; invoke it to get the key, then pass to firstArg mapper
                    final long mapped = Converters.toLong(((ResponseMapper) firstArg).map((RequestKey) ((Thunk) secondArg).invoke()));
                    // Returns the mapped number wrapped in a LongResult rather than Unit, so
                    // callers using this tag get the value back.
                    return new LongResult(mapped);

                case 3:
                    final StepRunner handler = (StepRunner) firstArg;
                    final StepInput message = (StepInput) secondArg;
                    // Passes the message straight to the runner's listener; the runner itself is
                    // not otherwise used.
                    handler.listener.invoke(message);
                    return kotlin.Unit.INSTANCE;

                case 4:
                    ((ConnectionRunner) firstArg).dispatch((ConnectionEvent) secondArg, false);
                    return kotlin.Unit.INSTANCE;

                case 5:
                    // Report the selected emoji rating as the answer
                    final kotlin.jvm.functions.Function1 onAnswer = (kotlin.jvm.functions.Function1) firstArg;
                    final SurveyData.Step.Question.NumericRatingQuestionModel.RatingOption.EmojiRatingOption emojiOpt =
                            (SurveyData.Step.Question.NumericRatingQuestionModel.RatingOption.EmojiRatingOption) secondArg;
                    // String.valueOf turns the option's value into decimal text, so a value of 3
                    // is reported as the answer "3".
                    onAnswer.invoke(new TextResult(String.valueOf(emojiOpt.getValue())));
                    return kotlin.Unit.INSTANCE;

                case 6:
                    final LazyEnumHolder lazyEnum = (LazyEnumHolder) firstArg;
                    final String enumName = (String) secondArg;
                    // Uses the cached map if one exists. Otherwise it builds a map from the enum
                    // constants, keyed by name() with false for each, so an enum with three
                    // constants gives three entries.
                    NameMap enumNameMap = (EnumNameMap) lazyEnum.cache;
                    if (enumNameMap == null) {
                        final Enum[] enumArray = (Enum[]) lazyEnum.values;
                        final int length = enumArray.length;
                        enumNameMap = new EnumNameMap(enumName, length);
                        for (final Enum obj2 : enumArray) {
                            enumNameMap.put(obj2.name(), false);
                        }
                    }
                    return enumNameMap;

                case 7:
                    final Header.Expanded.SocialAccount socialAccount = (Header.Expanded.SocialAccount) firstArg;
                    final Context context8 = (Context) secondArg;
                    // Opens the account's profile URL using the link settings read from
                    // AppContainer at the moment of the call.
                    LinkOpener.open(
                            socialAccount.getProfileUrl(), context8,
                            AppContainer.instance().linkSettings.get(), false);
                    return kotlin.Unit.INSTANCE;

                case 8:
                    final CameraAppContext cameraAppContext = (CameraAppContext) firstArg;
                    final ExpoCameraView cameraView = (ExpoCameraView) secondArg;
                    // Returns the static call's result unchanged instead of Unit.
                    return ExpoCameraView.d(cameraAppContext, cameraView);

                case 9:
                    final Link link = (Link) firstArg;
                    final Context context = (Context) secondArg;
                    // The metric is recorded before the link opens, so the click is counted even
                    // if opening throws.
                    AppContainer.instance().metrics().clickedExternalLinkCard();
                    LinkOpener.open(
                            link.getUrl(), context,
                            AppContainer.instance().linkSettings.get(), false);
                    return kotlin.Unit.INSTANCE;

                case 10:
                    final Ticket.TicketAttribute.FilesAttribute.File file = (Ticket.TicketAttribute.FilesAttribute.File) firstArg;
                    final Context context2 = (Context) secondArg;
                    LinkOpener.open(
                            file.getUrl(), context2,
                            AppContainer.instance().linkSettings.get(), false);
                    return kotlin.Unit.INSTANCE;

                case 11:
                    final Window edgeWindow = (Window) firstArg;
                    final View edgeRootView = (View) secondArg;
                    // The root view comes from secondArg here, while branch 20 takes the window's
                    // decor view instead.
                    final MultiRoleDelegate edgeHost = new MultiRoleDelegate(edgeRootView);
                    final int androidVersion = Build.VERSION.SDK_INT;
                    final Logger4 edgeStrategy;
                    // Picks the implementation by SDK level: 35 and up uses the Api35 version, 30
                    // to 34 the Api30 version, and anything lower the legacy one. For example, SDK
                    // 33 gets EdgeToEdgeApi30.
                    if (androidVersion >= 35) {
                        edgeStrategy = new EdgeToEdgeApi35(edgeWindow, edgeHost);
                    } else {
                        edgeStrategy = androidVersion >= 30
                                ? new EdgeToEdgeApi30(edgeWindow, edgeHost)
                                : new EdgeToEdgeLegacy(edgeWindow, edgeHost);
                    }
                    // This branch always sets the appearance to false, whatever the screen state.
                    edgeStrategy.setAppearance(false);
                    return kotlin.Unit.INSTANCE;

                case 12:
                    ((Credential) firstArg).value = ValueResolver.resolve((Source) secondArg, Defaults.DEFAULT);
                    return kotlin.Unit.INSTANCE;

                case 13:
                    final kotlin.jvm.functions.Function2 socialItemCallback =
                            (kotlin.jvm.functions.Function2) firstArg;
                    final SocialEvent socialItem = (SocialEvent) secondArg;
                    final String socialNetworkKey = socialItem.networkKey.toString();
                    // Null check on the key text before it is handed to the callback together with
                    // the payload.
                    socialNetworkKey.getClass();
                    socialItemCallback.invoke(socialNetworkKey, socialItem.payload);
                    return kotlin.Unit.INSTANCE;

                case 14:
                    final kotlin.jvm.functions.Function1 blockCallback =
                            (kotlin.jvm.functions.Function1) firstArg;
                    final Block block = (Block) secondArg;
                    final String blockUrl = block.getUrl();
                    // Throws NullPointerException on a block without a URL, so the callback never
                    // receives null.
                    blockUrl.getClass();
                    blockCallback.invoke(blockUrl);
                    return kotlin.Unit.INSTANCE;

                case 15:
                    final ActionGate actionGate = (ActionGate) firstArg;
                    final Thunk workflow = (Thunk) secondArg;
                    final Object currentCallId = actionGate.get();
                    // Runs the workflow only when the gate holds nothing. Otherwise the gate's own
                    // run() executes and the workflow is skipped.
                    if (currentCallId == null) {
                        workflow.invoke();
                    } else {
                        actionGate.run();
                    }
                    return kotlin.Unit.INSTANCE;

                case 16:
                    final StateSetter stateSetter = (StateSetter) firstArg;
                    final TextStateHolder textField = (TextStateHolder) secondArg;
                    // Clears the text field first, then pushes an empty string into the state
                    // flow.
                    textField.setValue("");
                    final StateFlowHolder flowHolder = (StateFlowHolder) stateSetter;
                    flowHolder.update(null, "");
                    return kotlin.Unit.INSTANCE;

                case 17:
                    final ChatScopeHolder chatViewModel = (ChatScopeHolder) firstArg;
                    final String userMessage = (String) secondArg;
                    // Rejects a null message before a coroutine is launched with it.
                    userMessage.getClass();
                    CoroutineLauncher.launch(ScopeProvider.scopeOf(chatViewModel), chatViewModel.dispatcher, null, new ProcessingCoroutine(chatViewModel, userMessage, null), 2);
                    return kotlin.Unit.INSTANCE;

                case 18:
                    ((ChatScopeHolder) firstArg).onSelectionChanged((java.util.Set) secondArg);
                    return kotlin.Unit.INSTANCE;

                case 19:
                    final LaunchScope scope = (LaunchScope) secondArg;
                    final TaskHolder containerWrapper = (TaskHolder) firstArg;
                    // Launches on the captured scope with a null dispatcher, unlike branches 0 and
                    // 17, which use the view model's dispatcher.
                    CoroutineLauncher.launch(scope, null, null, new SuspendLambdaDispatch(containerWrapper, null, (byte) 8), 3);
                    return kotlin.Unit.INSTANCE;

                case 20:
                    final Window window = (Window) firstArg;
                    final TextStateHolder appBarState = (TextStateHolder) secondArg;
                    // Same SDK ladder as branch 11, but applied to the window's decor view.
                    final View root = window.getDecorView();
                    final MultiRoleDelegate edgeDelegate = new MultiRoleDelegate(root);
                    final int sdk = Build.VERSION.SDK_INT;
                    final Logger4 insetsController;
                    if (sdk >= 35) {
                        insetsController = new EdgeToEdgeApi35(window, edgeDelegate);
                    } else if (sdk >= 30) {
                        insetsController = new EdgeToEdgeApi30(window, edgeDelegate);
                    } else {
                        insetsController = new EdgeToEdgeLegacy(window, edgeDelegate);
                    }
                    final PoweredByState poweredBy = (PoweredByState) appBarState.getValue();
                    final boolean isLightBackground;
                    if (poweredBy instanceof ContentState) {
                        // The light or dark choice comes from the contrast of the content
                        // background color. The brand branch below applies the same test to the
                        // brand color.
                        isLightBackground = Appearance.isLight(
                                Appearance.contrast(((ContentState) poweredBy).content.appearance.backgroundColor, 1.0f));
                    } else if (poweredBy instanceof BrandState) {
                        isLightBackground = Appearance.isLight(
                                Appearance.contrast(((BrandState) poweredBy).brand.color, 1.0f));
                    } else {
                        // Any other state: treat the background as light
                        isLightBackground = true;
                    }
                    insetsController.setAppearance(isLightBackground);
                    return kotlin.Unit.INSTANCE;

                case 21:
                    final PoweredBy poweredByConfig = (PoweredBy) firstArg;
                    final Context poweredByContext = (Context) secondArg;
                    // The "home" metric is sent before the powered-by link is opened.
                    AppContainer.instance().metrics().clickedPoweredBy("home");
                    LinkOpener.open(
                            poweredByConfig.getLinkUrl(), poweredByContext,
                            AppContainer.instance().linkSettings.get(), false);
                    return kotlin.Unit.INSTANCE;

                case 22:
                    // Forward the error to the callback
                    ((kotlin.jvm.functions.Function1) firstArg).invoke((Throwable) secondArg);
                    return kotlin.Unit.INSTANCE;

                case 23:
                    final ResponseStreamHandler listener = (ResponseStreamHandler) firstArg;
                    final kotlin.jvm.functions.Function1 callback = (kotlin.jvm.functions.Function1) secondArg;
                    // Setting aborted and cancelling the pending flush happen under the listener's
                    // lock. cancel(false) does not interrupt a flush that is already running.
                    synchronized (listener.lock) {
                        listener.aborted = true;
                        final java.util.concurrent.Future pendingTask = listener.flushTask;
                        if (pendingTask != null) {
                            pendingTask.cancel(false);
                        }
                    }
                    // The compare-and-set lets only the first failure or cancel reach the
                    // callback, so repeated invokes report the "Cronet canceled" exception at most
                    // once. The callback runs outside the lock.
                    if (listener.failed.compareAndSet(false, true)) {
                        callback.invoke(new RuntimeException("Cronet canceled"));
                    }
                    return kotlin.Unit.INSTANCE;

                case 24:
                    final LaunchScope observerScope = (LaunchScope) secondArg;
                    final Task2 channel = (Task2) firstArg;
                    // Launches a TaskAction for the channel on the captured scope with a null
                    // dispatcher.
                    CoroutineLauncher.launch(observerScope, null, null, new TaskAction(channel, null, (byte) 27), 3);
                    return kotlin.Unit.INSTANCE;

                case 25:
                    final DecodeSource decodeSource = (DecodeSource) firstArg;
                    final BooleanFlag booleanFlag = (BooleanFlag) secondArg;
                    // Empty holder passed to HeaderListener; whatever ImageDecoder ends up in its
                    // value is closed in the finally block.
                    final Credential decoder = new Credential();
                    SourceBuffer s = decodeSource.source;
                    final PeekedSource updatedSource = s.peek();
                    // The signature check reads from a peek() view, not from the source itself.
                    final boolean matchesSignature = updatedSource.rangeEquals(0L, ImageSignatures.PRIMARY)
                            || updatedSource.rangeEquals(0L, ImageSignatures.ALTERNATE);
                    SourceBuffer source;
                    if (matchesSignature) {
                        // When either signature matches, a fresh peek of the data is wrapped in a
                        // forwarding source, a buffer and a converting source built with a
                        // context-bound factory. Otherwise the original source is decoded
                        // directly.
                        ForwardingSource forwarding = new ForwardingSource(s.peek());
                        BufferSource bufferSource = new BufferSource(forwarding);
                        Context context9 = decodeSource.options.context;
                        AnimatorFactory sourceFactory = new AnimatorFactory(context9, (byte) 14);
                        source = new ConvertingSource(bufferSource, sourceFactory, null);
                    } else {
                        source = s;
                    }
                    try {
                        final ImageDecoder.Source imageSource = decodeSource.decode(source);
                        return ImageDecoder.decodeDrawable(imageSource, new HeaderListener(decoder, decodeSource, booleanFlag));
                    } finally {
                        final ImageDecoder executor = (ImageDecoder) decoder.value;
                        if (executor != null) {
                            executor.close();
                        }
                        source.close();
                    }

                case 26:
                    final RecordConversionStrategy strategy = (RecordConversionStrategy) firstArg;
                    final ConverterProvider provider = (ConverterProvider) secondArg;
                    final IntrospectionData introspection = ((TypeConverter) strategy.converter).type.introspectionData();
                    final ArrayList fields;
                    if (introspection != null) {
                        final PropertyInfo[] properties = introspection.properties;
                        fields = new ArrayList();
                        // Properties without a Field annotation produce no descriptor, so the list
                        // keeps only annotated properties, in declaration order.
                        for (final PropertyInfo property : properties) {
                            final AnnotationInfo[] annotations = property.annotations;
                            final String propertyName = property.name;
                            final int length16 = annotations.length;
                            AnnotationInfo first = null;
                            for (int j = 0; j < length16; ++j) {
                                final AnnotationInfo annotation = annotations[j];
                                if (((Class) annotation.annotationClass).equals(Field.class)) {
                                    first = annotation;
                                    break;
                                }
                            }
                            FieldDescriptor markerContainer;
                            if (first != null) {
                                final Object orDefault = ((Map) first.arguments).getOrDefault("key", propertyName);
                                orDefault.getClass();
                                String s2;
                                // An empty key falls back to the property name. For example, key
                                // "" on property "age" gives "age", and key "years" gives "years".
                                if (((String) orDefault).length() == 0) {
                                    s2 = propertyName;
                                } else {
                                    s2 = (String) orDefault;
                                }
                                final AnnotationInfo[] annotations2 = annotations;
                                final int length17 = annotations2.length;
                                boolean hasMarker = false;
                                for (int k = 0; k < length17; ++k) {
                                    // The marker flag is true if any annotation on the property is
                                    // Marker, regardless of its position.
                                    if (((Class) annotations2[k].annotationClass).equals(Marker.class)) {
                                        hasMarker = true;
                                        break;
                                    }
                                }
                                final TypeToken propertyType = TypeFactory.from(property.type);
                                final TypeConverter topLevelConverter = new TypeConverter(propertyType, new Converter((byte) 8));
                                // Each descriptor combines the key, a converter for the property
                                // type, a reference to PropertyInfo.set for writing the value, and
                                // the provider's converter for that type.
                                markerContainer = new FieldDescriptor(
                                        s2, topLevelConverter,
                                        new MethodRef(2, property, PropertyInfo.class, "set", "set(Ljava/lang/Object;Ljava/lang/Object;)V", 0, (byte) 6),
                                        provider.create(topLevelConverter), hasMarker);
                            } else {
                                markerContainer = null;
                            }
                            if (markerContainer != null) {
                                fields.add(markerContainer);
                            }
                        }
                    } else {
                        NullChecks.require("Introspectable data is required for IntrospectableRecordConversionStrategy");
                        fields = null;
                    }
                    return fields;

                case 27:
                    final ElementDescriptor descriptor = (ElementDescriptor) firstArg;
                    final JsonFormat format = (JsonFormat) secondArg;
                    final Map result = new LinkedHashMap<String, Integer>();
                    // Validation runs before any names are collected.
                    Validator.validate(format, descriptor);
                    final int elementsCount = descriptor.elementsCount();
                    for (int index = 0; index < elementsCount; index++) {
                        // Only the first NamesAnnotation on each element counts; any later ones
                        // are ignored.
                        final Iterable annotations = descriptor.elementAnnotations(index);
                        final ArrayList destination = new ArrayList();
                        for (final Object item : annotations) {
                            if (item instanceof NamesAnnotation) {
                                destination.add(item);
                            }
                        }
                        final NamesAnnotation name = (NamesAnnotation) ListUtil.firstOrNull(destination);
                        if (name != null) {
                            final String[] names = name.names();
                            if (names != null) {
                                for (final String s3 : names) {
                                    String s4;
                                    // The label in the error message is "enum value" when the
                                    // descriptor's kind equals DefaultInstance.INSTANCE, and
                                    // "property" otherwise.
                                    if (FlowEquality.areEqual(descriptor.kind(), DefaultInstance.INSTANCE)) {
                                        s4 = "enum value";
                                    } else {
                                        s4 = "property";
                                    }
                                    // A name that is already mapped throws. For example, if
                                    // element 0 has names a and b and element 2 has b, the error
                                    // names element 2 and element 0.
                                    if (result.containsKey(s3)) {
                                        throw new DuplicateNameException("The suggested name '" + s3 + "' for " + s4 + " " + descriptor.elementName(index) + " is already one of the names for " + s4 + " " + descriptor.elementName(((Number) MapUtil.getValue(result, s3)).intValue()) + " in " + descriptor);
                                    }
                                    result.put(s3, index);
                                }
                            }
                        }
                    }
                    Map<String, Integer> value;
                    if (result.isEmpty()) {
                        // An empty result is replaced by the shared EmptyPaintMap.EMPTY; otherwise
                        // the LinkedHashMap keeps names in the order they were found.
                        value = EmptyPaintMap.EMPTY;
                    } else {
                        value = result;
                    }
                    return value;

                case 28: {
                    final LazyValue configFlag = (LazyValue) firstArg;
                    final ViewerHost host = (ViewerHost) secondArg;
                    // Reads the lazy config and the stream's current state at call time, so the
                    // Combined object reflects both as they were when invoked.
                    final ViewerConfig config = (ViewerConfig) configFlag.getValue();
                    final StreamState stream = (StreamState) host.request.source.getValue();
                    final Combiner combiner = new Combiner(stream, config);
                    return new Combined(host, config, combiner);
                }

                default: {
                    final LazyValue configFlag2 = (LazyValue) firstArg;
                    final ViewerSession session = (ViewerSession) secondArg;
                    // The same combination as branch 28, but for a ViewerSession and its
                    // SessionConfig.
                    final SessionConfig config2 = (SessionConfig) configFlag2.getValue();
                    final ObservableValue viewerRequest2 = (ObservableValue) session.request.source;
                    final StreamState stream2 = (StreamState) viewerRequest2.getValue();
                    final Combiner combiner2 = new Combiner(stream2, config2);
                    return new CombinedSession(session, config2, combiner2);
                }
            }
        } catch (final Throwable thrown) {
            // Rethrows checked exceptions (e.g. from ImageDecoder) unchanged
            throw sneakyThrow(thrown);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }
}
