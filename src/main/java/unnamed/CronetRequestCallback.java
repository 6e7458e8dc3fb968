/*
 * Receives the network request's lifecycle callbacks and forwards each one to the matching
 * optional callback on the HybridUrlRequestBuilder, after converting the response info to
 * UrlResponseInfo. When devToolsEnabled is set, it also keeps per-request state on the builder.
 * onResponseStarted decides whether the body is textual, and onReadCompleted then uses that flag
 * and adds to the running byte count. This only works if response start is reported before any
 * read completes. Failures are turned into RequestException messages before being forwarded.
 */
package unnamed;

import com.margelo.nitro.core.ArrayBuffer;
import com.margelo.nitro.nitrofetch.HybridUrlRequestBuilder;
import com.margelo.nitro.nitrofetch.RequestException;
import com.margelo.nitro.nitrofetch.UrlResponseInfo;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class CronetRequestCallback extends UrlRequestCallbackBase {
    /**
     * Holds the JS-side callbacks and the devtools fields that this callback both reads and
     * updates across calls.
     */
    public final HybridUrlRequestBuilder requestBuilder;
    /**
     * The ArrayBuffer handed to every read callback; the bytes themselves are not copied into it
     * here.
     */
    public final ArrayBuffer buffer;

    public CronetRequestCallback(HybridUrlRequestBuilder requestBuilder, ArrayBuffer buffer) {
        this.requestBuilder = requestBuilder;
        this.buffer = buffer;
    }


    @Override
    public void onRedirectReceived(CronetRequest request,
                                   CronetResponse info,
                                   String newLocationUrl) {
        Function2 callback = requestBuilder.onRedirectReceivedCallback;
        // No conversion work is done when no redirect listener is registered; the same pattern
        // guards every forwarded event.
        if (callback != null) {
            UrlResponseInfo responseInfo = ResponseInfoConverter.toUrlResponseInfo(info);
            callback.invoke(responseInfo, newLocationUrl);
        }
    }

    @Override
    public void onResponseStarted(CronetRequest request, CronetResponse info) {
        if (requestBuilder.devToolsEnabled) {
            // Headers are copied in list order into an insertion-ordered map, so a repeated header
            // name keeps its last value.
            Map<String, String> headersMap = new LinkedHashMap();
            Iterable headers = info.getAllHeadersAsList();
            Iterator iterator = headers.iterator();

            while(iterator.hasNext()) {
                Map.Entry header = (Map.Entry)iterator.next();
                String key = (String)header.getKey();
                String value = (String)header.getValue();
                headersMap.put(key, value);
            }

            String contentType = (String)headersMap.get("Content-Type");
            // Only the two exact spellings are checked. A header in other letter case, or a
            // missing header, passes null to isTextual.
            if (contentType == null) {
                contentType = (String)headersMap.get("content-type");
            }

            boolean textual = ContentTypes.isTextual(contentType);
            // Stored on the builder so later onReadCompleted calls know whether to decode the body
            // as text.
            this.requestBuilder.devToolsTextual = textual;
            String ignored = requestBuilder.devToolsRequestId;
            info.getUrl();
            info.getHttpStatusCode();
        }

        Function1 callback = requestBuilder.onResponseStartedCallback;
        if (callback != null) {
            UrlResponseInfo responseInfo = ResponseInfoConverter.toUrlResponseInfo(info);
            callback.invoke(responseInfo);
        }
    }

    @Override
    public void onReadCompleted(CronetRequest request,
                                CronetResponse info,
                                ByteBuffer byteBuffer) {
        byteBuffer.getClass();
        // The buffer's position after the read is taken as the number of bytes read. Example:
        // position 512 reports 512 bytes to devtools and to the callback.
        int bytesRead = byteBuffer.position();
        if (requestBuilder.devToolsEnabled && bytesRead > 0) {
            this.requestBuilder.devToolsBytes += bytesRead;
            String ignored = requestBuilder.devToolsRequestId;
            if (requestBuilder.devToolsTextual) {
                // A duplicate is flipped so the original buffer's position and limit are left
                // untouched for the caller.
                ByteBuffer dup = byteBuffer.duplicate();
                ((Buffer)dup).flip();
                byte[] bytes = new byte[dup.remaining()];
                dup.get(bytes);
                new String(bytes, Charsets.UTF_8);
            }
        }

        OnReadCompletedListener callback = requestBuilder.onReadCompletedCallback;
        if (callback != null) {
            UrlResponseInfo responseInfo = ResponseInfoConverter.toUrlResponseInfo(info);
            // bytesRead is widened to double, the numeric type the callback takes.
            callback.invoke(responseInfo, this.buffer, (double) bytesRead);
        }
    }

    @Override
    public void onSucceeded(CronetRequest request, CronetResponse info) {
        if (requestBuilder.devToolsEnabled) {
            String ignored = requestBuilder.devToolsRequestId;
            int bytes = requestBuilder.devToolsBytes;
        }

        Function1 callback = requestBuilder.onSucceededCallback;
        if (callback != null) {
            UrlResponseInfo responseInfo = ResponseInfoConverter.toUrlResponseInfo(info);
            callback.invoke(responseInfo);
        }
    }

    @Override
    public void onFailed(CronetRequest request,
                         CronetResponse info,
                         CronetException error) {
        if (requestBuilder.devToolsEnabled) {
            String ignored = requestBuilder.devToolsRequestId;
        }

        Function2 callback = requestBuilder.onFailedCallback;
        if (callback != null) {
            // Failure and cancel events may arrive without response info, so null is passed
            // through instead of converting.
            UrlResponseInfo responseInfo = info != null ? ResponseInfoConverter.toUrlResponseInfo(info) : null;
            RequestException requestException;
            // The Cronet internal error code -300 is reported as an invalid URL, with the
            // builder's url in the message.
            if (error instanceof NetworkException && ((NetworkException)error).getCronetInternalErrorCode() == -300) {
                String url = this.requestBuilder.url;
                requestException = new RequestException("Invalid URL: " + url);
            } else {
                String message = error.getMessage();
                // A fallback text keeps the RequestException message non-null.
                if (message == null) {
                    message = "Unknown Cronet error";
                }
                requestException = new RequestException(message);
            }

            callback.invoke(responseInfo, requestException);
        }
    }

    @Override
    public void onCanceled(CronetRequest request, CronetResponse info) {
        if (requestBuilder.devToolsEnabled) {
            String ignored = requestBuilder.devToolsRequestId;
        }

        Function1 callback = requestBuilder.onCanceledCallback;
        if (callback != null) {
            UrlResponseInfo responseInfo = info != null ? ResponseInfoConverter.toUrlResponseInfo(info) : null;
            callback.invoke(responseInfo);
        }
    }
}
