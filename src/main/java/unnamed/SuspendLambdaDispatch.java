/*
 * Runs one of 29 small coroutine bodies, chosen by the kind byte, each acting on a single receiver
 * object captured at construction. A caller reaches a body through invoke: invoke casts the scope
 * argument, calls create to get a fresh instance with the same kind and receiver bound to the new
 * continuation, and then runs that instance's invokeSuspend with Unit. Each body first rethrows a
 * failed incoming result through ResultUnwrapper, then does its work and returns Unit or a
 * computed value. The bodies close resources, compact a journal, render PDF pages, map ticker
 * prices, create a text classifier, save a captured picture and start a camera graph with its
 * surfaces. Any throwable leaves unwrapped through sneakyThrow. No state is shared between kinds
 * beyond the receiver, and neither field changes after construction.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.pdf.PdfRenderer;
import android.net.Uri;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.os.Trace;
import android.util.Base64;
import android.util.Log;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.textclassifier.TextClassificationContext;
import android.view.textclassifier.TextClassificationManager;
import android.view.textclassifier.TextClassifier;
import android.widget.Toast;

import androidx.camera.core.Logger;
import androidx.camera.core.impl.CameraInternal;
import androidx.camera.core.impl.DeferrableSurface;
import androidx.camera.core.impl.DeferrableSurfaces;
import androidx.camera.core.impl.SessionConfig;
import androidx.camera.core.impl.SessionProcessor;

import app.backpack.mobile.standalone.R;

import com.facebook.react.bridge.ReactMarker;
import com.solanamobile.mobilewalletadapterwalletlib.reactnative.SolanaMobileWalletAdapterWalletLibModule;

import expo.modules.camera.PictureFormat;
import expo.modules.camera.PictureOptions;
import expo.modules.camera.PictureRef;
import expo.modules.kotlin.exception.CodedException;
import expo.modules.splashscreen.SplashScreenOptions;

import io.intercom.android.sdk.helpcenter.articles.IntercomArticleActivity;
import io.intercom.android.sdk.post.IntercomPostActivity;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.lang.ref.Reference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.CancellationException;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import org.json.JSONException;

/**
 * A two-argument suspend lambda: super(2, ...) declares arity 2, matching invoke(arg,
 * continuation) from Function2.
 */
public final class SuspendLambdaDispatch extends SuspendLambdaBase implements Function2 {
    /**
     * Selects the body in create, invoke and invokeSuspend; values 0 to 27 have their own cases
     * and every other value falls to the default branch.
     */
    public final byte kind;
    /**
     * The single object a body works on; its runtime type must match what the kind's cases cast it
     * to, or a ClassCastException is thrown.
     */
    public final Object receiver;

    /**
     * Stores kind and receiver; the continuation goes to the base class, which completes it when
     * the body finishes.
     */
    public SuspendLambdaDispatch(Object o, Continuation continuation, byte b) {
        super(2, continuation);
        this.kind = b;
        this.receiver = o;
    }

    /**
     * Makes a new instance for each run so that one stored lambda can be launched many times; obj
     * is ignored because every body reads only the receiver.
     */
    @Override
    public final Continuation create(Object obj, Continuation completion) {
        // Each case re-casts the receiver to the type its body expects, so a receiver of the wrong
        // type fails here rather than partway through the body.
        switch (this.kind) {
            case 0:
                return new SuspendLambdaDispatch((StateHolder) this.receiver, completion, (byte) 0);
            case 1:
                return new SuspendLambdaDispatch((ViewModelSource) this.receiver, completion, (byte) 1);
            case 2:
                return new SuspendLambdaDispatch((SessionHandle) this.receiver, completion, (byte) 2);
            case 3:
                // Kinds 3 and 27 use the constructor with the continuation first; both
                // constructors set the same fields.
                return new SuspendLambdaDispatch(completion, (CloseableHolder) this.receiver, (byte) 3);
            case 4:
                return new SuspendLambdaDispatch((JournalCache) this.receiver, completion, (byte) 4);
            case 5:
                return new SuspendLambdaDispatch((ActivationHandler) this.receiver, completion, (byte) 5);
            case 6:
                return new SuspendLambdaDispatch((Context) this.receiver, completion, (byte) 6);
            case 7:
                return new SuspendLambdaDispatch((ConfirmationHandler) this.receiver, completion, (byte) 7);
            case 8:
                return new SuspendLambdaDispatch((ActivityHost) this.receiver, completion, (byte) 8);
            case 9:
                return new SuspendLambdaDispatch((IntercomArticleActivity) this.receiver, completion, (byte) 9);
            case 10:
                return new SuspendLambdaDispatch((IntercomPostActivity) this.receiver, completion, (byte) 10);
            case 11:
                return new SuspendLambdaDispatch((DataBlock) this.receiver, completion, (byte) 11);
            case 12:
                return new SuspendLambdaDispatch((Response2) this.receiver, completion, (byte) 12);
            case 13:
                return new SuspendLambdaDispatch((BufferedInput) this.receiver, completion, (byte) 13);
            case 14:
                return new SuspendLambdaDispatch((ParcelFileDescriptor) this.receiver, completion, (byte) 14);
            case 15:
                return new SuspendLambdaDispatch((WidgetDataClient) this.receiver, completion, (byte) 15);
            case 16:
                return new SuspendLambdaDispatch((TextClassifierHolder) this.receiver, completion, (byte) 16);
            case 17:
                return new SuspendLambdaDispatch((Credential) this.receiver, completion, (byte) 17);
            case 18:
                return new SuspendLambdaDispatch((ReaperTask) this.receiver, completion, (byte) 18);
            case 19:
                return new SuspendLambdaDispatch((ViewFadeController) this.receiver, completion, (byte) 19);
            case 20:
                return new SuspendLambdaDispatch((OverlayView) this.receiver, completion, (byte) 20);
            case 21:
                return new SuspendLambdaDispatch((PictureCaptureRequest) this.receiver, completion, (byte) 21);
            case 22:
                return new SuspendLambdaDispatch((ShadowNodeProxy) this.receiver, completion, (byte) 22);
            case 23:
                return new SuspendLambdaDispatch((SolanaMobileWalletAdapterWalletLibModule) this.receiver, completion, (byte) 23);
            case 24:
                return new SuspendLambdaDispatch((SplashScreenOptions) this.receiver, completion, (byte) 24);
            case 25:
                return new SuspendLambdaDispatch((Thunk) this.receiver, completion, (byte) 25);
            case 26:
                return new SuspendLambdaDispatch((PendingTask) this.receiver, completion, (byte) 26);
            case 27:
                return new SuspendLambdaDispatch(completion, (CameraUseCaseRunner) this.receiver, (byte) 27);
            default:
                // Any kind not listed, 28 included, yields a copy with kind 28, so it always runs
                // the default body.
                return new SuspendLambdaDispatch((CloseableWrapper) this.receiver, completion, (byte) 28);
        }
    }

    /**
     * Entry point used when the lambda is launched: arg is the coroutine scope or value and
     * continuation is the caller's continuation.
     */
    @Override
    public final Object invoke(Object arg, Object continuation) {
        // Nearly every kind follows one path: create a bound copy, then start its body with Unit
        // as the first resumed result.
        switch (this.kind) {
            case 0:
                return ((SuspendLambdaDispatch) create((LaunchScope) arg, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((SuspendLambdaDispatch) create((LaunchScope) arg, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 2:
                return ((SuspendLambdaDispatch) create((LaunchScope) arg, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 3:
                return ((SuspendLambdaDispatch) create((LaunchScope) arg, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 4:
                return ((SuspendLambdaDispatch) create((LaunchScope) arg, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 5:
                return ((SuspendLambdaDispatch) create((LaunchScope) arg, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 6:
                return ((SuspendLambdaDispatch) create((LaunchScope) arg, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 7:
                return ((SuspendLambdaDispatch) create((LaunchScope) arg, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 8:
                return ((SuspendLambdaDispatch) create((LaunchScope) arg, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 9:
                return ((SuspendLambdaDispatch) create((LaunchScope) arg, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 10:
                return ((SuspendLambdaDispatch) create((LaunchScope) arg, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 11:
                create((ValueCollector) arg, (Continuation) continuation);
                Unit unit = Unit.INSTANCE;
                ResultUnwrapper.throwOnFailure(unit);
                return unit;
            case 12:
                return ((SuspendLambdaDispatch) create((LaunchScope) arg, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 13:
                return ((SuspendLambdaDispatch) create((LaunchScope) arg, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 14:
                return ((SuspendLambdaDispatch) create((LaunchScope) arg, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 15:
                return ((SuspendLambdaDispatch) create((LaunchScope) arg, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 16:
                return ((SuspendLambdaDispatch) create((LaunchScope) arg, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 17:
                // Kind 17 is launched with a Unit first argument instead of a LaunchScope, so its
                // cast differs from the other kinds.
                return ((SuspendLambdaDispatch) create((Unit) arg, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 18:
                return ((SuspendLambdaDispatch) create((LaunchScope) arg, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 19:
                return ((SuspendLambdaDispatch) create((LaunchScope) arg, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 20:
                return ((SuspendLambdaDispatch) create((LaunchScope) arg, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 21:
                return ((SuspendLambdaDispatch) create((LaunchScope) arg, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 22:
                return ((SuspendLambdaDispatch) create((LaunchScope) arg, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 23:
                return ((SuspendLambdaDispatch) create((LaunchScope) arg, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 24:
                return ((SuspendLambdaDispatch) create((LaunchScope) arg, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 25:
                return ((SuspendLambdaDispatch) create((LaunchScope) arg, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 26:
                return ((SuspendLambdaDispatch) create((LaunchScope) arg, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 27:
                return ((SuspendLambdaDispatch) create((LaunchScope) arg, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((SuspendLambdaDispatch) create((LaunchScope) arg, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
        }
    }

    /**
     * result is the value the coroutine is resumed with; each body checks it with throwOnFailure
     * before doing any work.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        // One try wraps every kind so that any throwable, checked ones included, leaves through
        // sneakyThrow.
        try {
            // Only the journal body in kind 4 reads this flag; it starts true and is cleared when
            // the operation count is small.
            boolean rebuildNeeded = true;
            switch (this.kind) {
                case 0:
                    // Kind 0 reads the current and initial UI state from the holder and returns
                    // Unit.
                    ResultUnwrapper.throwOnFailure(result);
                    StateHolder stateHolder = (StateHolder) this.receiver;
                    UiState currentUiState = (UiState) stateHolder.uiState.getValue();
                    UiState initialUiState = (UiState) stateHolder.initialState.getValue();
                    return Unit.INSTANCE;
                case 1:
                    ResultUnwrapper.throwOnFailure(result);
                    ((ViewModelSource) this.receiver).refresh();
                    return Unit.INSTANCE;
                case 2:
                    ResultUnwrapper.throwOnFailure(result);
                    ((SessionHandle) this.receiver).setActive(true);
                    return Unit.INSTANCE;
                case 3:
                    ResultUnwrapper.throwOnFailure(result);
                    // The holder may have no resource; a null resource is skipped and the body
                    // still returns Unit.
                    ClosableResource closeable = ((CloseableHolder) this.receiver).resource;
                    if (closeable != null) {
                        closeable.close();
                    }
                    return Unit.INSTANCE;
                case 4:
                    ResultUnwrapper.throwOnFailure(result);
                    JournalCache journalCache = (JournalCache) this.receiver;
                    // Holding the cache's monitor keeps other synchronized users of the same
                    // JournalCache out while it is read and compacted.
                    synchronized (journalCache) {
                        // Does nothing unless the cache is open and not yet closed, so running
                        // this after close leaves the journal alone.
                        if (journalCache.isOpen && !journalCache.isClosed) {
                            try {
                                journalCache.readJournal();
                            } catch (IOException e) {
                                // A read failure is recorded but does not stop the compaction
                                // check below.
                                journalCache.hasReadError = true;
                            }
                            try {
                                int opCount = journalCache.size;
                                // Compaction runs only when the operation count reaches 2000: a
                                // size of 1999 skips it, while 2000 calls compact.
                                if (opCount < 2000) {
                                    rebuildNeeded = false;
                                }
                                if (rebuildNeeded) {
                                    journalCache.compact();
                                }
                            } catch (IOException e) {
                                // After a write failure the flag is set and the source is replaced
                                // with an ErrorSource over a fresh ErrorBuffer, so later reads go
                                // there.
                                journalCache.hasWriteError = true;
                                ErrorBuffer errorBuffer = new ErrorBuffer();
                                journalCache.source = new ErrorSource(errorBuffer);
                            }
                        }
                    }
                    return Unit.INSTANCE;
                case 5:
                    ResultUnwrapper.throwOnFailure(result);
                    // Kinds 5 and 7 pass the receiver to a static method of its own class.
                    ActivationHandler.postActivate((ActivationHandler) this.receiver);
                    return Unit.INSTANCE;
                case 6:
                    ResultUnwrapper.throwOnFailure(result);
                    Context context = (Context) this.receiver;
                    // The getClass call throws NullPointerException on a null context before any
                    // toast is built.
                    context.getClass();
                    // Shows the activated message from the app's string resources as a long toast.
                    Toast.makeText(context, context.getString(R.string.intercom_android_activated_message), 1).show();
                    return Unit.INSTANCE;
                case 7:
                    ResultUnwrapper.throwOnFailure(result);
                    ConfirmationHandler.postConfirm((ConfirmationHandler) this.receiver);
                    return Unit.INSTANCE;
                case 8:
                    ResultUnwrapper.throwOnFailure(result);
                    ((ActivityHost) this.receiver).finish();
                    return Unit.INSTANCE;
                case 9:
                    ResultUnwrapper.throwOnFailure(result);
                    IntercomArticleActivity intercomArticleActivity = (IntercomArticleActivity) this.receiver;
                    int articleConstant = IntercomArticleActivity.l;
                    intercomArticleActivity.H().M(((ArticleArguments) intercomArticleActivity.i.getValue()).articleId);
                    return Unit.INSTANCE;
                case 10:
                    ResultUnwrapper.throwOnFailure(result);
                    IntercomPostActivity intercomPostActivity = (IntercomPostActivity) this.receiver;
                    int postConstant = IntercomPostActivity.l;
                    Bundle extras = intercomPostActivity.getIntent().getExtras();
                    // Acts only when the launch intent carries parcel_conversation_id; with no
                    // extras or no such key, nothing happens.
                    if (extras != null && extras.containsKey("parcel_conversation_id")) {
                        // The empty-string default covers a key that is present but mapped to
                        // null.
                        String string = extras.getString("parcel_conversation_id", "");
                        ConversationTracker tracker = intercomPostActivity.I().b();
                        string.getClass();
                        // Opens the conversation on the tracker first, then passes the same id to
                        // the second call below.
                        tracker.openConversation(string);
                        intercomPostActivity.I().j.b().d(string);
                    }
                    return Unit.INSTANCE;
                case 11:
                    ResultUnwrapper.throwOnFailure(result);
                    return Unit.INSTANCE;
                case 12:
                    ResultUnwrapper.throwOnFailure(result);
                    ((Response2) this.receiver).close();
                    return Unit.INSTANCE;
                case 13:
                    ResultUnwrapper.throwOnFailure(result);
                    BufferedInput bufferedInput = (BufferedInput) this.receiver;
                    // Stays null when the input is exhausted, so this kind returns null instead of
                    // Unit in that case.
                    Object readResult = null;
                    if (!bufferedInput.exhausted()) {
                        DataBuffer buffer = bufferedInput.getBuffer();
                        // Reads the whole current buffer in one call, using its size as the byte
                        // count.
                        readResult = buffer.readBytes(buffer.size);
                    }
                    return readResult;
                case 14:
                    ResultUnwrapper.throwOnFailure(result);
                    // Collects one bitmap per page in page order; a document with zero pages
                    // returns an empty list.
                    ArrayList arrayList = new ArrayList();
                    PdfRenderer pdfRenderer = new PdfRenderer((ParcelFileDescriptor) this.receiver);
                    try {
                        int pageCount = pdfRenderer.getPageCount();
                        for (int pageIndex = 0; pageIndex < pageCount; pageIndex++) {
                            PdfRenderer.Page openPage = pdfRenderer.openPage(pageIndex);
                            openPage.getClass();
                            // Each bitmap matches the page's own width and height, so pages of
                            // different sizes give bitmaps of different sizes.
                            Bitmap createBitmap = Bitmap.createBitmap(openPage.getWidth(), openPage.getHeight(), Bitmap.Config.ARGB_8888);
                            // -1 as an ARGB int is opaque white, so transparent areas of the page
                            // come out white instead of clear.
                            new Canvas(createBitmap).drawColor(-1);
                            // Null clip and null transform render the whole page scaled to the
                            // bitmap; mode 1 is PdfRenderer's display rendering mode.
                            openPage.render(createBitmap, null, null, 1);
                            arrayList.add(createBitmap);
                            // The page is closed before the next openPage because PdfRenderer
                            // throws while another page is still open.
                            openPage.close();
                        }
                        return arrayList;
                    } finally {
                        // Closes the renderer on the normal path and when rendering throws.
                        pdfRenderer.close();
                    }
                case 15:
                    ResultUnwrapper.throwOnFailure(result);
                    WidgetDataClient widgetDataClient = (WidgetDataClient) this.receiver;
                    List fetchedTickers = null;
                    try {
                        // An I/O or JSON failure is caught and leaves the list null, which becomes
                        // an empty list below.
                        fetchedTickers = widgetDataClient.fetchTickers(5000);
                    } catch (IOException e) {
                    } catch (JSONException e) {
                    }
                    if (fetchedTickers == null) {
                        fetchedTickers = PickerMode.EMPTY;
                    }
                    List<TickerEntry> list = fetchedTickers;
                    // The map is sized from the list size through mapCapacity and never below 16,
                    // so an empty or short list still gets capacity 16.
                    int capacity = MapCapacity.mapCapacity(CollectionSizing.collectionSizeOrDefault(list, 10));
                    if (capacity < 16) {
                        capacity = 16;
                    }
                    LinkedHashMap linkedHashMap = new LinkedHashMap(capacity);
                    for (TickerEntry tickerEntry : list) {
                        // Keys are ticker symbols; a symbol seen twice keeps the later value but
                        // stays in the position of its first insertion.
                        linkedHashMap.put(tickerEntry.ticker.symbol, tickerEntry.value);
                    }
                    return linkedHashMap;
                case 16:
                    ResultUnwrapper.throwOnFailure(result);
                    TextClassifierHolder textClassifierHolder = (TextClassifierHolder) this.receiver;
                    Context context2 = textClassifierHolder.context;
                    TextInputType textInputType = textClassifierHolder.inputType;
                    // Gets the platform's TextClassificationManager from the holder's context.
                    TextClassificationManager textClassificationManager = (TextClassificationManager) context2.getSystemService(TextClassificationManager.class);
                    // The input type picks the widget type for the classification context: ordinal
                    // 0 gives edittext and ordinal 1 gives textview.
                    int ordinal = textInputType.ordinal();
                    String widgetType;
                    if (ordinal == 0) {
                        widgetType = "edittext";
                    } else {
                        if (ordinal != 1) {
                            // Any other ordinal fails through noWhenBranchMatched; the null return
                            // follows only if that call returns.
                            Assertions.noWhenBranchMatched();
                            return null;
                        }
                        widgetType = "textview";
                    }
                    TextClassifier createdClassifier = textClassificationManager.createTextClassificationSession(new TextClassificationContext.Builder(context2.getPackageName(), widgetType).build());
                    // The new session is stored on the holder and also returned as this body's
                    // result.
                    textClassifierHolder.textClassifier = createdClassifier;
                    return createdClassifier;
                case 17:
                    ResultUnwrapper.throwOnFailure(result);
                    ((Credential) this.receiver).value = null;
                    return Unit.INSTANCE;
                case 18:
                    ReaperTask reaperTask = (ReaperTask) this.receiver;
                    ResultUnwrapper.throwOnFailure(result);
                    try {
                        ReaperRunner.run(reaperTask.context, reaperTask.storage, reaperTask.settings, ((ReaperSpec) reaperTask.specFactory.invoke()).build(), reaperTask.callback);
                    } catch (CancellationException e) {
                        throw e;
                    } catch (Exception e) {
                        Reporter reporter = reaperTask.reporter;
                        ErrorLevel errorLevel = ErrorLevel.Unknown;
                        reporter.getClass();
                        reporter.report("Could not run Reaper.", e, errorLevel, null);
                    }
                    return Unit.INSTANCE;
                case 19:
                    ResultUnwrapper.throwOnFailure(result);
                    ViewFadeController viewFadeController = (ViewFadeController) this.receiver;
                    // Does nothing unless an overlay is showing, so a second call after hiding
                    // returns at once.
                    if (viewFadeController.isShowing) {
                        Reference reference = viewFadeController.viewRef;
                        // The reference may already be cleared; then no view is touched, but
                        // isShowing is still cleared below.
                        OverlayView overlayView = reference != null ? (OverlayView) reference.get() : null;
                        if (overlayView != null) {
                            ViewState viewState = viewFadeController.state;
                            // Without a state, or when the state does not request an exit
                            // animation, the view is removed at once; otherwise it fades out
                            // first.
                            if (viewState == null || !viewState.animateOut) {
                                ViewParent parent = overlayView.getParent();
                                ViewGroup viewGroup = parent instanceof ViewGroup ? (ViewGroup) parent : null;
                                if (viewGroup != null) {
                                    viewGroup.removeView(overlayView);
                                }
                                // The listener is removed only on this immediate path; on the fade
                                // path, FadeOutListener runs when the animation ends.
                                viewFadeController.viewRef = null;
                                ReactMarker.removeListener(viewFadeController.markerListener);
                            } else {
                                // Fades alpha to zero over 300 ms, then runs FadeOutListener with
                                // the controller and the view.
                                overlayView.animate().alpha(0.0f).setDuration(300L).withEndAction(new FadeOutListener(viewFadeController, overlayView, (byte) 1)).start();
                            }
                        }
                        // Cleared even while a fade is still running, so the controller counts as
                        // hidden before the view is gone.
                        viewFadeController.isShowing = false;
                    }
                    return Unit.INSTANCE;
                case 20:
                    ResultUnwrapper.throwOnFailure(result);
                    OverlayView overlayView2 = (OverlayView) this.receiver;
                    int viewConstant = OverlayView.VIEW_ID;
                    // Kind 20 dismisses the overlay view and returns Unit.
                    overlayView2.dismiss();
                    return Unit.INSTANCE;
                case 21:
                    ResultUnwrapper.throwOnFailure(result);
                    PictureCaptureRequest pictureCaptureRequest = (PictureCaptureRequest) this.receiver;
                    // The request carries its fields as plain objects; each is cast to the type
                    // this body needs, so a mismatch throws here.
                    File file = (File) pictureCaptureRequest.directory;
                    byte[] imageData = (byte[]) pictureCaptureRequest.data;
                    CallbackStore callbackStore = (CallbackStore) pictureCaptureRequest.promise;
                    PictureOptions pictureOptions = (PictureOptions) pictureCaptureRequest.options;
                    // Stays null whenever saving or processing fails, which keeps the resolve step
                    // at the end from running after a rejection.
                    Bundle bundle = null;
                    // With skipProcessing the captured bytes are saved unchanged; otherwise they
                    // are decoded, oriented, re-encoded and then saved.
                    if (pictureOptions.getSkipProcessing()) {
                        try {
                            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                            Bundle savedBundle;
                            try {
                                byteArrayOutputStream.write(imageData);
                                // The file extension comes from the requested image type even
                                // though the bytes are not re-encoded on this path.
                                String savedPath = ImageSaver.saveImage(file, byteArrayOutputStream, pictureOptions.getImageType().toExtension());
                                String savedUri = Uri.fromFile(new File(savedPath)).toString();
                                savedUri.getClass();
                                ExifReader exifReader = new ExifReader(savedPath);
                                savedBundle = new Bundle();
                                savedBundle.putString("uri", savedUri);
                                // Width and height come from the saved file's EXIF tags and are -1
                                // when a tag is absent.
                                savedBundle.putInt("width", exifReader.getIntAttribute(-1, "ImageWidth"));
                                savedBundle.putInt("height", exifReader.getIntAttribute(-1, "ImageLength"));
                                if (pictureOptions.getExif()) {
                                    savedBundle.putBundle("exif", ExifBundles.toBundle(exifReader));
                                }
                                if (pictureOptions.getBase64()) {
                                    // Encodes the unchanged captured bytes; flag 2 is
                                    // Base64.NO_WRAP, so the string has no line breaks.
                                    savedBundle.putString("base64", Base64.encodeToString(imageData, 2));
                                }
                            } catch (Throwable th) {
                                // Closes the stream with the caught throwable before rethrowing
                                // it, so the stream is released on every failure path.
                                try {
                                    throw th;
                                } catch (Throwable th2) {
                                    CloseableUtils.closeFinally(byteArrayOutputStream, th);
                                    throw th2;
                                }
                            }
                            // Closed on success before the bundle is published; failures close it
                            // in the catch above.
                            byteArrayOutputStream.close();
                            bundle = savedBundle;
                        } catch (IOException e) {
                            // Both kinds of failure reject the promise with
                            // E_TAKING_PICTURE_FAILED and leave the bundle null.
                            callbackStore.reject("E_TAKING_PICTURE_FAILED", "An unknown I/O exception has occurred.", e);
                            e.printStackTrace();
                        } catch (Exception e) {
                            callbackStore.reject("E_TAKING_PICTURE_FAILED", "An unknown exception has occurred.", e);
                            e.printStackTrace();
                        }
                    } else {
                        try {
                            ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(imageData);
                            Bundle processedBundle = null;
                            try {
                                Bundle bundle3 = new Bundle();
                                // EXIF is read from the in-memory bytes; additional caller tags
                                // are applied to this reader before the orientation is read.
                                ExifReader exifReader2 = new ExifReader(byteArrayInputStream);
                                Map<String, Object> additionalExif = pictureOptions.getAdditionalExif();
                                if (additionalExif != null) {
                                    ExifBundles.applyAdditional(exifReader2, additionalExif);
                                }
                                // A missing Orientation tag counts as 1.
                                int orientation = exifReader2.getIntAttribute(1, "Orientation");
                                if (pictureCaptureRequest.mirror) {
                                    // Mirror the EXIF orientation; decoding still uses the original value.
                                    int mirroredOrientation;
                                    switch (orientation) {
                                        case 1:
                                            // Each value swaps with its horizontally mirrored
                                            // partner: 1 and 2, 3 and 4, 5 and 6, 7 and 8.
                                            mirroredOrientation = 2;
                                            break;
                                        case 2:
                                            mirroredOrientation = 1;
                                            break;
                                        case 3:
                                            mirroredOrientation = 4;
                                            break;
                                        case 4:
                                            mirroredOrientation = 3;
                                            break;
                                        case 5:
                                            mirroredOrientation = 6;
                                            break;
                                        case 6:
                                            mirroredOrientation = 5;
                                            break;
                                        case 7:
                                            mirroredOrientation = 8;
                                            break;
                                        case 8:
                                            mirroredOrientation = 7;
                                            break;
                                        default:
                                            // Any value outside 1 to 8 is written as 0.
                                            mirroredOrientation = 0;
                                            break;
                                    }
                                    exifReader2.setAttribute("Orientation", String.valueOf(mirroredOrientation));
                                }
                                BitmapFactory.Options options = new BitmapFactory.Options();
                                // Decoding starts at full size; each out-of-memory retry doubles
                                // the sample size.
                                options.inSampleSize = 1;
                                Bitmap decodedBitmap = null;
                                OutOfMemoryError outOfMemoryError = null;
                                // Retry with a doubled sample size after each out-of-memory error.
                                while (true) {
                                    // With a maxDownsampling of 4, decoding is tried at 1, 2 and
                                    // 4; after a failure at 4 the size becomes 8 and the loop
                                    // stops with no bitmap.
                                    if (options.inSampleSize <= pictureOptions.getMaxDownsampling()) {
                                        try {
                                            decodedBitmap = pictureCaptureRequest.decodeBitmap(imageData, orientation, pictureOptions, options);
                                            break;
                                        } catch (OutOfMemoryError e) {
                                            options.inSampleSize *= 2;
                                            outOfMemoryError = e;
                                        }
                                    } else {
                                        break;
                                    }
                                }
                                // No bitmap means every allowed size ran out of memory, or
                                // maxDownsampling was below 1 and the error passed on is null.
                                if (decodedBitmap == null) {
                                    callbackStore.reject("ERR_CAMERA_OUT_OF_MEMORY", "Cannot allocate enough space to process the taken picture.", outOfMemoryError);
                                } else {
                                    if (pictureOptions.getExif()) {
                                        bundle3.putBundle("exif", ExifBundles.toBundle(exifReader2));
                                    }
                                    // Width and height are taken from the decoded bitmap, so they
                                    // reflect downsampling and orientation handling done in
                                    // decodeBitmap.
                                    bundle3.putInt("width", decodedBitmap.getWidth());
                                    bundle3.putInt("height", decodedBitmap.getHeight());
                                    if (pictureOptions.getPictureRef()) {
                                        // In picture-ref mode the bitmap goes back to the caller
                                        // and is not saved; the final resolve step is skipped for
                                        // this mode.
                                        callbackStore.resolve(new PictureRef(decodedBitmap, Objects.requireNonNull((RuntimeHolder) pictureCaptureRequest.runtimeHolder)));
                                        processedBundle = bundle3;
                                    } else {
                                        ByteArrayOutputStream byteArrayOutputStream2 = new ByteArrayOutputStream();
                                        try {
                                            // PNG is kept only for PNG requests and every other
                                            // type is encoded as JPEG; quality is a fraction, so
                                            // 0.5 becomes 50 and 1.0 becomes 100.
                                            decodedBitmap.compress(pictureOptions.getImageType() == PictureFormat.PNG ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, (int) (pictureOptions.getQuality() * 100.0d), byteArrayOutputStream2);
                                            String savedPath2 = ImageSaver.saveImage(file, byteArrayOutputStream2, pictureOptions.getImageType().toExtension());
                                            // The bitmap is recycled right after saving; its width
                                            // and height were read earlier, so nothing below uses
                                            // it.
                                            decodedBitmap.recycle();
                                            if (pictureOptions.getExif()) {
                                                // Copy the known EXIF tags over to the saved file.
                                                ExifReader exifReader3 = new ExifReader(savedPath2);
                                                String[][] exifTags = ExifTags.EXIF_TAGS;
                                                // Reads the tag name from column 1 of the first 134
                                                // rows of EXIF_TAGS and copies only tags that have a
                                                // value in the decoded picture's EXIF.
                                                for (int tagIndex = 0; tagIndex < 134; tagIndex++) {
                                                    String tag = exifTags[tagIndex][1];
                                                    String attribute = exifReader2.getAttribute(tag);
                                                    if (attribute != null) {
                                                        exifReader3.setAttribute(tag, attribute);
                                                    }
                                                }
                                                // Writes the copied tags back into the saved file.
                                                exifReader3.saveAttributes();
                                            }
                                            String savedUri2 = Uri.fromFile(new File(savedPath2)).toString();
                                            savedUri2.getClass();
                                            bundle3.putString("uri", savedUri2);
                                            bundle3.putString("format", pictureOptions.getImageType().toExtension());
                                            if (pictureOptions.getBase64()) {
                                                // Encodes the re-compressed bytes, not the captured
                                                // ones, so the string matches the saved file's
                                                // contents.
                                                bundle3.putString("base64", Base64.encodeToString(byteArrayOutputStream2.toByteArray(), 2));
                                            }
                                        } catch (Throwable th) {
                                            try {
                                                throw th;
                                            } catch (Throwable th2) {
                                                CloseableUtils.closeFinally(byteArrayOutputStream2, th);
                                                throw th2;
                                            }
                                        }
                                        byteArrayOutputStream2.close();
                                        processedBundle = bundle3;
                                    }
                                }
                            } catch (Throwable th) {
                                try {
                                    throw th;
                                } catch (Throwable th2) {
                                    CloseableUtils.closeFinally(byteArrayInputStream, th);
                                    throw th2;
                                }
                            }
                            // Closed on success; failure paths close it in the catch above before
                            // rethrowing.
                            byteArrayInputStream.close();
                            bundle = processedBundle;
                        } catch (Exception e) {
                            // Checks run in order, so an exception matching several types gets the
                            // first matching message; any other exception gets the generic one.
                            if (e instanceof Resources.NotFoundException) {
                                callbackStore.reject("E_TAKING_PICTURE_FAILED", "Documents directory of the app could not be found.", e);
                            } else if (e instanceof IOException) {
                                callbackStore.reject("E_TAKING_PICTURE_FAILED", "An unknown I/O exception has occurred.", e);
                            } else if (e instanceof IllegalArgumentException) {
                                callbackStore.reject("E_TAKING_PICTURE_FAILED", "An incompatible parameter has been passed in. ", e);
                            } else if (e instanceof ModuleException) {
                                // A ModuleException rejects with its own code and message instead
                                // of E_TAKING_PICTURE_FAILED.
                                callbackStore.rejectWith((CodedException) e);
                            } else {
                                callbackStore.reject("E_TAKING_PICTURE_FAILED", "An unknown exception has occurred.", e);
                            }
                            e.printStackTrace();
                        }
                    }
                    // Resolves only when the picture was saved without error and picture-ref mode
                    // is off.
                    if (!pictureOptions.getPictureRef() && bundle != null) {
                        // Outside fast mode the promise gets the bundle; in fast mode the bundle
                        // is wrapped with the request id and sent to the saved listener instead.
                        if (!pictureOptions.getFastMode()) {
                            callbackStore.resolve(bundle);
                        } else {
                            Bundle bundle4 = new Bundle();
                            Number id = pictureOptions.getId();
                            if (id == null) {
                                // Fast mode requires an id; without one, the request fails through
                                // NullChecks.fail.
                                NullChecks.fail("Required value was null.");
                                return null;
                            }
                            bundle4.putInt("id", id.intValue());
                            bundle4.putBundle("data", bundle);
                            ((PictureSavedListener) pictureCaptureRequest.listener).onPictureSaved(bundle4);
                        }
                    }
                    return Unit.INSTANCE;
                case 22:
                    ResultUnwrapper.throwOnFailure(result);
                    ((ShadowNodeProxy) this.receiver).task.run();
                    return Unit.INSTANCE;
                case 23:
                    ResultUnwrapper.throwOnFailure(result);
                    SolanaMobileWalletAdapterWalletLibModule walletModule = (SolanaMobileWalletAdapterWalletLibModule) this.receiver;
                    // The scenario is cleared before TERMINATED is sent, so code handling the
                    // event already sees no scenario.
                    walletModule.setScenario(null);
                    walletModule.sendSessionEventToReact(SessionEvent.TERMINATED);
                    return Unit.INSTANCE;
                case 24:
                    ResultUnwrapper.throwOnFailure(result);
                    boolean splashShown = SplashScreenState.isShown;
                    SplashScreenOptions splashScreenOptions = (SplashScreenOptions) this.receiver;
                    // Kind 24 copies the splash duration from the options into
                    // SplashScreenState.duration.
                    SplashScreenState.duration = splashScreenOptions.getDuration();
                    return Unit.INSTANCE;
                case 25:
                    ResultUnwrapper.throwOnFailure(result);
                    ((Thunk) this.receiver).invoke();
                    return Unit.INSTANCE;
                case 26:
                    ResultUnwrapper.throwOnFailure(result);
                    ((PendingTask) this.receiver).run();
                    return Unit.INSTANCE;
                case 27:
                    ResultUnwrapper.throwOnFailure(result);
                    // If the use-case camera is already closed, setup is skipped and only a debug
                    // line is logged.
                    if (((CameraUseCaseRunner) this.receiver).closed.get()) {
                        if (Logger.isDebugEnabled("CXCP")) {
                            Log.d("CXCP", "UseCaseCamera is closed before starting the CameraGraph, skipping setup.");
                        }
                    } else {
                        final CameraGraphSession cameraGraphA = ((CameraUseCaseRunner) this.receiver).graphBinder.cameraGraph();
                        GraphBinder graphBinder = ((CameraUseCaseRunner) this.receiver).graphBinder;
                        // Points the controller at the binder's camera graph before the graph
                        // state is reset.
                        graphBinder.controller.graph = graphBinder.cameraGraph();
                        GraphState graphState = graphBinder.graphState;
                        CameraGraphSession cameraGraphA2 = graphBinder.cameraGraph();
                        // The state change runs under the graph state's lock so readers never see
                        // the new graph paired with the old state.
                        synchronized (graphState.lock) {
                            try {
                                if (Logger.isDebugEnabled("CXCP")) {
                                    Log.d("CXCP", "Camera graph updated from " + graphState.cameraGraph + " to " + cameraGraphA2);
                                }
                                CameraInternal.State state = graphState.state;
                                CameraInternal.State state2 = CameraInternal.State.CLOSED;
                                // A state that is not CLOSED is reported as CLOSING and then
                                // CLOSED, so listeners see both steps; a state already CLOSED is
                                // not reported again.
                                if (state != state2) {
                                    graphState.updateState(CameraInternal.State.CLOSING, null);
                                    graphState.updateState(state2, null);
                                }
                                // Records the new graph and leaves the state CLOSED until the
                                // started graph reports otherwise.
                                graphState.cameraGraph = cameraGraphA2;
                                graphState.state = state2;
                            } catch (Throwable th3) {
                                throw th3;
                            }
                        }
                        // A graph closed earlier is not started; the body logs a warning and
                        // returns null instead of Unit.
                        if (cameraGraphA.closed.get()) {
                            GraphLog.warn("Cannot start ", cameraGraphA, " after calling close()");
                            return null;
                        }
                        // The trace section spans only the graph start, from the STARTING status
                        // through processor.start.
                        Trace.beginSection(cameraGraphA + "#start");
                        Log.i("CXCP", "Starting " + cameraGraphA);
                        GraphListenerDispatcher dispatcher = cameraGraphA.listenerDispatcher;
                        dispatcher.getClass();
                        Log.d("CXCP", dispatcher + " onGraphStarting");
                        // Status becomes STARTING before listeners are told, so a listener that
                        // reads the status sees the new value.
                        dispatcher.status.update(GraphStatus.STARTING);
                        Iterator it = dispatcher.listeners.iterator();
                        while (it.hasNext()) {
                            GraphListenerEntry listenerEntry = (GraphListenerEntry) it.next();
                            listenerEntry.listener.onStatusChanged(listenerEntry.graph(), GraphStatus.STARTING);
                        }
                        GraphProcessor processor = cameraGraphA.processor;
                        // The processor is started under its own lock.
                        synchronized (processor.lock) {
                            processor.start();
                        }
                        Trace.endSection();
                        Map graphConfigurationAttributes = (Map) ((CameraUseCaseRunner) this.receiver).graphBinder.configAttributes.getValue();
                        final CameraUseCaseRunner useCaseRunner = (CameraUseCaseRunner) this.receiver;
                        SessionConfigAdapter configAdapter = (SessionConfigAdapter) useCaseRunner.sessionConfigAdapter.getValue();
                        SurfaceStream surfaceStream = null;
                        // The session config is used only when its validating builder reports it
                        // valid; otherwise no stream is looked up and surfaceStream stays null.
                        SessionConfig sessionConfig = ((SessionConfig.ValidatingBuilder) configAdapter.validatingBuilder.getValue()).isValid() ? (SessionConfig) configAdapter.sessionConfig.getValue() : null;
                        if (sessionConfig != null) {
                            List<DeferrableSurface> surfaces = sessionConfig.getRepeatingCaptureConfig().getSurfaces();
                            surfaces.getClass();
                            Iterable surfaces2 = sessionConfig.getSurfaces();
                            surfaces2.getClass();
                            Iterator it2 = surfaces2.iterator();
                            // Find the first session surface that is not part of the repeating request.
                            Object candidate;
                            // For example, session surfaces of preview and capture with a
                            // repeating request using only preview pick capture; when all surfaces
                            // repeat, the result is null.
                            while (true) {
                                if (!it2.hasNext()) {
                                    candidate = null;
                                    break;
                                }
                                candidate = it2.next();
                                if (!surfaces.contains((DeferrableSurface) candidate)) {
                                    break;
                                }
                            }
                            DeferrableSurface deferrableSurface = (DeferrableSurface) candidate;
                            if (deferrableSurface != null) {
                                // Maps the chosen surface to its stream, taking the first stream
                                // found or null when there is none.
                                surfaceStream = (SurfaceStream) ListUtil.firstOrNull(useCaseRunner.graphBinder.streamsFor(CollectionSizing.listOf(deferrableSurface)));
                            }
                        }
                        if (Logger.isDebugEnabled("CXCP")) {
                            Log.d("CXCP", "Setting up Surfaces with UseCaseSurfaceManager");
                        }
                        // Surfaces are set up only for a valid config; an invalid one logs an
                        // error and skips setup, but the session processor below is still wired.
                        if (((SessionConfig.ValidatingBuilder) ((SessionConfigAdapter) ((CameraUseCaseRunner) this.receiver).sessionConfigAdapter.getValue()).validatingBuilder.getValue()).isValid()) {
                            SurfaceSetupManager surfaceManager = (SurfaceSetupManager) ((CameraUseCaseRunner) this.receiver).surfaceManager.getValue();
                            surfaceManager.getClass();
                            SessionConfigAdapter configAdapter2 = (SessionConfigAdapter) ((CameraUseCaseRunner) this.receiver).sessionConfigAdapter.getValue();
                            configAdapter2.getClass();
                            graphConfigurationAttributes.getClass();
                            CompletableTask setupTask;
                            synchronized (surfaceManager.lock) {
                                // Setup may run only once per manager and never after stop or
                                // teardown has begun; breaking any rule throws
                                // IllegalStateException.
                                if (surfaceManager.setupJob != null) {
                                    throw new IllegalStateException("Surfaces should only be set up once!");
                                }
                                if (surfaceManager.stopSignal != null) {
                                    throw new IllegalStateException("Surfaces being setup after stopped!");
                                }
                                if (surfaceManager.teardownJob != null) {
                                    throw new IllegalStateException("Check failed.");
                                }
                                Object value = configAdapter2.deferrableSurfaces.getValue();
                                value.getClass();
                                List list2 = (List) value;
                                try {
                                    // All surfaces are incremented before the async setup starts,
                                    // so they stay open while setup runs.
                                    DeferrableSurfaces.incrementAll(list2);
                                    // Starts SurfaceSetupTask on the manager's scope with the
                                    // config adapter, manager, surfaces, graph attributes and
                                    // graph, and stores the task as the setup job.
                                    DeferredTask deferredTask = CoroutineLauncher.async(surfaceManager.threading.scope, null, new SurfaceSetupTask(configAdapter2, surfaceManager, list2, graphConfigurationAttributes, cameraGraphA, null), 3);
                                    setupTask = deferredTask;
                                    // Runs CleanupCallback over the same surface list when the
                                    // setup task completes.
                                    setupTask.onCompletion(new CleanupCallback(list2, (byte) 29));
                                    surfaceManager.setupJob = deferredTask;
                                } catch (DeferrableSurface.SurfaceClosedException e) {
                                    if (Logger.isWarnEnabled("CXCP")) {
                                        Log.w("CXCP", "Failed to increment DeferrableSurfaces: Surfaces closed");
                                    }
                                    // If any surface was already closed, SurfacesClosedHandler is
                                    // launched and setup counts as an already completed task with
                                    // FALSE; no setup job is recorded.
                                    CoroutineLauncher.launch(surfaceManager.threading.scope, null, null, new SurfacesClosedHandler(configAdapter2, e, null), 3);
                                    setupTask = CompletedTasks.completed(Boolean.FALSE);
                                }
                            }
                            // Attached outside the lock to whichever task was produced, the
                            // started one or the completed FALSE one.
                            setupTask.onCompletion(MetricsFunction.INSTANCE);
                        } else if (Logger.isErrorEnabled("CXCP")) {
                            Log.e("CXCP", "Unable to create capture session due to conflicting configurations");
                        }
                        CameraUseCaseRunner runner = (CameraUseCaseRunner) this.receiver;
                        SessionProcessor sessionProcessor = runner.sessionProcessor;
                        // With a session processor, capture requests are routed through the chosen
                        // stream, which may be null, together with the graph and runner.
                        if (sessionProcessor != null) {
                            sessionProcessor.setCaptureSessionRequestProcessor(new CaptureRequestProcessor(surfaceStream, cameraGraphA, runner));
                        }
                    }
                    return Unit.INSTANCE;
                default:
                    // The default kind unregisters an observer: it cancels the job, removes the
                    // callback if any, then removes the registration itself.
                    ResultUnwrapper.throwOnFailure(result);
                    CloseableWrapper closeableWrapper = (CloseableWrapper) this.receiver;
                    ObserverRegistration registration = closeableWrapper.registration;
                    if (registration != null) {
                        ObserverRegistry registry = registration.registry;
                        registration.job.cancel(null);
                        RegisteredCallback registeredCallback = registration.callback;
                        if (registeredCallback != null) {
                            registry.remove(registeredCallback);
                        }
                        registry.remove(registration);
                    }
                    // Cleared even when already null, so running this body twice does nothing the
                    // second time.
                    closeableWrapper.registration = null;
                    return Unit.INSTANCE;
            }
        } catch (Throwable thrown) {
            // sneakyThrow always throws, so the throw keyword here only satisfies the compiler;
            // the caught throwable itself propagates unwrapped.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Same as the first constructor with the continuation first; create uses it for kinds 3 and
     * 27.
     */
    public SuspendLambdaDispatch(Continuation continuation, Object obj, byte b) {
        super(2, continuation);
        this.kind = b;
        this.receiver = obj;
    }

    // Rethrows any throwable, checked or not, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so no ClassCastException occurs and the throwable
        // is thrown exactly as passed in.
        throw (T) thrown;
    }
}
