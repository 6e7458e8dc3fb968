/*
 * Watches one timeout source for the yn9 parent, identified by index, and holds its upstream
 * disposable in itself as an AtomicReference. Whichever of a(), c() or onError comes first swaps
 * the reference to bw3.DISPOSED and reports to the parent. Later calls see DISPOSED and do
 * nothing, except that a late error goes to j7h.c.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class TimeoutObserver extends AtomicReference implements po9, uv3 {
    private static final long serialVersionUID = 8708641127342403073L;
    public final long index;
    public final yn9 parent;

    public TimeoutObserver(long index, yn9 parent) {
        this.index = index;
        this.parent = parent;
    }

    @Override
    public final void a() {
        Object current = get();
        bw3 disposed = bw3.DISPOSED;
        if (current != disposed) {
            lazySet(disposed);
            this.parent.d(this.index);
        }
    }

    @Override
    public final void b(uv3 disposable) {
        bw3.g(this, disposable);
    }

    @Override
    public final void c(Object obj) {
        // The upstream is disposed before this observer marks itself done, so the source is
        // released as soon as its first item arrives.
        uv3 upstream = (uv3) get();
        bw3 disposed = bw3.DISPOSED;
        if (upstream != disposed) {
            upstream.dispose();
            lazySet(disposed);
            this.parent.d(this.index);
        }
    }

    @Override
    public final void dispose() {
        bw3.a(this);
    }

    @Override
    public final boolean e() {
        return bw3.b((uv3) get());
    }

    @Override
    public final void onError(Throwable th) {
        Object current = get();
        bw3 disposed = bw3.DISPOSED;
        if (current == disposed) {
            j7h.c(th);
            return;
        }
        lazySet(disposed);
        yn9 timeoutParent = this.parent;
        long index = this.index;
        // Only the first terminal event for this index is forwarded downstream.
        if (timeoutParent.compareAndSet(index, Long.MAX_VALUE)) {
            // On success the parent's d is disposed before its a receives the error. compareAndSet
            // fails once the parent no longer holds this index, for example after Long.MAX_VALUE
            // has been stored, and the error then goes to j7h.c.
            bw3.a(timeoutParent.d);
            timeoutParent.a.onError(th);
        } else {
            j7h.c(th);
        }
    }
}
