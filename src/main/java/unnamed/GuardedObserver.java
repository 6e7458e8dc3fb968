/*
 * Relays one indexed source's signals to a shared downstream, and only the source that upstream
 * accepts gets through; done records that acceptance so later signals skip the check.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

// Forwards events only once upstream.c(index) has accepted this source.
public final class GuardedObserver extends AtomicReference<uv3> implements po9 {
    private static final long serialVersionUID = -1185974347409665484L;
    public final int index;
    public final jb2 upstream;
    public boolean done;
    public final po9 downstream;

    public GuardedObserver(jb2 upstream, int index, po9 downstream) {
        this.upstream = upstream;
        this.index = index;
        this.downstream = downstream;
    }

    @Override
    public final void b(uv3 d) {
        // Passes this reference and the handle to bw3.g; a rejected c() later disposes whatever
        // get() returns.
        bw3.g(this, d);
    }

    @Override
    public final void c(Object t) {
        if (done) {
            downstream.c(t);
            return;
        }
        if (upstream.c(index)) {
            done = true;
            downstream.c(t);
        } else {
            get().dispose();
        }
    }

    @Override
    public final void onError(Throwable e) {
        if (done) {
            downstream.onError(e);
            return;
        }
        if (upstream.c(index)) {
            done = true;
            downstream.onError(e);
        } else {
            // A rejected source's error is not sent downstream but handed to j7h.c instead.
            j7h.c(e);
        }
    }

    @Override
    public final void a() {
        if (done) {
            downstream.a();
            return;
        }
        // A rejected source's completion is dropped without disposing anything.
        if (upstream.c(index)) {
            done = true;
            downstream.a();
        }
    }
}
