/*
 * Wraps one untyped payload behind a byte tag, and each method casts that payload to the type it
 * needs, so the constructor and tag used decide which methods an instance can serve. The roles
 * include a byte reader over a ByteBuffer or InputStream, a visitor that writes Kotlin-like
 * declaration text into a StringBuilder through a DeclarationRenderer, canvas transform helpers
 * over a CanvasDrawContext, snap-fling distance logic over a SnapListState, HTTP and cancel
 * callbacks that settle a CallbackStore or continuation, session callbacks that move a
 * LocalAssociationState through its states, and a document-scanner activity result contract. The
 * only per-instance state is the tag and the payload. Two lazily created static instances are
 * guarded by separate locks, and the static initializer builds the Bradford instance and that lock
 * before any other use.
 */
package unnamed;

import android.bluetooth.BluetoothGattCharacteristic;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.graphics.Bitmap;
import android.net.NetworkCapabilities;
import android.os.Bundle;
import android.os.HandlerThread;
import android.os.Looper;
import android.util.Log;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.camera.camera2.compat.quirk.CloseCameraDeviceOnCameraGraphCloseQuirk;
import androidx.camera.core.impl.Quirks;

import com.bleplx.BlePlxModule;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableArray;
import com.github.penfeizhou.animation.io.Reader;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.lang.reflect.Type;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;

/**
 * Every interface method assumes one payload type, so calling a method meant for another role
 * fails with a ClassCastException at the cast. The tag is only consulted in the byte constructor,
 * get, skip and toString.
 */
public final class TaggedWrapper2 implements ScanResultListener, Reader, InstanceProvider, ResponseCallAdapter, HeaderReader, DeclarationVisitor, ResultContract, HttpCallback, CancelListener, SessionListener, SnapPositionProvider {
    /**
     * Created on first call to getInstance with tag 0 and no payload, then reused for the life of
     * the process.
     */
    public static TaggedWrapper2 instance;
    public static final ItemOptions defaultOptions = new ItemOptions(false, 0, 0, 0, false);
    public static final TaggedWrapper2 bradfordMatrix;
    /**
     * Guards only handlerInstance. It is separate from the class monitor that getInstance locks,
     * so the two lazy initializations never block each other.
     */
    public static final Object handlerLock;
    public static TaggedWrapper2 handlerInstance;
    /**
     * Role tag chosen by the constructor. For example, 8 makes skip treat the payload as a
     * ByteBuffer, 10 makes get return a ContentResolver, and 1 makes toString return "Bradford".
     */
    public final byte type;
    /**
     * Not final: constructors assign it once, and no method in this class reassigns it afterwards.
     */
    public Object payload;

    static {
        // Bradford chromatic adaptation matrix
        float[] matrixValues = {0.8951f, -0.7502f, 0.0389f, 0.2664f, 1.7135f, -0.0685f, -0.1614f, 0.0367f, 1.0296f};
        // Tag 1 marks this instance for toString. The float array itself is held only as the
        // payload.
        bradfordMatrix = new TaggedWrapper2(matrixValues, (byte) 1);
        // Must exist before getMlHandler synchronizes on it, which the static initializer
        // guarantees.
        handlerLock = new Object();
    }

    /**
     * Stores the tag and, only for tag 11, fills the payload. Every other tag, including the 0
     * used by getInstance, leaves the payload null.
     */
    public TaggedWrapper2(byte b) {
        this.type = b;
        switch (b) {
            case 11:
                Quirks quirks = CameraQuirks.quirks;
                // Whatever the current quirk set returns for this quirk class becomes the payload.
                // The cast succeeds for null as well as for a matching instance.
                this.payload = (CloseCameraDeviceOnCameraGraphCloseQuirk) CameraQuirks.current().get(CloseCameraDeviceOnCameraGraphCloseQuirk.class);
                return;
            default:
                return;
        }
    }

    /**
     * Tag 2. The payload is a CallbackHandler bound to the given looper, so work posted through it
     * runs on that looper's thread, not on the caller's thread.
     */
    public TaggedWrapper2(Looper looper) {
        this.type = (byte) 2;
        CallbackHandler handler = new CallbackHandler(looper, (byte) 4, false);
        Looper.getMainLooper();
        this.payload = handler;
    }

    /**
     * Tag 8. The buffer is rewound to position 0 so reads, available and skip start from its first
     * byte whatever position the caller left it at. Because the buffer is shared, not copied, this
     * also moves the caller's position.
     */
    public TaggedWrapper2(ByteBuffer byteBuffer) {
        this.type = (byte) 8;
        this.payload = byteBuffer;
        ((Buffer) byteBuffer).position(0);
    }

    /**
     * Generic form used when the caller already knows the tag, as for the Bradford matrix and
     * collection-item info.
     */
    public TaggedWrapper2(Object obj, byte b) {
        this.type = b;
        this.payload = obj;
    }

    /**
     * Tag 5. The flag is wrapped in an AtomicBoolean so later reads and writes through the payload
     * are atomic across threads.
     */
    public TaggedWrapper2(boolean z) {
        this.type = (byte) 5;
        this.payload = new AtomicBoolean(z);
    }

    /**
     * Tag 28. failWith expects exactly this continuation payload.
     */
    public TaggedWrapper2(ResultContinuation continuation) {
        this.type = (byte) 28;
        this.payload = continuation;
    }

    /**
     * Tag 20. The CallbackStore is the payload that onFailure and onResponse later resolve or
     * reject.
     */
    public TaggedWrapper2(CallbackStore callbackStore, HttpBridge bridge) {
        this.type = (byte) 20;
        this.payload = callbackStore;
    }

    /**
     * Both the synchronized method and the inner block lock the class monitor. The lock is
     * reentrant, so this cannot deadlock, and concurrent first calls still create only one
     * instance.
     */
    public static synchronized TaggedWrapper2 getInstance() {
        TaggedWrapper2 result;
        synchronized (TaggedWrapper2.class) {
            if (instance == null) {
                instance = new TaggedWrapper2((byte) 0);
            }
            result = instance;
        }
        return result;
    }

    /**
     * The first call starts a HandlerThread with priority 9 and wraps its looper in a tag 2
     * instance. Later calls return that same instance. HandlerThread.getLooper waits until the
     * thread has prepared its looper, so the constructor never receives a null looper from a
     * freshly started thread.
     */
    public static TaggedWrapper2 getMlHandler() {
        TaggedWrapper2 result;
        synchronized (handlerLock) {
            if (handlerInstance == null) {
                HandlerThread handlerThread = new HandlerThread("MLHandler", 9);
                handlerThread.start();
                handlerInstance = new TaggedWrapper2(handlerThread.getLooper());
            }
            result = handlerInstance;
        }
        return result;
    }

    /**
     * Reorders the arguments for CollectionItemInfo.obtain and always passes false for heading.
     * For example, ofCollectionItem(true, 2, 1, 0, 1) describes row 2 spanning 1, column 0
     * spanning 1, not a heading, selected. The result carries tag 3.
     */
    public static TaggedWrapper2 ofCollectionItem(boolean selected, int rowIndex, int rowSpan, int columnIndex, int columnSpan) {
        return new TaggedWrapper2(AccessibilityNodeInfo.CollectionItemInfo.obtain(rowIndex, rowSpan, columnIndex, columnSpan, false, selected), (byte) 3);
    }

    /**
     * Reads the whole file as text in the default charset, decodes it as JSON into
     * StoredEntryData, and copies its fields plus the file itself into a StoredEntry. Any
     * Throwable, whether a read error, a parse error or a missing field, ends with null, so
     * callers cannot tell which step failed.
     */
    public static StoredEntry readFromFile(File file) {
        Object obj;
        try {
            JsonFormat jsonFormat = JsonConfig.json;
            String text = FileUtils.readText(file, TextEncodings.defaultCharset);
            jsonFormat.getClass();
            StoredEntryData data = (StoredEntryData) jsonFormat.decodeFromString((ValueSerializer) StoredEntryData.Companion.serializer(), text);
            obj = new StoredEntry(data.key, data.title, data.category, data.source, data.created, data.updated, data.details, file);
        } catch (Throwable th) {
            // The failure is first wrapped like a Kotlin Result, and the instanceof check below
            // turns that wrapper into null.
            obj = new ResultWrapper(th);
        }
        if (obj instanceof ResultWrapper) {
            return null;
        }
        return (StoredEntry) obj;
    }

    /**
     * Hands the callable and its ResultCallback to the background executor inside a tag 17
     * TaggedRunnable. It returns the callback's task without waiting, so the task completes later
     * on the executor's thread.
     */
    public static PendingTask runAsync(Callable callable) {
        ResultCallback resultCallback = new ResultCallback();
        BackgroundExecutor.INSTANCE.execute(new TaggedRunnable((byte) 17, callable, resultCallback, false));
        return resultCallback.task;
    }

    /**
     * Delegates to NetworkCapabilities when the payload has one. Without it, the fallback is true
     * for any i from 0 to 63, because 1L << i is never zero in that range. For example, i = 5
     * gives true, while i = 64 or i = -1 gives false.
     */
    public final boolean hasCapability(int i) {
        NetworkCapabilities capabilities = (NetworkCapabilities) this.payload;
        if (capabilities != null) {
            return capabilities.hasCapability(i);
        }
        return i >= 0 && i < 64 && 1L << i != 0L;
    }

    /**
     * Same delegation as hasCapability. In the fallback, 1 << i is an int shift, which Java masks
     * to i & 31, so it is never zero and the result again reduces to the range check 0 <= i < 64.
     */
    public final boolean hasTransport(int i) {
        NetworkCapabilities capabilities = (NetworkCapabilities) this.payload;
        if (capabilities != null) {
            return capabilities.hasTransport(i);
        }
        return i >= 0 && i < 64 && 1 << i != 0L;
    }

    /**
     * Shrinks the draw size by the four insets, then moves the origin to the top-left inset.
     * Example: size 100x50 with left 10, top 2, right 5, bottom 3 becomes 85x45, and the transform
     * is translated by (10, 2). The new size is set before the translate, and a negative width or
     * height reaches throwIllegalArgument before setSize is called.
     */
    public final void adjustSize(float left, float top, float right, float bottom) {
        CanvasDrawContext drawContext = (CanvasDrawContext) this.payload;
        CanvasTransform transform = drawContext.getTransform();
        // The size is a packed long with width in the high 32 bits and height in the low 32 bits,
        // each holding raw float bits.
        float width = Float.intBitsToFloat((int) (drawContext.getSize() >> 32)) - (right + left);
        float height = Float.intBitsToFloat((int) (drawContext.getSize() & 4294967295L)) - (bottom + top);
        // Repacks the new width and height in the same layout. The mask stops the sign bits of the
        // height from spilling into the width half.
        long packedSize = (((long) Float.floatToRawIntBits(width)) << 32) | (Float.floatToRawIntBits(height) & 4294967295L);
        float newWidth = Float.intBitsToFloat((int) (packedSize >> 32));
        // Written as !(x >= 0) so that NaN, which fails every comparison, is rejected as well as
        // negative values.
        if (!(newWidth >= 0.0f)) {
            InlineChecks.throwIllegalArgument("Width and height must be greater than or equal to zero");
        } else {
            float newHeight = Float.intBitsToFloat((int) (4294967295L & packedSize));
            if (!(newHeight >= 0.0f)) {
                InlineChecks.throwIllegalArgument("Width and height must be greater than or equal to zero");
            }
        }
        drawContext.setSize(packedSize);
        transform.translate(left, top);
    }

    /**
     * Completes the continuation with a failure wrapping a new Throwable carrying the message. The
     * getClass call throws a NullPointerException on a null message before the continuation is
     * touched.
     */
    public final void failWith(String str) {
        str.getClass();
        ((ResultContinuation) this.payload).resumeWith(new ResultWrapper(new Throwable(str)));
    }

    public final void drawBitmap(Bitmap bitmap) {
    }

    /**
     * The pivot packs x in its high 32 bits and y in its low 32 bits. Translating to the pivot,
     * rotating, then translating back makes the rotation happen about that point instead of the
     * origin. Example: pivot (10, 20) gives translate(10, 20), rotate, translate(-10, -20).
     */
    public final void rotateAroundPivot(long pivot, float degrees) {
        CanvasTransform transform = ((CanvasDrawContext) this.payload).getTransform();
        transform.translate(Float.intBitsToFloat((int) (pivot >> 32)), Float.intBitsToFloat((int) (pivot & 4294967295L)));
        transform.rotate(degrees);
        transform.translate(-Float.intBitsToFloat((int) (pivot >> 32)), -Float.intBitsToFloat((int) (pivot & 4294967295L)));
    }

    /**
     * Despite the name, it scales by (x, y) about the packed pivot, using the same translate,
     * transform, translate-back sandwich as rotateAroundPivot, so the pivot point stays fixed on
     * screen.
     */
    public final void translateAroundPivot(float x, float y, long pivot) {
        CanvasTransform transform = ((CanvasDrawContext) this.payload).getTransform();
        transform.translate(Float.intBitsToFloat((int) (pivot >> 32)), Float.intBitsToFloat((int) (pivot & 4294967295L)));
        transform.scale(x, y);
        transform.translate(-Float.intBitsToFloat((int) (pivot >> 32)), -Float.intBitsToFloat((int) (pivot & 4294967295L)));
    }

    public final void translateBy(float x, float y) {
        ((CanvasDrawContext) this.payload).getTransform().translate(x, y);
    }

    /**
     * Appends, in order: context receivers, annotations, visibility, modality and modifiers, then
     * "fun", type parameters, extension receiver with a dot, name, value parameters, return type
     * and where clause. Each option is read as the Boolean in OptionProperty.value. The getClass
     * calls on options and PropertyRef entries only force a NullPointerException on null.
     */
    public final void renderFunction(FunctionDeclaration function, StringBuilder sb) {
        sb.getClass();
        DeclarationRenderer renderer = (DeclarationRenderer) this.payload;
        RendererOptions options = renderer.options;
        // When the renderer starts from the name, everything up to and including the receiver is
        // skipped, and output begins at the function name.
        if (!renderer.startFromName()) {
            OptionProperty omitModifiersOption = options.omitModifiers;
            PropertyRef omitModifiersRef = RendererOptions.PROPERTIES[5];
            omitModifiersOption.getClass();
            omitModifiersRef.getClass();
            boolean omitModifiers = ((Boolean) omitModifiersOption.value).booleanValue();
            OptionProperty fullModifiersOption = options.fullFunctionModifiers;
            // omitModifiers suppresses the whole prefix group: context receivers, annotations,
            // visibility, modality and every modifier keyword.
            if (!omitModifiers) {
                List contextReceivers = function.getContextReceivers();
                contextReceivers.getClass();
                renderer.renderContextReceivers(sb, contextReceivers);
                renderer.renderAnnotations(sb, function, null);
                DeclarationVisibility visibility = function.getVisibility();
                visibility.getClass();
                renderer.renderVisibility(visibility, sb);
                renderer.renderMemberModality(function, sb);
                PropertyRef fullModifiersRef = RendererOptions.PROPERTIES[44];
                fullModifiersOption.getClass();
                fullModifiersRef.getClass();
                // fullFunctionModifiers gates both the multiplatform modifiers and the full
                // modifier list below. Without it, only "suspend" is written.
                if (((Boolean) fullModifiersOption.value).booleanValue()) {
                    renderer.renderMultiplatformModifiers(function, sb);
                }
                renderer.renderOverrideModifier(function, sb);
                PropertyRef fullModifiersRef2 = RendererOptions.PROPERTIES[44];
                fullModifiersOption.getClass();
                fullModifiersRef2.getClass();
                if (((Boolean) fullModifiersOption.value).booleanValue()) {
                    // "operator" / "infix" are shown unless an overridden declaration already has them and inherited modifiers are hidden
                    boolean operator;
                    // Example: an operator function overriding one that is already an operator,
                    // with renderOverriddenOperatorModifiers off, prints no "operator". Only the
                    // first overridden declaration that has the modifier is checked before the
                    // loop breaks.
                    if (function.isOperator()) {
                        Collection overridden = function.getOverriddenDeclarations();
                        overridden.getClass();
                        operator = true;
                        if (!overridden.isEmpty()) {
                            Iterator it = overridden.iterator();
                            while (it.hasNext()) {
                                if (((FunctionDeclaration) it.next()).isOperator()) {
                                    OptionProperty inheritedOption = options.renderOverriddenOperatorModifiers;
                                    PropertyRef inheritedRef = RendererOptions.PROPERTIES[39];
                                    inheritedOption.getClass();
                                    inheritedRef.getClass();
                                    if (!((Boolean) inheritedOption.value).booleanValue()) {
                                        operator = false;
                                    }
                                    break;
                                }
                            }
                        }
                    } else {
                        operator = false;
                    }
                    boolean infix = false;
                    if (function.isInfix()) {
                        Collection overridden = function.getOverriddenDeclarations();
                        overridden.getClass();
                        infix = true;
                        if (!overridden.isEmpty()) {
                            Iterator it = overridden.iterator();
                            while (it.hasNext()) {
                                if (((FunctionDeclaration) it.next()).isInfix()) {
                                    // Infix reuses the renderOverriddenOperatorModifiers option,
                                    // so one switch controls whether both inherited keywords are
                                    // repeated.
                                    OptionProperty inheritedOption = options.renderOverriddenOperatorModifiers;
                                    PropertyRef inheritedRef = RendererOptions.PROPERTIES[39];
                                    inheritedOption.getClass();
                                    inheritedRef.getClass();
                                    if (!((Boolean) inheritedOption.value).booleanValue()) {
                                        infix = false;
                                    }
                                    break;
                                }
                            }
                        }
                    }
                    // Fixed keyword order: tailrec, suspend, inline, infix, operator.
                    // renderModifier writes a keyword only when its flag is true.
                    renderer.renderModifier(sb, function.isTailrec(), "tailrec");
                    renderer.renderModifier(sb, function.isSuspend(), "suspend");
                    renderer.renderModifier(sb, function.isInline(), "inline");
                    renderer.renderModifier(sb, infix, "infix");
                    renderer.renderModifier(sb, operator, "operator");
                } else {
                    renderer.renderModifier(sb, function.isSuspend(), "suspend");
                }
                renderer.renderExtraModifiers(function, sb);
                // Verbose output adds marker comments for the two hidden-function flags, each
                // followed by a space so "fun" starts cleanly.
                if (renderer.isVerbose()) {
                    if (function.isHiddenToOvercomeSignatureClash()) {
                        sb.append("/*isHiddenToOvercomeSignatureClash*/ ");
                    }
                    if (function.isHiddenForResolutionEverywhereBesideSupercalls()) {
                        sb.append("/*isHiddenForResolutionEverywhereBesideSupercalls*/ ");
                    }
                }
            }
            sb.append(renderer.renderKeyword("fun"));
            sb.append(" ");
            List typeParameters = function.getTypeParameters();
            typeParameters.getClass();
            renderer.renderTypeParameters(sb, typeParameters, true);
            ReceiverParameter receiver = function.getExtensionReceiver();
            // An extension receiver gets its annotations at the RECEIVER site and then its type
            // with a trailing dot, giving text such as "fun <T> List<T>.name".
            if (receiver != null) {
                renderer.renderAnnotations(sb, receiver, AnnotationSite.RECEIVER);
                TypeRef receiverType = receiver.getReceiverType();
                receiverType.getClass();
                sb.append(renderer.renderReceiverType(receiverType));
                sb.append(".");
            }
        }
        // Always reached, even when startFromName skipped the prefix, so the name and everything
        // after it are written in both modes.
        renderer.renderName(function, sb, true);
        List valueParameters = function.getValueParameters();
        valueParameters.getClass();
        renderer.renderValueParameters(sb, valueParameters, function.hasStableParameterNames());
        renderer.renderReceiverAfterName(function, sb);
        TypeRef returnType = function.getReturnType();
        OptionProperty hideReturnTypeOption = options.hideReturnType;
        PropertyRef hideReturnTypeRef = RendererOptions.PROPERTIES[10];
        hideReturnTypeOption.getClass();
        hideReturnTypeRef.getClass();
        // With hideReturnType, no return type is written. Otherwise, when renderUnitReturnType is
        // off, a Unit return type is dropped. Example: a Unit function prints nothing here, while
        // an Int function prints ": Int". A null return type falls into the else branch and prints
        // ": [NULL]".
        if (!((Boolean) hideReturnTypeOption.value).booleanValue()) {
            OptionProperty unitReturnTypeOption = options.renderUnitReturnType;
            PropertyRef unitReturnTypeRef = RendererOptions.PROPERTIES[9];
            unitReturnTypeOption.getClass();
            unitReturnTypeRef.getClass();
            if (!((Boolean) unitReturnTypeOption.value).booleanValue() && returnType != null) {
                SimpleName defaultName = TypeChecks.defaultName;
                if (!TypeChecks.isConstructedFrom(returnType, BuiltinNames.UNIT)) {
                    sb.append(": ");
                    sb.append(returnType == null ? "[NULL]" : renderer.renderType(returnType));
                }
            } else {
                sb.append(": ");
                sb.append(returnType == null ? "[NULL]" : renderer.renderType(returnType));
            }
        }
        // Type parameters are fetched again so the where clause lists any bounds that were not
        // written inline.
        List typeParameters2 = function.getTypeParameters();
        typeParameters2.getClass();
        renderer.renderWhereClause(sb, typeParameters2);
    }

    /**
     * Chooses by the ordinal of the accessor rendering mode. Ordinal 0 writes multiplatform
     * modifiers and then "<label> for <property>", for example "getter for val x: Int". Ordinal 1
     * renders the accessor as a full function. Ordinal 2 writes nothing. Any other value goes to
     * unexpectedBranch. The mapping depends on the enum's declaration order.
     */
    public final void renderAccessor(AccessorDeclaration accessor, StringBuilder sb, String str) {
        DeclarationRenderer renderer = (DeclarationRenderer) this.payload;
        RendererOptions options = renderer.options;
        OptionProperty modeOption = options.accessorRenderingMode;
        PropertyRef modeRef = RendererOptions.PROPERTIES[32];
        modeOption.getClass();
        modeRef.getClass();
        int ordinal = ((AccessorRenderingMode) modeOption.value).ordinal();
        if (ordinal != 0) {
            if (ordinal == 1) {
                renderFunction(accessor, sb);
                return;
            } else if (ordinal != 2) {
                Assertions.unexpectedBranch();
                return;
            } else {
                return;
            }
        }
        renderer.renderMultiplatformModifiers(accessor, sb);
        sb.append(str.concat(" for "));
        renderer.renderProperty(accessor.property, sb);
    }

    /**
     * Writes through renderAccessor with the label "getter". Unit is returned only to satisfy the
     * visitor's return type, and the text goes to the StringBuilder passed as the data argument.
     */
    @Override
    public final Object visitGetter(GetterDeclaration getter, Object obj) {
        StringBuilder sb = (StringBuilder) obj;
        sb.getClass();
        renderAccessor(getter, sb, "getter");
        return Unit.INSTANCE;
    }

    /**
     * Wraps the queued call in a CallFuture and enqueues it with a tag 10 CallbackAdapter that
     * completes that future. The future is returned before the call finishes.
     */
    @Override
    public final Object adapt(ApiCall call) {
        QueuedApiCall queuedCall = (QueuedApiCall) call;
        CallFuture future = new CallFuture(queuedCall);
        queuedCall.enqueue(new CallbackAdapter(future, (byte) 10));
        return future;
    }

    /**
     * Bytes left between the buffer's position and its limit. Example: limit 100 and position 30
     * gives 70.
     */
    @Override
    public final int available() {
        ByteBuffer byteBuffer = (ByteBuffer) this.payload;
        return byteBuffer.limit() - byteBuffer.position();
    }

    /**
     * Renders the value parameter through renderValueParameter, passing true for both of its
     * boolean flags.
     */
    @Override
    public final Object visitTypeParameter(ValueParameterDeclaration parameter, Object obj) {
        StringBuilder sb = (StringBuilder) obj;
        sb.getClass();
        ((DeclarationRenderer) this.payload).renderValueParameter(parameter, true, sb, true);
        return Unit.INSTANCE;
    }

    /**
     * Needs the IntentSender prepared on the ScannerHolder beforehand. It builds the intent-sender
     * request intent that the AndroidX activity result API expects, with no fill-in intent and
     * zero flags. When nothing was prepared, it reports an illegal state instead, and null is
     * returned only if that call comes back.
     */
    @Override
    public final Intent createIntent(LaunchContext launchContext, Serializable serializable) {
        ScanInput scanInput = (ScanInput) serializable;
        IntentSender intentSender = ((ScannerHolder) this.payload).preparation.intentSender;
        if (intentSender != null) {
            return new Intent("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST").putExtra("androidx.activity.result.contract.extra.INTENT_SENDER_REQUEST", new SenderRequest(intentSender, null, 0, 0));
        }
        CoroutineErrors.illegalState("Document scanner IntentSender was not prepared before launch");
        return null;
    }

    @Override
    public final void close() {
    }

    /**
     * Any result code other than -1, the Android RESULT_OK value, yields an outcome with its flag
     * true and no result. On success, the flag is false and the result is the parcelable
     * "extra_scanning_result", or null when no intent came back.
     */
    @Override
    public final Object parseResult(Serializable serializable, int resultCode, Intent intent) {
        ScanningResult scanningResult = null;
        ScanInput scanInput = (ScanInput) serializable;
        if (resultCode != -1) {
            return new ScanOutcome(true, null);
        }
        if (intent != null) {
            scanningResult = (ScanningResult) intent.getParcelableExtra("extra_scanning_result");
        }
        return new ScanOutcome(false, scanningResult);
    }

    /**
     * Writes only the parameter's name, with no annotations or type.
     */
    @Override
    public final Object visitValueParameterName(ReceiverParameter parameter, Object obj) {
        StringBuilder sb = (StringBuilder) obj;
        sb.getClass();
        sb.append(parameter.getName());
        return Unit.INSTANCE;
    }

    /**
     * Big-endian: the first byte read becomes the high byte. Java evaluates the left operand
     * first, so the order is fixed. Example: bytes 0x12 then 0x34 give 0x1234, which is 4660. End
     * of stream surfaces as the EndOfStreamException from readUnsignedByte.
     */
    @Override
    public final int readUnsignedShort() throws IOException {
        return (readUnsignedByte() << 8) | readUnsignedByte();
    }

    /**
     * For each visible item not marked skipped, measures how far it sits from being centered. It
     * keeps the largest non-positive distance (closest before) and the smallest non-negative
     * distance (closest after). Velocity then picks one of them, and a side with no candidate
     * stays infinite and maps to 0.
     */
    @Override
    public final float snapToEdge(float velocity) {
        int viewportSize;
        SnapListState state = (SnapListState) this.payload;
        List items = state.getLayoutInfo().visibleItems;
        int size = items.size();
        int direction = 0;
        float distanceAfter = Float.POSITIVE_INFINITY;
        float distanceBefore = Float.NEGATIVE_INFINITY;
        for (int index = 0; index < size; index++) {
            ItemInfo item = (ItemInfo) items.get(index);
            if (item == null) {
                item = null;
            }
            if (item == null || !item.skipped) {
                ListLayoutInfo layoutInfo = state.getLayoutInfo();
                if (layoutInfo.orientation == ScrollAxis.Vertical) {
                    // Vertical lists measure along the height in the low 32 bits, and horizontal
                    // lists along the width in the high 32 bits.
                    viewportSize = (int) (layoutInfo.getViewportSize() & 4294967295L);
                } else {
                    viewportSize = (int) (layoutInfo.getViewportSize() >> 32);
                }
                int beforePadding = -state.getLayoutInfo().beforeContentPadding;
                int afterPadding = state.getLayoutInfo().afterContentPadding;
                int itemSize = item.size;
                int itemOffset = item.offset;
                int spacing = state.getLayoutInfo().spacing;
                // Because beforePadding was negated above, this is (viewport +
                // beforeContentPadding - afterContentPadding) / 2, computed in int arithmetic
                // before becoming a float. Example: viewport 1000 with no padding gives center
                // 500. An item of size 200 at offset 450 then has distance 450 - (500 - 100) = 50,
                // a candidate after.
                float center = ((viewportSize - beforePadding) - afterPadding) / 2;
                float distance = itemOffset - (center - (itemSize / 2));
                // A distance of exactly 0 qualifies for both sides, so a centered item wins
                // whichever direction is chosen.
                if (distance <= 0.0f && distance > distanceBefore) {
                    distanceBefore = distance;
                }
                if (distance >= 0.0f && distance < distanceAfter) {
                    distanceAfter = distance;
                }
            }
        }
        ScreenDensity density = ((ListLayoutInfo) state.layoutInfoState.getValue()).density;
        // Velocities whose magnitude is below 400dp converted to pixels count as no fling and
        // leave direction at 0. Positive faster flings choose 1 and negative ones choose 2.
        if (!(Math.abs(velocity) < density.dpToPx(400.0f))) {
            if (velocity > 0.0f) {
                direction = 1;
            } else {
                direction = 2;
            }
        }
        // With no fling, the nearer candidate wins, and on equal magnitudes the after side is
        // chosen. Direction 1 takes the after distance, and direction 2 keeps the before distance.
        if (direction == 0) {
            distanceBefore = Math.abs(distanceAfter) <= Math.abs(distanceBefore) ? distanceAfter : distanceBefore;
        } else if (direction != 1) {
            distanceBefore = direction != 2 ? 0.0f : distanceBefore;
        } else {
            distanceBefore = distanceAfter;
        }
        // An infinite value means no item lay on the chosen side, so no snap offset is applied.
        if (distanceBefore != Float.POSITIVE_INFINITY && distanceBefore != Float.NEGATIVE_INFINITY) {
            return distanceBefore;
        }
        return 0.0f;
    }

    /**
     * Tag 10 returns the ContentResolver of the held context, after a null check. Every other tag
     * treats the payload as another provider and builds a new DecoderHolder, with a fresh
     * DecoderRegistry and that provider's options, on every call.
     */
    @Override
    public final Object get() {
        int i = this.type;
        Object obj = this.payload;
        switch (i) {
            case 10:
                ContentResolver contentResolver = ((Context) ((ContextHolder) obj).context).getContentResolver();
                NullChecks.checkNotNull(contentResolver);
                return contentResolver;
            default:
                DecoderRegistry registry = new DecoderRegistry();
                Object provided = ((InstanceProvider) obj).get();
                return new DecoderHolder(registry, (DecoderOptions) provided);
        }
    }

    /**
     * Produces "annotations visibility modifiers typealias Name<T> = UnderlyingType". Inner type
     * parameters are written after the declared ones and before " = ".
     */
    @Override
    public final Object visitTypeAlias(TypeAliasDeclaration typeAlias, Object obj) {
        StringBuilder sb = (StringBuilder) obj;
        sb.getClass();
        DeclarationRenderer renderer = (DeclarationRenderer) this.payload;
        renderer.getClass();
        renderer.renderAnnotations(sb, typeAlias, null);
        DeclarationVisibility visibility = typeAlias.visibility;
        visibility.getClass();
        renderer.renderVisibility(visibility, sb);
        renderer.renderMultiplatformModifiers(typeAlias, sb);
        sb.append(renderer.renderKeyword("typealias"));
        sb.append(" ");
        renderer.renderName(typeAlias, sb, true);
        renderer.renderTypeParameters(sb, typeAlias.getDeclaredTypeParameters(), false);
        renderer.renderInnerTypeParameters(typeAlias, sb);
        sb.append(" = ").append(renderer.renderType(typeAlias.getUnderlyingType()));
        return Unit.INSTANCE;
    }

    /**
     * Only the module's name is written.
     */
    @Override
    public final Object visitModuleAlias(ModuleDeclaration module, Object obj) {
        StringBuilder sb = (StringBuilder) obj;
        sb.getClass();
        ((DeclarationRenderer) this.payload).renderName(module, sb, true);
        return Unit.INSTANCE;
    }

    /**
     * Sends a two-element array through BlePlxModule.g as a ScanEvent. The first element is the
     * scan result serialized to JSON, and the second is null. The value returned by BlePlxModule.e
     * is only null-checked here.
     */
    @Override
    public final void emitScanResult(ScanResultData scanResult) {
        BlePlxModule blePlxModule = (BlePlxModule) this.payload;
        BlePlxModule.e(blePlxModule).getClass();
        WritableArray array = Arguments.createArray();
        array.pushString(ScanResultJson.serialize(scanResult));
        array.pushNull();
        BlePlxModule.g(blePlxModule, BleEvent.ScanEvent, array);
    }

    @Override
    public final Object visitFunctionDescriptor(FunctionDeclaration function, Object obj) {
        renderFunction(function, (StringBuilder) obj);
        return Unit.INSTANCE;
    }

    /**
     * Enum entries skip visibility, type parameters, the primary constructor, supertypes and the
     * where clause. Modality is left out when it is implied: abstract for interfaces and final for
     * objects. Each of inner, data, inline, value and fun is written only when the renderer's
     * modifier set enables it and the declaration has that trait. Example output: "public final
     * class Foo<T> : Bar, Baz".
     */
    @Override
    public final Object visitClassDescriptor(ClassDeclaration declaration, Object obj) {
        String keyword;
        StringBuilder sb = (StringBuilder) obj;
        sb.getClass();
        DeclarationRenderer renderer = (DeclarationRenderer) this.payload;
        RendererOptions options = renderer.options;
        boolean isEnumEntry = declaration.getKind() == DeclarationKind.ENUM_ENTRY;
        if (!renderer.startFromName()) {
            List contextReceivers = declaration.getContextReceivers();
            contextReceivers.getClass();
            renderer.renderContextReceivers(sb, contextReceivers);
            renderer.renderAnnotations(sb, declaration, null);
            if (!isEnumEntry) {
                DeclarationVisibility visibility = declaration.getVisibility();
                visibility.getClass();
                renderer.renderVisibility(visibility, sb);
            }
            if ((declaration.getKind() != DeclarationKind.INTERFACE || declaration.getModality() != ModalityKind.ABSTRACT) && (!declaration.getKind().isObject() || declaration.getModality() != ModalityKind.FINAL)) {
                ModalityKind modality = declaration.getModality();
                modality.getClass();
                renderer.renderModality(modality, sb, DeclarationRenderer.defaultModality(declaration));
            }
            renderer.renderMultiplatformModifiers(declaration, sb);
            renderer.renderModifier(sb, renderer.getModifiers().contains(ModifierOption.INNER) && declaration.isInner(), "inner");
            renderer.renderModifier(sb, renderer.getModifiers().contains(ModifierOption.DATA) && declaration.isData(), "data");
            renderer.renderModifier(sb, renderer.getModifiers().contains(ModifierOption.INLINE) && declaration.isInline(), "inline");
            renderer.renderModifier(sb, renderer.getModifiers().contains(ModifierOption.VALUE) && declaration.isValue(), "value");
            renderer.renderModifier(sb, renderer.getModifiers().contains(ModifierOption.FUN) && declaration.isFun(), "fun");
            if (declaration.isCompanionObject()) {
                keyword = "companion object";
            } else {
                // The keyword depends on the ordinal order of DeclarationKind, from class at 0 to
                // object at 5. Any other ordinal goes to unexpectedBranch.
                int ordinal = declaration.getKind().ordinal();
                if (ordinal == 0) {
                    keyword = "class";
                } else if (ordinal == 1) {
                    keyword = "interface";
                } else if (ordinal == 2) {
                    keyword = "enum class";
                } else if (ordinal == 3) {
                    keyword = "enum entry";
                } else if (ordinal == 4) {
                    keyword = "annotation class";
                } else if (ordinal == 5) {
                    keyword = "object";
                } else {
                    Assertions.unexpectedBranch();
                    // Unlike every other path, this one returns null instead of Unit.
                    return null;
                }
            }
            sb.append(renderer.renderKeyword(keyword));
        }
        // A companion object is named differently: its owner is optionally shown as "of Owner",
        // and its own name appears only when verbose or when it differs from the default companion
        // name. Example: a default-named companion, not verbose, with the owner option off, prints
        // just "companion object".
        if (!DeclarationChecks.isCompanionObject(declaration)) {
            if (!renderer.startFromName()) {
                DeclarationRenderer.appendSpaceIfNeeded(sb);
            }
            renderer.renderName(declaration, sb, true);
        } else {
            OptionProperty companionOwnerOption = options.renderCompanionOwner;
            PropertyRef companionOwnerRef = RendererOptions.PROPERTIES[31];
            companionOwnerOption.getClass();
            companionOwnerRef.getClass();
            if (((Boolean) companionOwnerOption.value).booleanValue()) {
                // When starting from the name, the keyword was skipped above, so it is written
                // here before the owner.
                if (renderer.startFromName()) {
                    sb.append("companion object");
                }
                DeclarationRenderer.appendSpaceIfNeeded(sb);
                NamedDeclaration container = declaration.getContainingDeclaration();
                if (container != null) {
                    sb.append("of ");
                    SimpleName name = container.getName();
                    name.getClass();
                    sb.append(renderer.renderNameString(name, false));
                }
            }
            if (renderer.isVerbose() || !EqualityUtils.areEqual(declaration.getName(), ReservedNames.defaultCompanionName)) {
                if (!renderer.startFromName()) {
                    DeclarationRenderer.appendSpaceIfNeeded(sb);
                }
                SimpleName name2 = declaration.getName();
                name2.getClass();
                sb.append(renderer.renderNameString(name2, true));
            }
        }
        if (!isEnumEntry) {
            List typeParameters = declaration.getDeclaredTypeParameters();
            typeParameters.getClass();
            renderer.renderTypeParameters(sb, typeParameters, false);
            renderer.renderInnerTypeParameters(declaration, sb);
            // Objects have no primary constructor to render. For other kinds, the
            // renderPrimaryConstructor option appends " constructor(params)" after any annotations
            // and visibility.
            if (!declaration.getKind().isObject()) {
                OptionProperty primaryConstructorOption = options.renderPrimaryConstructor;
                PropertyRef primaryConstructorRef = RendererOptions.PROPERTIES[7];
                primaryConstructorOption.getClass();
                primaryConstructorRef.getClass();
                if (((Boolean) primaryConstructorOption.value).booleanValue()) {
                    ConstructorDeclaration primaryConstructor = declaration.getPrimaryConstructor();
                    if (primaryConstructor != null) {
                        sb.append(" ");
                        renderer.renderAnnotations(sb, primaryConstructor, null);
                        DeclarationVisibility visibility2 = primaryConstructor.getVisibility();
                        visibility2.getClass();
                        renderer.renderVisibility(visibility2, sb);
                        sb.append(renderer.renderKeyword("constructor"));
                        List constructorParameters = primaryConstructor.getValueParameters();
                        constructorParameters.getClass();
                        renderer.renderValueParameters(sb, constructorParameters, primaryConstructor.hasStableParameterNames());
                    }
                }
            }
            OptionProperty hideSupertypesOption = options.hideSupertypes;
            PropertyRef hideSupertypesRef = RendererOptions.PROPERTIES[22];
            hideSupertypesOption.getClass();
            hideSupertypesRef.getClass();
            if (!((Boolean) hideSupertypesOption.value).booleanValue() && !TypeChecks.isSpecialType(declaration.getDefaultType())) {
                Collection supertypes = declaration.getTypeConstructor().getSupertypes();
                supertypes.getClass();
                // Supertypes are left out when there are none or when the only one is Any.
                // Example: {Any} writes nothing, while {Base, Iface} writes ": Base, Iface", each
                // formatted by the renderer lambda.
                if (!supertypes.isEmpty() && (supertypes.size() != 1 || !TypeChecks.isAny((TypeRef) supertypes.iterator().next()))) {
                    DeclarationRenderer.appendSpaceIfNeeded(sb);
                    sb.append(": ");
                    ListUtil.joinTo((Iterable) supertypes, sb, ", ", null, null, new RendererLambda(renderer, (byte) 1), 60);
                }
            }
            renderer.renderWhereClause(sb, typeParameters);
        }
        return Unit.INSTANCE;
    }

    /**
     * Writes "package-fragment", then the escaped qualified name, then optionally " in
     * <container>". An empty rendered name, as for the root package, adds neither the space nor
     * the name.
     */
    @Override
    public final Object visitPackageFragment(PackageFragmentDeclaration fragment, Object obj) {
        StringBuilder sb = (StringBuilder) obj;
        sb.getClass();
        DeclarationRenderer renderer = (DeclarationRenderer) this.payload;
        renderer.getClass();
        PackageName packageName = fragment.packageName;
        sb.append(renderer.renderKeyword("package-fragment"));
        NamePath path = packageName.path;
        path.getClass();
        String renderedName = renderer.escapeQualifiedName(NameRendering.render(NamePath.segmentsOf(path)));
        if (renderedName.length() > 0) {
            sb.append(" ");
            sb.append(renderedName);
        }
        if (renderer.options.shouldRenderContainer()) {
            StringBuilder sb2 = sb.append(" in ");
            renderer.renderName(fragment.getContainingDeclaration(), sb2, false);
        }
        return Unit.INSTANCE;
    }

    /**
     * Keeps reading until length bytes are in the buffer or the stream reports -1. It returns the
     * count actually read, which is short only at end of stream. Example: a request for 10 bytes
     * with 4 left returns 4. It throws only when end of stream is hit before any byte, and a
     * length of 0 returns 0 without touching the stream.
     */
    @Override
    public final int readFully(int length, byte[] buffer) throws IOException {
        int total = 0;
        int count = 0;
        for (; total < length; total += count) {
            count = ((InputStream) this.payload).read(buffer, total, length - total);
            if (count == -1) {
                break;
            }
        }
        if (total == 0 && count == -1) {
            throw new EndOfStreamException();
        }
        return total;
    }

    /**
     * Runs under the state's lock, so it cannot interleave with the other session callbacks. State
     * 5 is terminal, and once it is set these callbacks do nothing. From state 3 the pending
     * completion also fails with an error, and from any other state the session is only marked 5.
     */
    @Override
    public final void onSessionClosed() {
        synchronized (((LocalAssociationState) this.payload).lock) {
            LocalAssociationState localAssociationState = (LocalAssociationState) this.payload;
            int state = localAssociationState.state;
            if (state != 5) {
                if (state == 3) {
                    Log.d("h08", "Session terminated before session establishment");
                    localAssociationState.state = 5;
                    localAssociationState.completeWithError("Session terminated before session establishment");
                } else {
                    Log.d("h08", "Session terminated normally");
                    localAssociationState.state = 5;
                }
            }
        }
    }

    /**
     * Resumes the continuation with null on cancellation, not with an exception.
     */
    @Override
    public final void onCanceled() {
        ((Continuation2) this.payload).resume(null);
    }

    /**
     * A call that was canceled resolves the store with null instead of rejecting it. Otherwise,
     * the message is logged under the network tag, and the store is rejected with that tag as its
     * code. String.valueOf lets a null message be logged as "null".
     */
    @Override
    public final void onFailure(NetworkCall call, IOException iOException) {
        if (((Cancellable) call).canceled) {
            ((CallbackStore) this.payload).resolve((Object) null);
            return;
        }
        String tag = NetworkLog.TAG;
        String message = iOException.getMessage();
        Log.e(tag, String.valueOf(message));
        ((CallbackStore) this.payload).reject(tag, iOException.getMessage(), iOException);
    }

    /**
     * The body text is read before close because closing releases the response body. The resolved
     * bundle holds "body", null when there is no body, plus the integer "status" and a nested
     * "headers" bundle.
     */
    @Override
    public final void onResponse(NetworkCall call, Response2 response) {
        String bodyText;
        Bundle bundle = new Bundle();
        HttpBody body = response.body;
        if (body == null) {
            bodyText = null;
        } else {
            bodyText = body.text();
        }
        bundle.putString("body", bodyText);
        bundle.putInt("status", response.code);
        bundle.putBundle("headers", HttpBridge.headersToBundle(response.headers));
        response.close();
        ((CallbackStore) this.payload).resolve(bundle);
    }

    /**
     * Renders the variable declaration through renderVariableDeclaration with its flag set to
     * true.
     */
    @Override
    public final Object visitAnnotation(VariableDeclaration variable, Object obj) {
        StringBuilder sb = (StringBuilder) obj;
        sb.getClass();
        ((DeclarationRenderer) this.payload).renderVariableDeclaration(variable, sb, true);
        return Unit.INSTANCE;
    }

    /**
     * ByteBuffer.get() returns the byte at the position and advances the position by one, so
     * successive calls walk forward through the buffer.
     */
    @Override
    public final byte peek() {
        return ((ByteBuffer) this.payload).get();
    }

    @Override
    public final int position() {
        return ((ByteBuffer) this.payload).position();
    }

    /**
     * Subtracts the average visible item size from the target offset's magnitude, clamps the
     * result at zero and restores the sign. Example: sizes 100, 120 and 130 average 116 with
     * integer division. A target of -300 becomes -184, and a target of 50 becomes 0. With no
     * visible items the average is 0 and the target is returned unchanged.
     */
    @Override
    public final float applyDeadZone(float initialVelocity, float targetOffset) {
        float absOffset = Math.abs(targetOffset);
        List items = ((SnapListState) this.payload).getLayoutInfo().visibleItems;
        int averageSize = 0;
        if (!items.isEmpty()) {
            int count = items.size();
            Iterator it = items.iterator();
            int totalSize = 0;
            while (it.hasNext()) {
                totalSize += ((ItemInfo) it.next()).size;
            }
            averageSize = totalSize / count;
        }
        float remaining = absOffset - averageSize;
        if (remaining < 0.0f) {
            remaining = 0.0f;
        }
        return Math.signum(targetOffset) * remaining;
    }

    /**
     * Unless the state is already terminal, it moves to state 4 and hands the scenario to the
     * callback. The callback is then cleared, so the ready notification is delivered once.
     */
    @Override
    public final void onSessionEstablished() {
        synchronized (((LocalAssociationState) this.payload).lock) {
            LocalAssociationState localAssociationState = (LocalAssociationState) this.payload;
            if (localAssociationState.state != 5) {
                Log.d("h08", "Session established, scenario ready for use");
                localAssociationState.state = 4;
                localAssociationState.scenarioCallback.onReady(localAssociationState.scenario);
                localAssociationState.scenarioCallback = null;
            }
        }
    }

    /**
     * ByteBuffer.get with a range throws BufferUnderflowException when fewer than length bytes
     * remain, so it either copies exactly length bytes or throws. That is why length is returned
     * as the count.
     */
    @Override
    public final int read(byte[] buffer, int offset, int length) {
        ((ByteBuffer) this.payload).get(buffer, offset, length);
        return length;
    }

    /**
     * Rewinds to the first byte, as the constructor did, ignoring any mark.
     */
    @Override
    public final void reset() {
        ((Buffer) (ByteBuffer) this.payload).position(0);
    }

    @Override
    public final Type responseType() {
        return (Type) this.payload;
    }

    @Override
    public final Object visitSetter(SetterDeclaration setter, Object obj) {
        StringBuilder sb = (StringBuilder) obj;
        sb.getClass();
        renderAccessor(setter, sb, "setter");
        return Unit.INSTANCE;
    }

    /**
     * Tag 8 moves the buffer position forward by count, truncated to int. ByteBuffer.position
     * throws IllegalArgumentException if the result is negative or past the limit. For streams, it
     * loops until count bytes are skipped or end of stream, and returns the number actually
     * skipped. Example: a request for 100 with 30 bytes left skips 30, then skip returns 0 and
     * read returns -1, so 30 is returned.
     */
    @Override
    public final long skip(long count) throws IOException {
        switch (this.type) {
            case 8:
                ByteBuffer byteBuffer = (ByteBuffer) this.payload;
                ((Buffer) byteBuffer).position((int) (byteBuffer.position() + count));
                return count;
            default:
                InputStream inputStream = (InputStream) this.payload;
                // A negative request skips nothing on the stream path.
                if (count < 0) {
                    return 0L;
                }
                long remaining;
                long skipped;
                for (remaining = count; remaining > 0L; remaining -= skipped) {
                    skipped = inputStream.skip(remaining);
                    if (skipped <= 0L) {
                        // skip() made no progress; probe with a single read to detect end of stream
                        if (inputStream.read() == -1) {
                            break;
                        }
                        skipped = 1L;
                    }
                }
                return count - remaining;
        }
    }

    /**
     * Same layout as visitPackageFragment, but with the keyword "package" and " in context of
     * <module>" as the container suffix.
     */
    @Override
    public final Object visitPackageView(PackageViewDeclaration packageView, Object obj) {
        StringBuilder sb = (StringBuilder) obj;
        sb.getClass();
        DeclarationRenderer renderer = (DeclarationRenderer) this.payload;
        renderer.getClass();
        PackageName packageName = packageView.packageName;
        sb.append(renderer.renderKeyword("package"));
        NamePath path = packageName.path;
        path.getClass();
        String renderedName = renderer.escapeQualifiedName(NameRendering.render(NamePath.segmentsOf(path)));
        if (renderedName.length() > 0) {
            sb.append(" ");
            sb.append(renderedName);
        }
        if (renderer.options.shouldRenderContainer()) {
            StringBuilder sb2 = sb.append(" in context of ");
            renderer.renderName(packageView.module, sb2, false);
        }
        return Unit.INSTANCE;
    }

    /**
     * Wraps the whole backing array from index 0, ignoring the buffer's position and limit.
     * ByteBuffer.array throws for direct or read-only buffers.
     */
    @Override
    public final InputStream toInputStream() {
        return new ByteArrayInputStream(((ByteBuffer) this.payload).array());
    }

    @Override
    public final String toString() {
        // Only the tag 1 instance built in the static initializer reports the name. Every other
        // tag falls back to Object's identity string.
        if (this.type != 1) {
            return super.toString();
        }
        return "Bradford";
    }

    /**
     * Same transitions as onSessionClosed: a session in state 3 fails its pending completion with
     * an error, and every non-terminal state ends in 5. Both are logged as warnings instead of
     * debug messages.
     */
    @Override
    public final void onSessionError() {
        synchronized (((LocalAssociationState) this.payload).lock) {
            LocalAssociationState localAssociationState = (LocalAssociationState) this.payload;
            int state = localAssociationState.state;
            if (state != 5) {
                if (state == 3) {
                    Log.w("h08", "Session error, terminating before session established");
                    localAssociationState.state = 5;
                    localAssociationState.completeWithError("Closing before session establishment due to session error");
                } else {
                    Log.w("h08", "Session error, terminating");
                    localAssociationState.state = 5;
                }
            }
        }
    }

    /**
     * InputStream.read returns 0 to 255, or -1 at end of stream, and -1 becomes an
     * EndOfStreamException. This reads the stream payload, so readUnsignedShort also needs an
     * InputStream rather than a ByteBuffer.
     */
    @Override
    public final short readUnsignedByte() throws IOException {
        int value;
        value = ((InputStream) this.payload).read();
        if (value == -1) {
            throw new EndOfStreamException();
        }
        return (short) value;
    }

    /**
     * Despite its name, it clips the transform to the rectangle using the given clip op, and draws
     * nothing.
     */
    public final void drawArc(float left, float top, float right, float bottom, int op) {
        ((CanvasDrawContext) this.payload).getTransform().clipRect(left, top, right, bottom, op);
    }

    /**
     * Renders the property through renderProperty.
     */
    @Override
    public final Object visitValueParameter(PropertyDeclaration property, Object obj) {
        StringBuilder sb = (StringBuilder) obj;
        sb.getClass();
        ((DeclarationRenderer) this.payload).renderProperty(property, sb);
        return Unit.INSTANCE;
    }

    /**
     * Visibility is written unless the class is sealed and the sealed-constructor option is off.
     * The "constructor" keyword appears when the always option is on, when the constructor is
     * secondary, or when renderVisibility reported that it wrote something. Example: a primary
     * constructor whose visibility produced no output prints no keyword, just the parameters.
     */
    @Override
    public final Object visitConstructor(ConstructorDeclaration constructor, Object obj) {
        boolean visibilityRendered;
        StringBuilder sb = (StringBuilder) obj;
        sb.getClass();
        DeclarationRenderer renderer = (DeclarationRenderer) this.payload;
        renderer.getClass();
        renderer.renderAnnotations(sb, constructor, null);
        RendererOptions options = renderer.options;
        OptionProperty sealedVisibilityOption = options.renderSealedConstructorVisibility;
        PropertyRef sealedVisibilityRef = RendererOptions.PROPERTIES[13];
        sealedVisibilityOption.getClass();
        sealedVisibilityRef.getClass();
        if (((Boolean) sealedVisibilityOption.value).booleanValue() || constructor.getContainingClass().getModality() != ModalityKind.SEALED) {
            DeclarationVisibility visibility = constructor.getVisibility();
            visibility.getClass();
            visibilityRendered = renderer.renderVisibility(visibility, sb);
        } else {
            visibilityRendered = false;
        }
        renderer.renderExtraModifiers(constructor, sb);
        OptionProperty keywordOption = options.alwaysRenderConstructorKeyword;
        PropertyRef keywordRef = RendererOptions.PROPERTIES[40];
        keywordOption.getClass();
        keywordRef.getClass();
        boolean keywordRendered = ((Boolean) keywordOption.value).booleanValue() || !constructor.isPrimary || visibilityRendered;
        if (keywordRendered) {
            sb.append(renderer.renderKeyword("constructor"));
        }
        ClassDeclaration constructedClass = constructor.getConstructedClass();
        constructedClass.getClass();
        OptionProperty classNameOption = options.renderConstructorClassName;
        PropertyRef classNameRef = RendererOptions.PROPERTIES[25];
        classNameOption.getClass();
        classNameRef.getClass();
        // With renderConstructorClassName, the class name and type parameters follow, with a space
        // only if the keyword was written. The where clause at the end is gated by the same
        // option.
        if (((Boolean) classNameOption.value).booleanValue()) {
            if (keywordRendered) {
                sb.append(" ");
            }
            renderer.renderName(constructedClass, sb, true);
            renderer.renderTypeParameters(sb, constructor.getTypeParameters(), false);
        }
        List valueParameters = constructor.getValueParameters();
        valueParameters.getClass();
        renderer.renderValueParameters(sb, valueParameters, constructor.hasStableParameterNames());
        OptionProperty delegationOption = options.renderConstructorDelegation;
        PropertyRef delegationRef = RendererOptions.PROPERTIES[15];
        delegationOption.getClass();
        delegationRef.getClass();
        // For a secondary constructor, writes a delegation to the primary constructor listing only
        // its required parameters. Parameters with defaults and vararg parameters are left out.
        // Example: primary (a, b = 1, vararg c) gives " : this(a)", and nothing is written when no
        // parameter is required.
        if (((Boolean) delegationOption.value).booleanValue() && !constructor.isPrimary) {
            FunctionLikeDeclaration primaryConstructor = constructedClass.getPrimaryConstructor();
            if (primaryConstructor != null) {
                List<ValueParameterDeclaration> primaryParameters = primaryConstructor.getValueParameters();
                ArrayList<ValueParameterDeclaration> requiredParameters = Lists.sizedArrayList(primaryParameters);
                for (ValueParameterDeclaration parameter : primaryParameters) {
                    if (!parameter.declaresDefaultValue() && parameter.varargElementType == null) {
                        requiredParameters.add(parameter);
                    }
                }
                if (!requiredParameters.isEmpty()) {
                    sb.append(" : ");
                    sb.append(renderer.renderKeyword("this"));
                    sb.append(ListUtil.joinToString(requiredParameters, ", ", "(", ")", ParameterFormatters.nameFormatter, 24));
                }
            }
        }
        OptionProperty classNameOption2 = options.renderConstructorClassName;
        PropertyRef classNameRef2 = RendererOptions.PROPERTIES[25];
        classNameOption2.getClass();
        classNameRef2.getClass();
        if (((Boolean) classNameOption2.value).booleanValue()) {
            renderer.renderWhereClause(sb, constructor.getTypeParameters());
        }
        return Unit.INSTANCE;
    }

    /**
     * Builds a message from the characteristic's UUID, the payload's description of its property
     * bits with the raw number, and the same for the required bits. Example: properties 2 and
     * required 8 end in "(2) does not have any property matching ... (8)". The default locale
     * controls how the numbers are formatted.
     */
    public final String describeProperties(BluetoothGattCharacteristic characteristic, int requiredProperties) {
        return String.format(Locale.getDefault(), "Characteristic %s supports properties: %s (%d) does not have any property matching %s (%d)", UuidStrings.format(characteristic.getUuid()), ((MultiTypeHolder2) this.payload).describeProperties(characteristic.getProperties()), Integer.valueOf(characteristic.getProperties()), ((MultiTypeHolder2) this.payload).describeProperties(requiredProperties), Integer.valueOf(requiredProperties));
    }
}
