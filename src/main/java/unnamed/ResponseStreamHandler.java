/*
 * Receives a network response body and hands it to JavaScript either as one buffered ArrayBuffer
 * or as a stream of 64 KiB ArrayBuffer chunks passed to onWrite. onHeadersReceived chooses the
 * mode: bytes go into a sized sink or into pendingChunks, and a 400 ms timer or a size limit may
 * switch to streaming. drainBuffered makes that switch, and afterwards onBufferReady routes reads
 * through appendToChunk, flushChunk and enqueueWrite. releaseBuffer settles each write, recycles
 * its buffer and resumes a read paused while 16 writes were in flight. All mutable state is read
 * and changed under lock.
 */
package unnamed;

import android.os.SystemClock;

import com.margelo.nitro.core.ArrayBuffer;
import com.margelo.nitro.core.Promise;
import com.margelo.nitro.nitrofetch.HybridNitroFetchClient;
import com.margelo.nitro.nitrofetch.NitroRequest;
import com.margelo.nitro.nitrofetch.NitroRequestOptions;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Each callback either dispatches a task through CallbackDispatcher, honouring useMainThread, or
 * changes buffering state under lock and issues the next read.
 */
public final class ResponseStreamHandler extends UrlRequestCallback {
    public boolean aborted;
    public final RequestScope coroutineScope;
    public final byte[] headerBytes;
    /**
     * Partly filled 64 KiB chunk that streaming mode is writing into; it is null between chunks.
     */
    public ByteBuffer chunkBuffer;
    /**
     * Set once by drainBuffered; from then on, incoming bytes are streamed through appendToChunk
     * and no longer buffered.
     */
    public boolean closed;
    /**
     * Stays -1 when the length is unknown or the body is encoded; that -1 is passed on to
     * onProgress.
     */
    public long contentLength;
    /**
     * Request whose next read was held back because too many writes were in flight.
     */
    public UrlRequest deferredSink;
    /**
     * Lets only the first failure cancel the request and report through onError.
     */
    public final AtomicBoolean failed;
    public ScheduledFuture flushTask;
    /**
     * True while a scheduled flush is outstanding; nextReadBuffer then always returns outBuffer.
     */
    public boolean flushPending;
    public boolean notEventStream;
    public final Executor executor;
    public long lastReportTime;
    public final String logTag;
    public final String mimeType;
    public final NitroRequestOptions requestOptions;
    public final Function1 onComplete;
    public final Function2 onData;
    public final Function1 onError;
    public final Function1 onHeaders;
    public final Function2 onProgress;
    public final Function1 onWrite;
    public final NitroRequest request;
    public final ByteBuffer outBuffer;
    /**
     * Number of onWrite promises not yet settled; releaseBuffer decrements it.
     */
    public int pendingCount;
    public BitVector sink;
    public long bytesRead;
    public boolean endOfStream;
    /**
     * Starts at -1, so the first reportProgress call always differs from bytesRead.
     */
    public long lastReportedBytes;
    public TaggedPayload pendingChunks;
    /**
     * Buffered byte count above which a pending flush is forced early; it is lowered to 256 KiB
     * for streaming without responseBytes.
     */
    public int maxBufferSize;
    public final boolean allowRetry;
    public final boolean cancellable;
    public final boolean useMainThread;
    public final boolean noBody;
    public final Object lock;
    /**
     * Spent 64 KiB chunk buffers kept for reuse by appendToChunk.
     */
    public final ArrayList pooledBuffers;

    public ResponseStreamHandler(
        boolean allowRetry,
        boolean cancellable,
        NitroRequest request,
        NitroRequestOptions requestOptions,
        RequestScope coroutineScope,
        Executor executor,
        byte[] headerBytes,
        String logTag,
        Function1 onError,
        Function2 onData,
        Function1 onHeaders,
        Function1 onWrite,
        Function2 onProgress,
        Function1 onComplete,
        boolean useMainThread,
        boolean noBody,
        String mimeType
    ) {
        this.allowRetry = allowRetry;
        this.cancellable = cancellable;
        this.request = request;
        this.requestOptions = requestOptions;
        this.coroutineScope = coroutineScope;
        this.executor = executor;
        this.headerBytes = headerBytes;
        this.logTag = logTag;
        this.onError = onError;
        this.onData = onData;
        this.onHeaders = onHeaders;
        this.onWrite = onWrite;
        this.onProgress = onProgress;
        this.onComplete = onComplete;
        this.useMainThread = useMainThread;
        this.noBody = noBody;
        this.mimeType = mimeType;
        // Fallback read target that is reused for every read, so each read's bytes must be moved
        // out before the next read is issued.
        this.outBuffer = ByteBuffer.allocateDirect(65536);
        this.pendingChunks = new TaggedPayload(0, (byte) 18);
        this.lock = new Object();
        this.maxBufferSize = 8388608;
        this.pooledBuffers = new ArrayList<>();
        this.contentLength = -1L;
        this.lastReportedBytes = -1L;
        this.failed = new AtomicBoolean(false);
    }

    @Override
    public final void onBodyStart(UrlRequest request, UrlResponse response) {
        // Dispatches a CallbackTask holding onError with tag 23; it reads no response data.
        CallbackDispatcher.dispatch(this.useMainThread, this.executor, new CallbackTask(this, this.onError, (byte) 23));
    }

    @Override
    public final void onDataChunk(UrlRequest request, UrlResponse response, RequestException error) {
        // Forwards the error, together with mimeType, to a FailureTask on the chosen thread.
        CallbackDispatcher.dispatch(this.useMainThread, this.executor, new FailureTask(this, this.onError, error, this.mimeType));
    }

    @Override
    public final void onBufferReady(UrlRequest request, UrlResponse response, ByteBuffer buffer) {
        // delayRead and readBuffer are decided under lock, but the read is issued after the lock
        // is released.
        boolean delayRead;
        ByteBuffer readBuffer;
        try {
            synchronized (this.lock) {
                BitVector sink = this.sink;
                int bytesReceived;
                received: {
                    if (sink != null) {
                        ByteBuffer storage = (ByteBuffer) sink.storage;
                        // When the read went straight into the sink's storage, nothing needs
                        // copying; only the count of new bytes must be worked out.
                        if (buffer == storage) {
                            // Data was read straight into the sink's storage
                            bytesReceived = storage.position() - (int) this.bytesRead;
                            delayRead = false;
                            break received;
                        }
                    }
                    ((Buffer) buffer).flip();
                    bytesReceived = buffer.remaining();
                    if (this.closed) {
                        // Small chunks are read again after a short delay unless the body is an event stream
                        delayRead = this.notEventStream && bytesReceived < 32768;
                        this.appendToChunk(buffer);
                    } else {
                        if (sink != null) {
                            sink.append(buffer);
                        } else {
                            this.pendingChunks.appendFrom(buffer);
                        }
                        delayRead = false;
                    }
                    ((Buffer) buffer).clear();
                }

                long total = this.bytesRead += (long) bytesReceived;
                // With a flush pending, buffering past maxBufferSize streams at once rather than
                // waiting for the timer; with the default limit, a 9 MiB total triggers it.
                if (this.flushPending && total > (long) this.maxBufferSize) {
                    this.drainBuffered();
                }

                // Progress is reported from here only while still buffering.
                if (!this.closed) {
                    this.reportProgress(false);
                }

                // The request is parked and readBuffer stays null, so no read is issued;
                // releaseBuffer reads again once the count drops below 16.
                if (this.closed && this.pendingCount >= 16) {
                    // Too many writes in flight; the read resumes once one completes
                    this.deferredSink = request;
                    readBuffer = null;
                } else {
                    readBuffer = this.nextReadBuffer();
                }
            }
        } catch (Throwable error) {
            // Whichever failure first flips the flag cancels the request; later ones return
            // silently.
            if (this.failed.compareAndSet(false, true)) {
                request.cancel();
                CallbackDispatcher.dispatch(this.useMainThread, this.executor, new CallbackTask(this.onError, error, (byte) 22));
            }
            return;
        }

        if (readBuffer != null) {
            if (delayRead) {
                AtomicBoolean cancelled = new AtomicBoolean(false);
                DelayedReadTask readTask = new DelayedReadTask(cancelled, request, readBuffer, (byte) 25);
                HybridNitroFetchClient.delayedReads.put(request, readTask);
                // The delayed task is also recorded in delayedReads, keyed by request; it waits
                // 1000 microseconds.
                HybridNitroFetchClient.streamScheduler.schedule(readTask, 1000L, TimeUnit.MICROSECONDS);
                return;
            }
            request.read(readBuffer);
        }
    }

    @Override
    public final void onRedirect(UrlRequest request, UrlResponse info, String newLocationUrl) {
        Executor executor;
        // The redirect task receives the complete configuration and every callback.
        RedirectTask task = new RedirectTask(
            this.allowRetry, this.cancellable, info, this, this.request, request, this.requestOptions, newLocationUrl, this.coroutineScope, executor = this.executor, this.headerBytes, this.logTag, this.onError, this.onData, this.onHeaders, this.onWrite, this.onProgress, this.onComplete
        );
        CallbackDispatcher.dispatch(this.useMainThread, executor, task);
    }

    @Override
    public final void onHeadersReceived(UrlRequest request, UrlResponse response) {
        // Headers are delivered synchronously on the callback thread, before any body handling.
        Function1 headersCallback = this.onHeaders;
        if (headersCallback != null) {
            headersCallback.invoke(ResponseInfoConverter.convert(response));
        }

        String encoding = ResponseUtils.findHeaderValue(response, "Content-Encoding");
        boolean identityEncoding;
        String trimmedEncoding;
        // A missing Content-Encoding header, or one that says identity, means Content-Length
        // describes the delivered bytes; any other encoding makes the length unusable.
        if (encoding != null && (trimmedEncoding = StringMatchers.trim(encoding).toString()) != null) {
            identityEncoding = trimmedEncoding.equalsIgnoreCase("identity");
        } else {
            identityEncoding = true;
        }

        boolean knownLength = identityEncoding && ResponseUtils.contentLength(response) >= 0L;

        long length = -1L;
        this.contentLength = knownLength ? ResponseUtils.contentLength(response) : -1L;
        NitroRequestOptions options = this.requestOptions;
        boolean responseBytes;
        if (options != null) {
            responseBytes = FlowEquality.areEqual(options.getResponseBytes(), Boolean.TRUE);
        } else {
            responseBytes = false;
        }

        ByteBuffer readBuffer;
        synchronized (this.lock) {
            if (responseBytes) {
                int status = response.getStatusCode();
                BitVector target;
                // 204, 205 and 304 responses and noBody requests carry no body, so they get an
                // empty sink.
                if (!this.noBody && status != 204 && status != 205 && status != 304) {
                    String bodyEncoding = ResponseUtils.findHeaderValue(response, "Content-Encoding");
                    boolean bodyIdentityEncoding;
                    String trimmedBodyEncoding;
                    if (bodyEncoding != null && (trimmedBodyEncoding = StringMatchers.trim(bodyEncoding).toString()) != null) {
                        bodyIdentityEncoding = trimmedBodyEncoding.equalsIgnoreCase("identity");
                    } else {
                        bodyIdentityEncoding = true;
                    }
                    if (bodyIdentityEncoding) {
                        length = ResponseUtils.contentLength(response);
                    }
                    // A known length up to 32 MiB (33554432) is preallocated exactly; otherwise
                    // the sink starts at 64 KiB and keeps the length of -1 as given.
                    target = 0L <= length && length < 33554433L ? new BitVector((int) length, length) : new BitVector(65536, length);
                } else {
                    target = new BitVector(0, 0L);
                }
                this.sink = target;
            } else {
                this.pendingChunks = ResponseBodies.createBuffer(response, this.noBody);
            }

            streaming: {
                if (this.onWrite != null) {
                    // Event streams are never read with the delay that onBufferReady applies to
                    // small chunks.
                    this.notEventStream = !FlowEquality.areEqual(ResponseUtils.contentType(response), "text/event-stream");
                    if (!responseBytes) {
                        this.maxBufferSize = 262144;
                    }

                    // Listed streaming content types switch to streaming at once.
                    if (!ListUtil.contains((Iterable) ResponseUtils.streamingContentTypes, ResponseUtils.contentType(response))) {
                        if (knownLength) {
                            long expected = this.contentLength;
                            // Large known bodies stream at once: over 32 MiB, or over 256 KiB
                            // without responseBytes. For example, 300000 bytes without
                            // responseBytes drains here.
                            if (expected > 33554432L || !responseBytes && expected > 262144L) {
                                this.drainBuffered();
                                break streaming;
                            }
                        }
                        // Otherwise a 400 ms timer is armed when the length is unknown or progress
                        // is wanted without responseBytes. A 100000-byte body with no onProgress
                        // stays fully buffered and arms no timer.
                        if (!knownLength || this.onProgress != null && !responseBytes) {
                            this.flushPending = true;
                            this.flushTask = HybridNitroFetchClient.streamScheduler.schedule(
                                new TaskRunner(this, (byte) 0),
                                400L,
                                TimeUnit.MILLISECONDS
                            );
                        }
                    } else {
                        this.drainBuffered();
                    }
                }
            }
            // Must run after the mode is chosen, because it reads closed, flushPending and sink.
            readBuffer = this.nextReadBuffer();
        }

        ((Buffer) this.outBuffer).clear();
        request.read(readBuffer);
    }

    @Override
    public final void onFinished(UrlRequest request, UrlResponse info) {
        RequestTask task = new RequestTask(this, this.cancellable, info, this.mimeType, this.onComplete, this.onError);
        CallbackDispatcher.dispatch(this.useMainThread, this.executor, task);
    }

    /**
     * Caller holds lock. Each pass copies at most dst.remaining() bytes by narrowing the source
     * limit. For example, 100000 bytes into an empty 64 KiB chunk copies 65536, the full chunk is
     * flushed, and the next pass takes a fresh chunk for 34464.
     */
    public final void appendToChunk(ByteBuffer buffer) {
        while (buffer.hasRemaining()) {
            ByteBuffer dst = this.chunkBuffer;
            if (dst == null) {
                // A pooled buffer is preferred over a new direct allocation.
                dst = (ByteBuffer) ListAddAll.removeLastOrNull(this.pooledBuffers);
                if (dst == null) {
                    dst = ByteBuffer.allocateDirect(65536);
                } else {
                    ((Buffer) dst).clear();
                }
                this.chunkBuffer = dst;
            }

            int oldLimit = buffer.limit();
            int oldPosition = buffer.position();
            ((Buffer) buffer).limit(Math.min(buffer.remaining(), dst.remaining()) + oldPosition);
            dst.put(buffer);
            ((Buffer) buffer).limit(oldLimit);
            if (!dst.hasRemaining()) {
                this.flushChunk();
            }
        }

        // A partial chunk is sent only when no write is in flight; otherwise it keeps filling
        // until releaseBuffer flushes it.
        if (this.pendingCount == 0) {
            this.flushChunk();
        }
    }

    /**
     * Expected to run once per write started by enqueueWrite, since it decrements pendingCount. A
     * false continueSending sets endOfStream, after which enqueueWrite drops every further write.
     */
    public final void releaseBuffer(ByteBuffer buf, boolean continueSending) {
        synchronized (this.lock) {
            --this.pendingCount;
            if (!continueSending) {
                this.endOfStream = true;
            }

            if (buf != null) {
                this.pooledBuffers.add(buf);
            }

            // After an abort, the buffer is still pooled and counted, but no chunk is flushed and
            // no read resumes.
            if (!this.aborted) {
                if (this.pendingCount == 0) {
                    this.flushChunk();
                }

                UrlRequest deferred = this.deferredSink;
                if (deferred == null) {
                    return;
                }

                // The parked read stays parked until fewer than 16 writes remain in flight.
                if (this.pendingCount >= 16) {
                    return;
                }

                this.deferredSink = null;
                ((Buffer) this.outBuffer).clear();
                deferred.read(this.outBuffer);
            }
        }
    }

    /**
     * Reads go straight into the sink's storage only while buffering with no flush pending and
     * room left; in every other case they use outBuffer.
     */
    public final ByteBuffer nextReadBuffer() {
        ByteBuffer out = this.outBuffer;
        if (!this.closed && !this.flushPending) {
            BitVector sink = this.sink;
            if (sink != null && ((ByteBuffer) sink.storage).hasRemaining()) {
                return (ByteBuffer) sink.storage;
            }
            return out;
        }
        return out;
    }

    /**
     * bytesRead and contentLength are passed as doubles.
     */
    public final void reportProgress(boolean force) {
        Function2 progressCallback = this.onProgress;
        if (progressCallback != null && this.bytesRead != this.lastReportedBytes) {
            long now = SystemClock.elapsedRealtime();
            // Progress updates are throttled to one per 50 ms unless forced
            if (force || now - this.lastReportTime >= 50L) {
                this.lastReportTime = now;
                progressCallback.invoke((double) (this.lastReportedBytes = this.bytesRead), (double) this.contentLength);
            }
        }
    }

    /**
     * The Promise returned by onWrite settles through WriteCallback, with tag 0 on success and tag
     * 1 on failure, and receives poolBuf for recycling.
     */
    public final void enqueueWrite(ArrayBuffer arrayBuffer, ByteBuffer poolBuf) {
        Function1 writeCallback = this.onWrite;
        if (writeCallback != null && !this.endOfStream) {
            this.pendingCount++;
            Executor executor;
            ((Promise) writeCallback.invoke(arrayBuffer)).then(new WriteCallback(executor = this.executor, this, poolBuf, (byte) 0))
                .catch_(new WriteCallback(executor, this, poolBuf, (byte) 1));
            return;
        }

        // A write that is skipped still returns its buffer to the pool.
        if (poolBuf != null) {
            this.pooledBuffers.add(poolBuf);
        }
    }

    /**
     * Clearing chunkBuffer first makes the next append take a new buffer while this one is in
     * flight.
     */
    public final void flushChunk() {
        ByteBuffer chunk = this.chunkBuffer;
        if (chunk != null && chunk.position() != 0) {
            this.chunkBuffer = null;
            ((Buffer) chunk).flip();
            // The slice covers only the filled bytes; the duplicate is given native byte order,
            // and clear sets its limit to the slice's full capacity, which equals the filled
            // length.
            ByteBuffer slice = chunk.slice();
            slice.getClass();
            ByteBuffer view = slice.duplicate();
            view.order(ByteOrder.nativeOrder());
            ((Buffer) view).clear();
            this.enqueueWrite(new ArrayBuffer(view), chunk);
        }
    }

    /**
     * Runs at most once, because it sets closed, and not at all after an abort. It prefers the
     * sink's ArrayBuffer; otherwise it copies the count bytes of pendingChunks into a new direct
     * buffer. When nothing was buffered, no write is made.
     */
    public final void drainBuffered() {
        if (!this.closed && !this.aborted) {
            this.closed = true;
            BitVector sink = this.sink;
            ArrayBuffer buffered;
            if (sink == null || (buffered = sink.toArrayBuffer()) == null) {
                TaggedPayload pending = this.pendingChunks;
                int count = pending.count;
                if (count > 0) {
                    byte[] bytes = (byte[]) pending.bytes;
                    ByteBuffer direct = ByteBuffer.allocateDirect(count);
                    buffered = new ArrayBuffer(Objects.requireNonNull(direct));
                    buffered.getBuffer(false).put(bytes, 0, count);
                } else {
                    buffered = null;
                }
            }

            // Resetting sink and pendingChunks routes all later reads through outBuffer and
            // appendToChunk.
            this.sink = null;
            this.pendingChunks = new TaggedPayload(0, (byte) 18);
            if (buffered != null) {
                this.enqueueWrite(buffered, null);
            }
        }
    }
}
