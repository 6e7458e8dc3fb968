/*
 * Packs many unrelated deferred actions into one Thunk: the kind fixed at construction picks a
 * switch branch, and that branch casts the shared target to its own expected type. Branches range
 * from one-line delegations to multi-step jobs, such as building and caching the app's React host,
 * memory-mapping a four-byte counter file, building a JavaScript module object, and reading jar
 * central directories to list classpath roots. The only static field it assigns is the React host
 * holder in kind 2. Anything thrown inside invoke, checked or not, leaves through sneakyThrow
 * unchanged.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Trace;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.BaseInputConnection;

import app.backpack.mobile.standalone.MainApplication;

import com.facebook.react.defaults.DefaultComponentsRegistry;
import com.facebook.react.fabric.ComponentFactory;
import com.facebook.react.runtime.ReactHostImpl;
import com.facebook.react.runtime.hermes.HermesInstance;
import com.horcrux.svg.SvgPackage;
import com.intercom.reactnative.IntercomPackage;
import com.dralaren.DralaRenPackage;
import com.ixrevan.msdk.plugins.reactnative.SNSMobileSdkReactNativePackage;
import com.swmansion.reanimated.ReanimatedPackage;
import com.swmansion.rnscreens.Screen;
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
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;

import kotlin.Pair;
import kotlin.Unit;

public final class MultiTaskRunner implements Thunk {
    /**
     * Values 0 to 28 have their own cases; every other value, negatives included, falls to the
     * default screen branch.
     */
    public final int kind;
    public final Object target;

    public MultiTaskRunner(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        try {
            // The caller must pair kind and target. A target of the wrong type fails with
            // ClassCastException at the branch's cast, which is then rethrown through sneakyThrow.
            switch (this.kind) {
                case 0: {
                    // A missing pending task is skipped; the branch returns Unit whether or not
                    // anything ran.
                    PendingTask pending = ((PendingHolder) this.target).pending;
                    if (pending != null) {
                        PendingTasks.run(pending);
                    }
                    return Unit.INSTANCE;
                }
                case 1: {
                    View view = ((ViewNode) this.target).view;
                    // A new connection is made on each call; false is the platform's fullEditor
                    // flag.
                    return new BaseInputConnection(view, false);
                }
                case 2: {
                    MainApplication mainApplication = (MainApplication) this.target;
                    int launchFlags = MainApplication.launchFlags;
                    Context applicationContext = mainApplication.getApplicationContext();
                    // The package list is fixed here and copied into a resizable ArrayList, since
                    // Arrays.asList is a fixed-size view over the array. The copy is what the host
                    // delegate receives.
                    List packageList = Arrays.asList(new NativePackage[]{new BasePackage(), new StorePackage(), new IntercomPackage(), new ConfigPackage(0), new IndexPackage(5), new IndexPackage(9), new LazyPackage(0), new IndexPackage(3), new LazyPackage(1), new LazyPackage(7), new IndexPackage(7), new LazyPackage(6), new ConfigPackage(4), new ConfigPackage(10), new SNSMobileSdkReactNativePackage(), new LazyPackage(4), new ShellPackage(), new ConfigPackage(3), new ConfigPackage(1), new ModuleIdentifiers(), new ConfigPackage(7), new IndexPackage(0), new PlatformPackage(), new IndexPackage(4), new ConfigPackage(8), new IndexPackage(1), new ConfigPackage(2), new ThemePackage(), new ClockPackage(), new DralaRenPackage(), new IndexPackage(2), new ConfigPackage(5), new ConfigPackage(6), new MetricsPackage(), new ReanimatedPackage(), new ConfigPackage(9), new IndexPackage(8), new IndexPackage(6), new LazyPackage(5), new SvgPackage(), new ConfigPackage(11), new LazyPackage(3), new LazyPackage(2), new WorkletsPackage()});
                    ArrayList arrayList = new ArrayList<>(packageList);
                    // While the static holder is set, construction is skipped and the cached host
                    // is returned, whichever application instance is the target.
                    if (ReactHostHolder.reactHost == null) {
                        Iterable packages = ExpoPackageRegistry.getPackages();
                        ArrayList arrayList2 = new ArrayList<>();
                        // Each registered package may give several host handlers for the
                        // application context; their lists are flattened into one list in
                        // iteration order.
                        for (HostHandlerPackage hostPackage : (Iterable<HostHandlerPackage>) packages) {
                            List createReactNativeHostHandlers = hostPackage.createReactNativeHostHandlers(applicationContext);
                            CollectionHelpers.addAll(arrayList2, createReactNativeHostHandlers);
                        }
                        // Through the weak reference, holding the delegate does not by itself keep
                        // the context reachable.
                        WeakReference weakReference = new WeakReference<>(applicationContext);
                        HermesInstance hermesInstance = new HermesInstance(HermesInstance.initHybrid(false));
                        HostDelegate hostDelegate = new HostDelegate(weakReference, arrayList, ".expo/.virtual-metro-entry", "index.android.bundle", arrayList2, hermesInstance);
                        ComponentFactory componentFactory = new ComponentFactory();
                        DefaultComponentsRegistry.register(componentFactory);
                        // Every handler is prepared before the host is constructed. Afterwards
                        // each handler in turn gets onHostCreated and then apply before the next
                        // one starts.
                        for (HostHandler handler : (ArrayList<HostHandler>) arrayList2) {
                            handler.prepare();
                        }
                        ReactHostImpl reactHostImpl = new ReactHostImpl(applicationContext, hostDelegate, componentFactory);
                        for (HostHandler handler : (ArrayList<HostHandler>) arrayList2) {
                            handler.onHostCreated(applicationContext, reactHostImpl);
                            handler.apply(reactHostImpl.f);
                        }
                        HandlerListener handlerListener = new HandlerListener(arrayList2);
                        reactHostImpl.r.add(handlerListener);
                        // Publishing last means a failure in any earlier step leaves the holder
                        // null, so the next kind-2 call attempts the whole build again.
                        ReactHostHolder.reactHost = reactHostImpl;
                    }
                    ReactHostImpl reactHostImpl2 = ReactHostHolder.reactHost;
                    return reactHostImpl2;
                }
                case 3: {
                    // Ensures the counter file exists and is at least four bytes long, then maps
                    // exactly its first four bytes read-write; the mapping stays usable after the
                    // file is closed.
                    File file = (File) ((ImageRequest) this.target).file;
                    MappedByteBuffer buffer;
                    try {
                        File parentFile = file.getParentFile();
                        if (parentFile != null) {
                            parentFile.mkdirs();
                        }
                        RandomAccessFile randomAccessFile = new RandomAccessFile(file, "rw");
                        try {
                            // A new empty file has length 0 and is grown to 4; a longer file keeps
                            // its length and contents.
                            if (randomAccessFile.length() < 4L) {
                                randomAccessFile.setLength(4L);
                            }
                            buffer = randomAccessFile.getChannel().map(FileChannel.MapMode.READ_WRITE, 0L, 4L);
                        } catch (Throwable e) {
                            ResourceCloser.closeFinally(randomAccessFile, e);
                            throw e;
                        }
                        randomAccessFile.close();
                    } catch (Exception e) {
                        // Opening, resizing or mapping failures that are Exceptions are logged and
                        // yield null, so callers must cope with a missing buffer.
                        IntercomUtils.INSTANCE.e("Could not map the DataStore version counter (" + e.getMessage() + "); every read will re-check disk.");
                        buffer = null;
                    }
                    return buffer;
                }
                // Runs the held callback and returns Unit, not any result of the callback.
                case 4:
                    ((CallbackHolder) this.target).callback.invoke();
                    return Unit.INSTANCE;
                case 5: {
                    AppContextHolder appContextHolder = (AppContextHolder) this.target;
                    return appContextHolder.getAppContext().moduleFor(appContextHolder);
                }
                case 6: {
                    ModuleHolder moduleHolder = (ModuleHolder) this.target;
                    // The flag is set before building, so it stays true even if decorating or
                    // creating the module object throws.
                    moduleHolder.initialized = true;
                    AppContextHolder appContextHolder2 = moduleHolder.appContextHolder;
                    String str = "[ExpoModulesCore] ".concat(moduleHolder.name().concat(".jsObject"));
                    // Trace section names are limited to 127 characters.
                    Trace.beginSection(str.length() > 127 ? str.substring(0, 127) : str);
                    JavaScriptModuleObject moduleObject;
                    try {
                        // Decorators are first applied to a fresh bridging object; then the module
                        // object is created with the same deallocator and decorated from it. The
                        // finally block closes the trace section on every path.
                        AppContextWrapper appContext = appContextHolder2.getAppContext();
                        RuntimeHandle runtime = appContextHolder2.getRuntime();
                        JNIDeallocator deallocator = runtime.getDeallocator();
                        JSDecoratorsBridgingObject jSDecoratorsBridgingObject = new JSDecoratorsBridgingObject(deallocator);
                        ModuleHolder.applyDecorators(moduleHolder, jSDecoratorsBridgingObject, appContext, runtime);
                        String name = moduleHolder.name();
                        moduleObject = new JavaScriptModuleObject(deallocator, name);
                        moduleObject.decorate(jSDecoratorsBridgingObject);
                    } finally {
                        Trace.endSection();
                    }
                    return moduleObject;
                }
                case 7:
                    ((DisposableResource) this.target).dispose();
                    return Unit.INSTANCE;
                case 8: {
                    // Looks only at the newest buffered event. It is returned when it is a
                    // RefreshableEvent with load kind REFRESH; an empty buffer, or an older
                    // REFRESH followed by some other last event, gives null.
                    PagingEvent event = (PagingEvent) ListHelpers.lastOrNull(((EventBuffer) ((StateBox) ((PagingStateSource) this.target).state.holder).value).events());
                    if (event != null && event instanceof RefreshableEvent) {
                        RefreshableEvent refreshableEvent = (RefreshableEvent) event;
                        if (refreshableEvent.loadKind == LoadKind.REFRESH) {
                            return refreshableEvent;
                        }
                    }
                    return null;
                }
                case 9: {
                    EntryState entryState = ((SessionState) this.target).entryState;
                    // The entry must be attached and its lifecycle must not be DESTROYED; each
                    // violation calls the state-failure helper with its own message.
                    if (entryState.attached) {
                        if (((LifecycleTracker) entryState.lifecycle).currentState != Callbacks.DESTROYED) {
                            ModelProvider provider = SharedFunctions.createProvider((SessionState) entryState.entry, (ModelStore) ((LazyValue) entryState.viewModelStore).getValue(), 4);
                            ClassRef classRef = Reflections.factory.classRef(SavedStateModel.class);
                            ModelProviderImpl providerImpl = provider.impl;
                            String qualifiedName = classRef.qualifiedName();
                            Model model;
                            // The key is the default-key prefix joined to the qualified class
                            // name. Local and anonymous classes have no qualified name and go to
                            // the illegal-argument helper.
                            if (qualifiedName != null) {
                                model = providerImpl.getModel(classRef, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName));
                            } else {
                                Failures.illegalArgument("Local and anonymous classes can not be ViewModels");
                                model = null;
                            }
                            return ((SavedStateModel) model).savedStateHandle;
                        }
                        StateFailures.illegalState("You cannot access the NavBackStackEntry's SavedStateHandle after the NavBackStackEntry is destroyed.");
                    } else {
                        StateFailures.illegalState("You cannot access the NavBackStackEntry's SavedStateHandle until it is added to the NavController's back stack (i.e., the Lifecycle of the NavBackStackEntry reaches the CREATED state).");
                    }
                    return null;
                }
                case 10: {
                    BarAppearance barAppearance = (BarAppearance) this.target;
                    Set bars = BarAppearance.bars;
                    // True when the theme does not resolve enforceNavigationBarContrast at all, or
                    // resolves it to non-zero data; only an explicit zero, such as the attribute
                    // set to false, gives false.
                    Resources.Theme theme = barAppearance.context().getTheme();
                    TypedValue typedValue = new TypedValue();
                    return !theme.resolveAttribute(android.R.attr.enforceNavigationBarContrast, typedValue, true)
                            || typedValue.data != 0;
                }
                case 11: {
                    NetworkRequestConfig config = (NetworkRequestConfig) this.target;
                    List includeRules = config.includeRules;
                    List excludeRules = config.excludeRules;
                    return new NetworkRequestFilter(includeRules, excludeRules);
                }
                case 12: {
                    Pair[] pairs = (Pair[]) this.target;
                    int length = pairs.length;
                    Map map;
                    // The map is chosen by pair count. No pairs gives the shared empty map and one
                    // gives a singleton. Two or more fill a LinkedHashMap presized from the count,
                    // so iteration follows insertion order.
                    if (length != 0) {
                        if (length != 1) {
                            int capacity = SharedHelpers.mapCapacity(pairs.length);
                            LinkedHashMap linkedHashMap = new LinkedHashMap<>(capacity);
                            map = linkedHashMap;
                            MapFillers.putAll(linkedHashMap, pairs);
                        } else {
                            map = SharedHelpers.singletonMap(pairs[0]);
                        }
                    } else {
                        map = EmptyMapImpl.INSTANCE;
                    }
                    return map;
                }
                case 13:
                    return new SourceHandle((SourceHolder) this.target);
                case 14: {
                    EventChannel events = ((EventOwner) this.target).events;
                    Unit unit = Unit.INSTANCE;
                    events.emit(unit);
                    return unit;
                }
                case 15: {
                    OpenTask openTask = (OpenTask) this.target;
                    return openTask.opener.open(openTask.path);
                }
                case 16: {
                    Payload payload = ((ITransactionUpdate) this.target).payload;
                    // Wraps the update's payload in a result whose second part is null.
                    return new PayloadResult(payload, null);
                }
                case 17:
                    return new ItemSourceView((ItemSource) this.target);
                case 18: {
                    PolymorphicTypeSerializer serializer = (PolymorphicTypeSerializer) this.target;
                    // Builds a descriptor with serial name kotlinx.serialization.Polymorphic, the
                    // polymorphic kind, no type parameters and a builder lambda over this
                    // serializer, then pairs it with the serializer's base class.
                    BuiltDescriptor descriptor = DescriptorBuilders.build("kotlinx.serialization.Polymorphic", PolymorphicKinds.INSTANCE, new TypeDescriptor[0], new SerializerLambda(serializer, 1));
                    ClassRef baseClass = serializer.baseClass;
                    return new ContextualDescriptor(descriptor, baseClass);
                }
                case 19: {
                    // The supplier runs on every call. A file such as settings.preferences_pb
                    // yields its absolute form, while settings.pb reaches the failure helper with
                    // a message naming the file.
                    File file2 = (File) ((FileSupplier) this.target).invoke();
                    File absoluteFile;
                    if (FileHelpers.extension(file2).equals("preferences_pb")) {
                        absoluteFile = file2.getAbsoluteFile();
                    } else {
                        UnreachableFailure.fail(Texts.surround(file2, "File extension for file: ", " does not match required extension for Preferences file: preferences_pb"));
                        absoluteFile = null;
                    }
                    return absoluteFile;
                }
                case 20:
                    return ((ItemList) this.target).items.size();
                case 21:
                    return (Stage) ((StageHolder) this.target).stage.getValue();
                case 22:
                    return ReactRuntime.Companion.a((ReactRuntime) this.target);
                case 23: {
                    ClasspathFileSystem classpathFileSystem = (ClasspathFileSystem) this.target;
                    ClassLoader classLoader = classpathFileSystem.classLoader;
                    FileStore fileSystem = classpathFileSystem.fileSystem;
                    // An empty resource name lists each classpath root. Only file: URLs become
                    // directory entries paired with the file system; other protocols produce
                    // nothing in this loop.
                    Enumeration<URL> resources = classLoader.getResources("");
                    Iterable list = Collections.list(resources);
                    ArrayList arrayList3 = new ArrayList<>();
                    for (URL url : (Iterable<URL>) list) {
                        Pair pair;
                        if (!Equality.areEqual(url.getProtocol(), "file")) {
                            pair = null;
                        } else {
                            String separator = FilePath.SEPARATOR;
                            URI uri = url.toURI();
                            FilePath directory = FilePaths.of(new File(uri));
                            pair = new Pair<>(fileSystem, directory);
                        }
                        if (pair != null) {
                            arrayList3.add(pair);
                        }
                    }
                    // Only manifest URLs starting with jar:file: are opened as archives; others
                    // contribute nothing.
                    Enumeration<URL> resources2 = classLoader.getResources("META-INF/MANIFEST.MF");
                    Iterable list2 = Collections.list(resources2);
                    ArrayList arrayList4 = new ArrayList<>();
                    for (URL url2 : (Iterable<URL>) list2) {
                        String url3 = url2.toString();
                        Pair pair = null;
                        if (StringPrefixes.startsWith(url3, "jar:file:", false)) {
                            // The archive URL ends at the first '!', and a URL without one is
                            // skipped. Dropping the four-character jar: prefix leaves a file URL:
                            // in jar:file:/a/b.jar!/META-INF/MANIFEST.MF the '!' is at index 17,
                            // and substring(4, 17) is file:/a/b.jar.
                            int separatorIndex = StringSearch.indexOf(url3, "!", 0, 6);
                            if (separatorIndex != -1) {
                                String separator = FilePath.SEPARATOR;
                                URI create = URI.create(url3.substring(4, separatorIndex));
                                FilePath archivePath = FilePaths.of(new File(create));
                                ReadHandle handle = fileSystem.openReadOnly(archivePath);
                                ZipArchive archive;
                                try {
                                    long size = handle.size();
                                    // The end record is 22 bytes, so it can start no later than 22
                                    // bytes before the end, and a shorter file cannot be a zip.
                                    long position = size - 22L;
                                    if (position < 0L) {
                                        throw new IOException("not a zip: size=" + handle.size());
                                    }
                                    // The record ends with a comment of up to 65535 bytes, so the
                                    // scan goes back no further than size minus 65558. With size
                                    // 1000 it tries positions 978 down to 0.
                                    long minPosition = Math.max(size - 65558L, 0L);
                                    EndRecord record;
                                    int commentLength;
                                    // Scan backwards for the end of central directory record.
                                    while (true) {
                                        // A fresh reader is opened at each candidate position, one
                                        // byte further back each time, and the first match of the
                                        // little-endian signature is taken.
                                        ByteReader reader = new ByteReader(handle.sourceAt(position));
                                        try {
                                            if (reader.readIntLe() == 101010256) {
                                                // Shorts are masked to read as unsigned. An archive
                                                // spanning disks, or whose per-disk entry count
                                                // differs from the total, is rejected.
                                                int diskNumber = reader.readShortLe() & 0xffff;
                                                int directoryDisk = reader.readShortLe() & 0xffff;
                                                long diskEntryCount = reader.readShortLe() & 0xffff;
                                                long entryCount = reader.readShortLe() & 0xffff;
                                                if (diskEntryCount != entryCount || diskNumber != 0 || directoryDisk != 0) {
                                                    throw new IOException("unsupported zip: spanned");
                                                }
                                                // Skips four bytes not used here; the 32-bit
                                                // directory offset that follows is masked to an
                                                // unsigned long.
                                                reader.skip(4L);
                                                long directoryOffset = reader.readIntLe() & 0xffffffffL;
                                                commentLength = reader.readShortLe() & 0xffff;
                                                record = new EndRecord(commentLength, diskEntryCount, directoryOffset);
                                                // The comment is read only to consume it; its text
                                                // is not kept.
                                                reader.readText(commentLength);
                                                break;
                                            }
                                        } finally {
                                            reader.close();
                                        }
                                        position -= 1L;
                                        if (position < minPosition) {
                                            throw new IOException("not a zip: end of central directory signature not found");
                                        }
                                    }
                                    // A zip64 locator, if present, points at the zip64 end record.
                                    long locatorPosition = position - 20L;
                                    // The 20-byte locator sits just before the end record; with
                                    // the record at offset 20 or less it is not looked for.
                                    if (locatorPosition > 0L) {
                                        ByteReader locator = new ByteReader(handle.sourceAt(locatorPosition));
                                        try {
                                            // When the locator is present, the zip64 record it
                                            // points to replaces the classic one, supplying a
                                            // 64-bit entry count and directory offset; the comment
                                            // length carries over from the classic record.
                                            if (locator.readIntLe() == 117853008) {
                                                int directoryDisk = locator.readIntLe();
                                                long zip64Position = locator.readLongLe();
                                                // Besides a zero directory disk, the int after the
                                                // 64-bit offset must be 1, otherwise the archive
                                                // counts as spanned.
                                                if (locator.readIntLe() != 1 || directoryDisk != 0) {
                                                    throw new IOException("unsupported zip: spanned");
                                                }
                                                ByteReader zip64Reader = new ByteReader(handle.sourceAt(zip64Position));
                                                EndRecord zip64Record;
                                                try {
                                                    int signature = zip64Reader.readIntLe();
                                                    if (signature != 101075792) {
                                                        throw new IOException("bad zip: expected " + ZipReader.hex(101075792) + " but was " + ZipReader.hex(signature));
                                                    }
                                                    // Twelve bytes are skipped before the disk numbers,
                                                    // and the two 64-bit entry counts must match.
                                                    zip64Reader.skip(12L);
                                                    int diskNumber = zip64Reader.readIntLe();
                                                    int zip64DirectoryDisk = zip64Reader.readIntLe();
                                                    long diskEntryCount = zip64Reader.readLongLe();
                                                    if (diskEntryCount != zip64Reader.readLongLe() || diskNumber != 0 || zip64DirectoryDisk != 0) {
                                                        throw new IOException("unsupported zip: spanned");
                                                    }
                                                    zip64Reader.skip(8L);
                                                    long directoryOffset = zip64Reader.readLongLe();
                                                    zip64Record = new EndRecord(commentLength, diskEntryCount, directoryOffset);
                                                } catch (Throwable e) {
                                                    try {
                                                        zip64Reader.close();
                                                    } catch (Throwable closeError) {
                                                        Throwables.addSuppressed(e, closeError);
                                                    }
                                                    throw e;
                                                }
                                                zip64Reader.close();
                                                record = zip64Record;
                                            }
                                        } catch (Throwable e) {
                                            try {
                                                locator.close();
                                            } catch (Throwable closeError) {
                                                Throwables.addSuppressed(e, closeError);
                                            }
                                            throw e;
                                        }
                                        locator.close();
                                    }
                                    EndRecord endRecord = record;
                                    ArrayList entries = new ArrayList<>();
                                    ByteReader directoryReader = new ByteReader(handle.sourceAt(endRecord.directoryOffset));
                                    try {
                                        // Reads exactly entryCount central-directory entries in
                                        // order. An entry whose local header would start at or
                                        // past the directory is rejected, and only entries passing
                                        // the path check are kept.
                                        for (long entryIndex = 0L; entryIndex < endRecord.entryCount; entryIndex += 1L) {
                                            ZipRecord entry = ZipReader.readEntry(directoryReader);
                                            if (entry.headerOffset >= endRecord.directoryOffset) {
                                                throw new IOException("bad zip: local file header offset >= central directory offset");
                                            }
                                            FilePath root = ClasspathFileSystem.ROOT;
                                            if (SharedFunctions.accepts(entry.path)) {
                                                entries.add(entry);
                                            }
                                        }
                                    } catch (Throwable e) {
                                        try {
                                            directoryReader.close();
                                        } catch (Throwable closeError) {
                                            Throwables.addSuppressed(e, closeError);
                                        }
                                        throw e;
                                    }
                                    directoryReader.close();
                                    // Accepted entries are indexed by path, and the archive keeps
                                    // that index with its path and file system.
                                    LinkedHashMap entriesByPath = ZipReader.buildIndex(entries);
                                    archive = new ZipArchive(archivePath, fileSystem, entriesByPath);
                                } catch (Throwable e) {
                                    if (handle != null) {
                                        try {
                                            handle.close();
                                        } catch (Throwable closeError) {
                                            Throwables.addSuppressed(e, closeError);
                                        }
                                    }
                                    throw e;
                                }
                                try {
                                    handle.close();
                                } catch (Throwable ignored) {
                                    // Close failures after a successful read are ignored.
                                }
                                pair = new Pair<>(archive, ClasspathFileSystem.ROOT);
                            }
                        }
                        if (pair != null) {
                            arrayList4.add(pair);
                        }
                    }
                    // Directory roots come first, followed by jar roots in manifest order.
                    return ListHelpers.plus(arrayList3, arrayList4);
                }
                case 24:
                    // Checked exceptions from the callable leave through sneakyThrow without
                    // wrapping.
                    return ((Callable) this.target).call();
                case 25: {
                    BoundValue boundValue = (BoundValue) this.target;
                    ValueBinder binder = boundValue.binder;
                    Object value = boundValue.value;
                    Object result;
                    // Only a non-null value is bound; null goes to the illegal-argument helper
                    // instead.
                    if (value != null) {
                        result = binder.bind(boundValue, value);
                    } else {
                        Failures.illegalArgument("Value should be initialized");
                        result = null;
                    }
                    return result;
                }
                case 26: {
                    StateWriter writer = ((SavedStateSource) this.target).writer;
                    if (writer != null) {
                        // Starts from an empty bundle. A missing writer or a bundle left empty
                        // both give null, so a non-null result always holds at least one entry.
                        Bundle bundle = Bundles.bundleOf(Arrays.copyOf(new Pair[0], 0));
                        writer.write(bundle);
                        if (!bundle.isEmpty()) {
                            return bundle;
                        }
                    }
                    return null;
                }
                case 27:
                    return ModelFactories.create((StoreOwner) this.target);
                case 28: {
                    LifecycleHost host = (RegistryHost) this.target;
                    // Each run registers a new bridge observer, so repeated calls add more
                    // observers.
                    host.getLifecycle().addObserver(new LifecycleBridge(host, 0));
                    return Unit.INSTANCE;
                }
                default: {
                    Screen screen = (Screen) this.target;
                    int screenFlag = Screen.J;
                    return new ScreenHandle(screen);
                }
            }
        } catch (Throwable thrown) {
            // Every throwable, including checked IOException or URISyntaxException from the
            // classpath scan, is rethrown as is rather than wrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to the type variable is erased, so nothing is checked at run time and the
        // original object is thrown. The RuntimeException return type lets callers write throw
        // sneakyThrow(...), though it never returns.
        throw (T) thrown;
    }
}
