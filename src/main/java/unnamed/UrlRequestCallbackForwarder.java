/*
 * Receives network request events and, for kind 0, drives a HybridUrlRequestBuilder; any other
 * kind passes each event unchanged to another UrlRequestCallback. For the builder, response start
 * stores the response info, allocates a 65536-byte direct buffer and asks for the first read. Each
 * completed read appends the bytes and asks for the next one, until success, failure or cancel
 * calls sendFilling where the code does, runs the user callback and calls settle. Body state
 * changes only under the builder's bodyLock, and only while settled is false. The dev tools fields
 * count the bytes received and record whether the body is text.
 */
package unnamed;

import com.margelo.nitro.nitrofetch.HybridUrlRequestBuilder;
import com.margelo.nitro.nitrofetch.RequestException;
import com.margelo.nitro.nitrofetch.UrlResponseInfo;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Kind 0 handles events for a HybridUrlRequestBuilder; any other kind forwards them to a wrapped callback.
public final class UrlRequestCallbackForwarder extends UrlRequestCallback {

    /**
     * Cast to HybridUrlRequestBuilder for kind 0 and to UrlRequestCallback otherwise; any other
     * type throws ClassCastException on the first event.
     */
    public final Object target;
    public final byte kind;
    public UrlRequestCallbackForwarder(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onCanceled(UrlRequest request, UrlResponse info) {
        switch (kind) {
            case 0: {
                request.getClass();
                if (((HybridUrlRequestBuilder) target).devToolsEnabled) {
                    ((HybridUrlRequestBuilder) target).devToolsRequestId.getClass();
                }
                // info may be null on cancel; the callback then receives null instead of converted
                // response info.
                UrlResponseInfo infoBoxed = info != null ? ResponseInfoConverter.toResponseInfo(info) : null;
                Object lock = ((HybridUrlRequestBuilder) target).bodyLock;
                HybridUrlRequestBuilder self = (HybridUrlRequestBuilder) target;
                // The settled check under bodyLock means an event arriving after the builder is
                // settled does nothing here.
                synchronized (lock) {
                    if (!self.settled) {
                        Function1 cb = self.onCanceledCallback;
                        if (cb != null) {
                            cb.invoke(infoBoxed);
                        }
                        // settle runs even when no cancel callback is registered.
                        self.settle();
                    }
                }
                break;
            }
            default:
                ((UrlRequestCallback) target).onCanceled(request, info);
        }
    }

    @Override
    public final void onFailed(
            UrlRequest request, UrlResponse info, RequestFailure error) {
        switch (kind) {
            case 0: {
                request.getClass();
                error.getClass();
                if (((HybridUrlRequestBuilder) target).devToolsEnabled) {
                    ((HybridUrlRequestBuilder) target).devToolsRequestId.getClass();
                }
                UrlResponseInfo infoBoxed = info != null ? ResponseInfoConverter.toResponseInfo(info) : null;
                String urlString = ((HybridUrlRequestBuilder) target).url;
                urlString.getClass();

                // Error code -300 reports a malformed URL.
                RequestException exception;
                if (error instanceof CronetException && ((CronetException) error).getInternalErrorCode() == -300) {
                    exception = new RequestException("Invalid URL: " + urlString);
                } else {
                    // Falls back to a fixed message when the error carries none, so
                    // RequestException always gets a non-null text.
                    String msg = error.getMessage();
                    if (msg == null) {
                        msg = "Unknown Cronet error";
                    }
                    exception = new RequestException(msg);
                }

                Object lock = ((HybridUrlRequestBuilder) target).bodyLock;
                HybridUrlRequestBuilder self = (HybridUrlRequestBuilder) target;
                synchronized (lock) {
                    if (!self.settled) {
                        // As in onSucceeded, sendFilling runs before the user callback and settle
                        // runs after it.
                        self.sendFilling();
                        Function2 cb = self.onFailedCallback;
                        if (cb != null) {
                            cb.invoke(infoBoxed, exception);
                        }
                        self.settle();
                    }
                }
                break;
            }
            default:
                ((UrlRequestCallback) target).onFailed(request, info, error);
                break;
        }
    }

    @Override
    public final void onReadCompleted(
            UrlRequest request, UrlResponse info, ByteBuffer byteBuffer) {
        switch (kind) {
            case 0: {
                request.getClass();
                info.getClass();
                byteBuffer.getClass();
                // The read has written its bytes just before position. For example, a 4096-byte
                // chunk leaves position 4096, and that amount is added to devToolsBytes; an empty
                // read adds nothing.
                int pos = byteBuffer.position();
                if (((HybridUrlRequestBuilder) target).devToolsEnabled && pos > 0) {
                    HybridUrlRequestBuilder selfBinding = (HybridUrlRequestBuilder) target;
                    selfBinding.devToolsBytes += pos;
                    ((HybridUrlRequestBuilder) target).devToolsRequestId.getClass();

                    if (((HybridUrlRequestBuilder) target).devToolsTextual) {
                        // Read from a copy so the body buffer's position stays untouched.
                        ByteBuffer paramForText = byteBuffer.duplicate();
                        ((Buffer) paramForText).flip();
                        // After the flip, remaining equals the old position, so the array holds
                        // exactly the bytes of this chunk.
                        byte[] valForText = new byte[paramForText.remaining()];
                        paramForText.get(valForText);

                        String selfStrField = ((HybridUrlRequestBuilder) target).devToolsRequestId;
                        new String(valForText, Charsets.DEFAULT);
                        selfStrField.getClass();
                    }
                }

                Object lock = ((HybridUrlRequestBuilder) target).bodyLock;
                HybridUrlRequestBuilder self = (HybridUrlRequestBuilder) target;
                synchronized (lock) {
                    if (!self.settled) {
                        ((Buffer) byteBuffer).flip();
                        self.append(byteBuffer);
                        // sendFilling is called only when queued is empty after the append.
                        if (self.queued.isEmpty()) {
                            self.sendFilling();
                        }
                        // Asking for the next read here keeps the loop going: each completed read
                        // triggers another until onSucceeded, onFailed or onCanceled arrives.
                        self.readNext(request);
                    }
                }
                break;
            }
            default:
                ((UrlRequestCallback) target).onReadCompleted(request, info, byteBuffer);
                break;
        }
    }

    @Override
    public final void onRedirectReceived(
            UrlRequest request, UrlResponse info, String newLocationUrl) {
        switch (kind) {
            case 0: {
                request.getClass();
                info.getClass();
                newLocationUrl.getClass();
                HybridUrlRequestBuilder builder = (HybridUrlRequestBuilder) target;
                // Unlike the other events, a redirect takes no lock and does not check settled;
                // the callback runs on every redirect.
                if (builder.cookiesEnabled) {
                    info.allHeaders().getClass();
                }
                Function2 cb = builder.onRedirectReceivedCallback;
                if (cb != null) {
                    cb.invoke(ResponseInfoConverter.toResponseInfo(info), newLocationUrl);
                }
                break;
            }
            default:
                ((UrlRequestCallback) target).onRedirectReceived(request, info, newLocationUrl);
                break;
        }
    }

    @Override
    public final void onResponseStarted(UrlRequest request, UrlResponse info) {
        switch (kind) {
            case 0: {
                request.getClass();
                info.getClass();
                if (((HybridUrlRequestBuilder) target).cookiesEnabled) {
                    info.allHeaders().getClass();
                }

                if (((HybridUrlRequestBuilder) target).devToolsEnabled) {
                    LinkedHashMap headers = new LinkedHashMap();
                    Iterable headerList = info.headerList();
                    headerList.getClass();
                    for (Map.Entry entry : (Iterable<Map.Entry>) headerList) {
                        headers.put(entry.getKey(), entry.getValue());
                    }

                    // LinkedHashMap keys are case-sensitive, so both common spellings of the
                    // header name are tried.
                    String contentType = (String) headers.get("Content-Type");
                    if (contentType == null) {
                        contentType = (String) headers.get("content-type");
                    }

                    // Only text-like bodies get copied as text for the dev tools.
                    boolean flag = false;
                    if (contentType != null) {
                        String lowerCase = contentType.toLowerCase(Locale.ROOT);
                        lowerCase.getClass();
                        // Matching runs on the lower-cased value. "Text/HTML; charset=utf-8"
                        // starts with text/, and "application/vnd.api+json" contains +json, so
                        // both set the flag; "image/png" leaves it false.
                        if (TextMatching.startsWith(lowerCase, "text/", false)
                                || StringSearch.contains(false, lowerCase, "application/json")
                                || StringSearch.contains(false, lowerCase, "application/xml")
                                || StringSearch.contains(false, lowerCase, "application/javascript")
                                || StringSearch.contains(false, lowerCase, "+json")
                                || StringSearch.contains(false, lowerCase, "+xml")) {
                            flag = true;
                        }
                    }

                    ((HybridUrlRequestBuilder) target).devToolsTextual = flag;
                    String requestId = ((HybridUrlRequestBuilder) target).devToolsRequestId;
                    info.allHeaders().getClass();
                    info.statusCode();
                    requestId.getClass();
                }

                UrlResponseInfo boxedInfo = ResponseInfoConverter.toResponseInfo(info);
                Object lock = ((HybridUrlRequestBuilder) target).bodyLock;
                HybridUrlRequestBuilder self = (HybridUrlRequestBuilder) target;
                synchronized (lock) {
                    if (!self.settled) {
                        self.bodyInfo = boxedInfo;
                        // Each response start allocates a new 65536-byte direct buffer and stores
                        // it as readBuffer before readNext is called.
                        ByteBuffer buf = ByteBuffer.allocateDirect(65536);
                        self.readBuffer = buf;

                        Function1 cb = self.onResponseStartedCallback;
                        if (cb != null) {
                            cb.invoke(boxedInfo);
                        }
                        // Starts the read loop that onReadCompleted continues.
                        self.readNext(request);
                    }
                }
                break;
            }
            default:
                ((UrlRequestCallback) target).onResponseStarted(request, info);
        }
    }

    @Override
    public final void onSucceeded(UrlRequest request, UrlResponse info) {
        switch (kind) {
            case 0: {
                request.getClass();
                info.getClass();
                if (((HybridUrlRequestBuilder) target).devToolsEnabled) {
                    String requestId = ((HybridUrlRequestBuilder) target).devToolsRequestId;
                    int bytes = ((HybridUrlRequestBuilder) target).devToolsBytes;
                    requestId.getClass();
                }

                // The response info is converted before bodyLock is taken, so the work inside the
                // lock stays short.
                UrlResponseInfo boxedInfo = ResponseInfoConverter.toResponseInfo(info);
                Object lock = ((HybridUrlRequestBuilder) target).bodyLock;
                HybridUrlRequestBuilder self = (HybridUrlRequestBuilder) target;
                synchronized (lock) {
                    if (!self.settled) {
                        // Runs before the success callback, in the same order as onFailed.
                        self.sendFilling();
                        Function1 cb = self.onSucceededCallback;

                        if (cb != null) {
                            cb.invoke(boxedInfo);
                        }

                        self.settle();
                    }
                }
                break;
            }
            default:
                ((UrlRequestCallback) target).onSucceeded(request, info);
        }
    }
}
