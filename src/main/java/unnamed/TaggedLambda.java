/*
 * Packs many small one-argument callbacks into one Function1 class. The byte kind picks a branch
 * in invoke, and three Object slots carry the values that branch captured. Each constructor fills
 * the slots in its own order from what its caller holds. invoke casts the slots back to the types
 * the chosen branch expects and applies them to the argument. The branches cover lifecycle
 * registration, broadcast message building, JSON template filling, layout placement, text state,
 * TLS trust checks, scroll and drag handling, text drawing, menu and list building, WebView setup
 * and registry bookkeeping.
 */
package unnamed;

import android.app.RemoteAction;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.http.X509TrustManagerExtensions;
import android.os.Bundle;
import android.os.Parcel;
import android.view.ViewGroup;
import android.view.textclassifier.TextClassification;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.Toast;

import androidx.camera.core.CameraX;
import androidx.camera.core.impl.utils.ContextUtil;
import androidx.glance.appwidget.action.ActionCallbackBroadcastReceiver;

import com.facebook.react.bridge.NativeArray;
import com.facebook.react.runtime.ReactHostImpl;
import com.facebook.react.runtime.ReactInstance;

import io.intercom.android.sdk.helpcenter.articles.IntercomArticleActivity;
import io.intercom.android.sdk.m5.home.data.SpaceItemType;

import java.net.Socket;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicInteger;

import javax.net.ssl.SSLEngine;
import javax.net.ssl.X509ExtendedTrustManager;
import javax.net.ssl.X509TrustManager;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

/**
 * Instances carry only the four final fields, so one instance can be invoked many times. Branches
 * that change state change the objects stored in the slots, never this object.
 */
public final class TaggedLambda implements Function1 {
    /**
     * Selects the branch in invoke. Values 0 to 28 have their own case, and any other value,
     * including a negative byte, falls to the default registry branch.
     */
    public final byte kind;
    /**
     * Meaning depends on kind, and each branch casts it. A value of the wrong type for the kind
     * makes invoke throw ClassCastException.
     */
    public final Object first;
    /**
     * Constructors differ in which parameter lands here, so check which constructor is paired with
     * a given kind.
     */
    public final Object second;
    public final Object third;

    /**
     * Stores the thunk in third, not first. For kind 0, that thunk is the one passed on to the
     * returned Handle.
     */
    public TaggedLambda(Thunk thunk, Object o, Object o1, byte b) {
        this.kind = b;
        this.third = thunk;
        this.first = o;
        this.second = o1;
    }

    public TaggedLambda(Object o, Object o1, Object o2, byte b) {
        this.kind = b;
        this.first = o;
        this.second = o1;
        this.third = o2;
    }

    /**
     * Swaps the last two parameters: o1 goes to third and the function to second, matching
     * branches that read a Function1 from second.
     */
    public TaggedLambda(Object o, Object o1, Function1 function, byte b) {
        this.kind = b;
        this.first = o;
        this.third = o1;
        this.second = function;
    }

    /**
     * Also puts the function in second and the TextStateHolder in third, the layout branches 4 and
     * 18 read.
     */
    public TaggedLambda(Function1 function, Object o, TextStateHolder v, byte b) {
        this.kind = b;
        this.second = function;
        this.first = o;
        this.third = v;
    }

    /**
     * Fixes kind 13. The ScopeToken is not stored; it only tells this overload apart from the
     * others.
     */
    public TaggedLambda(Advance advance, ScrollConsumer consumer, Advance advance2, ScopeToken token) {
        this.kind = (byte) 13;
        this.first = advance;
        this.second = consumer;
        this.third = advance2;
    }

    /**
     * Fixes kind 9. listUtil is dropped, and the continuation goes to second, ahead of the scope
     * holder in third.
     */
    public TaggedLambda(ScrollAnimator animator, ListUtil listUtil, ContextElement continuation, ScrollScopeHolder scopeHolder) {
        this.kind = (byte) 9;
        this.first = animator;
        this.second = continuation;
        this.third = scopeHolder;
    }

    /**
     * Most branches return Unit.INSTANCE. The lifecycle branches return a handle object, branch 20
     * returns the WebView, branch 21 returns its Void argument, and some failure paths return
     * null.
     */
    @Override
    public final Object invoke(Object o) {
        // Wraps the whole switch so that checked exceptions escape invoke, which cannot declare
        // them; an example is the certificate failure a trust check in branches 7 and 8 can raise.
        try {
            switch (this.kind) {
                // Wraps the captured function in an ObserverAdapter, registers it on the owner's
                // lifecycle and returns a Handle over the thunk, owner and adapter. The event
                // argument is only cast.
                case 0: {
                    LifecycleOwner lifecycleOwner = (LifecycleOwner) this.first;
                    Function1 function1Adapt = (Function1) this.second;
                    Thunk thunk = (Thunk) this.third;
                    LifecycleEvent lifecycleEvent = (LifecycleEvent) o;
                    ObserverAdapter observerAdapter = new ObserverAdapter(function1Adapt, (byte) 0);
                    // Registration happens at invoke time, so each call adds another adapter. The
                    // returned Handle is the only reference to it.
                    lifecycleOwner.getLifecycle().a(observerAdapter);
                    return new Handle(thunk, lifecycleOwner, observerAdapter, (byte) 0);
                }
                // Builds a message from the captured string, counter.a and the serialised
                // parameters, then stores it in the request envelope passed as the argument.
                case 1: {
                    String str = (String) this.first;
                    Counter counter = (Counter) this.second;
                    ParamHolder paramHolder = (ParamHolder) this.third;
                    MessageBuilderHolder requestBuilder = (RequestBuilder) o;
                    int receiverId = ActionCallbackBroadcastReceiver.a;
                    MessageBuilderHolder messageBuilder = MessageBuilder.p();
                    // d() precedes every write to messageBuilder.b here, and the same pattern is
                    // used for requestBuilder below; keep that pairing when adding fields.
                    messageBuilder.d();
                    ((MessageBuilder) messageBuilder.b).s(str);
                    messageBuilder.d();
                    ((MessageBuilder) messageBuilder.b).r(counter.a);
                    // Each ParamKey contributes its field a as the name of a pair. Example: one
                    // key named count with value 3 becomes the single pair (count, 3).
                    Map mapUnmodifiableMap = Collections.unmodifiableMap(paramHolder.a);
                    ArrayList arrayList = new ArrayList(mapUnmodifiableMap.size());
                    for (Map.Entry entry : (Set<Map.Entry>) mapUnmodifiableMap.entrySet()) {
                        ParamKey paramKey = (ParamKey) entry.getKey();
                        Object value = entry.getValue();
                        String keyName = paramKey.a;
                        arrayList.add(new Pair(keyName, value));
                    }
                    Pair[] pairArr = new Pair[1];
                    Object[] array = arrayList.toArray(new Pair[0]);
                    // The parameter pairs are nested as one bundle under a single fixed key, and
                    // only that one-entry outer bundle is serialised.
                    pairArr[0] = new Pair("ActionCallbackBroadcastReceiver:parameters", Bundles.c((Pair[]) Arrays.copyOf((Pair[]) array, array.length)));
                    Bundle bundle = Bundles.c(pairArr);
                    // The bundle is flattened to bytes through a Parcel. The parcel is recycled
                    // right after marshall(), so the message keeps the byte array, not the parcel.
                    Parcel parcel = Parcel.obtain();
                    bundle.writeToParcel(parcel, 0);
                    byte[] marshalled = parcel.marshall();
                    parcel.recycle();
                    ByteBlock byteBlock = ByteBlocks.i(0, marshalled.length, marshalled);
                    messageBuilder.d();
                    ((MessageBuilder) messageBuilder.b).q(byteBlock);
                    MessageBuilder message = (MessageBuilder) messageBuilder.b();
                    requestBuilder.d();
                    ((Envelope) requestBuilder.b).D(message);
                    return Unit.INSTANCE;
                }
                // Fills one {{placeholder}} in the text held by owner.a with a value read from
                // source at the path that mapping gives for that placeholder.
                case 2: {
                    JSONObject source = (JSONObject) this.first;
                    JSONObject mapping = (JSONObject) this.second;
                    Owner owner = (Owner) this.third;
                    String placeholder = (String) o;
                    boolean jsonFlag = JsonUtils.a;
                    // A placeholder absent from mapping yields an empty path, which is still
                    // passed to JsonUtils.d.
                    String path = mapping.optString(placeholder, "");
                    path.getClass();
                    String replacement = JsonUtils.d(source, path);
                    String token = SuffixAppender.n("{{", placeholder, "}}");
                    // A null lookup result still removes the token: it is replaced with an empty
                    // string rather than left in the text.
                    if (replacement == null) {
                        replacement = "";
                    }
                    // owner.a is rewritten on every call, so calling once per placeholder applies
                    // all substitutions in turn.
                    owner.a = StringPrefixMatcher.m((String) owner.a, token, replacement, false);
                    return Unit.INSTANCE;
                }
                // Places an anchor at the origin and a second box near the anchor's end edge,
                // above it, kept inside the LineMarks limits of the area.
                case 3: {
                    PlacedBox box = (PlacedBox) this.first;
                    PixelDensity density = (MeasureContext) this.second;
                    PlacedBox anchor = (PlacedBox) this.third;
                    PlacementArea area = (PlacementArea) o;
                    float endInset;
                    float topInset;
                    // Boxes wider than Sizes.e, converted by density.M, get insets 12 and 14;
                    // narrower ones get 6 and 6.
                    if (box.a > density.M(Sizes.e)) {
                        endInset = 12.0F;
                        topInset = 14.0F;
                    } else {
                        endInset = 6.0F;
                        topInset = 6.0F;
                    }
                    PlacementArea.n(area, anchor, 0, 0);
                    // x is anchor.a minus the end inset, moved further left if needed so the box
                    // ends by the LineMarks.d value. Example: anchor.a 40 and an inset converting
                    // to 6 give 34, unless that limit minus box.a is smaller.
                    int x = Math.min(anchor.a - density.M(endInset), (int) area.a(LineMarks.d, Float.POSITIVE_INFINITY) - box.a);
                    int negativeHeight = -box.b;
                    // y is the top inset minus box.b, so the box sits above the anchor, but never
                    // less than the LineMarks.c value. Example: inset 6 and box.b 20 give -14
                    // unless that mark is larger.
                    PlacementArea.n(area, box, x, Math.max(density.M(topInset) + negativeHeight, (int) area.a(LineMarks.c, Float.NEGATIVE_INFINITY)));
                    return Unit.INSTANCE;
                }
                // Stores the whole event in valueHolder and only its text in textHolder.
                case 4: {
                    Function1 function1 = (Function1) this.second;
                    TextStateHolder valueHolder = (TextStateHolder) this.first;
                    TextStateHolder textHolder = (TextStateHolder) this.third;
                    EventArg eventArg = (EventArg) o;
                    valueHolder.setValue(eventArg);
                    // The comparison must run before textHolder is overwritten below. Moved after
                    // it, the new text would be compared with itself and the callback would never
                    // fire.
                    boolean unchanged = FlowEquality.d((String) textHolder.getValue(), eventArg.a.b);
                    TextContent content = eventArg.a;
                    textHolder.setValue(content.b);
                    // The callback runs only when the text differs, so events with the same text
                    // update state silently.
                    if (!unchanged) {
                        function1.invoke(content.b);
                    }
                    return Unit.INSTANCE;
                }
                // Registers, under ActionKeys.c on the receiver, a LabeledAction carrying the
                // label and a PreloadTask built from the scope holder and view-model source.
                case 5: {
                    String label = (String) this.first;
                    ScopeHolder scopeHolder = (ScopeHolder) this.second;
                    ViewModelSource viewModelSource = (ViewModelSource) this.third;
                    PropertyReceiver receiver = (PropertyReceiver) o;
                    PreloadTask task = new PreloadTask(scopeHolder, viewModelSource, (byte) 14);
                    PropertyRef[] properties = PropertyTable.a;
                    receiver.d(ActionKeys.c, new LabeledAction(label, task));
                    return Unit.INSTANCE;
                }
                case 6: {
                    BooleanFlag flag = (BooleanFlag) this.first;
                    WalletModule walletModule = (WalletModule) this.second;
                    Owner launcherRef = (Owner) this.third;
                    Thunk onLaunched = (Thunk) o;
                    // getClass() serves as a null check: a null thunk throws NullPointerException
                    // before any state changes.
                    onLaunched.getClass();
                    // flag.a makes the launch one-shot: later calls do nothing. The flag is set
                    // before the launcher is checked, so a failure still blocks retries.
                    if (!flag.a) {
                        flag.a = true;
                        walletModule.e = false;
                        // launcherRef.a must be set before this branch runs. If it is null,
                        // FlowEquality.k is called with launcher and throw null raises
                        // NullPointerException.
                        LaunchRequest launcher = (LaunchRequest) launcherRef.a;
                        if (launcher != null) {
                            // onLaunched runs only after launcher.b() returns normally.
                            launcher.b();
                            onLaunched.invoke();
                        } else {
                            FlowEquality.k("launcher");
                            throw null;
                        }
                    }
                    return Unit.INSTANCE;
                }
                // Checks a server chain for a socket connection. If the platform trust manager is
                // an X509ExtendedTrustManager, its socket overload is used; otherwise
                // X509TrustManagerExtensions checks against the host name. A rejected chain throws
                // out of invoke.
                case 7: {
                    X509Certificate[] certificates = (X509Certificate[]) this.first;
                    String authType = (String) this.second;
                    Socket socket = (Socket) this.third;
                    String host = (String) o;
                    host.getClass();
                    PlatformTrust platformTrust = PlatformTrust.a;
                    X509TrustManager trustManager = (X509TrustManager) PlatformTrust.h.getValue();
                    X509ExtendedTrustManager extendedTrustManager = trustManager instanceof X509ExtendedTrustManager ? (X509ExtendedTrustManager) trustManager : null;
                    if (extendedTrustManager != null) {
                        extendedTrustManager.checkServerTrusted(certificates, authType, socket);
                    } else {
                        ((X509TrustManagerExtensions) PlatformTrust.i.getValue()).checkServerTrusted(certificates, authType, host);
                    }
                    return Unit.INSTANCE;
                }
                // Same check as branch 7, but using the SSLEngine overload for engine-based
                // connections; the fallback path is identical and uses only the host.
                case 8: {
                    X509Certificate[] certificates = (X509Certificate[]) this.first;
                    String authType = (String) this.second;
                    SSLEngine sslEngine = (SSLEngine) this.third;
                    String host = (String) o;
                    host.getClass();
                    PlatformTrust platformTrust = PlatformTrust.a;
                    X509TrustManager trustManager = (X509TrustManager) PlatformTrust.h.getValue();
                    X509ExtendedTrustManager extendedTrustManager = trustManager instanceof X509ExtendedTrustManager ? (X509ExtendedTrustManager) trustManager : null;
                    if (extendedTrustManager != null) {
                        extendedTrustManager.checkServerTrusted(certificates, authType, sslEngine);
                    } else {
                        ((X509TrustManagerExtensions) PlatformTrust.i.getValue()).checkServerTrusted(certificates, authType, host);
                    }
                    return Unit.INSTANCE;
                }
                case 9: {
                    ScrollAnimator animator = (ScrollAnimator) this.first;
                    ContextElement continuation = (ContextElement) this.second;
                    ScrollScopeHolder scopeHolder = (ScrollScopeHolder) this.third;
                    float delta = ((Float) o).floatValue();
                    // animator.q sets the direction. The delta is negated before the scroll logic
                    // sees it, and the consumed amount is negated back, so both are in the
                    // caller's sign.
                    float sign = animator.q ? 1.0f : -1.0f;
                    float scaled = delta * sign;
                    ScrollLogic logic = animator.p;
                    // The delta passes through logic.h and logic.e into an offset, is applied
                    // through the scope logic's c with its k, and the result is turned back into a
                    // float by logic.e and logic.g.
                    long offset = logic.e(logic.h(scaled));
                    ScrollLogic scopeLogic = scopeHolder.a;
                    float consumed = logic.g(logic.e(scopeLogic.c(scopeLogic.k, offset, 1))) * sign;
                    // Magnitudes are compared so direction does not matter. Example: a delta of 10
                    // with 4 consumed fails the continuation with the error from Cancellations.a,
                    // whose message records both amounts; 10 consumed leaves it running.
                    if (Math.abs(consumed) < Math.abs(delta)) {
                        continuation.b(Cancellations.a("Scroll animation cancelled because scroll was not consumed (" + consumed + " < " + delta + ")", null));
                    }
                    return Unit.INSTANCE;
                }
                // Same shape as branch 0, but registers a ContextObserver built from the listener
                // and context and returns an ObserverHandle; the event is only cast.
                case 10: {
                    LifecycleOwner lifecycleOwner = (LifecycleOwner) this.first;
                    ContextListener listener = (ContextListener) this.second;
                    Context context = (Context) this.third;
                    ((LifecycleEvent) o).getClass();
                    ContextObserver observer = new ContextObserver(listener, context, (byte) 2);
                    lifecycleOwner.getLifecycle().a(observer);
                    return new ObserverHandle(lifecycleOwner, observer, (byte) 1);
                }
                case 11: {
                    TextLayoutNode node = (TextLayoutNode) this.first;
                    EventArg textValue = (EventArg) this.second;
                    OffsetMapper mapper = (OffsetMapper) this.third;
                    DrawScopeHost drawScope = (DrawScopeHost) o;
                    // Nothing is drawn until node.d() has a layout result.
                    LayoutResultHolder result = node.d();
                    if (result != null) {
                        DrawCanvas canvas = drawScope.s0().z();
                        long selection = ((SelectionSpan) node.A.getValue()).a;
                        long highlight = ((SelectionSpan) node.B.getValue()).a;
                        TextLayout layout = result.a;
                        ParagraphSet paragraphs = layout.b;
                        LayoutInput input = layout.a;
                        CanvasPaint paint = node.y;
                        long selectionColor = node.z;
                        // Only one background span is painted, in priority order: the selection in
                        // node.A, else the highlight in node.B, else the range in textValue.b. Any
                        // span for which SelectionSpan.c is true is passed over.
                        if (!SelectionSpan.c(selection)) {
                            paint.e(selectionColor);
                            // Span ends go through mapper.v before reaching the layout, and a
                            // range that maps to equal ends draws nothing.
                            int start = mapper.v(SelectionSpan.f(selection));
                            int end = mapper.v(SelectionSpan.e(selection));
                            if (start != end) {
                                canvas.n(layout.j(start, end), paint);
                            }
                        } else if (!SelectionSpan.c(highlight)) {
                            // The highlight colour comes from the text colour. A value of 16
                            // counts as no colour, and ColorValue.b is used instead.
                            long textColor = input.b.b();
                            ColorValue colorValue = new ColorValue(textColor);
                            if (textColor == 16L) {
                                colorValue = null;
                            }
                            long baseColor = colorValue != null ? colorValue.a : ColorValue.b;
                            // The base colour is rebuilt with its ColorValue.c value times 0.2, so
                            // 1.0 becomes 0.2.
                            paint.e(ColorValue.b(baseColor, ColorValue.c(baseColor) * 0.2f));
                            int start = mapper.v(SelectionSpan.f(highlight));
                            int end = mapper.v(SelectionSpan.e(highlight));
                            if (start != end) {
                                canvas.n(layout.j(start, end), paint);
                            }
                        } else if (!SelectionSpan.c(textValue.b)) {
                            paint.e(selectionColor);
                            long composition = textValue.b;
                            int start = mapper.v(SelectionSpan.f(composition));
                            int end = mapper.v(SelectionSpan.e(composition));
                            if (start != end) {
                                canvas.n(layout.j(start, end), paint);
                            }
                        }
                        // Clipping applies only when layout.d() is true and input.f is not 3.
                        boolean clip = layout.d() && input.f != 3;
                        if (clip) {
                            long size = layout.c;
                            // layout.c holds two integers in its high and low halves; each is
                            // converted to float and repacked as float bits. Example: halves 200
                            // and 50 give a clip from the origin to 200.0 by 50.0.
                            RectBounds bounds = Rects.a(0L, (long) Float.floatToRawIntBits((int) (size >> 32)) << 32 | Float.floatToRawIntBits((int) (size & 4294967295L)) & 4294967295L);
                            // canvas.o() is matched by canvas.h() in the finally below. Both
                            // depend on the same clip flag, so they stay balanced even if
                            // paragraph drawing throws.
                            canvas.o();
                            DrawCanvas.t(canvas, bounds);
                        }
                        SpanAttributes spanAttributes = input.b.a;
                        TextDecor decoration = spanAttributes.m;
                        ForegroundPaint foreground = spanAttributes.a;
                        // Missing decoration, shadow and draw style fall back to TextDecor.b,
                        // ShadowSpec.d and FillStyle.a, so the paragraph calls never receive null
                        // for them.
                        if (decoration == null) {
                            decoration = TextDecor.b;
                        }
                        ShadowSpec shadow = spanAttributes.n;
                        if (shadow == null) {
                            shadow = ShadowSpec.d;
                        }
                        DrawStyleSpec drawStyle = spanAttributes.p;
                        if (drawStyle == null) {
                            drawStyle = FillStyle.a;
                        }
                        try {
                            BrushSpec brush = foreground.c();
                            NoForeground unspecified = NoForeground.a;
                            // With a brush, ParagraphSet.j draws using foreground.b(), or 1.0 for
                            // the NoForeground.a instance. Without one, ParagraphSet.i draws a
                            // solid colour from foreground.a(), or ColorValue.b.
                            if (brush != null) {
                                ParagraphSet.j(paragraphs, canvas, brush, foreground != unspecified ? foreground.b() : 1.0f, shadow, decoration, drawStyle);
                            } else {
                                ParagraphSet.i(paragraphs, canvas, foreground != unspecified ? foreground.a() : ColorValue.b, shadow, decoration, drawStyle);
                            }
                        } finally {
                            if (clip) {
                                canvas.h();
                            }
                        }
                    }
                    return Unit.INSTANCE;
                }
                // Completes waiter from a finished deferred. A CancellationException goes to x and
                // any other throwable to l0. With no error, the mapped deferredResult.c() goes to
                // T; if the mapper throws, the exception leaves invoke instead of reaching the
                // waiter.
                case 12: {
                    DeferredResult deferredResult = (DeferredResult) this.first;
                    Waiter waiter = (Waiter) this.third;
                    Function1 mapper = (Function1) this.second;
                    Throwable error = (Throwable) o;
                    deferredResult.getClass();
                    if (error != null) {
                        if (error instanceof CancellationException) {
                            waiter.x((CancellationException) error);
                        } else {
                            waiter.l0(error);
                        }
                    } else {
                        waiter.T(mapper.invoke(deferredResult.c()));
                    }
                    return Unit.INSTANCE;
                }
                case 13: {
                    Advance advance = (Advance) this.first;
                    ScrollConsumer consumer = (ScrollConsumer) this.second;
                    Advance advance2 = (Advance) this.third;
                    AnimationStep step = (AnimationStep) o;
                    // advance.a remembers the last animated value, so delta is only the change
                    // since the previous frame. Example: a value of 30 after 20 gives 10.
                    float delta = ((Number) step.e.getValue()).floatValue() - advance.a;
                    float consumed = consumer.a(delta);
                    // Updated whether or not all of delta was consumed, so the next frame measures
                    // from the animation value, not from what was consumed.
                    advance.a = ((Number) step.e.getValue()).floatValue();
                    // advance2.a receives, on every frame, the value step.a.b computes from
                    // step.f.
                    advance2.a = ((Number) step.a.b.invoke(step.f)).floatValue();
                    // More than half a unit left unconsumed calls step.a(). Example: 9.4 of 10
                    // consumed leaves 0.6 and triggers it; 9.6 leaves 0.4 and does not.
                    if (Math.abs(delta - consumed) > 0.5f) {
                        step.a();
                    }
                    return Unit.INSTANCE;
                }
                // Fills the menu from group.a in list order with runner steps, classification
                // actions and dividers; items of any other type are skipped.
                case 14: {
                    StepGroup group = (StepGroup) this.first;
                    Context context = (Context) this.second;
                    StepInput stepInput = (StepInput) this.third;
                    MenuBuilder menu = (MenuBuilder) o;
                    List list = group.a;
                    int size = list.size();
                    for (int index = 0; index < size; index++) {
                        StepItem stepItem = (StepItem) list.get(index);
                        if (stepItem instanceof StepRunner) {
                            StepRunner stepRunner = (StepRunner) stepItem;
                            ItemLabel label = new ItemLabel(stepRunner, (byte) 6);
                            ComposableBlock icon;
                            // A runner whose c is 0 gets no icon.
                            if (stepRunner.c == 0) {
                                icon = null;
                            } else {
                                DownloadCallback iconContent = new DownloadCallback(stepRunner, (byte) 3);
                                icon = new ComposableBlock(true, -1930700965, iconContent);
                            }
                            MenuBuilder.b(menu, label, icon, new ThunkDispatcher(stepRunner, stepInput, (byte) 3), 6);
                        } else if (stepItem instanceof ActionItem) {
                            ActionItem actionItem = (ActionItem) stepItem;
                            // Classification actions need a context; with a null context they are
                            // left out of the menu.
                            if (context != null) {
                                int actionIndex = actionItem.c;
                                TextClassification textClassification = actionItem.b;
                                // A negative actionIndex stands for the classification as a whole.
                                // It is labeled and launched through the classification, and gets
                                // an icon only when getIcon() returns one.
                                if (actionIndex < 0) {
                                    LabelLambda label = new LabelLambda(textClassification, (byte) 3);
                                    Drawable drawable = textClassification.getIcon();
                                    ComposableBlock icon;
                                    if (drawable != null) {
                                        DownloadCallback iconContent = new DownloadCallback(drawable, (byte) 18);
                                        icon = new ComposableBlock(true, -1123224187, iconContent);
                                    } else {
                                        icon = null;
                                    }
                                    MenuBuilder.b(menu, label, icon, new ClassificationAction(context, textClassification, (byte) 3), 6);
                                } else {
                                    // A non-negative index picks a RemoteAction. Index 0 is the
                                    // primary action and always gets an icon; others get one only
                                    // when shouldShowIcon() is true. An index past the end of
                                    // getActions() throws IndexOutOfBoundsException.
                                    RemoteAction remoteAction = textClassification.getActions().get(actionIndex);
                                    boolean primary = actionIndex == 0;
                                    LabelLambda label = new LabelLambda(remoteAction, (byte) 4);
                                    ComposableBlock icon;
                                    if (!primary && !remoteAction.shouldShowIcon()) {
                                        icon = null;
                                    } else {
                                        DownloadCallback iconContent = new DownloadCallback(remoteAction, (byte) 19);
                                        icon = new ComposableBlock(true, -1261173016, iconContent);
                                    }
                                    MenuBuilder.b(menu, label, icon, new RemoteActionLauncher(remoteAction, (byte) 17), 6);
                                }
                            }
                        } else if (stepItem instanceof DividerItem) {
                            // Dividers add the shared MenuEntries.c entry straight to menu.a,
                            // bypassing MenuBuilder.b.
                            menu.a.add(MenuEntries.c);
                        }
                    }
                    return Unit.INSTANCE;
                }
                // Adds the event to connections on every call and returns a Handle over the
                // runner, event and collection; the lifecycle event is only cast.
                case 15: {
                    Connections connections = (Connections) this.first;
                    ConnectionEvent connectionEvent = (ConnectionEvent) this.second;
                    ConnectionRunner connectionRunner = (ConnectionRunner) this.third;
                    LifecycleEvent lifecycleEvent = (LifecycleEvent) o;
                    connections.add(connectionEvent);
                    return new Handle(connectionRunner, connectionEvent, connections, (byte) 2);
                }
                case 16: {
                    LookaheadAware measureContext = (MeasureContext) this.first;
                    AnchoredDragNode dragNode = (AnchoredDragNode) this.second;
                    PlacedBox box = (PlacedBox) this.third;
                    PlacementArea area = (PlacementArea) o;
                    // In a lookahead pass (H() true), the offset is what d() gives for the current
                    // value of state j; otherwise the state's current f() is used.
                    float offset = measureContext.H() ? dragNode.o.d().d(((FloatStateHolder) dragNode.o.j).getValue()) : dragNode.o.f();
                    Axis axis = dragNode.q;
                    Axis horizontal = Axis.Horizontal;
                    // Only the component along dragNode.q survives. Horizontal keeps the offset as
                    // x with y 0, vertical keeps it as y with x 0, and any other axis zeroes both.
                    float offsetX = axis == horizontal ? offset : 0.0f;
                    if (axis != Axis.Vertical) {
                        offset = 0.0f;
                    }
                    // area.a stays true only for this one placement and is cleared right after.
                    area.a = true;
                    PlacementArea.h(area, box, Rounding.g(offsetX), Rounding.g(offset));
                    area.a = false;
                    return Unit.INSTANCE;
                }
                // Builds the article list from the state in valueState: one shared item while
                // loading or idle, an error item, an empty-list item, or a header followed by one
                // item per row.
                case 17: {
                    ValueState valueState = (TextStateHolder) this.first;
                    Function1 entryCallback = (Function1) this.second;
                    Function1 sectionCallback = (Function1) this.third;
                    LazyListBuilder listBuilder = (LazyListBuilder) o;
                    listBuilder.getClass();
                    ArticleListState state = (ArticleListState) valueState.getValue();
                    if (!FlowEquality.d(state, ArticlesLoading.a) && !FlowEquality.d(state, ArticlesIdle.a)) {
                        if (state instanceof HelpCenterArticleError) {
                            DownloadCallback errorContent = new DownloadCallback((HelpCenterArticleError) state, (byte) 6);
                            LazyListBuilder.e(listBuilder, null, new ComposableBlock(true, 211733483, errorContent), 3);
                        } else {
                            if (!(state instanceof HelpCenterArticleList)) {
                                // A state of any other type calls Assertions.h() and returns null
                                // instead of Unit.
                                Assertions.h();
                                return null;
                            }
                            HelpCenterArticleList articleList = (HelpCenterArticleList) state;
                            List rows = articleList.f;
                            // An empty list shows ArticleComposables.b in place of a header and
                            // rows.
                            if (rows.isEmpty()) {
                                LazyListBuilder.e(listBuilder, null, ArticleComposables.b, 3);
                            } else {
                                DownloadCallback headerContent = new DownloadCallback(articleList, (byte) 7);
                                LazyListBuilder.e(listBuilder, null, new ComposableBlock(true, 1491252145, headerContent), 3);
                                // index counts rows for ArticleEntryContent. It can only be
                                // negative after int overflow, which calls ArrayUtilsKt.q() and
                                // throws.
                                int index = 0;
                                for (Object row : rows) {
                                    int nextIndex = index + 1;
                                    if (index < 0) {
                                        ArrayUtilsKt.q();
                                        throw null;
                                    }
                                    ArticleRow articleRow = (ArticleRow) row;
                                    if (articleRow instanceof ArticleEntry) {
                                        // Entries receive their index, the entry callback and the
                                        // full row list.
                                        ArticleEntryContent entryContent = new ArticleEntryContent(index, (ArticleEntry) articleRow, entryCallback, rows);
                                        LazyListBuilder.e(listBuilder, null, new ComposableBlock(true, -103698696, entryContent), 3);
                                    } else if (FlowEquality.d(articleRow, ArticleSeparator.a)) {
                                        LazyListBuilder.e(listBuilder, null, ArticleComposables.c, 3);
                                    } else if (articleRow instanceof ArticleSection) {
                                        SectionContent sectionContent = new SectionContent((ArticleSection) articleRow, sectionCallback, (byte) 5);
                                        LazyListBuilder.e(listBuilder, null, new ComposableBlock(true, 1175818224, sectionContent), 3);
                                    } else {
                                        // An unknown row type calls Assertions.h() and returns
                                        // null, leaving the rows already added in the builder.
                                        if (!(articleRow instanceof ArticleFooter)) {
                                            Assertions.h();
                                            return null;
                                        }
                                        DownloadCallback footerContent = new DownloadCallback((ArticleFooter) articleRow, (byte) 8);
                                        LazyListBuilder.e(listBuilder, null, new ComposableBlock(true, 1352146481, footerContent), 3);
                                    }
                                    index = nextIndex;
                                }
                            }
                        }
                    } else {
                        LazyListBuilder.e(listBuilder, null, ArticleComposables.a, 3);
                    }
                    return Unit.INSTANCE;
                }
                // Submits on an IME action only when textState holds non-empty text: onSubmit runs
                // first, then ActivationHandler.a on the handler. An empty field does nothing.
                case 18: {
                    Function1 onSubmit = (Function1) this.second;
                    ActivationHandler eventHandler = (ActivationHandler) this.first;
                    ValueState textState = (TextStateHolder) this.third;
                    ((ImeActionEvent) o).getClass();
                    if (((String) textState.getValue()).length() > 0) {
                        onSubmit.invoke((String) textState.getValue());
                        ActivationHandler.a(eventHandler);
                    }
                    return Unit.INSTANCE;
                }
                // Sends a space item to one of three thunks. Slot order differs from the names:
                // first holds the help thunk, second the tickets thunk, third the messages thunk.
                case 19: {
                    Thunk onMessages = (Thunk) this.third;
                    Thunk onHelp = (Thunk) this.first;
                    Thunk onTickets = (Thunk) this.second;
                    SpaceItemType spaceItemType = (SpaceItemType) o;
                    spaceItemType.getClass();
                    switch (spaceItemType) {
                        case HELP:
                            onHelp.invoke();
                            return Unit.INSTANCE;
                        case MESSAGES:
                            onMessages.invoke();
                            return Unit.INSTANCE;
                        case TICKETS:
                            onTickets.invoke();
                            return Unit.INSTANCE;
                        // Any other enum value calls Assertions.h() and returns null.
                        default:
                            Assertions.h();
                            return null;
                    }
                }
                // Builds and returns a WebView for an article page, with a session cookie set
                // before the page loads.
                case 20: {
                    IntercomArticleActivity intercomArticleActivity = (IntercomArticleActivity) this.first;
                    String url = (String) this.second;
                    Map map = (Map) this.third;
                    Context context = (Context) o;
                    context.getClass();
                    WebView webView;
                    // If building the WebView on the given context throws, it is rebuilt on the
                    // activity's application context; an exception from that second attempt leaves
                    // invoke.
                    try {
                        webView = new WebView(context);
                    } catch (Exception e) {
                        webView = new WebView(intercomArticleActivity.getApplicationContext());
                    }
                    // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full width, height from
                    // content.
                    webView.setLayoutParams(new ViewGroup.LayoutParams(-1, -2));
                    webView.getSettings().setJavaScriptEnabled(true);
                    webView.getSettings().setDomStorageEnabled(true);
                    webView.getSettings().setMediaPlaybackRequiresUserGesture(true);
                    // Mode 2 is WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE.
                    webView.getSettings().setMixedContentMode(2);
                    webView.getSettings().setAllowFileAccess(false);
                    webView.getSettings().setAllowContentAccess(false);
                    webView.getSettings().setGeolocationEnabled(false);
                    webView.setWebChromeClient(new WebChromeClient());
                    // The client gets the article url and a listener holding the activity and this
                    // WebView.
                    webView.setWebViewClient(new ArticleWebClient(url, new WalletRefreshListener(intercomArticleActivity, webView, (byte) 21)));
                    int activityFlag = IntercomArticleActivity.l;
                    AppContainer appContainer = AppContainer.a();
                    // The cookie name ends with appContainer.j.c().b, and its value is
                    // authStore.g. authStore.a() runs before g is read.
                    String cookieName = "intercom-session-" + appContainer.j.c().b;
                    AuthStore authStore = appContainer.b;
                    authStore.a();
                    String sessionToken = authStore.g;
                    // A null token throws NullPointerException here, before any cookie is set or
                    // page is loaded.
                    sessionToken.getClass();
                    // The cookie is set for AppConfig.s before loadUrl, so it is already stored
                    // when the page loads with the extra headers in map.
                    CookieManager.getInstance().setCookie(((AppConfig) appContainer.y.get()).s, cookieName + '=' + sessionToken);
                    webView.loadUrl(url, map);
                    return webView;
                }
                // Runs subscriptionTask.c with the CameraX instance and the persistent application
                // context, then returns its Void argument unchanged.
                case 21: {
                    SubscriptionTask subscriptionTask = (SubscriptionTask) this.first;
                    CameraX cameraX = (CameraX) this.second;
                    Context context = (Context) this.third;
                    Void result = (Void) o;
                    subscriptionTask.c(cameraX, ContextUtil.getPersistentApplicationContext(context));
                    return result;
                }
                // The new Owner is shared by the LifecycleBridge and the returned Handle, so both
                // see the same Owner instance.
                case 22: {
                    LifecycleOwner lifecycleOwner = (LifecycleOwner) this.first;
                    LifecycleStateTarget stateTarget = (LifecycleStateTarget) this.third;
                    Function1 callback = (Function1) this.second;
                    LifecycleEvent lifecycleEvent = (LifecycleEvent) o;
                    Owner owner = new Owner();
                    LifecycleBridge bridge = new LifecycleBridge(stateTarget, owner, callback);
                    lifecycleOwner.getLifecycle().a(bridge);
                    return new Handle(lifecycleOwner, bridge, owner);
                }
                // Starts an AnimateToJob toward target through CoroutineLauncher.d in scopeHolder
                // and attaches a CompletionHandler with G; invoke returns without waiting for the
                // animation.
                case 23: {
                    ScopeHolder scopeHolder = (ScopeHolder) this.first;
                    AnimatedValueHost valueHost = (AnimatedValueHost) this.second;
                    Thunk onDone = (Thunk) this.third;
                    float target = ((Float) o).floatValue();
                    CoroutineLauncher.d(scopeHolder, null, null, new AnimateToJob(valueHost, target, null), 3).G(new CompletionHandler(valueHost, onDone, (byte) 1));
                    return Unit.INSTANCE;
                }
                case 24: {
                    FilterSelection selection = (FilterSelection) this.first;
                    Function1 onChange = (Function1) this.second;
                    String option = (String) this.third;
                    ((String) o).getClass();
                    // A SelectedFilters state toggles option in a copy of its set. Any other state
                    // starts a new selection holding only option, with origin SelectionOrigin.b.
                    if (selection instanceof SelectedFilters) {
                        SelectedFilters selected = (SelectedFilters) selection;
                        option.getClass();
                        Set current = selected.a;
                        // The toggle edits the copy from CollectionUtils.y0 and reads membership
                        // from current, so selected.a itself is never edited here.
                        Set updated = CollectionUtils.y0((Iterable) current);
                        if (current.contains(option)) {
                            updated.remove(option);
                        } else {
                            updated.add(option);
                        }
                        // Example: {a, b} with option b gives {a}. Emptying the set yields
                        // NoFilters.a only when selected.b is a SelectionOrigin; otherwise
                        // SelectedFilters.b receives the empty set.
                        onChange.invoke(updated.isEmpty() && selected.b instanceof SelectionOrigin ? NoFilters.a : SelectedFilters.b(selected, updated, null, 2));
                    } else {
                        onChange.invoke(new SelectedFilters(SetFactory.g(option), SelectionOrigin.b));
                    }
                    return Unit.INSTANCE;
                }
                case 25: {
                    StateSource sizeSource = (StateSource) this.first;
                    PaddingSpec padding = (PaddingSpec) this.second;
                    HorizontalAligner aligner = (HorizontalAligner) this.third;
                    DrawReceiver drawScope = (DrawReceiver) o;
                    // size holds the width as float bits in its high 32 bits and the height in its
                    // low 32 bits.
                    long size = ((PackedSize) sizeSource.get()).a;
                    float width = Float.intBitsToFloat((int) (size >> 32));
                    // A zero or negative width skips the clip, and drawScope.a() is called
                    // directly.
                    if (width > 0.0f) {
                        float gap = drawScope.p0(4.0f);
                        DrawParams params = drawScope.a;
                        float startPadding = drawScope.p0(padding.b(drawScope.getLayoutDirection()));
                        float endPadding = drawScope.p0(padding.c(drawScope.getLayoutDirection()));
                        // start is where the aligner puts the width inside the span between the
                        // paddings, plus the start padding. Example: draw width 300, paddings of
                        // 16, width 100 and an aligner result of 84 give 100.
                        float start = aligner.a(Rounding.g(width), Rounding.g(Float.intBitsToFloat((int) (params.e() >> 32)) - startPadding - endPadding), drawScope.getLayoutDirection()) + startPadding;
                        float halfWidth = width / 2.0f;
                        float center = start + halfWidth;
                        // The clip covers the item plus the gap on each side, bounded by the draw
                        // area. Continuing the example with a gap of 4 gives 96 to 204; a left
                        // edge below 0 becomes 0, and a right edge past the draw width becomes
                        // that width.
                        float left = center - halfWidth - gap;
                        float clipLeft = left < 0.0f ? 0.0f : left;
                        float right = center + halfWidth + gap;
                        float maxRight = Float.intBitsToFloat((int) (params.e() >> 32));
                        float clipRight = right > maxRight ? maxRight : right;
                        float height = Float.intBitsToFloat((int) (size & 4294967295L));
                        // Vertically the clip is centred on 0, from minus half the height to plus
                        // half.
                        float top = -height / 2.0f;
                        float bottom = height / 2.0f;
                        DrawTransform transform = params.b;
                        // The value from transform.C() is passed to ListHashUtils.v in the
                        // finally, so the clip is undone even if drawing throws.
                        long saved = transform.C();
                        transform.z().o();
                        try {
                            ((ClipTarget) transform.b).w(clipLeft, top, clipRight, bottom, 0);
                            drawScope.a();
                        } finally {
                            ListHashUtils.v(transform, saved);
                        }
                    } else {
                        drawScope.a();
                    }
                    return Unit.INSTANCE;
                }
                // A true argument runs the thunk in third. False shows message as a long toast;
                // duration 1 is Toast.LENGTH_LONG.
                case 26: {
                    Context context = (Context) this.first;
                    String message = (String) this.second;
                    if (((Boolean) o).booleanValue()) {
                        ((Thunk) this.third).invoke();
                    } else {
                        Toast.makeText(context, message, 1).show();
                    }
                    return Unit.INSTANCE;
                }
                // Delivers the drawable only while requestKey still equals requestState.b and
                // requestState.a is null, so a result for an older request is dropped.
                case 27: {
                    String requestKey = (String) this.first;
                    ImageRequestState requestState = (ImageRequestState) this.third;
                    Function1 onImage = (Function1) this.second;
                    Drawable drawable = (Drawable) o;
                    if (FlowEquality.d(requestKey, requestState.b) && requestState.a == null) {
                        onImage.invoke(new DrawableImage(drawable));
                    }
                    return Unit.INSTANCE;
                }
                // Calls methodName on module moduleName in the given ReactInstance with the
                // captured arguments; a null instance throws NullPointerException at getClass().
                case 28: {
                    String moduleName = (String) this.first;
                    String methodName = (String) this.second;
                    NativeArray arguments = (NativeArray) this.third;
                    ReactInstance reactInstance = (ReactInstance) o;
                    AtomicInteger atomicInteger = ReactHostImpl.x;
                    reactInstance.getClass();
                    reactInstance.callFunctionOnModule(moduleName, methodName, arguments);
                    return Unit.INSTANCE;
                }
                // Stores entry under key in registry.b after removing any value for that key from
                // registry.a, and returns a Handle over registry, key and entry. A key already in
                // registry.b is reported through ExceptionLogger.o, and the result is null.
                default: {
                    SaveableRegistry registry = (SaveableRegistry) this.first;
                    Object key = this.second;
                    SaveableEntry entry = (SaveableEntry) this.third;
                    LifecycleEvent lifecycleEvent = (LifecycleEvent) o;
                    KeyMap keyMap = registry.b;
                    if (!keyMap.b(key)) {
                        registry.a.remove(key);
                        keyMap.m(key, entry);
                        return new Handle(registry, key, entry, (byte) 5);
                    }
                    ExceptionLogger.o(SuffixAppender.l("Key ", key, " was used multiple times "));
                    return null;
                }
            }
        } catch (Throwable thrown) {
            // rethrowUnchecked never returns; the throw in front only lets the branch end without
            // a return statement.
            throw rethrowUnchecked(thrown);
        }
    }

    // Rethrows checked exceptions (such as certificate failures) without declaring them.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast is to a type variable and is erased, so no check runs, and the original
        // throwable is thrown as it is.
        throw (T) thrown;
    }
}
