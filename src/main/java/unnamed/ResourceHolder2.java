/*
 * A multi-role holder: the byte kind says which role an instance plays, and the two untyped slots,
 * primary and secondary, hold that role's state as set up by the chosen constructor. Each method
 * casts the slots to the types its own role expects, so calling a method on an instance built for
 * another kind throws ClassCastException or reads unrelated data. The roles include building a
 * renderer list from a Context, turning serialized annotation arguments into constant values,
 * capping set elements that share a key, querying work dependencies, counting live wallet
 * sessions, writing extension fields in number order, and a guarded counter. The slots are public
 * and mutable, so any holder of the instance shares this state.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Rect;
import android.media.MediaCodec;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.core.widget.NestedScrollView;
import androidx.work.impl.WorkDatabase_Impl;

import io.intercom.android.sdk.activities.IntercomSheetActivity;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.lang.ref.WeakReference;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

public final class ResourceHolder2 implements FailureListener, SetConsumer, InstanceProvider, ResponseCallAdapter, ResponseCallback, ItemEquivalence, SessionListener {
    public static final int DEFAULT_INDEX = 0;

    /**
     * Set once by the constructor. Only get() and toString() branch on it; every other method
     * trusts the caller to have used the matching constructor.
     */
    public final byte kind;
    /**
     * Role-specific state whose type depends on kind. Several methods replace it or its partner
     * slot as they run, for example writeFields and reduceBitmask.
     */
    public Object primary;
    public Object secondary;

    /**
     * Fills the slots only for the kinds listed. Kind 10 gets two empty weak references for
     * findScrollContainer and clearReference, 16 a byte buffer with a stream over it, 17 two
     * lists, and 19 two sparse arrays (clearCache empties primary). Kind 26 leaves both slots
     * null, and any other kind gets a ConfigHolder and a listener.
     */
    public ResourceHolder2(byte kind) {
        this.kind = kind;
        switch (kind) {
            case 10:
                this.primary = new WeakReference<>(null);
                this.secondary = new WeakReference<>(null);
                break;
            case 16:
                // The DataOutputStream wraps this same buffer, so bytes written through secondary
                // collect in primary. 512 is only the starting capacity, and the buffer grows as
                // needed.
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(512);
                this.primary = byteArrayOutputStream;
                this.secondary = new DataOutputStream(byteArrayOutputStream);
                break;
            case 17:
                this.primary = new ArrayList();
                this.secondary = new ArrayList();
                break;
            case 19:
                this.primary = new SparseIntArray();
                this.secondary = new SparseIntArray();
                break;
            case 26:
                break;
            default:
                ConfigHolder configHolder = new ConfigHolder();
                configHolder.repositoryWrapper = ValueHolders.wrap(PickerMode.VALUE);
                this.primary = configHolder;
                this.secondary = new WalletRefreshListener((byte) 8);
                break;
        }
    }

    /**
     * Kind 13 for buildRenderers. The ContextStore built here is later shared by both the video
     * and the audio renderer.
     */
    public ResourceHolder2(Context context) {
        this.kind = (byte) 13;
        this.primary = context;
        this.secondary = new ContextStore(context);
    }

    /**
     * Kind 18 for writeFields: primary is the extension entry iterator and secondary the next
     * entry not yet written. With no extensions, secondary stays null and writeFields writes
     * nothing.
     */
    public ResourceHolder2(FieldSetIterable fieldSetLite) {
        this.kind = (byte) 18;
        ExtensionFieldSet extensions = fieldSetLite.extensions;
        extensions.getClass();
        Iterator it = ((FieldEntrySet) extensions.fields.entrySet()).iterator();
        this.primary = it;
        if (it.hasNext()) {
            this.secondary = (Map.Entry) it.next();
        }
    }

    public ResourceHolder2(HttpHolder httpHolder) {
        this.kind = (byte) 2;
        this.secondary = httpHolder;
        this.primary = new HttpHandlerStack(httpHolder);
    }

    /**
     * Kind 24. The extractor in primary is used by both consume and equivalent, so both group
     * items by the same key. The IndexTable in secondary is reused as the count log on every
     * consume call.
     */
    public ResourceHolder2(KeyExtractor keyExtractor) {
        this.kind = (byte) 24;
        this.primary = keyExtractor;
        IndexTable emptyTable = IndexTables.EMPTY;
        this.secondary = new IndexTable();
    }

    public ResourceHolder2(MediaCodec.CryptoInfo cryptoInfo) {
        this.kind = (byte) 11;
        this.primary = cryptoInfo;
        this.secondary = new MediaCodec.CryptoInfo.Pattern(0, 0);
    }

    /**
     * Kind 3 for createAnnotation and convertArgument. The getClass calls act as null checks, so a
     * null argument throws NullPointerException here rather than later during resolution.
     */
    public ResourceHolder2(ModuleContext moduleContext, ResolverContext resolverContext) {
        this.kind = (byte) 3;
        moduleContext.getClass();
        resolverContext.getClass();
        this.primary = moduleContext;
        this.secondary = resolverContext;
    }

    public ResourceHolder2(ResponseWrapper responseWrapper) {
        this.kind = (byte) 28;
        ResponseWrapper wrapper = new ResponseWrapper(responseWrapper);
        this.secondary = new Counter((byte) 1);
        this.primary = wrapper;
    }

    /**
     * Kind 25: primary counts open sessions and starts at 0, and secondary is the host whose
     * handler receives the posted tasks.
     */
    public ResourceHolder2(SessionHost sessionHost) {
        this.kind = (byte) 25;
        this.secondary = sessionHost;
        this.primary = new AtomicInteger();
    }

    /**
     * Kind 23, whose toString returns the given string. The loop only calls getClass on each
     * registered provider, so it throws on a null entry and does nothing else.
     */
    public ResourceHolder2(String str) {
        this.kind = (byte) 23;
        str.getClass();
        this.primary = str;
        this.secondary = new ArrayList(0);
        ProviderEntry.DEFAULT.getClass();
        Iterator it = ProviderRegistry.providers().iterator();
        while (it.hasNext()) {
            ((ProviderEntry) it.next()).getClass();
        }
    }

    /**
     * Kind 0: the DaoHolder shares this database, and getDependentWorkIds queries the database
     * through primary.
     */
    public ResourceHolder2(WorkDatabase_Impl workDatabase) {
        this.kind = (byte) 0;
        this.primary = workDatabase;
        this.secondary = new DaoHolder(workDatabase, (byte) 0);
    }

    /**
     * Kind 1: primary stays null; only setShadowBounds uses this instance, and it reads only
     * secondary.
     */
    public ResourceHolder2(ShadowContainer shadowContainer) {
        this.kind = (byte) 1;
        this.secondary = shadowContainer;
    }

    /**
     * Kind 9 for tryAcquire and unblock2: primary is the acquire count and secondary a flag that,
     * once true, makes tryAcquire refuse.
     */
    public ResourceHolder2(TaskHolder taskHolder) {
        this.kind = (byte) 9;
        this.primary = new AtomicInteger(0);
        this.secondary = new AtomicBoolean(false);
    }

    /**
     * Stores the three values as given, with no checks.
     */
    public ResourceHolder2(byte kind, Object primary, Object secondary, boolean flag) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * Needs kind 13 (Context in primary, ContextStore in secondary). Adds renderers in a fixed
     * order (video, audio, text, two metadata, auxiliary, image), and callers indexing the result
     * depend on that order. The handler must be non-null because its looper is read.
     */
    public final TrackRenderer[] buildRenderers(Handler handler, PlayerComponentListener videoListener, PlayerComponentListener audioListener, PlayerComponentListener textListener, PlayerComponentListener metadataListener) {
        ArrayList arrayList = new ArrayList();
        Context context = (Context) this.primary;
        RenderersBuilder renderersBuilder = new RenderersBuilder(context);
        ContextStore contextStore = renderersBuilder.store = (ContextStore) this.secondary;
        renderersBuilder.timeout = 5000;
        renderersBuilder.handler = handler;
        renderersBuilder.listener = videoListener;
        renderersBuilder.bufferSize = 50;
        // Each builder may be built only once, and a handler and a listener must be given together
        // or not at all. Since the handler here is non-null, a null videoListener fails this
        // check.
        Require.check(!renderersBuilder.built);
        // Worked cases: handler null with listener null gives true; handler set with listener null
        // gives false, so the next check fails.
        boolean listenerMatchesHandler = renderersBuilder.handler == null ? renderersBuilder.listener == null : renderersBuilder.listener != null;
        Require.check(listenerMatchesHandler);
        renderersBuilder.built = true;
        arrayList.add(new VideoTrackRenderer(renderersBuilder));
        PictureCaptureRequest pictureCaptureRequest = new PictureCaptureRequest(context);
        Require.check(!pictureCaptureRequest.built);
        pictureCaptureRequest.built = true;
        // A missing wrapper is replaced by one with no processor modules, so the component built
        // below never sees a null wrapper.
        if (((WalletCallbackWrapper) pictureCaptureRequest.wrapper) == null) {
            pictureCaptureRequest.wrapper = new WalletCallbackWrapper(new ProcessorModule[0]);
        }
        ComponentHolder componentHolder = (ComponentHolder) pictureCaptureRequest.component;
        WalletRefreshListener walletRefreshListener = (WalletRefreshListener) pictureCaptureRequest.refreshListener;
        // A component supplied up front must not come with its own refresh listener or key
        // manager. Otherwise defaults are filled in and a new component is built from them.
        if (componentHolder != null) {
            Require.check(walletRefreshListener == null);
            KeyManagerConfig keyManager = (KeyManagerConfig) pictureCaptureRequest.keyManager;
            Require.check(keyManager == null);
        } else {
            if (walletRefreshListener == null) {
                pictureCaptureRequest.refreshListener = new WalletRefreshListener(context);
            }
            if (((KeyManagerConfig) pictureCaptureRequest.keyManager) == null) {
                pictureCaptureRequest.keyManager = KeyManagerConfig.variant2;
            }
            RendererFactoryBuilder createRendererWrapperProvider = new RendererFactoryBuilder(context);
            // The executor provider is taken only when context is null, and it is stored only when
            // the factory's own context is null.
            ExecutorProvider executorProvider = context != null ? null : (ExecutorProvider) pictureCaptureRequest.executorProvider;
            Context context2 = (Context) createRendererWrapperProvider.context;
            if (context2 == null) {
                createRendererWrapperProvider.executor = executorProvider;
            }
            createRendererWrapperProvider.refreshListener = (WalletRefreshListener) pictureCaptureRequest.refreshListener;
            createRendererWrapperProvider.keyManager = (KeyManagerConfig) pictureCaptureRequest.keyManager;
            if (((WalletRefreshListener) createRendererWrapperProvider.refreshListener) == null) {
                createRendererWrapperProvider.refreshListener = new WalletRefreshListener(context2);
            }
            pictureCaptureRequest.component = new ComponentHolder(createRendererWrapperProvider);
        }
        ComponentBuilder componentBuilder = new ComponentBuilder(pictureCaptureRequest);
        // The audio renderer shares the ContextStore and handler given to the video builder, so
        // both use the same store.
        arrayList.add(new AudioTrackRenderer((Context) this.primary, contextStore, handler, audioListener, componentBuilder));
        // Text and metadata renderers deliver their output on the handler's looper, which is the
        // same thread the listeners are called on.
        Looper looper = handler.getLooper();
        arrayList.add(new TextTrackRenderer(textListener, looper));
        Looper metadataLooper = handler.getLooper();
        arrayList.add(new MetadataTrackRenderer(metadataListener, metadataLooper));
        arrayList.add(new MetadataTrackRenderer(metadataListener, metadataLooper));
        arrayList.add(new AuxiliaryRenderer());
        arrayList.add(new ImageTrackRenderer(new MultiTypeHolder2(context)));
        // Passing an empty array makes toArray allocate a TrackRenderer array sized to the list.
        return (TrackRenderer[]) arrayList.toArray(new TrackRenderer[0]);
    }

    /**
     * Checks whether a constant converted from a serialized argument fits the expected type.
     * Switch index 10 (class reference, per convertArgument) checks the declared class, 13 (array)
     * checks elements recursively, and every other kind compares types for equality.
     */
    public final boolean isValidArgument(ConstValue constantValue, ArgumentType expectedType, ArgumentValue argumentValue) {
        ModuleContext context = (ModuleContext) this.primary;
        ArgumentKind actualKind = argumentValue.type;
        int kindIndex;
        // A missing kind maps to -1 and so falls into the plain type-equality check.
        if (actualKind == null) {
            kindIndex = -1;
        } else {
            kindIndex = ArgumentKindSwitch.$SwitchMap$unnamed$ArgumentKind[actualKind.ordinal()];
        }

        if (kindIndex != 10) {
            if (kindIndex != 13) {
                return constantValue != null && FlowEquality.areEqual(constantValue.getType(context), expectedType);
            }
            // The array case needs an ArrayConstValue with exactly as many elements as the
            // serialized list. Any other shape warns and returns false.
            if (constantValue instanceof ArrayConstValue) {
                Object actual = ((ArrayConstValue) constantValue).value;
                if (((List) actual).size() == argumentValue.arrayElements.size()) {
                    // When the expected type has no element type, the method returns false even if
                    // both lists have the same size.
                    ArgumentType elementType = context.builtIns().arrayElementType(expectedType);
                    if (elementType != null) {
                        IndexRange indices = CollectionSizing.indices((Collection) actual);
                        // An empty array is accepted without reading an element type from its
                        // items.
                        if (indices instanceof Collection && ((Collection) indices).isEmpty()) {
                            return true;
                        }
                        Iterator iterator = indices.iterator();
                        ConstValue actualValue;
                        ArgumentValue actualArgument;
                        // The loop returns true once all indices pass and leaves at the first
                        // failing element. For three elements where the second fails, it exits
                        // after index 1 and returns false.
                        do {
                            if (!((IndexRangeIterator) iterator).hasNext) {
                                return true;
                            }
                            int index = ((IntStepIterator) iterator).nextInt();
                            actualValue = (ConstValue) ((List) actual).get(index);
                            actualArgument = (ArgumentValue) argumentValue.arrayElements.get(index);
                            actualArgument.getClass();
                        } while (isValidArgument(actualValue, elementType, actualArgument));
                    }
                    return false;
                }
            }

            Warnings.warn(constantValue, "Deserialized ArrayValue should have the same number of elements as the original array value: ");
            return false;
        }

        // A class reference is accepted when the expected type's declaration is not a class or is
        // the built-in class-reference type; any other class is rejected.
        TypeInfo descriptor = expectedType.typeConstructor().declarationDescriptor();
        ClassSymbol classDescriptor = descriptor instanceof ClassSymbol ? (ClassSymbol) descriptor : null;
        if (classDescriptor == null) return true;

        FieldName rootName = KotlinNames.ROOT_NAME;
        if (KotlinNames.matches(classDescriptor, BuiltInNames.CLASS_REFERENCE)) return true;

        return false;
    }

    /**
     * Builds an annotation instance from serialized data. It resolves the class, matches each
     * argument by name to a parameter of the single constructor, converts and validates the value,
     * and replaces invalid values with an error constant. It calls convertArgument, which calls
     * back here for nested annotations.
     */
    public final AnnotationInstance createAnnotation(AnnotationData annotationData, MetadataNameResolver nameResolver) {
        annotationData.getClass();
        nameResolver.getClass();
        ClassIdRef classId = ClassIdResolver.resolve(nameResolver, annotationData.classId);
        ClassSymbol resolveAnnotationClass = TypeResolver.findClass((ModuleContext) this.primary, classId, (ResolverContext) this.secondary);
        Map annotationConstructorMap;
        // No arguments, or a class that failed to resolve, gives an empty argument map, but the
        // instance still gets the class's default type.
        if (annotationData.arguments.size() == 0 || ClassChecks.isError(resolveAnnotationClass)) {
            annotationConstructorMap = EmptyPaintMap.EMPTY;
        } else {
            int marker = DescriptorChecks.MARKER;
            if (DescriptorChecks.isKind(resolveAnnotationClass, DescriptorKind.ANNOTATION_CLASS)) {
                Collection constructors = resolveAnnotationClass.constructors();
                constructors.getClass();
                CallableSymbol constructorDescriptor = (ConstructorSymbol) ListUtil.singleOrNull((Iterable) constructors);
                if (constructorDescriptor != null) {
                    Iterable parameters = constructorDescriptor.valueParameters();
                    parameters.getClass();
                    // The map is sized from the parameter count, which defaults to 10 when it is
                    // unknown, with a floor of 16.
                    int capacity = MapSizing.capacityFor(CollectionSizing.sizeOrDefault(parameters, 10));
                    int initialCapacity = capacity < 16 ? 16 : capacity;
                    LinkedHashMap map = new LinkedHashMap<>(initialCapacity);
                    for (Object parameter : parameters) {
                        map.put(((ValueParameter) parameter).getName(), parameter);
                    }

                    List argumentInfos = annotationData.arguments;
                    ArrayList arguments = ComposerUtils.newArrayList(argumentInfos);
                    for (ArgumentInfo nameIdx : (List<ArgumentInfo>) argumentInfos) {
                        nameIdx.getClass();
                        Object pair = null;

                        // An argument whose name matches no constructor parameter gets no pair and
                        // is dropped without any error.
                        ValueDescriptor valueParameter = (ValueParameter) map.get(FieldName.of(nameResolver.getString(nameIdx.nameId)));
                        if (valueParameter != null) {
                            FieldName name = FieldName.of(nameResolver.getString(nameIdx.nameId));

                            Object value = null;
                            ArgumentType type = valueParameter.getType();
                            type.getClass();
                            ArgumentValue argument = nameIdx.value;
                            argument.getClass();
                            ConstValue constantValue = convertArgument(type, argument, nameResolver);

                            // Only a value that passes the type check is kept. A failure,
                            // including a null from an unsupported kind, becomes an
                            // ErrorConstValue naming both types.
                            if (isValidArgument(constantValue, type, argument)) {
                                value = constantValue;
                            }

                            if (value == null) {
                                String message = "Unexpected argument value: actual type " + argument.type + " != expected type " + type;
                                value = new ErrorConstValue(message);
                            }

                            pair = new Pair<>(name, value);
                        }
                        if (pair != null) arguments.add(pair);
                    }

                    annotationConstructorMap = MapConversions.toMap(arguments);
                } else {
                    annotationConstructorMap = EmptyPaintMap.EMPTY;
                }
            } else {
                annotationConstructorMap = EmptyPaintMap.EMPTY;
            }
        }

        // The instance records NO_SOURCE, so it carries no source element.
        DefaultType defaultType = resolveAnnotationClass.defaultType();
        SourceMarker sourceMarker = SourceRoots.NO_SOURCE;
        return new AnnotationInstance(defaultType, annotationConstructorMap, sourceMarker);
    }

    /**
     * Stores the raw bounds, then passes them on widened by the content padding. With bounds
     * 0,0,100,50 and padding 8 on every side, the values passed are 8,8,108,58.
     */
    public final void setShadowBounds(int left, int top, int right, int bottom) {
        ShadowContainer shadowContainer = (ShadowContainer) this.secondary;
        shadowContainer.mShadowBounds.set(left, top, right, bottom);
        Rect mContentPadding = shadowContainer.mContentPadding;
        ShadowContainer.access$001(shadowContainer, left + mContentPadding.left, top + mContentPadding.top, right + mContentPadding.right, bottom + mContentPadding.bottom);
    }

    @Override
    public final Object adapt(NetworkCall call) {
        // With no adapter factory the call is returned as is; otherwise it is wrapped so the
        // factory handles it.
        AdapterFactory adapterFactory = (AdapterFactory) this.secondary;
        return adapterFactory == null ? call : new AdaptedCall(adapterFactory, call);
    }

    /**
     * Turns one serialized argument into a constant. Switch indices 1 to 13 cover byte, char,
     * short, int, long, float, double, boolean, string, class reference, enum entry, nested
     * annotation and array. PROTO_FLAG turns the four integral kinds into unsigned values, and an
     * unknown kind is logged and returns null.
     */
    public final ConstValue convertArgument(ArgumentType argumentType, ArgumentValue argumentValue, MetadataNameResolver nameResolver) {
        ConstValue constantValue;
        argumentValue.getClass();
        nameResolver.getClass();
        boolean booleanValue = ArgumentFlags.PROTO_FLAG.get(argumentValue.flags);
        ArgumentKind argumentKind = argumentValue.type;
        switch (argumentKind == null ? -1 : ArgumentKindSwitch.$SwitchMap$unnamed$ArgumentKind[argumentKind.ordinal()]) {
            case 1:
                // The narrowing casts keep only the low bits; an intValue of 300 becomes byte 44.
                byte byteValue = (byte) (int) argumentValue.intValue;
                constantValue = booleanValue ? new UnsignedValue(byteValue) : new ByteConstValue(byteValue);
                break;
            case 2:
                Character ch = (char) (int) argumentValue.intValue;
                constantValue = new CharConstValue(ch);
                break;
            case 3:
                short shortValue = (short) (int) argumentValue.intValue;
                constantValue = booleanValue ? new UnsignedValue(shortValue) : new ShortConstValue(shortValue);
                break;
            case 4:
                int intValue = (int) argumentValue.intValue;
                constantValue = booleanValue ? new UnsignedValue(intValue) : new IntConstValue(intValue);
                break;
            case 5:
                long longValue = argumentValue.intValue;
                constantValue = booleanValue ? new UnsignedValue(longValue) : new LongConstValue(longValue);
                break;
            case 6:
                float floatValue = argumentValue.floatValue;
                constantValue = new PrimitiveValue(floatValue);
                break;
            case 7:
                double doubleValue = argumentValue.doubleValue;
                constantValue = new PrimitiveValue(doubleValue);
                break;
            case 8:
                // Any nonzero stored integer becomes true.
                Boolean bool = argumentValue.intValue != 0L;
                constantValue = new PrimitiveValue(bool);
                break;
            case 9:
                String string = nameResolver.getString(argumentValue.stringValue);
                constantValue = new StringConstValue(string);
                break;
            case 10:
                // The array dimension count is kept with the class id, so a reference to an array
                // type keeps its depth.
                ClassIdRef classId = ClassIdResolver.resolve(nameResolver, argumentValue.classId);
                int arrayDimension = argumentValue.arrayDimensionCount;
                constantValue = new ClassRefConstValue(classId, arrayDimension);
                break;
            case 11:
                ClassIdRef enumClass = ClassIdResolver.resolve(nameResolver, argumentValue.classId);
                FieldName of = FieldName.of(nameResolver.getString(argumentValue.enumValueId));
                constantValue = new EnumEntryValue(enumClass, of);
                break;
            case 12:
                AnnotationData data = argumentValue.annotation;
                data.getClass();
                // A nested annotation goes back through createAnnotation with the same resolver.
                AnnotationInstance createAnnotation = createAnnotation(data, nameResolver);
                constantValue = new AnnotationValueWrapper((Object) createAnnotation);
                break;
            case 13:
                Iterable iterable = argumentValue.arrayElements;
                iterable.getClass();
                int expectedSize = CollectionSizing.sizeOrDefault(iterable, 10);

                List<ConstValue> convertedValues = new ArrayList<>(expectedSize);
                for (Object next : iterable) {
                    ArgumentValue it = (ArgumentValue) next;
                    // Each element is converted against the built-in any type rather than an
                    // element type, while the array value itself keeps argumentType.
                    DefaultType elementType = ((ModuleContext) this.primary).builtIns().anyType();
                    it.getClass();
                    convertedValues.add(convertArgument(elementType, it, nameResolver));
                }

                constantValue = new ArrayAnnotationValue(convertedValues, argumentType);
                break;
            default:
                ExceptionLogger.logError("Unsupported annotation argument type: ", argumentValue.type, " (expected ", 41, argumentType);
                constantValue = null;
                break;
        }
        return constantValue;
    }

    // Counts elements per key and removes those beyond the seventh with the same key.
    @Override
    public final void consume(MutableSetView mutableSetView) {
        // The log is cleared on every call, so counts never carry over between sets.
        IndexTable log = (IndexTable) this.secondary;
        log.clear();
        HashStorage storage = (HashStorage) mutableSetView.backing;
        Object[] elements = storage.elements;
        long[] links = storage.links;
        int nextIndex;
        // Walks the set's linked storage from head, taking the next index from bits 31 to 61 of
        // the link word; Integer.MAX_VALUE ends the walk. The next index is read before any
        // removal, so removing the current element does not lose the position.
        for (int index = storage.head; index != Integer.MAX_VALUE; index = nextIndex) {
            nextIndex = (int) (links[index] >> 31 & 0x7fffffffL);
            Object element = elements[index];
            Object key = ((KeyExtractor) this.primary).extract(element);
            int slot = log.findIndex(key);
            int count;
            if (slot >= 0) {
                count = log.values[slot];
            } else {
                count = 0;
            }

            // The count stops at 7, so every later element with that key is removed as well. For
            // example, the eighth and ninth elements keyed k both see 7 and are dropped.
            if (count == 7) {
                mutableSetView.remove(element);
            } else {
                count++;
                log.put(count, key);
            }
        }
    }

    @Override
    public final void onResponse(NetworkCall call, WrapperResponse response) {
        boolean successful = response.raw.isSuccessful();
        IntercomSheetActivity intercomSheetActivity = (IntercomSheetActivity) this.secondary;
        if (successful) {
            int sheetId = IntercomSheetActivity.z;
            AppContainer.getInstance().getAnalytics().logEvent(apmIntercomCreateTicketSuccess.EVENT);
            intercomSheetActivity.H();
        } else {
            int sheetId = IntercomSheetActivity.z;
            intercomSheetActivity.J((Map) this.primary);
        }
    }

    @Override
    public final void onFailure(NetworkCall call, Throwable throwable) {
        IntercomSheetActivity intercomSheetActivity = (IntercomSheetActivity) this.secondary;
        Map params = (Map) this.primary;
        int sheetId = IntercomSheetActivity.z;
        intercomSheetActivity.J(params);
    }

    @Override
    public final void onFailure(Exception exc) {
        exc.getClass();
        ((Function1) this.primary).invoke(new ResultWrapper((byte) 3, exc, (CallbackStore) this.secondary, false));
    }

    /**
     * Returns the work_spec_id of every dependency row whose prerequisite is the given id, or an
     * empty list when there is none.
     */
    public final ArrayList getDependentWorkIds(String id) {
        TreeMap treeMap = RoomSql.QUERY_POOL;
        // The pooled statement has one argument; binding uses position 1, since SQLite bind
        // indices start at 1.
        RoomSql acquire = RoomQueries.acquire(1, "SELECT work_spec_id FROM dependency WHERE prerequisite_id=?");
        acquire.bindString(1, id);
        DatabaseBase workDatabase = (WorkDatabase_Impl) this.primary;
        workDatabase.assertNotSuspending();
        Cursor query = RoomUtils.query(workDatabase, acquire, false);
        // The finally block closes the cursor and returns the statement to the pool even when
        // reading fails.
        try {
            // Presized from the cursor's row count; column 0 is the only selected column.
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) arrayList.add(query.getString(0));
            return arrayList;
        } finally {
            query.close();
            acquire.release();
        }
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 8:
                SourceInfo appInfo = (SourceInfo) ((InstanceProvider) this.primary).get();
                String[][] args = (String[][]) ((MultiTypeHolder2) this.secondary).get();
                return new ArtifactInfo(appInfo, args);
            default:
                PayloadEncoder encoder = (PayloadEncoder) ((InstanceProvider) this.primary).get();
                CodecOptions options = (CodecOptions) ((KeysetConfig) this.secondary).get();
                return new Codec(encoder, options);
        }
    }

    @Override
    public final boolean equivalent(Object first, Object second) {
        KeyExtractor key = (KeyExtractor) this.primary;
        return FlowEquality.areEqual(key.extract(first), key.extract(second));
    }

    @Override
    public final void onSessionEstablished() {
        SessionHost sessionHost = (SessionHost) this.secondary;
        Handler handler = sessionHost.handler;
        Log.d("q18", "MobileWalletAdapter session established");
        if (((AtomicInteger) this.primary).incrementAndGet() == 1) {
            handler.post(new ReconnectTask(sessionHost, (byte) 4));
            SessionStateSink sessionStateSink = sessionHost.stateSink;
            Objects.requireNonNull(sessionStateSink);
            handler.post(new StateTask(sessionStateSink, (byte) 1));
            ModuleRef moduleRef = sessionHost.module;
            Objects.requireNonNull(moduleRef);
            handler.post(new PostTask(moduleRef, (byte) 2));
        }
    }

    @Override
    public final void onSessionTerminated() {
        Log.d("q18", "MobileWalletAdapter session terminated");
        if (((AtomicInteger) this.primary).decrementAndGet() == 0) {
            SessionHost sessionHost = (SessionHost) this.secondary;
            sessionHost.handler.post(new ReconnectTask(sessionHost, (byte) 3));
            SessionHost sessionHost2;
            // Clearing the session under the host's lock stops another thread from reading a
            // half-updated session while teardown is posted.
            synchronized (((SessionHost) this.secondary).lock) {
                sessionHost2 = (SessionHost) this.secondary;
                sessionHost2.session = null;
            }
            Handler handler = sessionHost2.handler;
            ModuleRef moduleRef = sessionHost2.module;
            Objects.requireNonNull(moduleRef);
            handler.post(new PostTask(moduleRef, (byte) 1));
            SessionHost sessionHost3 = (SessionHost) this.secondary;
            Handler handler2 = sessionHost3.handler;
            SessionStateSink sessionStateSink = sessionHost3.stateSink;
            Objects.requireNonNull(sessionStateSink);
            handler2.post(new StateTask(sessionStateSink, (byte) 0));
        }
    }

    @Override
    public final void onSessionError() {
        Log.w("q18", "MobileWalletAdapter session error");
        SessionHost sessionHost = (SessionHost) this.secondary;
        sessionHost.handler.post(new ReconnectTask(sessionHost, (byte) 2));
        if (((AtomicInteger) this.primary).decrementAndGet() == 0) {
            SessionHost sessionHost2;
            synchronized (((SessionHost) this.secondary).lock) {
                sessionHost2 = (SessionHost) this.secondary;
                sessionHost2.session = null;
            }
            Handler handler = sessionHost2.handler;
            ModuleRef moduleRef = sessionHost2.module;
            Objects.requireNonNull(moduleRef);
            handler.post(new PostTask(moduleRef, (byte) 1));
            SessionHost sessionHost3 = (SessionHost) this.secondary;
            Handler handler2 = sessionHost3.handler;
            SessionStateSink sessionStateSink = sessionHost3.stateSink;
            Objects.requireNonNull(sessionStateSink);
            handler2.post(new StateTask(sessionStateSink, (byte) 0));
        }
    }

    @Override
    public final Type responseType() {
        return (Type) this.primary;
    }

    /**
     * Looks for a container in order: the group cached in secondary, then the tracked view's own
     * container, then a walk down from the given group that follows only each first child until it
     * meets a ScrollView or NestedScrollView. For example, Frame, then Linear, then ScrollView
     * finds the ScrollView; a leaf or an empty group ends the walk with null. The result is not
     * cached.
     */
    public final ViewGroup findScrollContainer(ViewGroup viewGroup) {
        View node = viewGroup;
        ViewGroup viewGroup2 = (ViewGroup) ((WeakReference) this.secondary).get();
        if (viewGroup2 != null) {
            return viewGroup2;
        }
        ViewRef viewRef = (ViewRef) ((WeakReference) this.primary).get();
        if (viewRef != null) {
            ViewGroup container = viewRef.getContainer();
            if (container != null) {
                return container;
            }
        }

        ViewGroup scrollView = null;

        while (node != null) {
            if ((node instanceof ScrollView) || (node instanceof NestedScrollView)) {
                scrollView = (ViewGroup) node;
                break;
            }
            if ((node instanceof ViewGroup)) {
                ViewGroup group = (ViewGroup) node;
                if (group.getChildCount() != 0) {
                    node = group.getChildAt(0);
                    continue;
                }
            }
            break;
        }

        if (scrollView != null) {
            return scrollView;
        }
        return null;
    }

    /**
     * Clears the weak reference only if it still points to this view, so a reference retargeted to
     * another view is kept. From API 33, refersTo checks without taking a strong reference, and
     * the view must then be a FrameLayout for the cast.
     */
    public final void clearReference(ViewRef viewRef) {
        WeakReference reference = (WeakReference) this.primary;
        boolean refersTo;
        if (Build.VERSION.SDK_INT >= 33) {
            refersTo = reference.refersTo((FrameLayout) viewRef);
        } else {
            Object referent = reference.get();
            refersTo = referent != null && referent == viewRef;
        }

        if (refersTo) ((WeakReference) this.primary).clear();
    }

    /**
     * Counts complete groups: each item advances position, and reaching groupSize closes a group.
     * With count 7 and groupSize 3 the groups close after items 3 and 6, so it returns 2. For
     * positive sizes, position ends below groupSize, so the final extra group is added only when
     * groupSize is zero or negative.
     */
    public static int countGroups(int count, int groupSize) {
        int position = 0;
        int groups = 0;

        for (int index = 0; index < count; index++) {
            if (++position == groupSize) {
                groups++;
                position = 0;
            } else if (position > groupSize) {
                groups++;
                position = 1;
            }
        }

        return position + 1 > groupSize ? groups + 1 : groups;
    }

    /**
     * Writes every pending extension whose field number is below the given number, in the
     * iterator's order, and keeps the first unwritten entry in secondary. Calls with rising
     * numbers interleave extensions with regular fields. With extensions 5, 10 and 20,
     * writeFields(12) writes 5 and 10 and leaves 20 pending.
     */
    public final void writeFields(int number, FieldWriter fieldWriter) {
        Iterator it = (Iterator) this.primary;
        while (true) {
            Map.Entry entry = (Map.Entry) this.secondary;
            if (entry != null && ((ExtensionField) entry.getKey()).number < number) {
                ExtensionField fieldDescriptor = (ExtensionField) ((Map.Entry) this.secondary).getKey();
                Object value = ((Map.Entry) this.secondary).getValue();
                ExtensionFieldSet fieldSet = ExtensionFieldSet.DEFAULT_INSTANCE;
                WireFieldType fieldType = fieldDescriptor.type;
                short fieldNumber = fieldDescriptor.number;
                // A repeated field gets one tag per element, so its values are written unpacked.
                if (fieldDescriptor.repeated) {
                    for (Object item : (List) value) {
                        if (fieldType == WireFieldType.GROUP) {
                            LiteMessage messageLite = (LiteMessage) item;
                            // A group is framed by a start-group tag (wire type 3) and an
                            // end-group tag (wire type 4) around the message body.
                            fieldWriter.writeTag(fieldNumber, 3);
                            messageLite.writeTo(fieldWriter);
                            fieldWriter.writeTag(fieldNumber, 4);
                        } else {
                            fieldWriter.writeTag(fieldNumber, fieldType.wireType);
                            ExtensionFieldSet.writeElement(fieldWriter, fieldType, item);
                        }
                    }
                } else if (fieldType == WireFieldType.GROUP) {
                    LiteMessage messageLite2 = (LiteMessage) value;
                    fieldWriter.writeTag(fieldNumber, 3);
                    messageLite2.writeTo(fieldWriter);
                    fieldWriter.writeTag(fieldNumber, 4);
                } else {
                    fieldWriter.writeTag(fieldNumber, fieldType.wireType);
                    ExtensionFieldSet.writeElement(fieldWriter, fieldType, value);
                }

                // Moving to the next entry, or setting null at the end, is what lets later calls
                // resume from here and ends the loop.
                if (it.hasNext()) {
                    this.secondary = (Map.Entry) it.next();
                } else this.secondary = null;
            } else {
                return;
            }
        }
    }

    @Override
    public final String toString() {
        switch (kind) {
            case 20:
                return "ImageSize{width=" + (Dimension) this.primary + ", height=" + (Dimension) this.secondary + "}";
            case 23:
                return (String) this.primary;
            default:
                return super.toString();
        }
    }

    /**
     * Shares the lock on this with tryAcquire. It throws once unblock calls outnumber successful
     * acquires.
     */
    public final void unblock2() {
        synchronized (this) {
            ((AtomicInteger) this.primary).decrementAndGet();
            if (((AtomicInteger) this.primary).get() < 0) {
                throw new IllegalStateException("Unbalanced call to unblock() detected.");
            }
        }
    }

    /**
     * The flag check and the increment happen under one lock, so no unblock2 can run between them.
     * Once the flag is true, every call returns false and leaves the count unchanged.
     */
    public final boolean tryAcquire() {
        synchronized (this) {
            if (!((AtomicBoolean) this.secondary).get()) {
                ((AtomicInteger) this.primary).incrementAndGet();
                return true;
            }
        }
        return false;
    }

    /**
     * Recomputes only when the list's set of values differs from the last one stored; order and
     * duplicates are ignored, and a null primary always counts as different. The values are ORed,
     * so [1, 4, 4] gives 5. An empty list fails and leaves both slots unchanged.
     */
    public final void reduceBitmask(ArrayList typeArgumentList) {
        Object currentSet = null;
        ArrayList currentList = (ArrayList) this.primary;
        if (currentList != null) {
            currentSet = ListUtil.toSet(currentList);
        }
        if (!FlowEquality.areEqual(currentSet, ListUtil.toSet(typeArgumentList))) {
            Iterator it = typeArgumentList.iterator();
            if (it.hasNext()) {
                Object next = it.next();
                while (it.hasNext()) {
                    next = ((Number) it.next()).intValue() | ((Number) next).intValue();
                }
                int value = ((Number) next).intValue();
                this.primary = typeArgumentList;
                this.secondary = LazyValues.of(new BitmaskValue(value));
            } else {
                Checks.fail("Empty collection can't be reduced.");
            }
        }
    }

    /**
     * For kind 19; only the primary sparse array is emptied, and secondary is left as it is.
     */
    public final void clearCache() {
        ((SparseIntArray) this.primary).clear();
    }

    /**
     * Takes secondary first and primary second, the reverse of the four-argument constructor, so
     * callers must pass the slots in this order.
     */
    public ResourceHolder2(Object secondary, Object primary, byte kind) {
        this.kind = kind;
        this.secondary = secondary;
        this.primary = primary;
    }
}
