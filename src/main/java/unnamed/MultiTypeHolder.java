/*
 * Wraps one value whose kind is fixed by the type byte each constructor sets, and every method
 * casts that value to the class it needs, so a method only works on an instance built by the
 * matching constructor; a mismatch ends in a ClassCastException. A Context-built instance (type
 * 26) holds a ConnectivityManager that getConnectionState, findConnectedNetwork and the other
 * network helpers share. A null or ArrayList value backs the rank-ordered entry list and its
 * toString form, a HashMap backs register, a key manager backs createKeyset, and a Parcel given to
 * the Object constructor backs the write helpers. The static variants are type-1 holders whose
 * toString returns their label.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.net.NetworkRequest;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcel;
import android.text.TextUtils;
import android.view.View;

import com.facebook.react.bridge.JSBundleLoader;
import com.facebook.react.bridge.JavaScriptExecutorFactory;

import io.intercom.android.sdk.activities.IntercomNoteActivity;

import java.io.IOException;
import java.net.Socket;
import java.nio.charset.Charset;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Unit;

import org.chromium.base.ApplicationState;
import org.chromium.base.ApplicationStatus;
import org.chromium.net.AndroidNetworkLibrary;
import org.chromium.net.DnsStatus;

public class MultiTypeHolder implements DeclarationVisitor, ValueProvider, LinkClickHandler, ClassResolver, BackNavigation, CompletionListener, Resettable {

    /**
     * Tag chosen by the constructor; get and toString branch on it, while the other methods ignore
     * it and rely on value having the right class.
     */
    public final byte type;
    /**
     * Within this class only addEntry and addAllEntries reassign it after construction, replacing
     * a null with a new list.
     */
    public Object value;

    /**
     * Built through the (Object, byte) constructor with type 1, so toString returns the label
     * string, here "TINK".
     */
    public static final MultiTypeHolder tinkVariant =
            new MultiTypeHolder("TINK", (byte) 1);

    public static final MultiTypeHolder crunchyVariant =
            new MultiTypeHolder("CRUNCHY", (byte) 1);

    public static final MultiTypeHolder noPrefixVariant =
            new MultiTypeHolder("NO_PREFIX", (byte) 1);

    public static volatile MultiTypeHolder instance;

    public static final BasicInfoSource defaultFactory = new BasicInfoSource((byte) 1);

    /**
     * Picks a default payload by type: 2 builds a composite message-info source, 3 a node provider
     * bound to this holder, 5 a counter starting at 0, 7 leaves it null so the entry list is
     * created lazily, 24 a small HashMap used by register, and any other value an empty HashSet.
     */
    public MultiTypeHolder(
            byte type) {
        this.type = type;
        switch(type){
            case 2: {
                MessageInfoSource registry;
                try {
                    Class<?> descriptorFactory =
                            Class.forName(
                                    "com.google.crypto.tink.shaded.protobuf.DescriptorMessageInfoFactory");
                    // Looks the descriptor factory up by reflection and calls its static
                    // getInstance; any failure, including a missing class or method or a result of
                    // the wrong class, drops to the default source.
                    registry = (MessageInfoSource) descriptorFactory.getDeclaredMethod("getInstance").invoke(null);
                } catch (Exception ignore) {
                    // Without the descriptor-based factory, fall back to the default source.
                    registry = defaultFactory;
                }

                MessageInfoSource[] factories = new MessageInfoSource[] {BasicInfoSource.shared, registry};
                CompositeInfoSource factory = new CompositeInfoSource();
                factory.sources = factories;
                Charset charset = ProtoCharsets.DEFAULT;
                this.value = factory;
                break;
            }
            case 3:
                this.value = new PlatformNodeProvider(this);
                break;
            case 5:
                this.value =new AtomicInteger(0);
                break;
            case 7:
                this.value = null;
                break;
            case 24:
                this.value = new HashMap<>(3);
                break;
            default:
                this.value = new HashSet<>();
                break;

        }
    }

    /**
     * Only the tag is set; value stays null.
     */
    public MultiTypeHolder(byte param, boolean unused){
        this.type = param;
    }

    /**
     * Both arguments must pass the assertions, but only the executor factory is kept as the value.
     */
    public MultiTypeHolder(
            JavaScriptExecutorFactory javaScriptExecutorFactory,
            JSBundleLoader jsBundleLoader) {
        this.type =29;
        Assertions.assertNotNull(javaScriptExecutorFactory);
        this.value = javaScriptExecutorFactory;
        Assertions.assertNotNull(jsBundleLoader);
    }

    /**
     * Calling getClass makes a null host fail at once with a NullPointerException; handleLinkClick
     * later casts value back to this host.
     */
    public MultiTypeHolder(NavigationHost mActivity) {
        this.type =8;
        mActivity.getClass();
        value = mActivity;
    }

    public MultiTypeHolder(Object key, byte type) {

       this.type = type;
        this.value = key;
    }

    public  MultiTypeHolder(
            MemorySource memory, BufferConfig configuration) {
        this.type = 17;

        // A capacity of zero or less is rejected before any pool is built; if ParsingContext.fail
        // returns, throw null raises a NullPointerException, so the constructor never completes
        // for such a configuration.
        boolean isSet = configuration.capacity > 0;
        if (!isSet) {
            ParsingContext.fail();
            throw null;
        }
        this.value =
                new BufferPool(
                        memory,
                        configuration,
                        Objects.requireNonNull(BufferDefaults.instance()));
    }
    public MultiTypeHolder(
            PixelCopyRequester pixelCopyRequestMaker) {
        this.type = 10;
        this.value = new ValueBox(pixelCopyRequestMaker,(byte)9);
    }

    /**
     * The network methods below cast value back to ConnectivityManager, so only this constructor
     * prepares them.
     */
    public MultiTypeHolder(
            Context context) {
        this.type = 26;
        this.value = (ConnectivityManager) context.getSystemService("connectivity");
    }
    /**
     * Accepts the manager only when its primitive factories map has wrappedPrimitiveClass as a key
     * or the class is Void, which always passes; otherwise it fails with a message naming both.
     */
    public MultiTypeHolder(
            KeyTypeManagerBase internalKeyMananger, Class wrappedPrimitiveClass) {
        this.type = 21;

        if (!((Map) internalKeyMananger.primitiveFactories).keySet().contains(wrappedPrimitiveClass)
                && !Void.class.equals(wrappedPrimitiveClass)) {
            NullChecks.fail(
                    ListHashUtils.concat(
                            "Given internalKeyMananger ",
                            internalKeyMananger.toString(),
                            " does not support primitive class ",
                            wrappedPrimitiveClass.getName()));
            throw null;
        }
        this.value = internalKeyMananger;
    }

    /**
     * Keeps the list sorted by slot rank with a linear scan: the entry goes before the first entry
     * of strictly greater rank, so equal ranks stay in arrival order. For ranks 1, 3, 5, a new
     * rank-3 entry lands at index 2, after the existing 3 and before 5. A null value becomes a new
     * list first.
     */
    public final void addEntry(OrderedEntry entry) {
        if (this.value == null) {
            this.value = new ArrayList<OrderedEntry>();
        }
        ArrayList<OrderedEntry> list = (ArrayList<OrderedEntry>) this.value;

        for(int i = 0; i < list.size(); ++i) {
            if (list.get(i).slot.rank > entry.slot.rank) {
                list.add(i, entry);
                return;
            }
        }

        list.add(entry);
    }
    /**
     * Merges another holder's list by calling addEntry for each entry, so the result stays
     * rank-ordered; a null source list changes nothing, and a null target is first presized to the
     * source's size.
     */
    public final void addAllEntries(MultiTypeHolder that) {
        if (that.value != null) {
            if (this.value == null) {
                this.value = new ArrayList<OrderedEntry>(((ArrayList) that.value).size());
            }

            for (OrderedEntry entry : (ArrayList<OrderedEntry>) that.value) {
                addEntry(entry);
            }
        }
    }
    /**
     * Both lookups return null for every argument.
     */
    public NodeEntry findEntry(int friendId) {
        return null;
    }
    public NodeEntry getFactoryAt(int i) {
        return null;
    }

    /**
     * Does nothing.
     */
    @Override
    public final void reset() {

    }

    /**
     * value must be the note activity; the back press is forwarded to its dispatcher.
     */
    @Override
    public final void navigateBack() {
        ((IntercomNoteActivity) value).getOnBackPressedDispatcher().onBackPressed();
    }

    /**
     * Type 9 answers, as a Boolean, whether the app's BLUETOOTH_SCAN request carries the
     * never-for-location flag; every other type asks the wrapped ValueProvider for a service and
     * boxes it with tag 17.
     */
    @Override
    public final Object get() {
        switch (this.type) {
            case 9: {
                Context context = (Context) ((ContextHolder) value).context;
                boolean neverForLocation = false;
                try {
                    // 4096 requests the permission list; 0x10000 marks a permission requested as never used for location.
                    PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 4096);
                    // The scan stops at the first BLUETOOTH_SCAN entry; if it is absent or the
                    // package lookup fails, the answer is false.
                    for (int i = 0; i < packageInfo.requestedPermissions.length; i++) {
                        if ("android.permission.BLUETOOTH_SCAN".equals(packageInfo.requestedPermissions[i])) {
                            if ((packageInfo.requestedPermissionsFlags[i] & 0x10000) != 0) {
                                neverForLocation = true;
                            }
                            break;
                        }
                    }
                } catch (PackageManager.NameNotFoundException e) {
                    Diagnostics.report(e, "Could not find application PackageInfo");
                }
                return neverForLocation;
            }
            default: {
                ProvidedService service = (ProvidedService) ((ValueProvider) value).get();
                return new ValueBox(service, (byte) 17);
            }
        }
    }

    /**
     * Constructors, setters and getters all become ReflectedFunction objects through
     * createForUnit; the other visit methods return null.
     */
    @Override
    public final Object visitConstructor(ConstructorDecl input, Object dummy) {
        return createForUnit(input, dummy);
    }

    @Override
    public final Object visitSetter(SetterDecl input, Object o) {
        return createForUnit(input, o);
    }

    @Override
    public final Object visitTypeAlias(TypeAliasDecl input, Object o) {
        return null;
    }

    @Override
    public final Object visitPackageView(PackageViewDecl input, Object o) {
        return null;
    }

    @Override
    public final Object visitGetter(GetterDecl input, Object o) {
        return createForUnit(input, o);
    }

    @Override
    public final Object visitClass(ClassDecl input, Object o) {
        return null;
    }

    /**
     * The second argument must be a non-null Unit, checked via getClass; value must be the
     * DeclarationContainer the function is bound to.
     */
    @Override
    public final Object createForUnit(FunctionDecl input, Object o) {
        ((Unit) o).getClass();
        return new ReflectedFunction((DeclarationContainer) value, input);
    }

    /**
     * Chooses a property reference by how many receivers the property has and whether it is var. A
     * property with a dispatch receiver and no extension receiver counts 1, giving PropertyRef1,
     * or MutablePropertyRef1 when isVar is set.
     */
    @Override
    public final Object createPropertyAccessor(final PropertyDecl property, Object _unit) {
        final Unit unit = (Unit)_unit;
        DeclarationContainer linker = (DeclarationContainer) value;
        unit.getClass();
        int typedParametersCount = (property.dispatchReceiver != null ? 1 : 0) + (property.extensionReceiver != null ? 1 : 0);
        if (property.isVar) {
            if (typedParametersCount == 0) {
                return new MutablePropertyRef0(linker, property);
            } else if (typedParametersCount == 1) {
                return new MutablePropertyRef1(linker, property);
            } else if (typedParametersCount == 2) {
                return new MutablePropertyRef2(linker, property);
            }
        } else {
            if (typedParametersCount == 0) {
                return new PropertyRef0(linker, property);
            } else if (typedParametersCount == 1) {
                return new PropertyRef1(linker, property);
            } else if (typedParametersCount == 2) {
                return new PropertyRef2(linker, property);
            }
        }
        ReflectionErrors.unsupported(property, "Unsupported property: ");
        return null;
    }

    @Override
    public final Object visitValueParameter(ValueParameterDecl input, Object o) {
        return null;
    }

    @Override
    public final Object visitPackageFragment(PackageFragmentDecl input, Object o) {
        return null;
    }

    @Override
    public final Object visitModule(ModuleDecl input, Object o) {
        return null;
    }

    @Override
    public final Object visitReceiverParameter(ReceiverParameterDecl input, Object o) {
        return null;
    }

    @Override
    public final Object visitTypeParameter(TypeParameterDecl input, Object o) {
        return null;
    }

    /**
     * Builds a snapshot of the current connection from findConnectedNetwork and getNetworkInfo,
     * which may substitute the active info for a VPN.
     */
    public final NetworkState getConnectionState() {
        Network candidate = findConnectedNetwork();
        NetworkInfo candidateInfo = getNetworkInfo(candidate);
        // Info that exists but is not connected is discarded, so the branch below reports
        // disconnected, unless it is blocked while the app has running activities.
        if (candidateInfo != null && !candidateInfo.isConnected()) {
            if (candidateInfo.getDetailedState() != NetworkInfo.DetailedState.BLOCKED
                    || ApplicationStatus.getStateForApplication() != ApplicationState.HAS_RUNNING_ACTIVITIES) {
                candidateInfo = null;
            }
        }

        // With no usable info the state is disconnected, with -1 for type and subtype, no id and
        // empty DNS fields.
        if (candidateInfo == null) {
            return new NetworkState(false, -1, -1, false, null, false, "");
        }

        // With a Network, its handle becomes the id string, and the DNS fields come from
        // AndroidNetworkLibrary, defaulting to false and empty when no DNS status is available.
        if (candidate != null) {
            NetworkState network;
            CapabilityHolder capabilities = getNetworkCapabilities2(candidate);
            // Metered only when capabilities were read and lack capability 11; if both capability
            // reads fail, the network counts as unmetered.
            boolean candidateIsMetered = capabilities != null && !capabilities.hasCapability(11);
            DnsStatus dnsStatus = AndroidNetworkLibrary.getDnsStatus(candidate);
            if (dnsStatus == null) {
                network = new NetworkState(true, candidateInfo.getType(), candidateInfo.getSubtype(), candidateIsMetered, String.valueOf(candidate.getNetworkHandle()), false, "");
            } else {
                network = new NetworkState(true, candidateInfo.getType(), candidateInfo.getSubtype(), candidateIsMetered, String.valueOf(candidate.getNetworkHandle()), dnsStatus.b, dnsStatus.c);
            }
            return network;
        }
        // Without a Network, type 1 uses the info's extra info as the id; a null or empty extra
        // info ends in throw null, a NullPointerException.
        if (candidateInfo.getType() == 1) {
            if (candidateInfo.getExtraInfo() == null || "".equals(candidateInfo.getExtraInfo())) {
                candidateInfo.getType();
                candidateInfo.getSubtype();
                throw null;
            }
            return new NetworkState(true, candidateInfo.getType(), candidateInfo.getSubtype(), false, candidateInfo.getExtraInfo(), false, "");
        }
        // Any other type yields a connected state with no id.
        return new NetworkState(true, candidateInfo.getType(), candidateInfo.getSubtype(), false, null, false, "");
    }

    /**
     * Reports whether a fresh socket can be bound to the network inside a PolicyScope; an
     * IOException means false, other exceptions propagate, and the socket is closed in every case.
     */
    public static boolean canBindSocketTo(Network candidate) {
        Socket s = new Socket();
        try (PolicyScope ignored = PolicyScope.enter()) {
            candidate.bindSocket(s);
        } catch (IOException e) {
            return false;
        } finally {
            try {
                s.close();
            } catch (IOException e) {
                // Closing failures are ignored.
            }
        }
        return true;
    }

    /**
     * Prefers the platform's active network; only when that is null and active info still exists
     * does it scan the listed networks for one of the active type or a VPN.
     */
    public final Network findConnectedNetwork() {
        ConnectivityManager connectivityManager = (ConnectivityManager)value;
        Network result = connectivityManager.getActiveNetwork();
        if (result != null) return result;
        NetworkInfo activeInfo = connectivityManager.getActiveNetworkInfo();
        if (activeInfo == null) return null;
        // result is null on entry to this loop, so the first match is taken directly; later
        // matches go through the CONNECTING checks below.
        for (Network candidate : NetworkChangeDetector.listNetworks(this, null)) {
            NetworkInfo candidateInfo;
            try {
                candidateInfo = connectivityManager.getNetworkInfo(candidate);
            } catch (NullPointerException e) {
                try {
                    candidateInfo = connectivityManager.getNetworkInfo(candidate);
                } catch (NullPointerException e2) {
                    candidateInfo = null;
                }
            }
            // Same type as the active network, or a VPN (type 17).
            if (candidateInfo != null && (candidateInfo.getType() == activeInfo.getType() || candidateInfo.getType() == 17)) {
                // Get the most reasonable active network.
                if (result != null) {
                    // A CONNECTING candidate never replaces an earlier match.
                    NetworkInfo.DetailedState state = candidateInfo.getDetailedState();
                    if (state == NetworkInfo.DetailedState.CONNECTING) continue;

                    NetworkInfo resultInfo;
                    try {
                        resultInfo = connectivityManager.getNetworkInfo(result);
                    } catch (NullPointerException e) {
                        try {
                            resultInfo = connectivityManager.getNetworkInfo(result);
                        } catch (NullPointerException e2) {
                            resultInfo = null;
                        }
                    }
                    // An earlier match that is still CONNECTING is dropped so this candidate can
                    // take its place.
                    if (resultInfo != null && resultInfo.getDetailedState() == NetworkInfo.DetailedState.CONNECTING){
                        result = null;
                    }
                }
                // Two connected matches of the same type are only logged; the later candidate
                // still wins.
                if (result != null) {
                    int detectorState = NetworkChangeDetector.sharedState;
                    AppLog.log("y79", "There should not be multiple connected networks of the same type. At least as of Android Marshmallow this is not supported. If this becomes supported this assertion may trigger.");
                }
                result = candidate;
            }
        }

        return result;
    }
    /**
     * The capabilities are wrapped in a holder with tag 29 before returning.
     */
    public final CapabilityHolder getNetworkCapabilities2(Network network) {
        // A SecurityException is retried once before giving up with null.
        for (int i = 0; i < 2; i++) {
            try {
                return new CapabilityHolder(((ConnectivityManager) value).getNetworkCapabilities(network), (byte) 29);
            } catch (SecurityException e) {
                // Retry
            }
        }
        return null;
    }
    /**
     * Connected info is mapped by NetworkChangeDetector.connectionType; missing or disconnected
     * info gives 6.
     */
    public final int getNetworkType(Network network) {
        NetworkInfo info = getNetworkInfo(network);
        if (info != null && info.isConnected()) {
            return NetworkChangeDetector.connectionType(info.getType(), info.getSubtype());
        } else {
            return 6;
        }
    }

    public final NetworkInfo getNetworkInfo(Network network) {
        ConnectivityManager connectivityManager = (ConnectivityManager)value;
        NetworkInfo info = null;
        try {
            info = connectivityManager.getNetworkInfo(network);
        } catch (NullPointerException e) {
            // Retry once on a NullPointerException.
            try {
                info = connectivityManager.getNetworkInfo(network);
            } catch (NullPointerException e2) {
                // A second failure leaves the info null.
            }
        }

        if (info == null) return null;

        // For a VPN network (type 17) the active network's info is reported instead.
        if (info.getType() == 17) {
            // getActiveNetworkInfo can itself return null, so callers must still handle null here.
            return connectivityManager.getActiveNetworkInfo();
        }
        return info;
    }

    /**
     * The PolicyScope from enterForRegistration is closed by try-with-resources as soon as the
     * call returns or throws.
     */
    public final void registerNetworkCallback(NetworkRequest request, ConnectivityManager.NetworkCallback callback, Handler handler) {
        try (PolicyScope ignored = PolicyScope.enterForRegistration()) {
            ((ConnectivityManager) value).registerNetworkCallback(request, callback, handler);
        }
    }

    /**
     * value must be the HashMap from the type-24 constructor; registering the same class again
     * replaces its handler, and returning this allows chained calls.
     */
    public final MultiTypeHolder register(Class type, TypeHandler handler) {
        ((HashMap) value).put(type, handler);
        return this;
    }

    /**
     * Negative or out-of-range indexes return false. An in-range index fetches the payload and
     * casts it to ItemEntry, which throws if the payload has another class, and is valid when the
     * payload is present.
     */
    public final boolean hasValidIndex(int i) {
        if (i < 0) {
            return false;
        }
        EntryList entries = (EntryList) this.value;
        if (i >= entries.size) {
            return false;
        }
        ItemEntry entry = (ItemEntry) entries.entryAt(i).payload;
        return entry != null;
    }

    /**
     * Collects all fragments for the key's package and asks only the resolving ones, in collection
     * order; the first non-null class wins, else null. Both the key and its package name must be
     * non-null.
     */
    @Override
    public final ResolvedClass findMatch(ClassKey fqName) {
        fqName.getClass();
        FragmentProvider classes = (FragmentProvider) value;
        PackageName packageFqName = fqName.packageName;
        packageFqName.getClass();
        ArrayList<ProvidedFragment> packageFragment = new ArrayList<>();
        classes.collectFragments(packageFqName, packageFragment);
        for (ProvidedFragment fragment : packageFragment) {
            if (fragment instanceof ResolvingFragment) {
                ResolvedClass klass = ((ResolvingFragment) fragment).classResolver.findMatch(fqName);
                if (klass != null) {
                    return klass;
                }
            }
        }
        return null;
    }

    /**
     * value must be the key manager accepted by the type-21 constructor. The template is parsed
     * into a format, validated, then used to create a key whose type URL, serialized bytes and
     * material type fill a new KeyRecord.
     */
    public final KeyRecord createKeyset(SerializedBytes keyTemplate) throws GeneralSecurityException {
        KeyTypeManagerBase mKeyManager = (KeyTypeManagerBase)this.value;
        try {
            KeyCreator keyFactory = mKeyManager.keyFactory();
            ProtoMessage format = keyFactory.parseFormat(keyTemplate);
            keyFactory.validateFormat(format);
            ProtoMessage key = keyFactory.createKey(format);
            KeyRecordBuilder nbBuilder = KeyRecord.newBuilder();
            String typeUrl = mKeyManager.getKeyType();
            nbBuilder.copyOnWrite();
            ((KeyRecord) nbBuilder.instance).setTypeUrl(typeUrl);
            ByteSequence keyValue = key.toBytes();
            nbBuilder.copyOnWrite();
            ((KeyRecord) nbBuilder.instance).setValue(keyValue);
            KeyMaterialKind status = mKeyManager.keyMaterialType();
            nbBuilder.copyOnWrite();
            ((KeyRecord) nbBuilder.instance).setKeyMaterialType(status);
            return (KeyRecord) nbBuilder.build();
        } catch (InvalidProtoException e) {
            throw new GeneralSecurityException("Unexpected proto", e);
        }
    }

    /**
     * No-op callback; handleCommand likewise reports every command as unhandled.
     */
    public void onCallbackEvent(int event, NodeEntry friend, String string, Bundle args) {}

    public boolean handleCommand(int command, int arg, Bundle params) {
        return false;
    }
    /**
     * The write helpers cast value to Parcel and append in call order, so whoever reads the Parcel
     * must read in the same order.
     */
    public final void writeByte2(byte b){
        ((Parcel)this.value).writeByte(b);
    }

    /**
     * Rewrites only the low six bits: a value of 16 to 63 there is decremented, lower ones pass
     * through. For 37 the low bits are 37, so 36 is written; for 70 they are 6, and 70 is written
     * unchanged.
     */
    public final void writeLongAdjusted(long l){
        long low = l & 63;
        if (Long.compareUnsigned(low, 16) >= 0) {
            l = l & -64;
            l |= low - 1;
        }
        ((Parcel) this.value).writeLong(l);
    }
    public final void writeFloat2(float f){
        ((Parcel)this.value).writeFloat(f);
    }
    /**
     * Writes a tag byte from the unit type (0 for type 0, 1 for 1L<<32, 2 for 2L<<32, 0 for any
     * other), then the float amount only when the type is non-zero, so a zero type writes one byte
     * only.
     */
    public final void writeSizedLong(long x3) {
        long unitType = UnitValues.typeOf(x3);
        byte mag = 0;
        if (!UnitTypes.equal(unitType, 0)) {
            if (UnitTypes.equal(unitType, (long)1L << 32)) {
                mag = 1;
            } else if (UnitTypes.equal(unitType, (long)2L << 32)) {
                mag = 2;
            }
        }
        writeByte2(mag);
        if (!UnitTypes.equal(UnitValues.typeOf(x3), 0)) {
            writeFloat2(UnitValues.amountOf(x3));
        }
    }

    /**
     * value must be UpdateState, a Handler; the exception travels in a DispatchTask posted to it,
     * so the follow-up runs later on that handler's thread.
     */
    @Override
    public final void onFailure(
                    Exception e) {
        Handler handler = (UpdateState) this.value;
        handler.post(new DispatchTask(handler, e, (byte)8));
    }

    /**
     * Posts a SuccessTask the same way, so success and failure notices reach the handler in the
     * order they were posted.
     */
    @Override
    public final void onSuccess() {
        UpdateState handler = (UpdateState) this.value;
        handler.post(new SuccessTask(handler, (byte)1));
    }

    /**
     * Type 1 returns the stored label; type 7 prints each entry followed by a newline, giving an
     * empty string for a null list; other types fall back to Object.toString.
     */
    @Override
    public final String toString(){
        switch(this.type){
            case 1:
                return (String) value;
            case 7:
                String string;
                if (this.value == null) {
                    string = "";
                } else {
                    StringBuilder sb = new StringBuilder();
                    for (OrderedEntry entry : (ArrayList<OrderedEntry>) this.value) {
                        sb.append(entry.toString());
                        sb.append('\n');
                    }
                    string = sb.toString();
                }
                return string;
            default:
                return super.toString();
        }

    }

    /**
     * Both strings must be non-null, checked via getClass; an empty href opens nothing, otherwise
     * LinkOpener gets the href, the view's context and the stored NavigationHost, with false as
     * its last flag.
     */
    @Override
    public final void handleLinkClick(String text, String href, View view) {
        text.getClass();
        href.getClass();
        if (!TextUtils.isEmpty(href)) {
            LinkOpener.open(href, view.getContext(), (NavigationHost) value, false);
        }
    }
}
