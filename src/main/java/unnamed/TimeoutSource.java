/*
 * Adapts three kinds of byte sources to the ByteSource contract, chosen by kind. The first reads a
 * plain InputStream into a Buffer2 segment by segment. The second is a bounded view onto a
 * PartReader's upstream source that may read only while it is the reader's currentPart. The third
 * runs another TimeoutSource's read or close between WatchdogTimeout.enter and exit. What payload
 * and owner hold depends on kind, so every method switches on kind and casts. A watchdog that
 * fired turns the inner outcome into its timeout exception.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;
import java.util.logging.Logger;

public final class TimeoutSource implements ByteSource {
    // 0: source guarded by a watchdog timeout, 1: InputStream-backed source, 2: part of a PartReader
    public final byte kind;
    /**
     * Per kind: the WatchdogTimeout (0), the InputStream (1), or this part's own IoTimeout (2, and
     * any other value).
     */
    public final Object payload;
    /**
     * Per kind: the wrapped TimeoutSource (0), the IoTimeout checked before each stream read (1),
     * or the PartReader this part belongs to (2).
     */
    public final Object owner;

    /**
     * Each part gets a fresh IoTimeout of its own, which read merges into the upstream timeout
     * only for the length of one call.
     */
    public TimeoutSource(final PartReader reader) {
        this.kind = 2;
        this.owner = reader;
        this.payload = new IoTimeout();
    }

    public TimeoutSource(final InputStream inputStream, final IoTimeout timeout) {
        this.kind = 1;
        this.payload = inputStream;
        this.owner = timeout;
    }

    public TimeoutSource(final WatchdogTimeout watchdog, final TimeoutSource source) {
        this.kind = 0;
        this.payload = watchdog;
        this.owner = source;
    }

    @Override
    public final void close() {
        try {
            switch (this.kind) {
                default: {
                    // A part never closes the upstream source; it only detaches itself from the
                    // reader, and does nothing if the reader has already moved on to another part.
                    final PartReader reader = (PartReader)this.owner;
                    if (FlowEquality.areEqual(reader.currentPart, this)) {
                        reader.currentPart = null;
                    }
                    return;
                }
                case 1: {
                    ((InputStream)this.payload).close();
                    return;
                }
                case 0: {
                    final WatchdogTimeout watchdog = (WatchdogTimeout)this.payload;
                    final TimeoutSource inner = (TimeoutSource)this.owner;
                    // exit() is reached on every path, including exceptions; when it returns true
                    // the watchdog fired during the inner close, so an IOException is wrapped by
                    // newTimeoutException and a normal return becomes a fresh timeout exception.
                    watchdog.enter();
                    try {
                        try {
                            // declares the checked exception so that the handler below compiles
                            if (false) {
                                throw (IOException) null;
                            }
                            inner.close();
                        }
                        catch (IOException ex) {
                            throw watchdog.exit() ? watchdog.newTimeoutException(ex) : ex;
                        }
                    }
                    catch (Throwable ex) {
                        watchdog.exit();
                        throw ex;
                    }
                    if (watchdog.exit()) {
                        throw watchdog.newTimeoutException(null);
                    }
                    return;
                }
            }
        }
        catch (Throwable thrown) {
            // Any Throwable, checked ones included, leaves unchanged through sneakyThrow, although
            // close declares none.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final long read(final Buffer2 sink, final long byteCount) {
        try {
            switch (this.kind) {
                default: {
                    final PartReader reader = (PartReader)this.owner;
                    final ByteSource upstream = reader.source;
                    // A negative count is passed to ExceptionLogger.illegalArgument with the count
                    // in the message, and 0 is returned if that call comes back.
                    if (byteCount < 0L) {
                        ExceptionLogger.illegalArgument(ComposerUtils.prefixed(byteCount, "byteCount < 0: "));
                        return 0L;
                    }
                    final IoTimeout partTimeout = (IoTimeout)this.payload;
                    // Only the reader's current part may read; a part that was closed or replaced
                    // falls through to the "closed" state error below.
                    if (FlowEquality.areEqual(reader.currentPart, this)) {
                        final IoTimeout timeout = upstream.timeout();
                        final long originalTimeout = timeout.timeoutNanos();
                        final long ownTimeout = partTimeout.configuredTimeoutNanos;
                        final long upstreamTimeout = timeout.timeoutNanos();
                        // the smaller of both timeouts, where 0 means no timeout
                        final long minTimeout = ownTimeout == 0L || upstreamTimeout != 0L && ownTimeout >= upstreamTimeout ? upstreamTimeout : ownTimeout;
                        timeout.setTimeout(minTimeout, TimeUnit.NANOSECONDS);
                        // With no upstream deadline, the part's deadline, if enabled, is installed
                        // outright and cleared again in the finally block.
                        if (!timeout.hasDeadline()) {
                            if (partTimeout.deadlineEnabled) {
                                timeout.setDeadlineNanoTime(partTimeout.deadlineNanoTime());
                            }
                            try {
                                // boundedByteCount caps the request at what this part still
                                // allows; a limit of 0 marks the part as exhausted and is reported
                                // as -1 without touching upstream.
                                final long limit = reader.boundedByteCount(byteCount);
                                long read;
                                if (limit != 0L) {
                                    read = upstream.read(sink, limit);
                                }
                                else {
                                    read = -1L;
                                }
                                return read;
                            }
                            finally {
                                // The upstream timeout outlives this call and serves later reads
                                // and parts, so the original value is restored even when the read
                                // throws.
                                timeout.setTimeout(originalTimeout, TimeUnit.NANOSECONDS);
                                if (partTimeout.deadlineEnabled) {
                                    timeout.clearDeadline();
                                }
                            }
                        }
                        // When the upstream already has a deadline, the earlier of the two
                        // deadlines applies, and the finally block puts the original deadline back
                        // instead of clearing it.
                        final long originalDeadline = timeout.deadlineNanoTime();
                        if (partTimeout.deadlineEnabled) {
                            timeout.setDeadlineNanoTime(Math.min(timeout.deadlineNanoTime(), partTimeout.deadlineNanoTime()));
                        }
                        try {
                            final long limit = reader.boundedByteCount(byteCount);
                            long readCount;
                            if (limit == 0L) {
                                readCount = -1L;
                            }
                            else {
                                readCount = upstream.read(sink, limit);
                            }
                            return readCount;
                        }
                        finally {
                            timeout.setTimeout(originalTimeout, TimeUnit.NANOSECONDS);
                            if (partTimeout.deadlineEnabled) {
                                timeout.setDeadlineNanoTime(originalDeadline);
                            }
                        }
                    }
                    CoroutineErrors.illegalState("closed");
                    return 0L;
                }
                case 1: {
                    // A zero request returns 0 without checking the timeout or touching the
                    // stream.
                    if (byteCount == 0L) {
                        return 0L;
                    }
                    if (byteCount >= 0L) {
                        try {
                            ((IoTimeout)this.owner).throwIfReached();
                            // Runs right after the deadline check made on every read, and asks the
                            // sink for a tail segment with room for at least one byte.
                            final BufferSegment tail = sink.writableSegment(1);
                            // read no more than fits into the tail segment of 8192 bytes
                            final int bytesRead = ((InputStream)this.payload).read(tail.data, tail.limit, (int)Math.min(byteCount, 8192 - tail.limit));
                            // At end of stream, a tail that holds no data is unlinked through pop,
                            // its result becomes sink.head, and the segment goes to
                            // SegmentCache.recycle, so the sink is left without an empty segment;
                            // a tail that already holds data stays.
                            if (bytesRead == -1) {
                                if (tail.pos != tail.limit) {
                                    return -1L;
                                }
                                sink.head = tail.pop();
                                SegmentCache.recycle(tail);
                                return -1L;
                            }
                            else {
                                // Segment limit and buffer size grow together; a tail at limit
                                // 8000 accepts at most 192 bytes, and reading 100 of them moves
                                // limit to 8100.
                                tail.limit += bytesRead;
                                sink.size += bytesRead;
                                return bytesRead;
                            }
                        }
                        catch (AssertionError error) {
                            final Logger logger = StreamLogging.logger;
                            // Only an AssertionError that has a cause and whose own message
                            // contains "getsockname failed" becomes an IOException; any other is
                            // rethrown as is.
                            if (error.getCause() != null) {
                                final String message = error.getMessage();
                                if (message != null ? TextSearch.contains(false, message, "getsockname failed") : false) {
                                    throw new IOException(error);
                                }
                            }
                            throw error;
                        }
                    }
                    ExceptionLogger.illegalArgument(ComposerUtils.prefixed(byteCount, "byteCount < 0: "));
                    return 0L;
                }
                case 0: {
                    final WatchdogTimeout watchdog = (WatchdogTimeout)this.payload;
                    final TimeoutSource inner = (TimeoutSource)this.owner;
                    // Same enter/exit bracket as in close, around the inner read; the byte count
                    // is returned only when exit reports no timeout.
                    watchdog.enter();
                    long read;
                    try {
                        try {
                            // declares the checked exception so that the handler below compiles
                            if (false) {
                                throw (IOException) null;
                            }
                            read = inner.read(sink, byteCount);
                        }
                        catch (IOException ex) {
                            throw watchdog.exit() ? watchdog.newTimeoutException(ex) : ex;
                        }
                    }
                    catch (Throwable ex) {
                        watchdog.exit();
                        throw ex;
                    }
                    if (watchdog.exit()) {
                        throw watchdog.newTimeoutException(null);
                    }
                    return read;
                }
            }
        }
        catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final IoTimeout timeout() {
        switch (this.kind) {
            default: {
                // A part reports its own timeout, not the upstream one that it adjusts temporarily
                // during reads.
                return (IoTimeout)this.payload;
            }
            case 1: {
                return (IoTimeout)this.owner;
            }
            case 0: {
                return (WatchdogTimeout)this.payload;
            }
        }
    }

    @Override
    public final String toString() {
        switch (this.kind) {
            default: {
                return super.toString();
            }
            case 1: {
                return "source(" + (InputStream)this.payload + ")";
            }
            case 0: {
                return "AsyncTimeout.source(" + (TimeoutSource)this.owner + ")";
            }
        }
    }

    // rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the throwable is thrown unchanged while callers need not
        // declare it; the RuntimeException return type only lets callers write throw
        // sneakyThrow(...).
        throw (T) thrown;
    }
}
