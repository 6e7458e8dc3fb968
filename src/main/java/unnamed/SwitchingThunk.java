/*
 * Runs one of many unrelated deferred operations on a single payload object, picking the branch by
 * a byte kind fixed at construction. invoke casts the payload to whatever type that branch needs,
 * so a kind and payload that do not match fail with ClassCastException when it is called. Branches
 * range from one-line getters and callback calls to building and caching the React host with its
 * package list and host handlers, mapping a 4-byte counter file, checking a database name before
 * opening it, and listing classpath directories and jar files by reading their zip central
 * directories. Any throwable from a branch, checked or not, leaves invoke unwrapped through
 * rethrowUnchecked. Nothing is kept between calls except what branches write into shared statics
 * such as ReactHostHolder.instance.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Trace;
import android.util.TypedValue;
import android.view.inputmethod.BaseInputConnection;

import app.backpack.mobile.standalone.MainApplication;

import com.facebook.react.defaults.DefaultComponentsRegistry;
import com.facebook.react.fabric.ComponentFactory;
import com.facebook.react.runtime.ReactHostImpl;
import com.facebook.react.runtime.hermes.HermesInstance;
import com.horcrux.svg.SvgPackage;
import com.intercom.reactnative.IntercomPackage;
import com.margelo.nitro.nitrofetch.HybridNitroFetch;
import com.dralaren.DralaRenPackage;
import com.ixrevan.msdk.plugins.reactnative.SNSMobileSdkReactNativePackage;
import com.swmansion.reanimated.ReanimatedPackage;
import com.swmansion.worklets.WorkletsPackage;

import expo.modules.appmetrics.networkrequests.NetworkRequestFilter;
import expo.modules.kotlin.jni.JNIDeallocator;
import expo.modules.kotlin.jni.JavaScriptModuleObject;
import expo.modules.kotlin.jni.decorators.JSDecoratorsBridgingObject;

import io.github.expo.modules.v2.react.ReactRuntime;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.lang.ref.WeakReference;
import java.net.URI;
import java.net.URL;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;

import kotlin.Pair;
import kotlin.Unit;

/**
 * Deferred call that runs one of several operations on {@code payload}, chosen by {@code kind}.
 */
public final class SwitchingThunk implements Thunk {
    /**
     * Selects the branch. Values 0 to 28 each have their own case. Every other byte value,
     * including negative ones such as -1, reaches the default branch.
     */
    public final byte kind;
    /**
     * The object the chosen branch casts and works on. Its required type depends on kind: kind 5
     * needs a MainApplication, kind 15 a Pair array, kind 26 a Runnable.
     */
    public final Object payload;

    /**
     * Stores both values without checking them, so a wrong payload type only surfaces when invoke
     * casts it.
     */
    public SwitchingThunk(Object payload, byte kind) {
        this.kind = kind;
        this.payload = payload;
    }

    /**
     * Evaluates the switch once per call. Branches that only perform an action return
     * Unit.INSTANCE, and several branches return null when there is nothing to give back.
     */
    @Override
    public final Object invoke() {
        try {
            // Every case yields an Object, so the primitive results of kinds 1, 13 and 22 (float,
            // boolean and int) are boxed.
            return switch (kind) {
                case 0 -> new AppContextScope(((AppContextOwner) payload).getAppContext());
                // Converts current().value to float, then boxes it as the result.
                case 1 -> (float) ((ScaledValueSource) payload).current().value;
                case 2 -> new SourceWrapper((WrappedSource) payload);
                case 3 -> {
                    // Cancels only when an animation is set. With none, nothing happens and Unit
                    // is still returned.
                    var animated = ((Animator2) payload).animation;
                    if (animated != null) AnimationControl.cancel(animated);
                    yield Unit.INSTANCE;
                }
                // Passes false as the fullEditor flag of BaseInputConnection, for the owner's view
                // field.
                case 4 -> new BaseInputConnection(((InputViewOwner) payload).view, false);
                case 5 -> {
                    // Kind 5 returns the React host, building it on the first call. The payload
                    // must be the application.
                    Context application = (MainApplication) payload;
                    int initMarker = MainApplication.VERSION;

                    Context applicationContext = application.getApplicationContext();
                    // getClass() acts as a null check here: a null application context fails at
                    // once with NullPointerException.
                    applicationContext.getClass();

                    // Creates each of SelectorPackage 0 to 8, VariantPackage 0 to 11 and
                    // TaggedPackage 0 to 7 exactly once across this block and the list below.
                    CorePackage corePackage = new CorePackage();
                    AppModulesPackage appModulesPackage = new AppModulesPackage();
                    IntercomPackage intercomPackage = new IntercomPackage();
                    VariantPackage variantPackage0 = new VariantPackage((byte) 0);
                    SelectorPackage selectorPackage4 = new SelectorPackage((byte) 4);
                    SelectorPackage selectorPackage8 = new SelectorPackage((byte) 8);
                    TaggedPackage taggedPackage0 = new TaggedPackage((byte) 0);
                    SelectorPackage selectorPackage2 = new SelectorPackage((byte) 2);
                    TaggedPackage taggedPackage1 = new TaggedPackage((byte) 1);
                    TaggedPackage taggedPackage7 = new TaggedPackage((byte) 7);
                    SelectorPackage selectorPackage6 = new SelectorPackage((byte) 6);
                    TaggedPackage taggedPackage6 = new TaggedPackage((byte) 6);
                    VariantPackage variantPackage4 = new VariantPackage((byte) 4);
                    VariantPackage variantPackage10 = new VariantPackage((byte) 10);
                    SNSMobileSdkReactNativePackage sumsubPackage = new SNSMobileSdkReactNativePackage();
                    TaggedPackage taggedPackage4 = new TaggedPackage((byte) 4);
                    ExtensionPackage extensionPackage = new ExtensionPackage();
                    VariantPackage variantPackage3 = new VariantPackage((byte) 3);
                    VariantPackage variantPackage1 = new VariantPackage((byte) 1);
                    ServicesPackage servicesPackage = new ServicesPackage();
                    VariantPackage variantPackage7 = new VariantPackage((byte) 7);
                    UiPackage uiPackage = new UiPackage();
                    SelectorPackage selectorPackage3 = new SelectorPackage((byte) 3);
                    VariantPackage variantPackage8 = new VariantPackage((byte) 8);
                    SelectorPackage selectorPackage0 = new SelectorPackage((byte) 0);
                    VariantPackage variantPackage2 = new VariantPackage((byte) 2);
                    SupportPackage supportPackage = new SupportPackage();
                    BridgePackage bridgePackage = new BridgePackage();

                    HybridNitroFetch.Companion.getClass();
                    // The prewarm thread starts only while engineRef is null. It is a daemon, so
                    // it never keeps the process alive, and it runs alongside the host setup below
                    // without being awaited.
                    if (HybridNitroFetch.engineRef == null) {
                        // Warm up the fetch engine in the background
                        BackgroundTask prewarmTask = new BackgroundTask((byte) 8);
                        Thread thread = new Thread(prewarmTask, "NitroFetch-prewarm");
                        thread.setDaemon(true);
                        thread.start();
                    }

                    // The order of this list is the order in which the packages reach the bundle
                    // config.
                    List packages = Arrays.asList(new PackageSpec[]{
                        corePackage,
                        appModulesPackage,
                        intercomPackage,
                        variantPackage0,
                        selectorPackage4,
                        selectorPackage8,
                        taggedPackage0,
                        selectorPackage2,
                        taggedPackage1,
                        taggedPackage7,
                        selectorPackage6,
                        taggedPackage6,
                        variantPackage4,
                        variantPackage10,
                        sumsubPackage,
                        taggedPackage4,
                        extensionPackage,
                        variantPackage3,
                        variantPackage1,
                        servicesPackage,
                        variantPackage7,
                        uiPackage,
                        selectorPackage3,
                        variantPackage8,
                        selectorPackage0,
                        variantPackage2,
                        supportPackage,
                        bridgePackage,
                        new DralaRenPackage(),
                        new SelectorPackage((byte) 1),
                        new VariantPackage((byte) 5),
                        new VariantPackage((byte) 6),
                        new ViewsPackage(),
                        new ReanimatedPackage(),
                        new VariantPackage((byte) 9),
                        new SelectorPackage((byte) 7),
                        new SelectorPackage((byte) 5),
                        new TaggedPackage((byte) 5),
                        new SvgPackage(),
                        new VariantPackage((byte) 11),
                        new TaggedPackage((byte) 3),
                        new TaggedPackage((byte) 2),
                        new WorkletsPackage()
                    });
                    // Copies into an ArrayList because Arrays.asList returns a fixed-size list, so
                    // the config receives a list that can grow.
                    ArrayList mutablePackages = new ArrayList<>(packages);
                    // The host is cached in a static field and built only while that field is
                    // null. Later calls return the cached instance, and the package list built
                    // above then goes unused.
                    ReactHostImpl reactHost = ReactHostHolder.instance;

                    if (reactHost == null) {
                        // Collects the host handlers of every provider into one list, keeping the
                        // order of the providers and of each provider's handlers.
                        Iterable providers = PackageRegistry.allPackages();
                        ArrayList handlers = new ArrayList<>();

                        for (HostHandlerProvider provider : (Iterable<HostHandlerProvider>) providers) {
                            List providedHandlers = provider.createReactNativeHostHandlers(applicationContext);
                            // A provider that returns a null list fails here with
                            // NullPointerException before anything is added.
                            providedHandlers.getClass();
                            ListAddAll.addAll(handlers, providedHandlers);
                        }

                        // The config holds the context only weakly, so the config alone does not
                        // keep it reachable.
                        WeakReference weakReference = new WeakReference<>(applicationContext);
                        HermesInstance hermesInstance = new HermesInstance(HermesInstance.initHybrid(false));

                        // Combines the context, the package list, the two bundle names, the
                        // handlers and the Hermes instance into the config that the host is built
                        // from.
                        ReactBundleConfig bundleConfig = new ReactBundleConfig(weakReference, mutablePackages, ".expo/.virtual-metro-entry", "index.android.bundle", handlers, hermesInstance);

                        ComponentFactory factory = new ComponentFactory();
                        // Default components are registered on the factory before the host is
                        // built with it.
                        DefaultComponentsRegistry.register(factory);

                        // Every handler gets beforeHostCreated before the host exists. A handler
                        // that throws here stops the build, and nothing is cached.
                        Iterator it = handlers.iterator();
                        while (it.hasNext()) {
                            HostHandler handler = (HostHandler) it.next();
                            handler.beforeHostCreated();
                        }

                        ReactHostImpl reactHostImpl = new ReactHostImpl(applicationContext, bundleConfig, factory);

                        // After construction, each handler receives afterHostCreated and then
                        // attachDevSupport with reactHostImpl.f. One handler receives both calls
                        // before the next handler receives any.
                        Iterator it2 = handlers.iterator();
                        while (it2.hasNext()) {
                            HostHandler handler = (HostHandler) it2.next();
                            handler.afterHostCreated(applicationContext, reactHostImpl);

                            handler.attachDevSupport(reactHostImpl.f);
                        }
                        // A single listener built over the same handler list is added to
                        // reactHostImpl.r.
                        MultiHostListener multiReactHostListener = new MultiHostListener(handlers);

                        reactHostImpl.r.add(multiReactHostListener);

                        // The host is cached only after all handler callbacks succeed. If any of
                        // them throws, the next call builds a new host.
                        ReactHostHolder.instance = reactHostImpl;
                        reactHost = reactHostImpl;
                    }

                    yield reactHost;
                }
                case 6 -> {
                    // Kind 6 maps the first four bytes of a counter file for reading and writing.
                    File file = (File) ((FileRef) payload).file;
                    try {
                        File parent = file.getParentFile();

                        // The result of mkdirs is not checked. If the directory is missing, the
                        // RandomAccessFile constructor throws, and the catch below logs the
                        // failure.
                        if (parent != null) parent.mkdirs();
                        RandomAccessFile counterFile = new RandomAccessFile(file, "rw");

                        MappedByteBuffer map;
                        try {
                            // Grows a shorter file to 4 bytes so the mapping has file content to
                            // cover. A longer file keeps its length, and only its first four bytes
                            // are mapped.
                            if (counterFile.length() < 4L) counterFile.setLength(4L);

                            map = counterFile.getChannel().map(FileChannel.MapMode.READ_WRITE, 0L, 4L);
                        } catch (Throwable th) {
                            // On any failure while sizing or mapping, the file is closed with the
                            // original throwable passed along, and then that throwable is
                            // rethrown.
                            try {
                                throw th;
                            } catch (Throwable th2) {
                                CloseableUtils.closeFinally(counterFile, th);
                                throw th2;
                            }
                        }
                        // Closing the file after mapping does not invalidate the MappedByteBuffer.
                        // The mapping stays usable, and writes to it go to the file.
                        counterFile.close();

                        yield map;
                    } catch (Exception e) {
                        String message = "Could not map the DataStore version counter (" + e.getMessage()
                                + "); every read will re-check disk.";

                        AppLogger.DEFAULT.error(message, new Object[0]);

                        yield null;
                    }
                }
                case 7 -> {
                    ((CallbackHolder) payload).callback.invoke();
                    yield Unit.INSTANCE;
                }
                case 8 -> {
                    // Kind 8 returns what the module's own app context gives back when it binds
                    // that module.
                    ExpoModuleBase expoModuleBase = (ExpoModuleBase) payload;
                    AppContext2 appContext = expoModuleBase.getAppContext();

                    yield appContext.bind(expoModuleBase);
                }
                case 9 -> {
                    ModuleHolder holder = (ModuleHolder) payload;

                    // The flag is set before the object is built, so it stays true even if
                    // building throws.
                    holder.jsObjectCreated = true;

                    ExpoModuleBase expoModuleBase = holder.module;
                    // For a module named Foo the section name is "[ExpoModulesCore] Foo.jsObject";
                    // longer names are cut to their first 127 characters.
                    String sectionName = "[ExpoModulesCore] ".concat(holder.name().concat(".jsObject"));

                    // Trace section names are limited to 127 characters
                    Trace.beginSection(sectionName.length() > 127 ? sectionName.substring(0, 127) : sectionName);
                    // The finally block ends the trace section even when decoration throws, so
                    // begin and end stay paired.
                    try {
                        AppContext2 appContext = expoModuleBase.getAppContext();
                        RuntimeHandle runtime = expoModuleBase.getRuntime();

                        // The same deallocator from the module's runtime is shared by the bridging
                        // object and the module object.
                        JNIDeallocator jNIDeallocator = runtime.deallocator();
                        JSDecoratorsBridgingObject jSDecoratorsBridgingObject = new JSDecoratorsBridgingObject(jNIDeallocator);

                        // The holder fills the bridging object first, and the module object is
                        // then decorated from it, so this order must stay.
                        holder.decorateJsObject(jSDecoratorsBridgingObject, appContext, runtime);

                        JavaScriptModuleObject javaScriptModuleObject = new JavaScriptModuleObject(jNIDeallocator, holder.name());
                        javaScriptModuleObject.decorate(jSDecoratorsBridgingObject);

                        yield javaScriptModuleObject;
                    } finally {
                        Trace.endSection();
                    }
                }
                case 10 -> {
                    ((DisposableResource) payload).dispose();
                    yield Unit.INSTANCE;
                }
                case 11 -> {
                    // Looks only at the last item in the presenter's buffered event queue. An
                    // empty queue gives null.
                    PagingEvent latestEvent = (PagingEvent) ListUtil.lastOrNull(
                            ((EventQueue) ((EventBuffer) ((PagingPresenter) payload).state.buffer).queue).items());

                    Object refreshEvent;

                    // Yields that event only if it is a LoadEvent of kind REFRESH. Any other last
                    // event gives null.
                    if (latestEvent != null && latestEvent instanceof LoadEvent) {
                        LoadEvent loadEvent = (LoadEvent) latestEvent;

                        if (loadEvent.loadKind == LoadKind.REFRESH) {
                            refreshEvent = loadEvent;
                        } else {
                            refreshEvent = null;
                        }
                    } else {
                        refreshEvent = null;
                    }

                    yield refreshEvent;
                }
                case 12 -> {
                    // Kind 12 returns the saved-state handle of a back-stack entry, through its
                    // SavedStateViewModel.
                    EntryStateHolder stateHolder = ((ConnectionEvent) payload).stateHolder;

                    // Two preconditions, checked in order: the entry must be attached, and its
                    // lifecycle must not be DESTROYED. Each failure raises its own message.
                    if (stateHolder.attached) {
                        if (((TrackedLifecycle) stateHolder.lifecycle).state != LifecycleStage.DESTROYED) {
                            ViewModelLookup lookup = ProviderFactory.create((ConnectionEvent) stateHolder.entry,
                                    (ViewModelFactory) ((LazyValue) stateHolder.factory).getValue(), 4);
                            // The ViewModel is looked up by its class, and the key is built from
                            // the qualified class name.
                            ClassRef viewModelClass = ClassRefs.registry.kotlinClass(SavedStateViewModel.class);
                            viewModelClass.getClass();
                            ViewModelStoreAccess store = lookup.store;
                            String qualifiedName = viewModelClass.qualifiedName();
                            ViewModelBase viewModel;
                            if (qualifiedName != null) {
                                // The key is "androidx.lifecycle.ViewModelProvider.DefaultKey:"
                                // followed by the qualified name, so every lookup for this class
                                // on the same store gets the same entry.
                                viewModel = store.get(viewModelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName));
                            } else {
                                // Local and anonymous classes have no qualified name, so no key
                                // can be built for them.
                                Errors.raise("Local and anonymous classes can not be ViewModels");
                                viewModel = null;
                            }
                            yield ((SavedStateViewModel) viewModel).handle;
                        }
                        StateErrors.raise("You cannot access the NavBackStackEntry's SavedStateHandle after the NavBackStackEntry is destroyed.");
                    } else {
                        StateErrors.raise("You cannot access the NavBackStackEntry's SavedStateHandle until it is added to the NavController's back stack (i.e., the Lifecycle of the NavBackStackEntry reaches the CREATED state).");
                    }

                    // Reached only after one of the raise calls above, if that call returns.
                    yield null;
                }
                case 13 -> {
                    SystemBarsController controller = (SystemBarsController) payload;
                    Set registeredKeys = SystemBarsController.registeredKeys;
                    // Kind 13 reads the enforceNavigationBarContrast attribute from the controller
                    // context's theme.
                    Resources.Theme theme = controller.context().getTheme();
                    TypedValue value = new TypedValue();

                    // True when the attribute does not resolve or its data is non-zero. For
                    // example, a theme that sets it to false resolves with data 0 and yields
                    // false.
                    yield !theme.resolveAttribute(android.R.attr.enforceNavigationBarContrast, value, true)
                            || value.data != 0;
                }
                case 14 -> {
                    NetworkFilterConfig filterConfig = (NetworkFilterConfig) payload;
                    List includes = filterConfig.includes;
                    List excludes = filterConfig.excludes;

                    // Passes the config's include and exclude lists to the filter as they are,
                    // without copying them here.
                    yield new NetworkRequestFilter(includes, excludes);
                }
                case 15 -> {
                    Map result;
                    // Kind 15 turns an array of pairs into a map, using a different path for each
                    // array size.
                    Pair[] pairs = (Pair[]) payload;
                    if (pairs.length != 0) {
                        switch (pairs.length) {
                            case 1 -> {
                                result = MapBuilders.mapOf(pairs[0]);
                            }

                            default -> {
                                // For two or more pairs, the map is presized by capacityFor(n)
                                // and, being a LinkedHashMap, keeps the pairs' order for
                                // iteration.
                                LinkedHashMap filled = new LinkedHashMap<>(MapBuilders.capacityFor(pairs.length));
                                result = filled;

                                MapFill.putAll(filled, pairs);
                            }
                        }
                    } else {
                        // Every empty array yields the same shared EmptyPaintMap.INSTANCE rather
                        // than a new map.
                        result = EmptyPaintMap.INSTANCE;
                    }

                    yield result;
                }
                case 16 -> {
                    ScopeOwner scopeOwner = (ScopeOwner) payload;
                    yield new ScopeHandle(scopeOwner);
                }
                case 17 -> {
                    SignalChannel signals = ((RefreshTrigger) payload).signals;
                    Unit unit = Unit.INSTANCE;
                    // Sends Unit on the trigger's signal channel and returns the same Unit.
                    signals.send(unit);
                    yield unit;
                }
                case 18 -> {
                    // Kind 18 checks the requested file name against the driver's configured name
                    // before opening the database.
                    OpenRequest request = (OpenRequest) payload;
                    ReportingHolder holder = request.holder;
                    String fileName = request.fileName;

                    // A null file name fails here with NullPointerException.
                    fileName.getClass();

                    NamedDatabaseDriver driver = (NamedDatabaseDriver) holder.driver;

                    String databaseName = driver.getDatabaseName();
                    // A null configured name means the driver is set up for an in-memory database.
                    if (databaseName == null) {
                        // Only ":memory:" is accepted in that mode. Any other name is reported,
                        // and null is yielded without opening anything.
                        if (!fileName.equals(":memory:")) {
                            ExceptionLogger.report(TextJoin.concat("This driver is configured to open an in-memory database but a file-based named '", fileName, "' was requested."));
                            yield null;
                        }
                    } else if (!databaseName.equals(fileName) && !StringSearch.afterLast('/', databaseName, databaseName).equals(StringSearch.afterLast('/', fileName, fileName))) {
                        // Reached only when the full names differ and the parts
                        // StringSearch.afterLast takes after the last '/' also differ. If fail
                        // returns, null is yielded.
                        Assertions.fail("This driver is configured to open a database named '", driver.getDatabaseName(), "' but '", fileName, "' was requested.");
                        yield null;
                    }
                    // Reached for ":memory:" in in-memory mode or for a name that passed the
                    // check. Each call opens a new handle and a new connection.
                    SqliteDatabaseHandle databaseHandle = driver.openDatabase();
                    yield new DatabaseConnection(databaseHandle);
                }
                case 19 -> {
                    MessageChannel channel = ((ChannelOwner) payload).channel;
                    // Builds a ChannelReader over the owner's channel, with null as its second
                    // argument.
                    yield new ChannelReader(channel, null);
                }
                case 20 -> {
                    CollectorSource source = (CollectorSource) payload;
                    yield new CollectorAdapter(source);
                }
                case 21 -> {
                    PolymorphicBase polymorphicBase = (PolymorphicBase) payload;
                    // Builds an OPEN descriptor named "kotlinx.serialization.Polymorphic" with no
                    // element descriptors at this point and a SwitchingLambda of kind 8 over the
                    // same base object as its builder.
                    BuiltSchemaDescriptor descriptor = DescriptorBuilders.build("kotlinx.serialization.Polymorphic", DescriptorKinds.OPEN,
                            new SchemaDescriptor[0], new SwitchingLambda(polymorphicBase, (byte) 8));

                    ClassRef baseClass = polymorphicBase.baseClass;
                    // Null check: a missing base class fails here, before the contextual
                    // descriptor is created.
                    baseClass.getClass();
                    yield new ContextualSchemaDescriptor(descriptor, baseClass);
                }
                // Yields the item count boxed as an Integer.
                case 22 -> ((ItemStore) payload).items.size();
                // Forces the lazy value, which may compute it on first access, and casts it to
                // CodegenConfig.
                case 23 -> (CodegenConfig) ((ConfigOwner) payload).lazyConfig.getValue();
                case 24 -> ReactRuntime.Companion.a((ReactRuntime) payload);
                case 25 -> {
                    // Kind 25 lists classpath roots as pairs: file directories paired with the
                    // scanner's file system, then jars paired with ROOT.
                    ClasspathScanner scanner = (ClasspathScanner) payload;
                    ClassLoader classLoader = scanner.classLoader;
                    FileSystemSource fileSystem = scanner.fileSystem;

                    // Asking the class loader for "" returns its root locations.
                    Enumeration<URL> roots = classLoader.getResources("");
                    roots.getClass();

                    List<URL> rootUrls = Collections.list(roots);
                    ArrayList directoryRoots = new ArrayList<>();

                    for (URL item : rootUrls) {
                        Pair firstPair = null;

                        // Only URLs with the "file" protocol become directory roots. Any other
                        // protocol is skipped.
                        if (FlowEquality.areEqual(item.getProtocol(), "file")) {
                            String separator = FsPath.SEPARATOR;
                            FsPath path = PathConversions.toPath(new File(item.toURI()));
                            firstPair = new Pair<>(fileSystem, path);
                        }
                        if (firstPair != null) directoryRoots.add(firstPair);
                    }

                    // Each jar is found through the URL of its manifest.
                    Enumeration<URL> manifests = classLoader.getResources("META-INF/MANIFEST.MF");
                    manifests.getClass();

                    List<URL> manifestUrls = Collections.list(manifests);
                    ArrayList jarRoots = new ArrayList<>();

                    for (URL url : manifestUrls) {
                        String string = url.toString();
                        Pair pair = null;

                        // For "jar:file:/x/lib.jar!/META-INF/MANIFEST.MF", substring(4, index)
                        // drops "jar:" and everything from "!", leaving the URI "file:/x/lib.jar".
                        // A URL with no "!" is skipped.
                        if (StringPrefix.startsWith(string, "jar:file:", false)) {
                            int index = StringSearch.indexOf(string, "!", 0, 6);
                            if (index != -1) {
                                String separator = FsPath.SEPARATOR;
                                FsPath jarPath = PathConversions.toPath(new File(URI.create(string.substring(4, index))));

                                // The jar is opened read-only, and the handle is closed on every
                                // path below, whether or not parsing fails.
                                FileHandleRef handle = fileSystem.openReadOnly(jarPath);
                                ZipFileSystemView zipView;

                                try {
                                    // The backward scan starts 22 bytes before the end of the
                                    // file. A file shorter than that, for example 10 bytes giving
                                    // -12, is rejected at once.
                                    long size = handle.size();
                                    long scanPosition = size - 22L;
                                    if (scanPosition < 0L) {
                                        throw new IOException("not a zip: size=" + handle.size());
                                    }
                                    // The scan never goes below this position. For a
                                    // 1,000,000-byte file it runs from 999,978 down to 934,442,
                                    // and a smaller file may be scanned down to 0.
                                    long stopPosition = Math.max(size - 65558L, 0L);

                                    // Scan backwards for the end of central directory record
                                    BufferedByteSource eocd;
                                    int diskNumber;
                                    int directoryDisk;
                                    long diskEntries;
                                    long totalEntries;
                                    // Reads a little-endian int at each position, stepping back
                                    // one byte at a time, and stops at the first match of the
                                    // value the loop looks for.
                                    while (true) {
                                        eocd = new BufferedByteSource(handle.source(scanPosition));
                                        try {
                                            if (eocd.readIntLe() == 101010256) {
                                                // The four 16-bit fields are masked with 0xffff, so
                                                // values above 32767 stay positive, for example a
                                                // raw -1 becomes 65535.
                                                diskNumber = eocd.readShortLe() & 0xffff;
                                                directoryDisk = eocd.readShortLe() & 0xffff;
                                                diskEntries = eocd.readShortLe() & 0xffff;
                                                totalEntries = eocd.readShortLe() & 0xffff;
                                                break;
                                            }
                                        } catch (Throwable th) {
                                            eocd.close();
                                            throw th;
                                        }
                                        eocd.close();
                                        scanPosition -= 1L;
                                        if (scanPosition < stopPosition) {
                                            throw new IOException("not a zip: end of central directory signature not found");
                                        }
                                    }

                                    CentralDirectory directory;
                                    int commentLength;
                                    try {
                                        // Any disk number other than 0, or per-disk and total
                                        // entry counts that differ, is rejected as spanned.
                                        if (diskEntries != totalEntries || diskNumber != 0 || directoryDisk != 0) {
                                            throw new IOException("unsupported zip: spanned");
                                        }
                                        // Skips 4 bytes so the next read is the directory offset.
                                        eocd.skip(4L);
                                        // The mask reads the offset as unsigned 32-bit, so a raw
                                        // -1 becomes 4294967295 instead of a negative position.
                                        long directoryOffset = eocd.readIntLe() & 0xffffffffL;
                                        commentLength = eocd.readShortLe() & 0xffff;
                                        directory = new CentralDirectory(diskEntries, commentLength, directoryOffset);
                                        // Reads the comment text only to move past it. The comment
                                        // itself is not kept.
                                        eocd.readText(commentLength);
                                    } catch (Throwable th) {
                                        eocd.close();
                                        throw th;
                                    }
                                    eocd.close();

                                    // A zip64 locator, if present, sits just before the end of central directory record
                                    long locatorPosition = scanPosition - 20L;
                                    // Looks for a zip64 locator 20 bytes before the matched
                                    // record, and only when that position is above 0.
                                    if (locatorPosition > 0L) {
                                        BufferedByteSource locator = new BufferedByteSource(handle.source(locatorPosition));
                                        try {
                                            if (locator.readIntLe() == 117853008) {
                                                int locatorDisk = locator.readIntLe();
                                                long zip64RecordOffset = locator.readLongLe();
                                                // Only a locator that names disk 0 and a disk count
                                                // of 1 is accepted.
                                                if (locator.readIntLe() != 1 || locatorDisk != 0) {
                                                    throw new IOException("unsupported zip: spanned");
                                                }
                                                BufferedByteSource zip64Record = new BufferedByteSource(handle.source(zip64RecordOffset));
                                                CentralDirectory zip64Directory;
                                                try {
                                                    int signature = zip64Record.readIntLe();
                                                    // A locator pointing at anything other than the
                                                    // expected record is rejected, and the error gives
                                                    // both values in hex.
                                                    if (signature != 101075792) {
                                                        throw new IOException("bad zip: expected " + ZipReading.hex(101075792)
                                                                + " but was " + ZipReading.hex(signature));
                                                    }
                                                    // Skips 12 bytes to reach the disk numbers, then
                                                    // checks the same single-disk rules as above with
                                                    // 64-bit entry counts.
                                                    zip64Record.skip(12L);
                                                    int zip64DiskNumber = zip64Record.readIntLe();
                                                    int zip64DirectoryDisk = zip64Record.readIntLe();
                                                    long zip64DiskEntries = zip64Record.readLongLe();
                                                    if (zip64DiskEntries != zip64Record.readLongLe() || zip64DiskNumber != 0 || zip64DirectoryDisk != 0) {
                                                        throw new IOException("unsupported zip: spanned");
                                                    }
                                                    zip64Record.skip(8L);
                                                    long zip64DirectoryOffset = zip64Record.readLongLe();
                                                    // Keeps the comment length from the earlier record
                                                    // but takes the 64-bit entry count and offset, which
                                                    // replace the earlier directory.
                                                    zip64Directory = new CentralDirectory(zip64DiskEntries, commentLength, zip64DirectoryOffset);
                                                } catch (Throwable th) {
                                                    try {
                                                        zip64Record.close();
                                                    } catch (Throwable closeError) {
                                                        // A failure while closing is added as suppressed, so
                                                        // the original parse error is the one that
                                                        // propagates.
                                                        ExceptionJoiner.addSuppressed(th, closeError);
                                                    }
                                                    throw th;
                                                }
                                                zip64Record.close();
                                                directory = zip64Directory;
                                            }
                                        } catch (Throwable th) {
                                            try {
                                                locator.close();
                                            } catch (Throwable closeError) {
                                                ExceptionJoiner.addSuppressed(th, closeError);
                                            }
                                            throw th;
                                        }
                                        locator.close();
                                    }

                                    ArrayList entryList = new ArrayList<>();
                                    // Central directory entries are read one after another from
                                    // its offset, exactly entryCount times.
                                    BufferedByteSource entrySource = new BufferedByteSource(handle.source(directory.offset));
                                    try {
                                        for (long entryIndex = 0L; entryIndex < directory.entryCount; entryIndex++) {
                                            ZipEntryInfo entry = ZipReading.readEntry(entrySource);

                                            // Every local header must start before the central
                                            // directory, otherwise the archive is rejected.
                                            if (entry.headerOffset >= directory.offset) {
                                                throw new IOException("bad zip: local file header offset >= central directory offset");
                                            }
                                            FsPath root = ClasspathScanner.ROOT;

                                            // Every entry is read to keep the source in step, but
                                            // only entries the filter accepts are kept.
                                            if (ResourceFilter.accepts(entry.path)) {
                                                entryList.add(entry);
                                            }
                                        }
                                    } catch (Throwable th) {
                                        try {
                                            entrySource.close();
                                        } catch (Throwable closeError) {
                                            ExceptionJoiner.addSuppressed(th, closeError);
                                        }
                                        throw th;
                                    }
                                    entrySource.close();

                                    // Builds the index of kept entries that the zip view uses for
                                    // lookups.
                                    LinkedHashMap entries = ZipReading.buildIndex(entryList);
                                    zipView = new ZipFileSystemView(jarPath, fileSystem, entries);
                                } catch (Throwable th) {
                                    // On failure the handle is closed, with any close error added
                                    // as suppressed, and the original throwable propagates.
                                    if (handle != null) {
                                        try {
                                            handle.close();
                                        } catch (Throwable closeError) {
                                            ExceptionJoiner.addSuppressed(th, closeError);
                                        }
                                    }
                                    throw th;
                                }

                                // After a successful parse the handle is closed, and an error
                                // while closing is discarded, so it never hides the built view.
                                try {
                                    handle.close();
                                } catch (Throwable ignored) {
                                }
                                FsPath root = ClasspathScanner.ROOT;
                                pair = new Pair<>(zipView, root);
                            }
                        }
                        if (pair != null) {
                            jarRoots.add(pair);
                        }
                    }

                    // Directory roots come first, followed by jar roots in the order of the
                    // manifest URLs.
                    yield ListUtil.plus(directoryRoots, jarRoots);
                }
                case 26 -> {
                    ((Runnable) payload).run();
                    yield Unit.INSTANCE;
                }
                // Checked exceptions thrown by call leave invoke unchanged through the outer
                // catch.
                case 27 -> ((Callable<?>) payload).call();
                case 28 -> {
                    // Kind 28 resolves the binding's value through its owner, and a null value
                    // raises "Value should be initialized".
                    PropertyBinding binding = (PropertyBinding) payload;

                    PropertyOwner owner = binding.owner;
                    Object value = binding.value;

                    Object result;
                    if (value != null) {
                        result = owner.resolve(binding, value);
                    } else {
                        Errors.raise("Value should be initialized");
                        // Reached only if raise returns. The branch then yields null.
                        result = null;
                    }

                    yield result;
                }
                default -> {
                    // Kinds outside 0 to 28 save the provider's state into a fresh, empty bundle.
                    StateProvider provider = ((StateRegistryOwner) payload).provider;
                    if (provider != null) {
                        Bundle bundle = BundleUtil.bundleOf(Arrays.copyOf(new Pair[0], 0));
                        provider.saveState(bundle);
                        // A provider that wrote nothing yields null rather than an empty bundle,
                        // and so does a missing provider.
                        if (!bundle.isEmpty()) {
                            yield bundle;
                        }
                    }
                    yield null;
                }
            };
        } catch (Throwable thrown) {
            // Every throwable, checked or not, goes through rethrowUnchecked, which throws it as
            // it is. The throw keyword here only tells the compiler this path does not continue.
            throw rethrowUnchecked(thrown);
        }
    }

    // Rethrows any throwable, checked or not, without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is erased and T is inferred as RuntimeException at the call site, so the
        // original throwable leaves without a throws clause and without being wrapped. The method
        // never returns.
        throw (T) thrown;
    }
}
