/*
 * Bundles twenty-three unrelated suspend bodies in one Function2, picked by stateIndex: scan
 * export, help-center callbacks, image, avatar and PDF loading, media-store queries and album
 * moves, wallet sessions and small state updates. invoke never runs this instance. It builds a
 * fresh one with the same captured values, through create for every body except 4, and stores the
 * input in receiver for bodies 0, 2, 4, 11, 12 and 15 (for body 4, the ResultBox value). It then
 * calls invokeSuspend(Unit) on the new instance. Each body returns its result directly, and any
 * throwable leaves through rethrowUnchecked unwrapped.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimatedImageDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.pdf.PdfRenderer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.util.Log;
import android.widget.ImageView;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.google.mlkit.vision.documentscanner.GmsDocumentScanningResult;
import com.solanamobile.mobilewalletadapter.reactnative.SolanaMobileWalletAdapterModule;
import com.solanamobile.mobilewalletadapterwalletlib.reactnative.SolanaMobileWalletAdapterWalletLibModule;

import expo.modules.image.records.DecodeFormat;
import expo.modules.image.records.ImageLoadOptions;
import expo.modules.medialibrary.next.objects.wrappers.MediaType;

import io.intercom.android.sdk.metrics.MetricTracker;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * Passes arity 2 to l9c in every constructor. Every branch of invoke runs on a newly built
 * instance, so one captured instance can be invoked more than once without its fields changing.
 */
public final class CoroutineTask extends l9c implements Function2 {

    // Selects which of the bundled coroutine bodies this instance runs.
    public final int stateIndex;
    /**
     * Non-final because create and invoke fill it after construction for bodies 0, 2, 4, 11, 12
     * and 15, where it holds the resumed input (for body 4, the unwrapped ResultBox value). For
     * the other bodies it is a captured value given to a three-value constructor.
     */
    public Object receiver;
    /**
     * First captured value, whose type depends on stateIndex: for example a MetricTracker for
     * bodies 5 to 7 or a ContentResolver for bodies 16 and 17.
     */
    public final Object firstArg;
    /**
     * Second captured value, often the callback or target a body reports to, such as the Promise
     * in body 19 or the CollectionListCallback in body 6.
     */
    public final Object secondArg;

    /**
     * Used when a body needs three captured values; receiver takes the first, and create and
     * invokeSuspend later read it back under the body's own type.
     */
    public CoroutineTask(Object receiverValue, Object firstValue, Object secondValue, Continuation continuation, int stateIndex) {
        super(2, continuation);
        this.stateIndex = stateIndex;
        this.receiver = receiverValue;
        this.firstArg = firstValue;
        this.secondArg = secondValue;
    }

    /**
     * Two-value form that leaves receiver null until create or invoke stores the input there, as
     * bodies 0, 2, 4, 11, 12 and 15 do.
     */
    public CoroutineTask(Object firstValue, Object secondValue, Continuation continuation, int stateIndex) {
        super(2, continuation);
        this.stateIndex = stateIndex;
        this.firstArg = firstValue;
        this.secondArg = secondValue;
    }

    /**
     * Fixes stateIndex at 9 and orders its arguments differently from the generic form: the
     * context goes into firstArg and the request into secondArg, which is what body 9 and its
     * create branch read.
     */
    public CoroutineTask(ReactApplicationContext context, Object receiverValue, ImageRequest imageRequest, Continuation continuation) {
        super(2, continuation);
        this.stateIndex = 9;
        this.firstArg = context;
        this.receiver = receiverValue;
        this.secondArg = imageRequest;
    }

    @Override
    public final Object invoke(Object firstArg, Object secondArg) {
        // Every branch runs a new instance rather than this one, so the captured values here stay
        // untouched. Apart from body 4, the branches differ only in how they cast the input before
        // handing it to create.
        switch (this.stateIndex) {
            case 0: {
                Continuation continuation = (Continuation) secondArg;
                CoroutineTask coroutine = (CoroutineTask) this.create((Emitter) firstArg, continuation);
                Unit result = Unit.INSTANCE;
                return ((CoroutineTask) coroutine).invokeSuspend(result);
            }
            case 1: {
                Continuation continuation = (Continuation) secondArg;
                CoroutineTask coroutine = (CoroutineTask) this.create((fk2) firstArg, continuation);
                Unit result = Unit.INSTANCE;
                return ((CoroutineTask) coroutine).invokeSuspend(result);
            }
            case 2: {
                Continuation continuation = (Continuation) secondArg;
                CoroutineTask coroutine = (CoroutineTask) this.create((fk2) firstArg, continuation);
                Unit result = Unit.INSTANCE;
                return ((CoroutineTask) coroutine).invokeSuspend(result);
            }
            case 3: {
                Continuation continuation = (Continuation) secondArg;
                CoroutineTask coroutine = (CoroutineTask) this.create((fk2) firstArg, continuation);
                Unit result = Unit.INSTANCE;
                return ((CoroutineTask) coroutine).invokeSuspend(result);
            }
            case 4: {
                // Unlike the other branches, body 4 unwraps the ResultBox here and stores its
                // value, not the box, in receiver. That value may be a FailureMarker, which the
                // body itself checks.
                ResultBox resultBox = (ResultBox) firstArg;
                Object resultValue = resultBox.value;
                Continuation continuation = (Continuation) secondArg;
                CoroutineTask coroutine = new CoroutineTask((ValueHolder) this.firstArg, (ResultCallback) this.secondArg, continuation, 4);
                coroutine.receiver = resultValue;
                return coroutine.invokeSuspend(Unit.INSTANCE);
            }
            case 5: {
                Continuation continuation = (Continuation) secondArg;
                CoroutineTask coroutine = (CoroutineTask) this.create((fk2) firstArg, continuation);
                Unit result = Unit.INSTANCE;
                return ((CoroutineTask) coroutine).invokeSuspend(result);
            }
            case 6: {
                Continuation continuation = (Continuation) secondArg;
                CoroutineTask coroutine = (CoroutineTask) this.create((fk2) firstArg, continuation);
                Unit result = Unit.INSTANCE;
                return ((CoroutineTask) coroutine).invokeSuspend(result);
            }
            case 7: {
                Continuation continuation = (Continuation) secondArg;
                CoroutineTask coroutine = (CoroutineTask) this.create((fk2) firstArg, continuation);
                Unit result = Unit.INSTANCE;
                return ((CoroutineTask) coroutine).invokeSuspend(result);
            }
            case 8: {
                Continuation continuation = (Continuation) secondArg;
                CoroutineTask coroutine = (CoroutineTask) this.create((fk2) firstArg, continuation);
                Unit result = Unit.INSTANCE;
                return ((CoroutineTask) coroutine).invokeSuspend(result);
            }
            case 9: {
                Continuation continuation = (Continuation) secondArg;
                CoroutineTask coroutine = (CoroutineTask) this.create((fk2) firstArg, continuation);
                Unit result = Unit.INSTANCE;
                return ((CoroutineTask) coroutine).invokeSuspend(result);
            }
            case 10: {
                Continuation continuation = (Continuation) secondArg;
                CoroutineTask coroutine = (CoroutineTask) this.create((fk2) firstArg, continuation);
                Unit result = Unit.INSTANCE;
                return ((CoroutineTask) coroutine).invokeSuspend(result);
            }
            case 11: {
                Continuation continuation = (Continuation) secondArg;
                CoroutineTask coroutine = (CoroutineTask) this.create((fk2) firstArg, continuation);
                Unit result = Unit.INSTANCE;
                return ((CoroutineTask) coroutine).invokeSuspend(result);
            }
            case 12: {
                Continuation continuation = (Continuation) secondArg;
                CoroutineTask coroutine = (CoroutineTask) this.create((fk2) firstArg, continuation);
                Unit result = Unit.INSTANCE;
                return ((CoroutineTask) coroutine).invokeSuspend(result);
            }
            case 13: {
                Continuation continuation = (Continuation) secondArg;
                CoroutineTask coroutine = (CoroutineTask) this.create((fk2) firstArg, continuation);
                Unit result = Unit.INSTANCE;
                return ((CoroutineTask) coroutine).invokeSuspend(result);
            }
            case 14: {
                Continuation continuation = (Continuation) secondArg;
                CoroutineTask coroutine = (CoroutineTask) this.create((fk2) firstArg, continuation);
                Unit result = Unit.INSTANCE;
                return ((CoroutineTask) coroutine).invokeSuspend(result);
            }
            case 15: {
                Continuation continuation = (Continuation) secondArg;
                CoroutineTask coroutine = (CoroutineTask) this.create((fk2) firstArg, continuation);
                Unit result = Unit.INSTANCE;
                return ((CoroutineTask) coroutine).invokeSuspend(result);
            }
            case 16: {
                Continuation continuation = (Continuation) secondArg;
                CoroutineTask coroutine = (CoroutineTask) this.create((fk2) firstArg, continuation);
                Unit result = Unit.INSTANCE;
                return ((CoroutineTask) coroutine).invokeSuspend(result);
            }
            case 17: {
                Continuation continuation = (Continuation) secondArg;
                CoroutineTask coroutine = (CoroutineTask) this.create((fk2) firstArg, continuation);
                Unit result = Unit.INSTANCE;
                return ((CoroutineTask) coroutine).invokeSuspend(result);
            }
            case 18: {
                Continuation continuation = (Continuation) secondArg;
                CoroutineTask coroutine = (CoroutineTask) this.create((fk2) firstArg, continuation);
                Unit result = Unit.INSTANCE;
                return ((CoroutineTask) coroutine).invokeSuspend(result);
            }
            case 19: {
                Continuation continuation = (Continuation) secondArg;
                CoroutineTask coroutine = (CoroutineTask) this.create((fk2) firstArg, continuation);
                Unit result = Unit.INSTANCE;
                return ((CoroutineTask) coroutine).invokeSuspend(result);
            }
            case 20: {
                Continuation continuation = (Continuation) secondArg;
                CoroutineTask coroutine = (CoroutineTask) this.create((fk2) firstArg, continuation);
                Unit result = Unit.INSTANCE;
                return ((CoroutineTask) coroutine).invokeSuspend(result);
            }
            case 21: {
                Continuation continuation = (Continuation) secondArg;
                CoroutineTask coroutine = (CoroutineTask) this.create((fk2) firstArg, continuation);
                Unit result = Unit.INSTANCE;
                return ((CoroutineTask) coroutine).invokeSuspend(result);
            }
            default: {
                Continuation continuation = (Continuation) secondArg;
                CoroutineTask coroutine = (CoroutineTask) this.create((fk2) firstArg, continuation);
                Unit result = Unit.INSTANCE;
                return ((CoroutineTask) coroutine).invokeSuspend(result);
            }
        }
    }

    @Override
    public final Continuation create(Object input, Continuation continuation) {
        // Copies the captured values into a new instance for the same stateIndex. The input is
        // kept only where the body later reads it from receiver; every other branch ignores it.
        switch (this.stateIndex) {
            case 0:
                CoroutineTask task = new CoroutineTask((String) this.firstArg, (String) this.secondArg, continuation, 0);
                task.receiver = input;
                return task;
            case 1:
                CoroutineTask taskC = new CoroutineTask((ReactApplicationContext) this.receiver, (ScanOutcome) this.firstArg, (ScannerContext) this.secondArg, continuation, 1);
                return taskC;
            case 2:
                CoroutineTask taskA = new CoroutineTask((MediaSourceHolder) this.firstArg, (ViewModelState) this.secondArg, continuation, 2);
                taskA.receiver = input;
                return taskA;
            case 3:
                CoroutineTask taskB = new CoroutineTask((MutableValue) this.receiver, (SessionStoreHolder) this.firstArg, (ExcludedSessions) this.secondArg, continuation, 3);
                return taskB;
            case 4:
                // The cast means a non-box input fails here with ClassCastException before any
                // body code runs.
                ResultBox box = (ResultBox) input;
                CoroutineTask taskD = new CoroutineTask((ValueHolder) this.firstArg, (ResultCallback) this.secondArg, continuation, 4);
                taskD.receiver = box.value;
                return taskD;
            case 5:
                CoroutineTask taskE1 = new CoroutineTask((HelpCenterResult) this.receiver, (MetricTracker) this.firstArg, (ArticleListCallback) this.secondArg, continuation, 5);
                return taskE1;
            case 6:
                CoroutineTask taskE2 = new CoroutineTask((HelpCenterResult) this.receiver, (MetricTracker) this.firstArg, (CollectionListCallback) this.secondArg, continuation, 6);
                return taskE2;
            case 7:
                CoroutineTask taskE3 = new CoroutineTask((HelpCenterResult) this.receiver, (MetricTracker) this.firstArg, (SearchCallback) this.secondArg, continuation, 7);
                return taskE3;
            case 8:
                CoroutineTask taskF = new CoroutineTask((Drawable) this.receiver, (CloseCallback) this.firstArg, (CloseCallback) this.secondArg, continuation, 8);
                return taskF;
            case 9:
                // Uses the dedicated stateIndex 9 constructor, so the argument order here mirrors
                // that constructor rather than the generic one.
                CoroutineTask taskG = new CoroutineTask((ReactApplicationContext) this.firstArg, this.receiver, (ImageRequest) this.secondArg, continuation);
                return taskG;
            case 10:
                CoroutineTask taskH = new CoroutineTask((Context) this.receiver, (String) this.firstArg, (SettingsState) this.secondArg, continuation, 10);
                return taskH;
            case 11:
                CoroutineTask taskI = new CoroutineTask((MediaContext) this.firstArg, (MediaQuery) this.secondArg, continuation, 11);
                taskI.receiver = input;
                return taskI;
            case 12:
                CoroutineTask taskJ = new CoroutineTask((MediaStoreContext) this.firstArg, (MediaType) this.secondArg, continuation, 12);
                taskJ.receiver = input;
                return taskJ;
            case 13:
                CoroutineTask taskExp = new CoroutineTask((TextValueHolder) this.receiver, (CloseCallback) this.firstArg, (MutableValue) this.secondArg, continuation, 13);
                return taskExp;
            case 14:
                CoroutineTask taskK = new CoroutineTask((List) this.receiver, (String) this.firstArg, (ReactApplicationContext) this.secondArg, continuation, 14);
                return taskK;
            case 15:
                CoroutineTask taskL = new CoroutineTask((FileSource) this.firstArg, (Context) this.secondArg, continuation, 15);
                taskL.receiver = input;
                return taskL;
            case 16:
                CoroutineTask taskM = new CoroutineTask((QueryBuilder) this.receiver, (ContentResolver) this.firstArg, (String[]) this.secondArg, continuation, 16);
                return taskM;
            case 17:
                CoroutineTask taskN = new CoroutineTask((BundleQueryBuilder) this.receiver, (ContentResolver) this.firstArg, (String[]) this.secondArg, continuation, 17);
                return taskN;
            case 18:
                CoroutineTask taskO = new CoroutineTask((Bitmap) this.receiver, (ImageTarget) this.firstArg, (ImageView) this.secondArg, continuation, 18);
                return taskO;
            case 19:
                CoroutineTask taskP = new CoroutineTask((SessionHolder) this.receiver, (SolanaMobileWalletAdapterModule) this.firstArg, (Promise) this.secondArg, continuation, 19);
                return taskP;
            case 20:
                CoroutineTask taskQ = new CoroutineTask((ValueHolder) this.receiver, (SessionCounter) this.firstArg, (SolanaMobileWalletAdapterModule) this.secondArg, continuation, 20);
                return taskQ;
            case 21:
                CoroutineTask taskR = new CoroutineTask((SolanaMobileWalletAdapterWalletLibModule) this.receiver, (String) this.firstArg, (String) this.secondArg, continuation, 21);
                return taskR;
            default:
                // Passes 22 explicitly, so the copy also lands in the default branch of invoke and
                // invokeSuspend; any index above 21 therefore runs the flag body.
                CoroutineTask taskS = new CoroutineTask((FlagHolder) this.receiver, (FlagSource) this.firstArg, (FlagValue) this.secondArg, continuation, 22);
                return taskS;
        }
    }

    @Override
    public final Object invokeSuspend(Object input) {
        // No body passes a continuation onward, so each finishes in this single call. The input is
        // never read apart from the Buffer2.throwOnFailure check at the start of each body.
        try {
            switch (this.stateIndex) {
                case 0: {
                    // Body 0 reads the emitter from receiver, where create placed the input, and
                    // the two strings from the captured pair.
                    Buffer2.throwOnFailure(input);
                    Emitter emitter = (Emitter) this.receiver;
                    String string1 = (String) this.firstArg;
                    emitter.put(SessionKeys.PRIMARY_KEY, LogHelper.tag(string1));
                    String string2 = (String) this.secondArg;
                    emitter.put(SessionKeys.SECONDARY_KEY, LogHelper.tag(string2));
                    return Unit.INSTANCE;
                }
                case 1: {
                    // Body 1 copies every scanned page and the optional PDF into outputDir and
                    // reports the exported values in a Bundle. It puts "pages" as a String array
                    // in page order, and adds "pdfUri" only when the scan produced a PDF; for
                    // example, two pages and no PDF give a two-entry array and no "pdfUri" key.
                    Buffer2.throwOnFailure(input);
                    ReactApplicationContext context1a = (ReactApplicationContext) this.receiver;
                    ScanOutcome outcome = (ScanOutcome) this.firstArg;
                    ScannerContext ctx = (ScannerContext) this.secondArg;
                    GmsDocumentScanningResult docmodel = outcome.result;
                    File outputDir = ctx.getAppContext().c();
                    Iterable pagesA = docmodel.getPages();
                    // A scan with no page list falls back to mu3.a, so the loop iterates over that
                    // instead of failing on null.
                    if (pagesA == null) {
                        pagesA = mu3.a;
                    }
                    ArrayList pageUris = new ArrayList<>(ActionUtils.mapSize(pagesA, 10));
                    for (GmsDocumentScanningResult.Page page : (Iterable<GmsDocumentScanningResult.Page>) pagesA) {
                        Uri u = page.getImageUri();
                        pageUris.add(ImageExporter.export(context1a, u, outputDir, ".jpg"));
                    }
                    Bundle outBundle = new Bundle();
                    // toArray into a String array requires ImageExporter.export to return Strings;
                    // any other element type makes this copy throw ArrayStoreException.
                    outBundle.putStringArray("pages", (String[]) pageUris.toArray(new String[0]));
                    GmsDocumentScanningResult.Pdf pdfModel = docmodel.getPdf();
                    if (pdfModel != null) {
                        Uri u2 = pdfModel.getUri();
                        outBundle.putString("pdfUri", ImageExporter.export(context1a, u2, outputDir, ".pdf"));
                    }
                    return outBundle;
                }
                case 2: {
                    // Body 2 starts four FetchWorker jobs on the receiver, numbered 0 to 3, all
                    // sharing the same state and source. It returns right after the fourth launch
                    // call and does not collect their results here.
                    fk2 scope = (fk2) this.receiver;
                    Buffer2.throwOnFailure(input);
                    MediaSourceHolder adapter = (MediaSourceHolder) this.firstArg;
                    ViewModelState cleanup1 = (ViewModelState) this.secondArg;
                    CoroutineLauncher.launch(scope, null, null, new FetchWorker(0, cleanup1, adapter, null), 3);
                    CoroutineLauncher.launch(scope, null, null, new FetchWorker(1, cleanup1, adapter, null), 3);
                    CoroutineLauncher.launch(scope, null, null, new FetchWorker(2, cleanup1, adapter, null), 3);
                    CoroutineLauncher.launch(scope, null, null, new FetchWorker(3, cleanup1, adapter, null), 3);
                    return Unit.INSTANCE;
                }
                case 3: {
                    Buffer2.throwOnFailure(input);
                    // Body 3 prunes sessions: every entry of the observed set that is neither in
                    // the session's current list nor in the excluded set is removed. For example,
                    // observed {A, B, C}, current list [A] and excluded {B} remove only C.
                    MutableValue observed = (MutableValue) this.receiver;
                    Iterable iter = (Iterable) (Set) observed.getValue();
                    SessionStoreBase adapter = (SessionStoreHolder) this.firstArg;
                    ExcludedSessions cleanup = (ExcludedSessions) this.secondArg;
                    for (SessionState key3 : (Iterable<SessionState>) iter) {
                        // The current list is fetched from the session flow again on every
                        // iteration rather than once before the loop.
                        if (!((List) ((j0c) adapter.session().flow.mutable).getValue()).contains(key3) && !cleanup.contains(key3)) {
                            adapter.session().remove(key3);
                        }
                    }
                    return Unit.INSTANCE;
                }
                case 4: {
                    Object hold = this.receiver;
                    Buffer2.throwOnFailure(input);
                    ValueHolder holder = (ValueHolder) this.firstArg;
                    // Body 4 records a success value in the holder or handles a failure. A
                    // FailureMarker with a throwable is rethrown; one without resolves the
                    // callback with an EmptyValue and resets the holder to RootAppList.EMPTY. A
                    // success leaves the callback alone.
                    boolean failed = hold instanceof FailureMarker;
                    if (!failed) {
                        holder.value = hold;
                    }
                    ResultCallback callback1 = (ResultCallback) this.secondArg;
                    if (failed) {
                        Throwable error4 = ResultBox.exceptionOrNull(hold);
                        if (error4 != null) {
                            // Thrown inside the outer try, so it leaves through rethrowUnchecked
                            // unchanged, and the holder keeps whatever value it had before.
                            throw error4;
                        }
                        callback1.resolve(new EmptyValue());
                        holder.value = RootAppList.EMPTY;
                    }
                    return Unit.INSTANCE;
                }
                case 5: {
                    // Bodies 5, 6 and 7 map one help-center result onto a callback the same way.
                    // HelpCenterError reports its code to the tracker and onError; LoadingState or
                    // EmptyState report with a null code and call onFailure. SuccessState hands
                    // its data to onComplete, and any other subtype reaches
                    // UnreachableFailure.fail and returns null.
                    MetricTracker tracker3 = (MetricTracker) this.firstArg;
                    ArticleListCallback callback2 = (ArticleListCallback) this.secondArg;
                    Buffer2.throwOnFailure(input);
                    HelpCenterResult context2 = (HelpCenterResult) this.receiver;
                    if (context2 instanceof HelpCenterError) {
                        int code1 = ((HelpCenterError) context2).code;
                        // The code goes to the tracker as text but to the callback as the raw int;
                        // for example, code 404 is tracked as "404" and passed to onError as 404.
                        tracker3.failedHelpCenter("help_center_data", "article_list", String.valueOf(code1), false);
                        callback2.onError(code1);
                    } else if (!(context2 instanceof LoadingState) && !(context2 instanceof EmptyState)) {
                        if (context2 instanceof SuccessState) {
                            callback2.onComplete((ArticleListData) ((SuccessState) context2).data);
                        } else {
                            UnreachableFailure.fail();
                            return null;
                        }
                    } else {
                        // Loading and empty results are both counted as failures and carry no
                        // code.
                        tracker3.failedHelpCenter("help_center_data", "article_list", null, false);
                        callback2.onFailure();
                    }
                    return Unit.INSTANCE;
                }
                case 6: {
                    // Same mapping as body 5, but tracked under "collection_list" and completing
                    // with a List.
                    MetricTracker tracker3 = (MetricTracker) this.firstArg;
                    CollectionListCallback callback3 = (CollectionListCallback) this.secondArg;
                    Buffer2.throwOnFailure(input);
                    HelpCenterResult context2 = (HelpCenterResult) this.receiver;
                    if (context2 instanceof HelpCenterError) {
                        int code3 = ((HelpCenterError) context2).code;
                        tracker3.failedHelpCenter("help_center_data", "collection_list", String.valueOf(code3), false);
                        callback3.onError(code3);
                    } else if (!(context2 instanceof LoadingState) && !(context2 instanceof EmptyState)) {
                        if (context2 instanceof SuccessState) {
                            callback3.onComplete((List) ((SuccessState) context2).data);
                        } else {
                            UnreachableFailure.fail();
                            return null;
                        }
                    } else {
                        tracker3.failedHelpCenter("help_center_data", "collection_list", null, false);
                        callback3.onFailure();
                    }
                    return Unit.INSTANCE;
                }
                case 7: {
                    // Same mapping again under "search_results", except that a success is first
                    // converted item by item into SearchResult values.
                    MetricTracker tracker3 = (MetricTracker) this.firstArg;
                    SearchCallback callback3 = (SearchCallback) this.secondArg;
                    Buffer2.throwOnFailure(input);
                    HelpCenterResult result2 = (HelpCenterResult) this.receiver;
                    if (result2 instanceof HelpCenterError) {
                        int code2 = ((HelpCenterError) result2).code;
                        tracker3.failedHelpCenter("help_center_data", "search_results", String.valueOf(code2), false);
                        callback3.onError(code2);
                    } else if (!(result2 instanceof LoadingState) && !(result2 instanceof EmptyState)) {
                        if (result2 instanceof SuccessState) {
                            Iterable items = (List) ((SuccessState) result2).data;
                            // Builds exactly one SearchResult per returned item, keeping the input
                            // order.
                            ArrayList collection = new ArrayList<>(ActionUtils.mapSize(items, 10));
                            for (SearchResultItem trimmed5 : (Iterable<SearchResultItem>) items) {
                                HighlightInfo strHigh = trimmed5.highlight;
                                String highlightText = strHigh.text;
                                // The highlighted text wins only when it is non-null and
                                // non-empty; with highlight text "" and title "Billing", the title
                                // "Billing" is used.
                                String title5 = highlightText != null && highlightText.length() != 0 ? strHigh.text : trimmed5.title;
                                String snippet6 = strHigh.snippet;
                                // Null snippets and urls become empty strings, so SearchResult
                                // never receives null for those two fields.
                                if (snippet6 == null) {
                                    snippet6 = "";
                                }
                                String id7 = trimmed5.id;
                                // Both highlight tags are stripped from the chosen title, so
                                // "Reset <highlight>password</highlight>" becomes "Reset
                                // password"; the snippet gets the same treatment below.
                                String highlighted9 = StringParser.replace(StringParser.replace(title5, "<highlight>", "", false), "</highlight>", "", false);
                                String link11 = trimmed5.url;
                                if (link11 == null) {
                                    link11 = "";
                                }
                                String snippetText = StringParser.replace(StringParser.replace(snippet6, "<highlight>", "", false), "</highlight>", "", false);
                                collection.add(new SearchResult(id7, highlighted9, link11, snippetText));
                            }
                            callback3.onComplete(collection);
                        } else {
                            UnreachableFailure.fail();
                            return null;
                        }
                    } else {
                        tracker3.failedHelpCenter("help_center_data", "search_results", null, false);
                        callback3.onFailure();
                    }
                    return Unit.INSTANCE;
                }
                case 8: {
                    Buffer2.throwOnFailure(input);
                    // Body 8 requires an AnimatedImageDrawable. Any other Drawable fails this cast
                    // with ClassCastException, which leaves through the outer catch.
                    AnimatedImageDrawable dr2 = (AnimatedImageDrawable) (Drawable) this.receiver;
                    CloseCallback cbA = (CloseCallback) this.firstArg;
                    CloseCallback cbB = (CloseCallback) this.secondArg;
                    // Both close callbacks are wrapped in one adapter, and that single adapter is
                    // what gets registered on the drawable.
                    AnimationCallbackAdapter listener7 = new AnimationCallbackAdapter(cbA, cbB);
                    dr2.registerAnimationCallback(listener7);
                    return Unit.INSTANCE;
                }
                case 9: {
                    Buffer2.throwOnFailure(input);
                    // Body 9 builds an image request from the context, Drawable.class and the
                    // receiver value, then adds a DefaultTransformation. Its result is whatever
                    // get() yields after the request is submitted with the requested maximum size.
                    BaseImageRequest builder3 = com.bumptech.glide.a.c((ReactApplicationContext) this.firstArg).e(Drawable.class).y(this.receiver);
                    BaseImageRequest transformed = builder3.transform(new DefaultTransformation());
                    // The applied flag is set on the object returned by transform, which is then
                    // used as an ImageRequestBuilder for the remaining steps.
                    transformed.transformApplied = true;
                    ImageRequestBuilder builder4 = (ImageRequestBuilder) transformed;
                    ImageLoadOptions opts6 = (ImageLoadOptions) ((ImageRequest) this.secondArg).options;
                    // ARGB_8888 decoding is forced only when neither bound is positive: 0 by 0 or
                    // -1 by 0 take it, while 300 by 0 keeps the default decoding.
                    if (opts6.getMaxWidth() <= 0 && opts6.getMaxHeight() <= 0) {
                        builder4 = (ImageRequestBuilder) builder4.decode(new DecodeFormatOption(DecodeFormat.ARGB_8888));
                    }

                    Number tintColor7 = opts6.getTintColor();
                    // A null tint leaves the request untinted; otherwise the int colour is stored
                    // under TINT_KEY in a TintOptions applied to the request.
                    if (tintColor7 != null) {
                        int tint8 = tintColor7.intValue();
                        builder4 = builder4.apply(new TintOptions().set(OptionKeys.TINT_KEY, Integer.valueOf(tint8)));
                    }

                    // submit receives the raw option pair, including zero or negative values. Any
                    // exception from get() leaves through the outer catch unwrapped.
                    return builder4.submit(opts6.getMaxWidth(), opts6.getMaxHeight()).get();
                }
                case 10: {
                    Buffer2.throwOnFailure(input);
                    // Body 10 builds a square avatar from the first character of the trimmed
                    // display name, upper-cased, on the settings avatar colour. Both sides are
                    // RootState.toPx(context, 48).
                    Context name9 = (Context) this.receiver;
                    String displayName = (String) this.firstArg;
                    int bgColor14 = ((SettingsState) this.secondArg).avatarColor;
                    int sizeInPx11 = RootState.toPx(name9, 48.0F);
                    String trimmed12 = displayName.trim();
                    // A blank name yields an empty initial; for example, "  kite " trims to
                    // "kite", keeps "k" and is drawn as "K".
                    String initials13 = trimmed12.isEmpty() ? "" : String.valueOf(trimmed12.charAt(0));
                    Drawable avatarDrawable15;
                    // Any exception from upper-casing or from AvatarDrawable is logged and
                    // replaced by a FallbackAvatarDrawable with the same colour, so the drawable
                    // step never fails the body.
                    try {
                        String upperInitials = initials13.toUpperCase();
                        avatarDrawable15 = new AvatarDrawable(upperInitials, bgColor14);
                    } catch (Exception e) {
                        AvatarHelper.LOG.error(StringConcat.withMessage(e, new StringBuilder("Failed to generate initials avatar: ")));
                        avatarDrawable15 = new FallbackAvatarDrawable(name9, bgColor14);
                    }
                    return RootState.withSize(avatarDrawable15, sizeInPx11, sizeInPx11);
                }
                case 11: {
                    Buffer2.throwOnFailure(input);
                    // Body 11 launches two MediaWorker jobs on the receiver with ik2.UNDISPATCHED,
                    // modes 1 then 2, over the same context and query. It returns the value of the
                    // second launch call; the first one's value is dropped.
                    fk2 scopeD = (fk2) this.receiver;
                    ik2 cs4 = ik2.UNDISPATCHED;
                    MediaContext mediaContext = (MediaContext) this.firstArg;
                    MediaQuery mediaQuery = (MediaQuery) this.secondArg;
                    CoroutineLauncher.launch(scopeD, null, cs4, new MediaWorker(mediaContext, mediaQuery, null, 1), 1);
                    return CoroutineLauncher.launch(scopeD, null, cs4, new MediaWorker(mediaContext, mediaQuery, null, 2), 1);
                }
                case 12: {
                    // Body 12 counts media rows of one type by querying only the _id column with
                    // the selection built by SelectionBuilder and stepping through the cursor. A
                    // null cursor counts as 0.
                    fk2 scopeE = (fk2) this.receiver;
                    Buffer2.throwOnFailure(input);
                    MediaStoreContext ctx2 = (MediaStoreContext) this.firstArg;
                    MediaType type1 = (MediaType) this.secondArg;
                    String select14 = SelectionBuilder.build(type1.toMediaStoreValue(), "media_type == ");
                    Cursor with16 = ViewRegistry.queryWithDefaults(ctx2.resolver, MediaUris.EXTERNAL, new String[]{"_id"}, select14, null, 24);
                    Long total;
                    try {
                        // If ScopeChecks.ensureActive throws, the catch below still closes the
                        // cursor before rethrowing. The check runs once, before counting starts.
                        ScopeChecks.ensureActive(scopeE);
                        long countB17 = 0L;
                        if (with16 != null) {
                            while (with16.moveToNext()) {
                                countB17++;
                            }
                        }
                        total = Long.valueOf(countB17);
                    } catch (Throwable ex) {
                        // The cursor is closed on both paths; on failure the original throwable is
                        // handed to closeSuppressed and then rethrown as is.
                        ResourceCloser.closeSuppressed(with16, ex);
                        throw ex;
                    }
                    ResourceCloser.closeSuppressed(with16, null);
                    return total;
                }
                case 13: {
                    Buffer2.throwOnFailure(input);
                    // Body 13 acts only on a TextValue. It replaces the editor state with that
                    // text and a collapsed selection at its end, then calls the close callback;
                    // for "abc" the range is SelectionRanges.of(3, 3). Any other value leaves both
                    // the state and the callback untouched.
                    TextValueHolder value1 = (TextValueHolder) this.receiver;
                    if (value1 instanceof TextValue) {
                        MutableValue target3 = (MutableValue) this.secondArg;
                        String text4 = ((TextValue) value1).text;
                        int length5 = text4.length();
                        long cursor6 = SelectionRanges.of(length5, length5);
                        EditorTextState state7 = new EditorTextState(cursor6, text4, 4);
                        // The state is set before the callback runs, so the callback already sees
                        // the new text.
                        target3.setValue(state7);
                        ((CloseCallback) this.firstArg).invoke();
                    }

                    return Unit.INSTANCE;
                }
                case 14: {
                    Buffer2.throwOnFailure(input);
                    // Body 14 moves every item into one album folder by rewriting each row's
                    // relative_path. A first pass maps each MIME type to a top-level directory,
                    // and a second pass writes the new path to each item's content URI.
                    Iterable items8 = (List) this.receiver;
                    ArrayList convertedA10 = new ArrayList<>(ActionUtils.mapSize(items8, 10));
                    for (MediaItem mi : (Iterable<MediaItem>) items8) {
                        String mime11 = mi.mimeType;
                        String folder12;
                        // Images, videos, a null type and any unrecognised type all map to
                        // DIRECTORY_PICTURES; only audio maps to DIRECTORY_MUSIC.
                        if (mime11 != null && StringChecks.startsWith(false, mime11, "image") || mime11 != null && StringChecks.startsWith(false, mime11, "video")) {
                            folder12 = Environment.DIRECTORY_PICTURES;
                        } else if (mime11 != null && StringChecks.startsWith(false, mime11, "audio")) {
                            folder12 = Environment.DIRECTORY_MUSIC;
                        } else {
                            folder12 = Environment.DIRECTORY_PICTURES;
                        }

                        convertedA10.add(folder12);
                    }

                    Set categories13 = CollectionUtils.toSet(convertedA10);
                    // Mixing audio with anything else gives two folders and aborts before any row
                    // changes; for example, a JPEG plus an MP3 yields {Pictures, Music} and
                    // throws.
                    if (categories13.size() > 1) {
                        throw new IncompatibleMediaException("The album contains incompatible file types.", null);
                    }

                    Object baseFolder16 = categories13.iterator().next();
                    String name9 = (String) this.firstArg;
                    // The path is the single folder, File.separator, then the album name; audio
                    // items and an album named Road Trip give Music/Road Trip.
                    String targetPath17 = baseFolder16 + File.separator + name9;
                    ContentValues values18 = new ContentValues();
                    values18.put("relative_path", targetPath17);
                    // The same ContentValues instance is reused for every update in the loop
                    // below.
                    Context context10 = (ReactApplicationContext) this.secondArg;

                    for (MediaItem mi : (Iterable<MediaItem>) items8) {
                        ContentResolver resolver20 = context10.getContentResolver();
                        String mime21 = mi.mimeType;
                        Uri uri22;
                        // The collection URI follows the item's MIME prefix: a null type is
                        // treated as an image and unknown types go to MediaFallback.uri. The row
                        // id is then appended to that URI.
                        if (mime21 == null) {
                            uri22 = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                        } else if (StringChecks.startsWith(false, mime21, "image")) {
                            uri22 = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                        } else if (StringChecks.startsWith(false, mime21, "video")) {
                            uri22 = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                        } else if (StringChecks.startsWith(false, mime21, "audio")) {
                            uri22 = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                        } else {
                            uri22 = MediaFallback.uri;
                        }

                        // Long.parseLong throws NumberFormatException for a non-numeric id, and
                        // rows updated before that item keep their new path.
                        long mediaId23 = Long.parseLong(mi.id);
                        Uri target24 = ContentUris.withAppendedId(uri22, mediaId23);
                        MediaWriter.update(resolver20, target24, values18);
                    }

                    return Unit.INSTANCE;
                }
                case 15: {
                    // Body 15 opens a PDF and returns a PdfDescriptorResult, PdfUnsupported or
                    // PdfError instead of throwing for the failures it catches. It first gets a
                    // read-only descriptor: from a downloaded temp file for a UrlSource, or from
                    // the content resolver for a UriSource. It then checks that PdfRenderer
                    // accepts the document and hands back a freshly opened descriptor.
                    Context ctx3 = (Context) this.secondArg;
                    FileSource source7 = (FileSource) this.firstArg;
                    Buffer2.throwOnFailure(input);
                    File tempFile = null;
                    ParcelFileDescriptor pfd = null;

                    try {
                        if (source7 instanceof UrlSource) {
                            String string7 = ((UrlSource) source7).url;
                            URL url6 = new URL(string7);
                            String host;
                            // Only https with a non-blank host passes. An http URL, for example,
                            // fails with an IllegalArgumentException naming the scheme, which the
                            // catch below turns into a PdfError.
                            if (!StringParser.textEquals(url6.getProtocol(), "https", true) || (host = url6.getHost()) == null
                                    || StringChecks.isBlank(host)) {
                                String string4 = ("Refusing to fetch non-https NetworkFile (scheme=" + url6.getProtocol() + ")").toString();
                                throw new IllegalArgumentException(string4);
                            }

                            // The download goes to a pdf_*.pdf file in the cache directory. On
                            // success the file is returned with the descriptor and is not deleted
                            // here; every failure path below deletes it.
                            tempFile = File.createTempFile("pdf_", ".pdf", ctx3.getCacheDir());
                            InputStream stream15 = url6.openConnection().getInputStream();
                            // The nested try blocks close the file stream and then the network
                            // stream whether or not the copy succeeds, rethrowing the copy error
                            // afterwards.
                            try {
                                FileOutputStream out = new FileOutputStream(tempFile);
                                try {
                                    EmulatorCheck.copyTo(stream15, out, 8192);
                                } catch (Throwable copyError) {
                                    ResourceCloser.closeSuppressed(out, copyError);
                                    throw copyError;
                                }
                                out.close();
                            } catch (Throwable writeError) {
                                ResourceCloser.closeSuppressed(stream15, writeError);
                                throw writeError;
                            }
                            stream15.close();
                            // 268435456 is ParcelFileDescriptor.MODE_READ_ONLY
                            pfd = ParcelFileDescriptor.open(tempFile, 268435456);
                        } else if (source7 instanceof UriSource) {
                            Uri uri = ((UriSource) source7).uri;
                            // A UriSource must be a content URI; file and other schemes are
                            // refused before anything is opened.
                            if (!UriChecks.isContentUri(uri)) {
                                String string6 = ("Refusing to open non-content LocalFile (scheme=" + uri.getScheme() + ")").toString();
                                throw new IllegalArgumentException(string6);
                            }

                            pfd = ctx3.getContentResolver().openFileDescriptor(uri, "r");
                            // A UriSource never has a temp file, so only the URL path leaves
                            // something to delete.
                            tempFile = null;
                        } else {
                            // Any other source type is refused here and becomes a PdfError through
                            // the catch below.
                            throw new UnsupportedSourceException();
                        }
                    } catch (Exception ex) {
                        if (tempFile != null) {
                            tempFile.delete();
                        }
                        return new PdfError(ex);
                    }

                    try {
                        if (pfd != null) {
                            try {
                                // The renderer is created and closed at once only to see whether
                                // the document opens. The first descriptor is then closed as well,
                                // and a new one is opened for the caller.
                                new PdfRenderer(pfd).close();
                                pfd.close();

                                ParcelFileDescriptor reopened16;
                                // The reopen follows the same rules as the first open: read-only
                                // on the temp file for a URL, and mode "r" through the resolver
                                // for a content URI.
                                if (source7 instanceof UrlSource) {
                                    reopened16 = ParcelFileDescriptor.open(tempFile, 268435456);
                                } else {
                                    if (!(source7 instanceof UriSource)) {
                                        throw new UnsupportedSourceException();
                                    }

                                    reopened16 = ctx3.getContentResolver().openFileDescriptor(((UriSource) source7).uri, "r");
                                }

                                // On success the caller receives both the descriptor and the temp
                                // file (null for a content URI) and from then on is responsible
                                // for closing and deleting them.
                                if (reopened16 != null) {
                                    return new PdfDescriptorResult(reopened16, tempFile);
                                }
                                if (tempFile != null) {
                                    tempFile.delete();
                                }
                                return new PdfError(new IllegalStateException("Failed to reopen file descriptor"));
                            } catch (SecurityException securityError) {
                                pfd.close();
                                if (tempFile != null) {
                                    tempFile.delete();
                                }
                                return PdfUnsupported.INSTANCE;
                            }
                        }

                        // A null first descriptor, which openFileDescriptor may return, ends here
                        // as a PdfError.
                        if (tempFile != null) {
                            tempFile.delete();
                        }
                        return new PdfError(new IllegalStateException("Failed to open file descriptor"));
                    } catch (Exception ex) {
                        if (pfd != null) {
                            pfd.close();
                        }
                        if (tempFile != null) {
                            tempFile.delete();
                        }
                        return new PdfError(ex);
                    }
                }
                case 16: {
                    Buffer2.throwOnFailure(input);
                    // Body 16 passes the selection, its arguments and a sort-order string to
                    // ViewRegistry.query, appending any LIMIT and OFFSET to that sort-order string
                    // because the call takes no separate parameters for them.
                    QueryBuilder builder1 = (QueryBuilder) this.receiver;
                    // Conditions are joined with " AND ", so [a = ?, b = ?] becomes "a = ? AND b =
                    // ?".
                    String selection6 = CollectionUtils.joinToString((List) builder1.selection, " AND ", null, null, null, 62);
                    Integer offset8 = (Integer) builder1.offset;
                    String sortOrder13 = null;
                    if (!((List) builder1.sortOrder).isEmpty()) {
                        sortOrder13 = CollectionUtils.joinToString((List) builder1.sortOrder, ", ", null, null, new SortColumnMapper(22), 30);
                    }
                    Integer limit7 = (Integer) builder1.limit;
                    if (limit7 != null) {
                        // A LIMIT must follow some ordering text, so _id is used when no order was
                        // given; a limit of 20 with no order gives "_id LIMIT 20".
                        if (sortOrder13 == null) {
                            sortOrder13 = "_id";
                        }
                        sortOrder13 = sortOrder13 + " LIMIT " + limit7;
                    } else if (offset8 != null) {
                        if (sortOrder13 == null) {
                            sortOrder13 = "_id";
                        }
                        sortOrder13 = sortOrder13.concat(" LIMIT -1");
                    } else if (sortOrder13 == null) {
                        sortOrder13 = "";
                    }

                    // The offset goes last: limit 20 and offset 40 with no order give "_id LIMIT
                    // 20 OFFSET 40", while offset 10 alone gives "_id LIMIT -1 OFFSET 10".
                    if (offset8 != null) {
                        sortOrder13 = sortOrder13 + " OFFSET " + offset8;
                    }

                    String[] selectionArgs = (String[]) ((List) builder1.selectionArgs).toArray(new String[0]);
                    ContentResolver resolver1 = (ContentResolver) this.firstArg;
                    String[] projection5 = (String[]) this.secondArg;
                    Cursor cursorG1 = ViewRegistry.query(resolver1, MediaUris.EXTERNAL, projection5, selection6, selectionArgs, sortOrder13);
                    // A null cursor is turned into MissingCursorException instead of being
                    // returned.
                    if (cursorG1 == null) {
                        throw new MissingCursorException();
                    }

                    return cursorG1;
                }
                case 17: {
                    Buffer2.throwOnFailure(input);
                    // Body 17 builds the same query as body 16 but passes limit, offset, selection
                    // and order as ContentResolver query-argument Bundle keys instead of packing
                    // them into the sort-order string.
                    BundleQueryBuilder builder = (BundleQueryBuilder) this.receiver;
                    Integer limit8 = (Integer) builder.limit;
                    // Empty selection or order lists become null, and a null selection or order
                    // leaves its key out of the Bundle.
                    String selection9 = ((List) builder.selection).isEmpty() ? null : CollectionUtils.joinToString((List) builder.selection, " AND ", null, null, null, 62);
                    String[] selectionArgs10 = (String[]) ((List) builder.selectionArgs).toArray(new String[0]);
                    String sortOrder11 = ((List) builder.sortOrder).isEmpty() ? null : CollectionUtils.joinToString((List) builder.sortOrder, ", ", null, null, new SortColumnMapper(23), 30);
                    Bundle extras = new Bundle();
                    if (limit8 != null) {
                        extras.putInt("android:query-arg-limit", limit8.intValue());
                    }

                    Integer offset13 = (Integer) builder.offset;
                    if (offset13 != null) {
                        int offsetValue = offset13.intValue();
                        // As in body 16, an offset without a limit stores a limit of -1 so the
                        // offset still applies; offset 10 alone stores limit -1 and offset 10.
                        if (limit8 == null) {
                            extras.putInt("android:query-arg-limit", -1);
                        }

                        extras.putInt("android:query-arg-offset", offsetValue);
                    }

                    if (selection9 != null) {
                        extras.putString("android:query-arg-sql-selection", selection9);
                        // Selection arguments are sent only together with a selection, so
                        // arguments given without any condition are dropped.
                        extras.putStringArray("android:query-arg-sql-selection-args", selectionArgs10);
                    }

                    if (sortOrder11 != null) {
                        extras.putString("android:query-arg-sql-sort-order", sortOrder11);
                    }

                    ContentResolver resolver2 = (ContentResolver) this.firstArg;
                    String[] projection7 = (String[]) this.secondArg;
                    // Uses the Bundle form of ContentResolver.query with no cancellation signal;
                    // as in body 16, a null cursor becomes MissingCursorException.
                    Cursor cursor13 = resolver2.query(MediaUris.EXTERNAL, projection7, extras, null);
                    if (cursor13 == null) {
                        throw new MissingCursorException();
                    }

                    return cursor13;
                }
                case 18: {
                    Buffer2.throwOnFailure(input);
                    // Body 18 shows the bitmap in the ImageView when there is one, and otherwise
                    // calls ImageTarget.reset on the target.
                    Bitmap bitmap = (Bitmap) this.receiver;
                    if (bitmap != null) {
                        ((ImageView) this.secondArg).setImageBitmap(bitmap);
                    } else {
                        ImageTarget.reset((ImageTarget) this.firstArg);
                    }

                    return Unit.INSTANCE;
                }
                case 19: {
                    // Body 19 ends the wallet session. It waits up to 10000 ms for the
                    // association's close future, then runs cleanup on the module and settles the
                    // promise. cleanup runs on every path before the promise is settled, so the
                    // module is cleared even after a timeout or error, and each path settles the
                    // promise once.
                    Promise promise14 = (Promise) this.secondArg;
                    SolanaMobileWalletAdapterModule adapterModule = (SolanaMobileWalletAdapterModule) this.firstArg;
                    Buffer2.throwOnFailure(input);
                    Log.d("SolanaMobileWalletAdapterModule", "endSession");

                    try {
                        ((SessionHolder) this.receiver).association.closeFuture().get(10000L, TimeUnit.MILLISECONDS);
                        adapterModule.cleanup();
                        promise14.resolve(Boolean.TRUE);
                    } catch (TimeoutException timeout8) {
                        Log.e("SolanaMobileWalletAdapterModule", "Timed out waiting for local association to close", timeout8);
                        adapterModule.cleanup();
                        promise14.reject("Failed to end session", timeout8);
                    } catch (Throwable throwable7) {
                        Log.e("SolanaMobileWalletAdapterModule", "Failed to end session", throwable7);
                        adapterModule.cleanup();
                        promise14.reject("Failed to end session", throwable7);
                    }

                    return Unit.INSTANCE;
                }
                case 20: {
                    Buffer2.throwOnFailure(input);
                    // Body 20 takes a new session id and registers the background task config
                    // under it. The lock on the counter keeps the increment and the registration
                    // together, so runs of this body register in id order. With the counter at 4,
                    // the id is 5 and the holder receives 5.
                    ValueHolder holder1 = (ValueHolder) this.receiver;
                    SessionCounter counter1 = (SessionCounter) this.firstArg;
                    SolanaMobileWalletAdapterModule wallet2 = (SolanaMobileWalletAdapterModule) this.secondArg;
                    SessionBackgroundTaskConfig config3 = wallet2.getSessionBackgroundTaskConfig();
                    int sessionId4;
                    synchronized (counter1) {
                        sessionId4 = counter1.counter.incrementAndGet();
                        counter1.register(config3, sessionId4);
                    }

                    holder1.value = new Integer(sessionId4);
                    return Unit.INSTANCE;
                }
                case 21:
                    return handleSessionResponse(input);
                default: {
                    // The default body applies the flag value only after the first run. The first
                    // time, holder.value is not TRUE, so it only stores TRUE; each later run, with
                    // TRUE already stored, calls start and then stop on the source with the
                    // value's two parts.
                    FlagValue value9 = (FlagValue) this.secondArg;
                    FlagSource source8 = (FlagSource) this.firstArg;
                    Buffer2.throwOnFailure(input);
                    FlagHolder holder3 = (FlagHolder) this.receiver;
                    Object current10 = holder3.value;
                    Boolean true11 = Boolean.TRUE;
                    if (ObjectsKt.areEqual(current10, true11)) {
                        source8.start(value9.startValue());
                        source8.stop(value9.stopValue());
                    }

                    holder3.value = true11;
                    return Unit.INSTANCE;
                }
            }
        } catch (Throwable thrown) {
            // Checked exceptions from any body reach the caller unchanged rather than wrapped; the
            // throw keyword here only satisfies the compiler, since the call itself never returns.
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Handles body 21. It decodes the request JSON from firstArg and the response JSON from
     * secondArg with the module's json, and looks up the pending request by the request id. It
     * then settles that pending request's callback according to the pair of request and response
     * types. A pending entry of the wrong kind, or one without a holder, is skipped with no
     * callback.
     */
    private final Object handleSessionResponse(Object input) {
        Buffer2.throwOnFailure(input);
        SolanaMobileWalletAdapterWalletLibModule walletModule = (SolanaMobileWalletAdapterWalletLibModule) this.receiver;
        WalletRequest request4 = (WalletRequest) walletModule.json.decode(RequestSerializer.INSTANCE, (String) this.firstArg);
        String serializedResponse = (String) this.secondArg;
        WalletResponse response5 = (WalletResponse) walletModule.json.decode(ResponseSerializer.INSTANCE, serializedResponse);
        PendingRequest pendingRequest6 = (PendingRequest) walletModule.pendingRequests.get(request4.id);
        // A request whose session id differs from the module's scenarioId only produces a session
        // event for React and returns Unit, leaving the pending request untouched. Both decodes
        // run before this check, so malformed JSON still throws first.
        if (!ObjectsKt.areEqual(request4.sessionId(), walletModule.scenarioId)) {
            walletModule.sendSessionEventToReact(new SessionEventMessage(StringConcat.concat3("Invalid session (", request4.sessionId(),
                    "). This session does not exist/is no longer active.")));
            return Unit.INSTANCE;
        }

        // Authorize: a DeclinedError resolves with null, any other error or unexpected response is
        // rejected through failInvalidResponse, and an AuthorizeResponse resolves with an
        // AuthorizationResult.
        if (request4 instanceof AuthorizeRequest) {
            if (response5 instanceof ErrorResponse) {
                if (response5 instanceof DeclinedError) {
                    PendingAuthorizationRequest pc12;
                    if (pendingRequest6 instanceof PendingAuthorizationRequest) {
                        pc12 = (PendingAuthorizationRequest) pendingRequest6;
                    } else {
                        pc12 = null;
                    }

                    if (pc12 != null) {
                        RequestCallbackHolder pc11 = pc12.holder;
                        if (pc11 != null) {
                            pc11.callback.resolve(null);
                        }
                    }
                } else {
                    failInvalidResponse(pendingRequest6, serializedResponse);
                }
            } else if (response5 instanceof AuthorizeResponse) {
                PendingAuthorizationRequest request9;
                if (pendingRequest6 instanceof PendingAuthorizationRequest) {
                    request9 = (PendingAuthorizationRequest) pendingRequest6;
                } else {
                    request9 = null;
                }

                if (request9 != null) {
                    RequestCallbackHolder optionSet11 = request9.holder;
                    if (optionSet11 != null) {
                        AuthorizeResponse resp3 = (AuthorizeResponse) response5;
                        // Only the first entry of results becomes an account, so a response
                        // carrying several accounts still yields a one-account result.
                        AuthorizeResultData results16 = (AuthorizeResultData) CollectionUtils.first(resp3.results);
                        byte[] publicKey12 = results16.address;
                        String label16 = results16.label;
                        String accountUriText = results16.uri;
                        // Optional fields stay null when absent: uri, chains, features and
                        // walletUriBase are converted only when present, so a missing uri gives a
                        // null account Uri.
                        Uri accountUri = accountUriText != null ? Uri.parse(accountUriText) : null;
                        Collection chains19 = results16.chains;
                        String[] chainArray = chains19 != null ? (String[]) chains19.toArray(new String[0]) : null;
                        Collection features = results16.features;
                        String[] featureArray = features != null ? (String[]) features.toArray(new String[0]) : null;
                        AuthorizedAccount result26 = new AuthorizedAccount(publicKey12, label16, accountUri, chainArray, featureArray, 2);
                        String walletUriBase = resp3.walletUriBase;
                        Uri walletUri = walletUriBase != null ? Uri.parse(walletUriBase) : null;
                        AuthorizationResult result29 = new AuthorizationResult(new AuthorizedAccount[]{result26}, walletUri, resp3.authToken, resp3.extras);
                        optionSet11.callback.resolve(result29);
                    }
                }
            } else {
                failInvalidResponse(pendingRequest6, serializedResponse);
            }
        } else if (request4 instanceof ReauthorizeRequest) {
            if (response5 instanceof ErrorResponse) {
                if (response5 instanceof InvalidAuthError) {
                    PendingReauthorizeRequest pc3;
                    if (pendingRequest6 instanceof PendingReauthorizeRequest) {
                        pc3 = (PendingReauthorizeRequest) pendingRequest6;
                    } else {
                        pc3 = null;
                    }

                    if (pc3 != null) {
                        RequestCallbackHolder pc11 = pc3.holder;
                        if (pc11 != null) {
                            pc11.callback.resolve(Boolean.FALSE);
                        }
                    }
                } else {
                    failInvalidResponse(pendingRequest6, serializedResponse);
                }
            } else if (response5 instanceof ReauthorizeSuccess) {
                PendingReauthorizeRequest pc3;
                if (pendingRequest6 instanceof PendingReauthorizeRequest) {
                    pc3 = (PendingReauthorizeRequest) pendingRequest6;
                } else {
                    pc3 = null;
                }

                if (pc3 != null) {
                    RequestCallbackHolder pc11 = pc3.holder;
                    if (pc11 != null) {
                        pc11.callback.resolve(Boolean.TRUE);
                    }
                }
            } else {
                failInvalidResponse(pendingRequest6, serializedResponse);
            }
        } else if (request4 instanceof DeauthorizeRequest) {
            if (response5 instanceof DeauthorizeSuccess) {
                PendingDeauthorizeRequest pc2;
                if (pendingRequest6 instanceof PendingDeauthorizeRequest) {
                    pc2 = (PendingDeauthorizeRequest) pendingRequest6;
                } else {
                    pc2 = null;
                }

                if (pc2 != null) {
                    RequestCallbackHolder pc11 = pc2.holder;
                    if (pc11 != null) {
                        ((DeauthorizeCallback) pc11.callback).resolve(null);
                    }
                }
            } else {
                failInvalidResponse(pendingRequest6, serializedResponse);
            }
        } else if (request4 instanceof SignTransactionsRequest) {
            PendingSignRequest pendingSign = null;
            if (response5 instanceof ErrorResponse) {
                if (response5 instanceof DeclinedError) {
                    if (pendingRequest6 instanceof PendingSignRequest) {
                        pendingSign = (PendingSignRequest) pendingRequest6;
                    }

                    if (pendingSign != null) {
                        RequestCallbackHolder pc11 = pendingSign.holder;
                        if (pc11 != null) {
                            ((SignTransactionsCallback) pc11.callback).reject(new DeclinedException("sign request declined"));
                        }
                    }
                } else if (response5 instanceof PayloadLimitError) {
                    if (pendingRequest6 instanceof PendingSignRequest) {
                        pendingSign = (PendingSignRequest) pendingRequest6;
                    }

                    if (pendingSign != null) {
                        RequestCallbackHolder pc11 = pendingSign.holder;
                        if (pc11 != null) {
                            ((SignTransactionsCallback) pc11.callback)
                                    .reject(new PayloadLimitException("Number of payloads provided for signing exceeds implementation limit"));
                        }
                    }
                } else if (response5 instanceof InvalidAuthError) {
                    if (pendingRequest6 instanceof PendingSignRequest) {
                        pendingSign = (PendingSignRequest) pendingRequest6;
                    }

                    if (pendingSign != null) {
                        RequestCallbackHolder pc11 = pendingSign.holder;
                        if (pc11 != null) {
                            ((SignTransactionsCallback) pc11.callback).reject(new InvalidAuthException("auth_token not valid for signing of this payload"));
                        }
                    }
                } else {
                    // The boolean array from SignatureVerificationResult is passed whole to
                    // SignatureResultsException, and the callback is rejected with it.
                    if (!(response5 instanceof SignatureVerificationResult)) {
                        UnreachableFailure.fail();
                        return null;
                    }

                    if (pendingRequest6 instanceof PendingSignRequest) {
                        pendingSign = (PendingSignRequest) pendingRequest6;
                    }

                    if (pendingSign != null) {
                        RequestCallbackHolder pc11 = pendingSign.holder;
                        if (pc11 != null) {
                            boolean[] verificationResults30 = ((SignatureVerificationResult) response5).results;
                            ((SignTransactionsCallback) pc11.callback).reject(new SignatureResultsException(verificationResults30));
                        }
                    }
                }
            } else if (response5 instanceof SignedAndSentTransactions) {
                if (pendingRequest6 instanceof PendingSignRequest) {
                    pendingSign = (PendingSignRequest) pendingRequest6;
                }

                if (pendingSign != null) {
                    RequestCallbackHolder pc11 = pendingSign.holder;
                    if (pc11 != null) {
                        byte[][] sigB25 = (byte[][]) ((SignedAndSentTransactions) response5).signedTransactions.toArray(new byte[0][]);
                        ((SignTransactionsCallback) pc11.callback).complete(new SignedTransactionsResult(sigB25));
                    }
                }
            } else {
                failInvalidResponse(pendingRequest6, serializedResponse);
            }
        } else {
            // Any request type other than the five handled here reaches UnreachableFailure.fail
            // and returns null.
            if (!(request4 instanceof SignAndSendRequest)) {
                UnreachableFailure.fail();
                return null;
            }

            // Sign-and-send follows the sign branch, but its holder comes from holder(). Its
            // success type is SignedTransactionsResponse, which completes with a
            // SignAndSendResult, and its InvalidAuthException carries a different message.
            PendingSignAndSendRequest pendingSignAndSend = null;
            if (response5 instanceof ErrorResponse) {
                if (response5 instanceof DeclinedError) {
                    if (pendingRequest6 instanceof PendingSignAndSendRequest) {
                        pendingSignAndSend = (PendingSignAndSendRequest) pendingRequest6;
                    }

                    if (pendingSignAndSend != null) {
                        RequestCallbackHolder pc11 = pendingSignAndSend.holder();
                        if (pc11 != null) {
                            ((SignAndSendCallback) pc11.callback).reject(new DeclinedException("sign request declined"));
                        }
                    }
                } else if (response5 instanceof PayloadLimitError) {
                    if (pendingRequest6 instanceof PendingSignAndSendRequest) {
                        pendingSignAndSend = (PendingSignAndSendRequest) pendingRequest6;
                    }

                    if (pendingSignAndSend != null) {
                        RequestCallbackHolder pc11 = pendingSignAndSend.holder();
                        if (pc11 != null) {
                            ((SignAndSendCallback) pc11.callback)
                                    .reject(new PayloadLimitException("Number of payloads provided for signing exceeds implementation limit"));
                        }
                    }
                } else if (response5 instanceof InvalidAuthError) {
                    if (pendingRequest6 instanceof PendingSignAndSendRequest) {
                        pendingSignAndSend = (PendingSignAndSendRequest) pendingRequest6;
                    }

                    if (pendingSignAndSend != null) {
                        RequestCallbackHolder pc11 = pendingSignAndSend.holder();
                        if (pc11 != null) {
                            ((SignAndSendCallback) pc11.callback).reject(new InvalidAuthException("Current authorization not valid for signing of this payload"));
                        }
                    }
                } else {
                    if (!(response5 instanceof SignatureVerificationResult)) {
                        UnreachableFailure.fail();
                        return null;
                    }

                    if (pendingRequest6 instanceof PendingSignAndSendRequest) {
                        pendingSignAndSend = (PendingSignAndSendRequest) pendingRequest6;
                    }

                    if (pendingSignAndSend != null) {
                        RequestCallbackHolder pc11 = pendingSignAndSend.holder();
                        if (pc11 != null) {
                            boolean[] verificationResults = ((SignatureVerificationResult) response5).results;
                            ((SignAndSendCallback) pc11.callback).reject(new SignatureResultsException(verificationResults));
                        }
                    }
                }
            } else if (response5 instanceof SignedTransactionsResponse) {
                if (pendingRequest6 instanceof PendingSignAndSendRequest) {
                    pendingSignAndSend = (PendingSignAndSendRequest) pendingRequest6;
                }

                if (pendingSignAndSend != null) {
                    RequestCallbackHolder pc11 = pendingSignAndSend.holder();
                    if (pc11 != null) {
                        byte[][] sigB28 = (byte[][]) ((SignedTransactionsResponse) response5).signedTransactions.toArray(new byte[0][]);
                        ((SignAndSendCallback) pc11.callback).complete(new SignAndSendResult(sigB28));
                    }
                }
            } else {
                failInvalidResponse(pendingRequest6, serializedResponse);
            }
        }

        // Every branch that does not fail returns Unit, whether or not a callback was found and
        // settled.
        return Unit.INSTANCE;
    }

    /**
     * Rejects the pending request's callback with an exception whose message ends in the raw
     * response JSON, such as "Invalid Response For Request: response = {...}". A null pending
     * request or a null holder makes it a no-op.
     */
    public static final void failInvalidResponse(PendingRequest pendingRequest, String response) {
        if (pendingRequest != null) {
            RequestCallbackHolder holder = pendingRequest.callbackHolder();
            if (holder != null) {
                Exception error = new Exception("Invalid Response For Request: response = ".concat(response));
                holder.callback.reject(error);
            }
        }
    }

    // Lets checked exceptions escape without being declared.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // Declared to return RuntimeException only so callers can write throw
        // rethrowUnchecked(...). The cast to T is erased, so the original throwable is thrown as
        // is and the method never returns normally.
        throw (T) thrown;
    }
}
